/*
 * Holds three filter lists (space, style and detail options), each element pairing an int id and a
 * content string with an isChoose flag that the setChoose methods can flip. The flag is the only
 * mutable selection state and lives inside each element, so toggling an option changes the object
 * that every holder of the same list sees. All four types implement Serializable, so the whole
 * set, including choices, can go through default Java serialization.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;
import java.util.List;

public class SelectedFilterEntity implements Serializable {
    /**
     * 空间
     */
    private List<SpaceListBean> spaceList;
    /**
     * 风格
     */
    private List<StyleListBean> styleList;
    /**
     * 细节
     */
    private List<DetailListBean> detailList;

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public void setSpaceList(List<SpaceListBean> spaceList) {
        this.spaceList = spaceList;
    }

    public void setStyleList(List<StyleListBean> styleList) {
        this.styleList = styleList;
    }

    public List<StyleListBean> getStyleList() {
        return styleList;
    }

    public List<SpaceListBean> getSpaceList() {
        return spaceList;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * The three option beans share this layout but are separate types, so code handling all three
     * has to treat each list on its own.
     */
    public static class SpaceListBean implements Serializable {

        private int spaceId;
        private String spaceContent;
        /**
         * Defaults to false; setChoose(boolean) and isChoose() follow JavaBeans boolean naming for
         * a property called choose, not isChoose.
         */
        private boolean isChoose;

        /**
         * Writes only this element's field; no other option in the list is cleared, so several
         * options can be chosen at once unless the caller clears them.
         */
        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public void setSpaceContent(String spaceContent) {
            this.spaceContent = spaceContent;
        }

        public void setSpaceId(int spaceId) {
            this.spaceId = spaceId;
        }

        public int getSpaceId() {
            return spaceId;
        }

        public String getSpaceContent() {
            return spaceContent;
        }

        public boolean isChoose() {
            return isChoose;
        }
    }

    public static class StyleListBean implements Serializable {

        private int styleId;
        private String styleContent;
        private boolean isChoose;

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public void setStyleContent(String styleContent) {
            this.styleContent = styleContent;
        }

        public void setStyleId(int styleId) {
            this.styleId = styleId;
        }

        public int getStyleId() {
            return styleId;
        }

        public String getStyleContent() {
            return styleContent;
        }

        public boolean isChoose() {
            return isChoose;
        }
    }

    public static class DetailListBean implements Serializable {

        private int detailId;
        private String detailContent;
        private boolean isChoose;

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public void setDetailContent(String detailContent) {
            this.detailContent = detailContent;
        }

        public void setDetailId(int detailId) {
            this.detailId = detailId;
        }

        public int getDetailId() {
            return detailId;
        }

        public String getDetailContent() {
            return detailContent;
        }

        public boolean isChoose() {
            return isChoose;
        }
    }
}
