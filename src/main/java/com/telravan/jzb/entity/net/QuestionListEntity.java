/*
 * Holds one page of question entries: a PageInfoBean with paging counters and a list of DataBean
 * questions, where each question carries author details, counts and its own list of CommitInfoBean
 * entries with content and creation time. Data nests three levels deep (entity, question, commit)
 * and every level is filled and read only through plain setters and getters. All four types
 * implement Serializable, which default Java serialization needs for each object it reaches
 * through the lists.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;
import java.util.List;

public class QuestionListEntity implements Serializable {

    /**
     * Null until setPageInfo runs, so code reading paging counters through getPageInfo should
     * check for null first.
     */
    private PageInfoBean pageInfo;
    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Separate from the same-named PageInfoBean types in the other list entities, so values cannot
     * be assigned between them without copying field by field.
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

    /**
     * One question; its int fields default to 0 and its String and list fields to null until set.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String question;
        /**
         * An int rather than a boolean, so it holds whatever int the setter is given.
         */
        private int isHot;
        /**
         * commitAmount and reviewAmount are Strings, not numbers, so arithmetic on them needs
         * parsing first, for example Integer.parseInt on a value such as "12".
         */
        private String commitAmount;
        private String authorImg;
        private String authorName;
        private int authorGrade;
        private int authorExperience;
        private String createdAt;
        private String reviewAmount;
        /**
         * getCommitInfo returns this same list reference, so adding to it through the getter
         * changes this question.
         */
        private List<CommitInfoBean> commitInfo;

        public void setAuthorExperience(int authorExperience) {
            this.authorExperience = authorExperience;
        }

        public void setAuthorGrade(int authorGrade) {
            this.authorGrade = authorGrade;
        }

        public void setAuthorImg(String authorImg) {
            this.authorImg = authorImg;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setCommitAmount(String commitAmount) {
            this.commitAmount = commitAmount;
        }

        public void setCommitInfo(List<CommitInfoBean> commitInfo) {
            this.commitInfo = commitInfo;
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

        public String getAuthorImg() {
            return authorImg;
        }

        public String getAuthorName() {
            return authorName;
        }

        public int getAuthorGrade() {
            return authorGrade;
        }

        public int getAuthorExperience() {
            return authorExperience;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getReviewAmount() {
            return reviewAmount;
        }

        public List<CommitInfoBean> getCommitInfo() {
            return commitInfo;
        }
    }

    /**
     * A single commit entry under a question: free text and a creation-time string, both null
     * until set.
     */
    public static class CommitInfoBean implements Serializable {

        private String content;
        private String createdAt;

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
