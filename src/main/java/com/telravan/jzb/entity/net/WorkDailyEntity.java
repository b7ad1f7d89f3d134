package com.telravan.jzb.entity.net;

import java.util.List;

/**
 * Work dailies of a project, grouped by process stage.
 */
public class WorkDailyEntity {

    private List<DailyListBean> dailyList;

    public List<DailyListBean> getDailyList() {
        return dailyList;
    }

    public static class DailyListBean {

        private String processName;
        private List<ItemsBean> items;

        public String getProcessName() {
            return processName;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String name;
            private String dateTime;
            private String remark;
            private String[] photoList;

            public String getName() {
                return name;
            }

            public String getDateTime() {
                return dateTime;
            }

            public String getRemark() {
                return remark;
            }

            public String[] getPhotoList() {
                return photoList;
            }
        }
    }
}
