/*
 * Holds a list of banner entries, each with a bannerUrl, jumpUrl and title string set and read
 * through plain accessors. Unlike several sibling entities, neither class implements Serializable.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

public class BannerEntity {


    /**
     * Null until setBannerList runs; the getter returns that same list object, so every caller
     * shares it.
     */
    private List<BannerListBean> bannerList;

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public static class BannerListBean {
        /**
         * bannerUrl : 如addwj
         * jumpUrl : aw
         * title : aer
         */

        private String bannerUrl;
        private String jumpUrl;
        private String title;

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
