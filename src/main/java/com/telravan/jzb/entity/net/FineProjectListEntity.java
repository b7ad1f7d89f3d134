/*
 * Holds one page of fine records: a PageInfoBean with paging counters and a List of ListBean rows.
 * Each row has ids, a name, a projectNum string, an operateDateTime string, an int amount and an
 * int status. Values go through setters and getters unchanged. Both nested classes implement
 * Serializable, so a filled page can be written with Java serialization along with its outer
 * object.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;
import java.util.List;

public class FineProjectListEntity implements Serializable{


    private PageInfoBean pageInfo;
    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Its own copy of the paging fields, shaped like the PageInfoBean in ComplaintListEntity and
     * GangerEvaluatesEntity but not the same type. Nothing here checks that the index stays below
     * pagesCount.
     */
    public static class PageInfoBean implements Serializable {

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

    public static class ListBean implements Serializable {

        /**
         * amount is an int, so it holds whole units only; a value such as 12.5 cannot be stored
         * here unless the caller rounds it.
         */
        private int amount;
        private int fineId;
        private int sid;
        private String name;
        private String projectNum;
        /**
         * Kept as the received String and never parsed, so sorting rows by it compares text, not
         * time.
         */
        private String operateDateTime;
        private int pid;
        private int status;

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setFineId(int fineId) {
            this.fineId = fineId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperateDateTime(String operateDateTime) {
            this.operateDateTime = operateDateTime;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setProjectNum(String projectNum) {
            this.projectNum = projectNum;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPid() {
            return pid;
        }

        public int getFineId() {
            return fineId;
        }

        public int getSid() {
            return sid;
        }

        public String getName() {
            return name;
        }

        public String getProjectNum() {
            return projectNum;
        }

        public String getOperateDateTime() {
            return operateDateTime;
        }

        public int getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }
    }
}
