/*
 * Holds one page of design items: paging counters in a PageInfoBean, an int total and a list of
 * DataBean items, each with an id, cover string, title, isHot flag and cover width and height.
 * Everything is stored and returned through plain accessors, and all three types implement
 * Serializable.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;
import java.util.List;

public class SelectedDesignListEntity implements Serializable {

    private PageInfoBean pageInfo;
    /**
     * Set independently of data, so it is not tied to data.size(); a page of 10 items may carry a
     * total of 57, for example.
     */
    private int total;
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


    /**
     * Same shape as the paging beans in the other list entities but its own type, so it cannot be
     * assigned to them.
     */
    public static class PageInfoBean implements Serializable {

        private int currentIndex;
        private int perPageSize;
        private int pagesCount;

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

    public static class DataBean implements Serializable {

        private int id;
        private String cover;
        private String title;
        private int isHot;
        /**
         * coverWidth and coverHeight are ints defaulting to 0; a caller computing an aspect ratio
         * should cast to double first, since 600 / 400 in int arithmetic gives 1 rather than 1.5,
         * and should guard against a width of 0.
         */
        private int coverWidth;
        private int coverHeight;

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCoverHeight(int coverHeight) {
            this.coverHeight = coverHeight;
        }

        public void setCoverWidth(int coverWidth) {
            this.coverWidth = coverWidth;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getCoverWidth() {
            return coverWidth;
        }

        public int getCoverHeight() {
            return coverHeight;
        }
    }
}
