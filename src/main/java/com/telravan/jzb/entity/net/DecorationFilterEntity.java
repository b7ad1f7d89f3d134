/*
 * Holds the options for a decoration filter: lists of StyleListBean and HouseTypeListBean choices,
 * plus plain Integer lists for acreage and budget. Each bean pairs an id with display text and an
 * isChoose flag. The two bean types carry mutable selection state, so their entries can be marked
 * or cleared in place through setChoose; the Integer lists carry no such flag.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;
import java.util.List;

public class DecorationFilterEntity implements Serializable{


    private List<StyleListBean> styleList;
    private List<HouseTypeListBean> houseTypeList;
    /**
     * Holds boxed Integer values, so an element can be null, and unboxing a null element into an
     * int throws NullPointerException.
     */
    private List<Integer> acreageList;
    private List<Integer> budgetList;

    public void setAcreageList(List<Integer> acreageList) {
        this.acreageList = acreageList;
    }

    public void setBudgetList(List<Integer> budgetList) {
        this.budgetList = budgetList;
    }

    public void setHouseTypeList(List<HouseTypeListBean> houseTypeList) {
        this.houseTypeList = houseTypeList;
    }

    public void setStyleList(List<StyleListBean> styleList) {
        this.styleList = styleList;
    }

    public List<StyleListBean> getStyleList() {
        return styleList;
    }

    public List<HouseTypeListBean> getHouseTypeList() {
        return houseTypeList;
    }

    public List<Integer> getAcreageList() {
        return acreageList;
    }

    public List<Integer> getBudgetList() {
        return budgetList;
    }

    public static class StyleListBean implements Serializable {

        private String styleContent;
        private int styleId;
        /**
         * Starts false for each new instance. setChoose and isChoose follow the bean pattern for a
         * boolean property named choose, not isChoose.
         */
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

    public static class HouseTypeListBean implements Serializable {

        private String houseTypeContent;
        private int houseTypeId;
        /**
         * Same selection flag as in StyleListBean, kept separately for each entry, so choosing one
         * entry does not clear any other; nothing here enforces a single-choice rule.
         */
        private boolean isChoose;

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public void setHouseTypeContent(String houseTypeContent) {
            this.houseTypeContent = houseTypeContent;
        }

        public void setHouseTypeId(int houseTypeId) {
            this.houseTypeId = houseTypeId;
        }

        public int getHouseTypeId() {
            return houseTypeId;
        }

        public String getHouseTypeContent() {
            return houseTypeContent;
        }

        public boolean isChoose() {
            return isChoose;
        }

    }
}
