/*
 * Models check items grouped by process: checkInfoList holds groups, each with a processName and a
 * list of items. Each item also carries its own process int, and nothing here checks that it
 * matches the group it sits in. All three classes are passive holders with accessors and no
 * checks.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

public class CheckInfoEntity {

    /**
     * checkInfoList : [{"processName":"节点1名称","items":[{"checkId":1,"process":1,"name":"检查项1名称","preDateTime":"预计验收时间","realDateTime":"实际验收时间","checkType":0,"checkStatus":0}]}]
     */

    private List<CheckInfoListBean> checkInfoList;

    public void setCheckInfoList(List<CheckInfoListBean> checkInfoList) {
        this.checkInfoList = checkInfoList;
    }

    public List<CheckInfoListBean> getCheckInfoList() {
        return checkInfoList;
    }

    /**
     * items stays null until setItems runs, so a group read before then has no list at all.
     */
    public static class CheckInfoListBean {
        /**
         * processName : 节点1名称
         * items : [{"checkId":1,"process":1,"name":"检查项1名称","preDateTime":"预计验收时间","realDateTime":"实际验收时间","checkType":0,"checkStatus":0}]
         */

        private String processName;
        private List<ItemsBean> items;

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public String getProcessName() {
            return processName;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Nested inside CheckInfoListBean, so from outside it is named
         * CheckInfoEntity.CheckInfoListBean.ItemsBean.
         */
        public static class ItemsBean {
            /**
             * checkId : 1
             * process : 1
             * name : 检查项1名称
             * preDateTime : 预计验收时间
             * realDateTime : 实际验收时间
             * checkType : 0
             * checkStatus : 0
             */

            private int checkId;
            private int process;
            private String name;
            /**
             * preDateTime and realDateTime are separate Strings, so nothing here orders or
             * compares them as times.
             */
            private String preDateTime;
            private String realDateTime;
            /**
             * checkType and checkStatus are ints, 0 in the sample, which is also what they read
             * when never set.
             */
            private int checkType;
            private int checkStatus;

            public void setCheckId(int checkId) {
                this.checkId = checkId;
            }

            public void setProcess(int process) {
                this.process = process;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPreDateTime(String preDateTime) {
                this.preDateTime = preDateTime;
            }

            public void setRealDateTime(String realDateTime) {
                this.realDateTime = realDateTime;
            }

            public void setCheckType(int checkType) {
                this.checkType = checkType;
            }

            public void setCheckStatus(int checkStatus) {
                this.checkStatus = checkStatus;
            }

            public int getCheckId() {
                return checkId;
            }

            public String getName() {
                return name;
            }

            public int getCheckType() {
                return checkType;
            }

            public int getCheckStatus() {
                return checkStatus;
            }

            public int getProcess() {
                return process;
            }

            public String getPreDateTime() {
                return preDateTime;
            }

            public String getRealDateTime() {
                return realDateTime;
            }
        }
    }
}
