/*
 * Holds one page of a complaint list: a PageInfoBean with paging counters and a List of
 * ComplaintListBean summaries. Each summary has an id, a status, a dateTime string and an int
 * array of type codes. Values pass through setters and getters unchanged. Both nested classes
 * implement Serializable, so the page can go through Java serialization with its outer object.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;
import java.util.List;

public class ComplaintListEntity implements Serializable{


    private PageInfoBean pageInfo;
    private List<ComplaintListBean> complaintList;

    public void setComplaintList(List<ComplaintListBean> complaintList) {
        this.complaintList = complaintList;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<ComplaintListBean> getComplaintList() {
        return complaintList;
    }

    /**
     * Declared separately from the PageInfoBean types in the other entity classes, so a value of
     * one cannot be assigned to another even where the fields match.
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

    public static class ComplaintListBean implements Serializable {

        private String dateTime;
        private int id;
        private int status;
        /**
         * Same int[] shape as the type field of ComplaintDetailsEntity. The reference is returned
         * as stored, so callers should copy it before changing elements.
         */
        private int[] type;

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int[] type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public int[] getType() {
            return type;
        }

        public String getDateTime() {
            return dateTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
