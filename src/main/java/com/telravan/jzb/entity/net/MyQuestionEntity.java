/*
 * Holds a total, paging counters and a list of question records, each with an id, the question
 * text, two int flags, two count strings and a creation time. Every class here is Serializable,
 * and values are stored and returned with no checks or conversion.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;
import java.util.List;

public class MyQuestionEntity implements Serializable {

    private int total;
    private PageInfoBean pageInfo;
    /**
     * Shared by reference with the argument to setData, and null until it is set.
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

    public static class PageInfoBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private int id;
        private String question;
        /**
         * isHot and isRelease are plain ints with no range check, and both read 0 when never set.
         */
        private int isHot;
        /**
         * commitAmount and reviewAmount are text, so they must go through Integer.parseInt before
         * a numeric comparison. Compared as strings, "9" sorts after "12".
         */
        private String commitAmount;
        private String reviewAmount;
        private int isRelease;
        private String createdAt;

        public void setCommitAmount(String commitAmount) {
            this.commitAmount = commitAmount;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsRelease(int isRelease) {
            this.isRelease = isRelease;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setReviewAmount(String reviewAmount) {
            this.reviewAmount = reviewAmount;
        }

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public int getIsHot() {
            return isHot;
        }

        public String getCommitAmount() {
            return commitAmount;
        }

        public String getReviewAmount() {
            return reviewAmount;
        }

        public int getIsRelease() {
            return isRelease;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
