/*
 * Holds a total, paging counters and a list of article records. Each record has an articleId, an
 * image, a title, a description, two int flags, three count values and a creation time. The
 * setters and getters only move values in and out, so any formatting, parsing or flag checking is
 * left to callers.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

public class MyDiaryEntity {
    private int total;
    private PageInfoBean pageInfo;
    /**
     * getData returns this stored list itself, and it is null before setData is called.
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
        private int articleId;
        private String articleHeadImg;
        private String title;
        private String desc;
        /**
         * isHot and isRelease are ints rather than booleans, so a caller testing them must compare
         * against a specific number. No range is enforced, and both default to 0.
         */
        private int isHot;
        /**
         * The review, commit and like counts are Strings, so arithmetic needs Integer.parseInt
         * first. For example, parseInt("12") gives 12, while null or non-numeric text throws
         * NumberFormatException.
         */
        private String reviewAmount;
        private String commitAmount;
        private String likeAmount;
        /**
         * The creation time is held as text exactly as given.
         */
        private String createdAt;
        private int isRelease;

        public void setArticleHeadImg(String articleHeadImg) {
            this.articleHeadImg = articleHeadImg;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setCommitAmount(String commitAmount) {
            this.commitAmount = commitAmount;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsRelease(int isRelease) {
            this.isRelease = isRelease;
        }

        public void setLikeAmount(String likeAmount) {
            this.likeAmount = likeAmount;
        }

        public void setReviewAmount(String reviewAmount) {
            this.reviewAmount = reviewAmount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getArticleId() {
            return articleId;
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

        public int getIsHot() {
            return isHot;
        }

        public String getReviewAmount() {
            return reviewAmount;
        }

        public String getCommitAmount() {
            return commitAmount;
        }

        public String getLikeAmount() {
            return likeAmount;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getIsRelease() {
            return isRelease;
        }
    }
}
