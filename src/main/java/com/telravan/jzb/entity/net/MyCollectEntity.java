/*
 * Holds a total count, paging counters and a list of DataBean items, each with an id, a title, two
 * image strings, an author name and a datetime string. The values are independent: total is
 * neither derived from nor checked against the list size or the paging values, so a caller that
 * needs them consistent must set them that way.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

public class MyCollectEntity {
    /**
     * Reads 0 until setTotal is called. Because 0 is also a valid count, an unset total cannot be
     * told apart from an empty result.
     */
    private int total;
    private PageInfoBean pageInfo;
    /**
     * Shared by reference with the argument to setData and returned as the same instance by
     * getData.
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
        private int id;
        private String headImg;
        private String title;
        private String authorName;
        private String authorImg;
        /**
         * The date and time is held as a string exactly as supplied, with no parsing.
         */
        private String datetime;

        public void setAuthorImg(String authorImg) {
            this.authorImg = authorImg;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorImg() {
            return authorImg;
        }

        public String getDatetime() {
            return datetime;
        }
    }
}
