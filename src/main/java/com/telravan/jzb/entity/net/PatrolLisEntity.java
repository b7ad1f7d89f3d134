/*
 * Two-level read-only tree: the top list holds one bean per process stage, and each stage holds
 * its items, each a dated record with a remark and photos. WorkDailyEntity reuses the stage bean
 * by subclassing it, so a field added to PatrolListBean also appears in every daily stage.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

/**
 * Patrol records of a project, grouped by process stage.
 */
public class PatrolLisEntity {

    private List<PatrolListBean> patrolList;

    public List<PatrolListBean> getPatrolList() {
        return patrolList;
    }

    public static class PatrolListBean {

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
