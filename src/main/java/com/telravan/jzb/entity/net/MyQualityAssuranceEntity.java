/*
 * Pairs an ownerId and paging counters with a list of ListBean records, each holding a pid, a
 * proNum string and a communityName. Every class here implements Serializable, so the outer object
 * and its nested values can be serialized together, provided the stored list is a serializable
 * implementation.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;
import java.util.List;

public class MyQualityAssuranceEntity implements Serializable{
    private int ownerId;
    private PageInfoBean pageInfo;
    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class PageInfoBean implements Serializable {
        private int pagesCount;
        private int perPageSize;
        /**
         * Accessors here use the three-r spelling getCurrrentIndex, which matches
         * GangerInfoListEntity but not the getCurrentIndex used by the other paging holders in
         * this package.
         */
        private int currrentIndex;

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

    public static class ListBean implements Serializable {
        private int pid;
        /**
         * Held as a String, so any leading zeros or letters are kept exactly as given instead of
         * being lost to integer conversion.
         */
        private String proNum;
        private String communityName;

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setProNum(String proNum) {
            this.proNum = proNum;
        }

        public int getPid() {
            return pid;
        }

        public String getProNum() {
            return proNum;
        }

        public String getCommunityName() {
            return communityName;
        }
    }
}
