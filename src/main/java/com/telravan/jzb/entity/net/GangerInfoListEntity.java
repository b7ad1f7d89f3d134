/*
 * Holds one page of records together with the paging counters that describe that page, pairing a
 * PageInfoBean with a list of GangerInfoListBean entries. Nothing is computed or checked here.
 * Each getter returns exactly what its matching setter last stored, and any field never set reads
 * as 0, 0.0f or null.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

public class GangerInfoListEntity {
    private PageInfoBean pageInfo;
    /**
     * Stored by reference, so the list passed to setGangerInfoList is the same instance
     * getGangerInfoList returns, and edits made through either are shared. It stays null until the
     * setter is called.
     */
    private List<GangerInfoListBean> gangerInfoList;

    public void setGangerInfoList(List<GangerInfoListBean> gangerInfoList) {
        this.gangerInfoList = gangerInfoList;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<GangerInfoListBean> getGangerInfoList() {
        return gangerInfoList;
    }

    public static class PageInfoBean {
        /**
         * The index field and its accessors are spelled with three r's, so callers read it here
         * with getCurrrentIndex, unlike the getCurrentIndex accessor on most other paging holders
         * in this package.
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

    public static class GangerInfoListBean {
        private int gangerId;
        private String name;
        private String city;
        private String workingYears;
        /**
         * Kept as a float, so a value such as 4.7 is held as the nearest float, about 4.6999998,
         * and may show extra digits if printed without formatting.
         */
        private float score;
        private String avator;

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setGangerId(int gangerId) {
            this.gangerId = gangerId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setWorkingYears(String workingYears) {
            this.workingYears = workingYears;
        }

        public int getGangerId() {
            return gangerId;
        }

        public String getName() {
            return name;
        }

        public String getCity() {
            return city;
        }

        public String getWorkingYears() {
            return workingYears;
        }

        public float getScore() {
            return score;
        }

        public String getAvator() {
            return avator;
        }
    }
}
