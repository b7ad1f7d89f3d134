/*
 * Holds a total, paging counters and a list of draft records, each with a draftId, a title, a
 * description and an image string. Nothing here goes beyond storing and returning values, so
 * integer fields start at 0 and object fields at null.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

public class MyDiaryDraftEntity {
    private int total;
    private PageInfoBean pageInfo;
    /**
     * The list given to setData is kept as is and returned by getData, so sorting or removing
     * entries through either reference changes this object.
     */
    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class PageInfoBean {
        private int pagesCount;
        private int perPageSize;
        private int currentIndex;

        public void setCurrentIndex(int currentIndex) {
            this.currentIndex = currentIndex;
        }

        public void setPagesCount(int pagesCount) {
            this.pagesCount = pagesCount;
        }

        public void setPerPageSize(int perPageSize) {
            this.perPageSize = perPageSize;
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

    public static class DataBean {
        /**
         * The only numeric identifier in a record. It reads 0 when never set, so a 0 does not
         * prove a real draft id was supplied.
         */
        private int draftId;
        private String articleHeadImg;
        private String title;
        private String desc;

        public void setArticleHeadImg(String articleHeadImg) {
            this.articleHeadImg = articleHeadImg;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDraftId(int draftId) {
            this.draftId = draftId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getDraftId() {
            return draftId;
        }

        public String getArticleHeadImg() {
            return articleHeadImg;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
