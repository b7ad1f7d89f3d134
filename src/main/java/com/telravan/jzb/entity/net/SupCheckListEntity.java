/*
 * Holds a two-level check list: each CheckListBean has a oneItemName and a list of ChildrenBean
 * items, each with an item id, a name and a checkStatus code. Callers walk checkList and then each
 * element's children; either list may be null if its setter was never called.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

public class SupCheckListEntity {


    private List<CheckListBean> checkList;

    public void setCheckList(List<CheckListBean> checkList) {
        this.checkList = checkList;
    }

    public List<CheckListBean> getCheckList() {
        return checkList;
    }

    public static class CheckListBean {

        private String oneItemName;
        private List<ChildrenBean> children;

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public void setOneItemName(String oneItemName) {
            this.oneItemName = oneItemName;
        }

        public String getOneItemName() {
            return oneItemName;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Nested inside CheckListBean, so outside code names it
         * SupCheckListEntity.CheckListBean.ChildrenBean.
         */
        public static class ChildrenBean {

            /**
             * A plain int defaulting to 0; the class gives its values no meaning of its own.
             */
            private int checkStatus;
            private int itemId;
            private String name;

            public void setCheckStatus(int checkStatus) {
                this.checkStatus = checkStatus;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getItemId() {
                return itemId;
            }

            public String getName() {
                return name;
            }

            public int getCheckStatus() {
                return checkStatus;
            }
        }
    }
}
