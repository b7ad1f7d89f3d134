/*
 * Pairs the paging counters of a list with the entries shown on it. Each entry holds text fields
 * and integer ids and codes. Values pass through unchanged, with setters storing and getters
 * returning them and no parsing or validation, so integer fields default to 0 and text and the
 * list default to null when never set.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

/**
 * 消息列表
 */
public class MsgListEntity {
    private PageInfoBean pageInfo;
    /**
     * The list reference is shared with the caller of setData, and getData returns that same
     * instance, or null when setData was never called.
     */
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

    public static class PageInfoBean {
        private int pagesCount;
        private int perPageSize;
        /**
         * This paging holder's index accessor is getCurrentIndex, not the three-r form used in
         * GangerInfoListEntity. The nested PageInfoBean classes are distinct types and cannot be
         * assigned to each other.
         */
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
        private String content;
        /**
         * The creation time is kept as raw text, so any date parsing or formatting has to be done
         * by the caller.
         */
        private String createdAt;
        /**
         * This String field shares its name with the outer list field but is unrelated to it:
         * DataBean.getData returns text, while MsgListEntity.getData returns the list of DataBean.
         */
        private String data;
        private int gangerId;
        private int id;
        private int pid;
        /**
         * processStatus, pushType and targetRoleId are plain int codes with no range checks here,
         * so any value given to their setters comes back unchanged.
         */
        private int processStatus;
        private int pushType;
        private int targetRoleId;
        private String title;
        private int typeTargetId;
        private String url;

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setGangerId(int gangerId) {
            this.gangerId = gangerId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setProcessStatus(int processStatus) {
            this.processStatus = processStatus;
        }

        public void setPushType(int pushType) {
            this.pushType = pushType;
        }

        public void setTargetRoleId(int targetRoleId) {
            this.targetRoleId = targetRoleId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypeTargetId(int typeTargetId) {
            this.typeTargetId = typeTargetId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getId() {
            return id;
        }

        public int getPushType() {
            return pushType;
        }

        public int getTypeTargetId() {
            return typeTargetId;
        }

        public int getPid() {
            return pid;
        }

        public int getProcessStatus() {
            return processStatus;
        }

        public int getTargetRoleId() {
            return targetRoleId;
        }

        public int getGangerId() {
            return gangerId;
        }

        public String getUrl() {
            return url;
        }

        public String getData() {
            return data;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
