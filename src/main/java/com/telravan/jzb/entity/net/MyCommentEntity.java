/*
 * Carries a total, paging counters and a list of comment records. Each record links an article id
 * to a sender and a receiver by id, name and image, along with the content, a datetime and an int
 * type. Every class here implements Serializable, so the outer object, its paging holder and its
 * records can be written out together.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;
import java.util.List;

/**
 * The outer fields hold a PageInfoBean and DataBean elements, so both nested classes also
 * implement Serializable. If either did not, serializing an instance with that field non-null
 * would throw NotSerializableException.
 */
public class MyCommentEntity implements Serializable {

    private int total;
    private PageInfoBean pageInfo;
    /**
     * The declared type List is not itself Serializable, so serialization succeeds only when the
     * list given to setData is a serializable implementation such as ArrayList.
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
        private int articleId;
        /**
         * The sender fields (fromUserId, fromUserName, fromUserHeadImage) and the receiver fields
         * (toUserId, toUserName) are set separately, and nothing here keeps an id and its name in
         * step.
         */
        private int fromUserId;
        private String fromUserName;
        private String fromUserHeadImage;
        private String title;
        private String headImg;
        private int toUserId;
        private String toUserName;
        private String content;
        private String datetime;
        /**
         * An int code that is stored and returned unchanged, with no range check. It defaults to 0
         * when never set.
         */
        private int type;

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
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

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public int getArticleId() {
            return articleId;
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

        public String getTitle() {
            return title;
        }

        public String getHeadImg() {
            return headImg;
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

        public String getDatetime() {
            return datetime;
        }

        public int getType() {
            return type;
        }
    }
}
