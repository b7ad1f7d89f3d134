/*
 * Holds one page of comments: a top-level total, a PageInfoBean with paging counters, and a List
 * of DataBean entries, one per comment. Every value goes in through a setter and comes back
 * unchanged through the matching getter. Nothing is computed, checked or cross-linked, so total is
 * not derived from the list size and the page counters are not checked against it. An instance
 * starts with its ints at 0 and its references at null until the setters run. The nested beans
 * implement Serializable, so a filled instance can go through Java serialization along with its
 * outer object.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;
import java.util.List;

public class CommentListEntity implements Serializable {

    /**
     * Null until setPageInfo is called, so callers need a null check before reading
     * getPageInfo().getCurrentIndex().
     */
    private PageInfoBean pageInfo;
    private int total;
    /**
     * The list reference itself is stored and returned by getData, so adding to or removing from
     * it outside this class changes what the entity holds. Whether the whole object can be
     * serialized also depends on the List implementation passed in.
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

    /**
     * Paging counters for this response only. Its accessors use currentIndex, whereas the
     * PageInfoBean types in the other list entities use currrentIndex, so the types cannot be
     * swapped.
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

        private String content;
        private String datetime;
        private int fromUserExperience;
        private int fromUserGrade;
        private String fromUserHeadImage;
        private int fromUserId;
        private String fromUserName;
        private int id;
        /**
         * Stored as a plain int and never checked or mapped to true or false here, so callers must
         * compare the value themselves.
         */
        private int isLike;
        private int toUserId;
        private String toUserName;
        /**
         * A String, unlike the int counters beside it, so sorting or adding likes needs parsing
         * first; as text, "10" sorts before "9".
         */
        private String totalLikes;

        public void setContent(String content) {
            this.content = content;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setFromUserExperience(int fromUserExperience) {
            this.fromUserExperience = fromUserExperience;
        }

        public void setFromUserGrade(int fromUserGrade) {
            this.fromUserGrade = fromUserGrade;
        }

        public void setFromUserHeadImage(String fromUserHeadImage) {
            this.fromUserHeadImage = fromUserHeadImage;
        }

        public void setFromUserId(int fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public void setTotalLikes(String totalLikes) {
            this.totalLikes = totalLikes;
        }

        public int getId() {
            return id;
        }

        public int getFromUserId() {
            return fromUserId;
        }

        public String getFromUserName() {
            return fromUserName;
        }


        public String getFromUserHeadImage() {
            return fromUserHeadImage;
        }

        public int getFromUserGrade() {
            return fromUserGrade;
        }

        public int getFromUserExperience() {
            return fromUserExperience;
        }

        public int getToUserId() {
            return toUserId;
        }

        public String getToUserName() {
            return toUserName;
        }

        public String getContent() {
            return content;
        }

        public String getTotalLikes() {
            return totalLikes;
        }

        public int getIsLike() {
            return isLike;
        }

        public String getDatetime() {
            return datetime;
        }
    }
}
