/*
 * Fines grouped by process stage: each stage bean holds items, and each item records a fine's
 * name, time text, remark, whole-number amount and photo references.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

/**
 * Fines of a project, grouped by process stage.
 */
public class FineListEntity {

    public static class FineListBean {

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
            /**
             * The amount is an int, so it cannot hold a fractional sum.
             */
            private int amount;
            /**
             * getPhotoList returns this same array object, so callers share it with the item.
             */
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

            public int getAmount() {
                return amount;
            }

            public String[] getPhotoList() {
                return photoList;
            }
        }
    }
}
