/*
 * Holds one page of an order listing: a PageInfoBean with paging counters and a list of
 * OrderListBean rows, all set and read through plain accessors with no checks or derived values.
 * All three types implement Serializable, which default Java serialization needs for every nested
 * bean and list element it reaches from the outer object.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;
import java.util.List;

public class OrderListEntity implements Serializable {

    private PageInfoBean pageInfo;
    /**
     * Null until setOrderList runs; the getter returns this same reference, so edits made through
     * it change this object.
     */
    private List<OrderListBean> orderList;

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class PageInfoBean implements Serializable {

        /**
         * Its accessors are spelled setCurrrentIndex and getCurrrentIndex, so any name-based
         * mapping of this field has to use that exact spelling.
         */
        private int currrentIndex;
        private int perPageSize;
        private int pagesCount;

        public void setCurrrentIndex(int currrentIndex) {
            this.currrentIndex = currrentIndex;
        }

        public void setPagesCount(int pagesCount) {
            this.pagesCount = pagesCount;
        }

        public void setPerPageSize(int perPageSize) {
            this.perPageSize = perPageSize;
        }

        public int getCurrrentIndex() {
            return currrentIndex;
        }

        public int getPerPageSize() {
            return perPageSize;
        }

        public int getPagesCount() {
            return pagesCount;
        }
    }

    /**
     * One order row; pid, process and processStatus default to 0 and the two Strings to null when
     * their setters are not called.
     */
    public static class OrderListBean implements Serializable {

        private int pid;
        private String proNum;
        private String communityName;
        private int process;
        private int processStatus;

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setProNum(String proNum) {
            this.proNum = proNum;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public void setProcessStatus(int processStatus) {
            this.processStatus = processStatus;
        }

        public int getPid() {
            return pid;
        }

        public String getProNum() {
            return proNum;
        }

        public int getProcess() {
            return process;
        }

        public int getProcessStatus() {
            return processStatus;
        }

        public String getCommunityName() {
            return communityName;
        }
    }
}
