/*
 * Models one page of build records: pageInfo for the page position and data for the rows. The
 * outer class and both nested beans are Serializable. Every field is reached only through its
 * setter and getter, so paging is left to whoever fills and reads the object.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;
import java.util.List;

public class BuildEntity implements Serializable {

    /**
     * pageInfo : {"currentIndex":1,"perPageSize":10,"pagesCount":3}
     */

    private PageInfoBean pageInfo;
    /**
     * data stays null until setData runs, and getData returns that same list.
     */
    private List<DataBean> data;

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Same three fields as the page bean in ArticleListEntity but a separate class, so one cannot
     * be passed for the other; in the sample, currentIndex 1 of pagesCount 3 leaves two further
     * pages.
     */
    public static class PageInfoBean implements Serializable {
        /**
         * currentIndex : 1
         * perPageSize : 10
         * pagesCount : 3
         */

        private int currentIndex;
        private int perPageSize;
        private int pagesCount;

        public void setCurrentIndex(int currentIndex) {
            this.currentIndex = currentIndex;
        }

        public void setPerPageSize(int perPageSize) {
            this.perPageSize = perPageSize;
        }

        public void setPagesCount(int pagesCount) {
            this.pagesCount = pagesCount;
        }

        public int getCurrentIndex() {
            return currentIndex;
        }

        public int getPerPageSize() {
            return perPageSize;
        }

        public int getPagesCount() {
            return pagesCount;
        }
    }

    /**
     * One build row with int ids and statuses plus display names. The numeric process and
     * processStatus sit beside the processName and processStatusName text, and nothing here checks
     * that each pair agrees.
     */
    public static class DataBean implements Serializable {
        /**
         * pid : 1
         * processStatus : 1
         * ownerName : 业主
         * community : 小区名字
         * processName : 节点名字
         * processStatusName : 节点状态
         * supervisorName : 主管名字
         */

        private int pid;
        private int process;
        private int processStatus;
        private String ownerName;
        private String community;
        private String gangerName;
        private String processName;
        private String processStatusName;
        private String supervisorName;

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public void setProcessStatus(int processStatus) {
            this.processStatus = processStatus;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public void setGangerName(String gangerName) {
            this.gangerName = gangerName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public void setProcessStatusName(String processStatusName) {
            this.processStatusName = processStatusName;
        }

        public void setSupervisorName(String supervisorName) {
            this.supervisorName = supervisorName;
        }

        public int getPid() {
            return pid;
        }

        public int getProcess() {
            return process;
        }

        public int getProcessStatus() {
            return processStatus;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getCommunity() {
            return community;
        }

        public String getGangerName() {
            return gangerName;
        }

        public String getProcessName() {
            return processName;
        }

        public String getProcessStatusName() {
            return processStatusName;
        }

        public String getSupervisorName() {
            return supervisorName;
        }
    }
}
