/*
 * Models one page of an article list: the page position in pageInfo, a total count, and the
 * article rows in data. The outer class and both nested beans are Serializable. Each field moves
 * only through its setter and getter, so any paging or counting is done by whoever fills or reads
 * the object. Lists and nested objects stay null until they are set.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;
import java.util.List;

public class ArticleListEntity implements Serializable {

    /**
     * pageInfo : {"currentIndex":1,"pagesCount":1,"perPageSize":30}
     * total : 10
     */

    private PageInfoBean pageInfo;
    /**
     * total is kept apart from the size of data; in the sample, total 10 with perPageSize 30 fits
     * within the one page that pagesCount reports.
     */
    private int total;
    /**
     * data stays null, not empty, until setData is called, and getData hands back that same list.
     */
    private List<DataBean> data;

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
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
     * Page position as reported alongside the list; nothing here checks that currentIndex lies
     * between 1 and pagesCount or that perPageSize is positive.
     */
    public static class PageInfoBean implements Serializable {
        /**
         * currentIndex : 1
         * pagesCount : 1
         * perPageSize : 30
         */

        private int currentIndex;
        private int pagesCount;
        private int perPageSize;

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
     * One article row, with author, image and count fields beyond the sample keys above.
     * commitAmount and reviewAmount are held as String while likeAmount is an int, so only
     * likeAmount can be compared as a number without parsing first.
     */
    public static class DataBean implements Serializable {
        /**
         * articleId : 1
         * articleType : 1
         * commitAmount : 28
         * datetime : 2017年03月23日 10:12
         * description : 不知道不知道不知道不知道不知道不知道不知道不知道不知道不知道不知道不知道不知道
         * isHot : 0
         * likeAmount : 1324
         * reviewAmount : 1163
         * title : sdfsdf
         * topic : #爱 情#
         */

        private int articleId;
        private int articleType;
        private String authorImg;
        private String authorName;
        private String commitAmount;
        /**
         * datetime is kept as a String, so ordering rows by it follows text order rather than time
         * order.
         */
        private String datetime;
        private String description;
        private String headImg;
        /**
         * isHot is an int flag, 0 in the sample, returned exactly as stored; no meaning is given
         * here to any value.
         */
        private int isHot;
        private int likeAmount;
        private String reviewAmount;
        private String title;
        private String topic;

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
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

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setLikeAmount(int likeAmount) {
            this.likeAmount = likeAmount;
        }

        public void setReviewAmount(String reviewAmount) {
            this.reviewAmount = reviewAmount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public int getArticleId() {
            return articleId;
        }

        public int getArticleType() {
            return articleType;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getTitle() {
            return title;
        }


        public String getDescription() {
            return description;
        }


        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorImg() {
            return authorImg;
        }

        public String getReviewAmount() {
            return reviewAmount;
        }

        public String getCommitAmount() {
            return commitAmount;
        }

        public int getIsHot() {
            return isHot;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getTopic() {
            return topic;
        }

        public int getLikeAmount() {
            return likeAmount;
        }

    }
}
