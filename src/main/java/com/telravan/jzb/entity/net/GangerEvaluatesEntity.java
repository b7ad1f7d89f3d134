/*
 * Holds one page of evaluations: a PageInfoBean with paging counters and a List of
 * EvaluateListBean entries. Each entry has community, content, a dateTime string, an int process,
 * an int score and an array of photo strings. Values pass through setters and getters unchanged.
 * Both nested classes implement Serializable, so a filled page can go through Java serialization
 * with its outer object, provided the List implementation it holds is serializable too.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;
import java.util.List;

public class GangerEvaluatesEntity implements Serializable{


    private PageInfoBean pageInfo;
    /**
     * The stored list is returned by reference, so appending the next page's entries to
     * getEvaluateList() changes this entity's list directly.
     */
    private List<EvaluateListBean> evaluateList;

    public void setEvaluateList(List<EvaluateListBean> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<EvaluateListBean> getEvaluateList() {
        return evaluateList;
    }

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

    public static class EvaluateListBean implements Serializable {

        private String community;
        private String content;
        private String dateTime;
        /**
         * An int with no range check, defaulting to 0 when unset.
         */
        private int process;
        /**
         * An int, so a fractional score cannot be held here; storing 4.5 needs a cast that drops
         * it to 4.
         */
        private int score;
        private String[] photoList;

        public void setCommunity(String community) {
            this.community = community;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setPhotoList(String[] photoList) {
            this.photoList = photoList;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getCommunity() {
            return community;
        }

        public int getProcess() {
            return process;
        }

        public int getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String[] getPhotoList() {
            return photoList;
        }

    }
}
