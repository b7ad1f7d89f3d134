/*
 * Serializable wrapper around a list of acreage options, each with an int id, display text and a
 * selection flag. Serializing the wrapper also serializes the list, so the list implementation it
 * is given must itself be serializable; a null list stays null.
 */
package com.telravan.jzb.entity;

import java.io.Serializable;
import java.util.List;

public class DecorationAcreageEntity implements Serializable {

    private List<AcreageListBean> acreageList;

    public void setAcreageList(List<AcreageListBean> acreageList) {
        this.acreageList = acreageList;
    }

    public List<AcreageListBean> getAcreageList() {
        return acreageList;
    }

    public static class AcreageListBean implements Serializable {

        private int acreageId;
        private String acreageContent;
        /**
         * Starts false for each new option and is changed only through setChoose.
         */
        private boolean isChoose;

        public void setAcreageContent(String acreageContent) {
            this.acreageContent = acreageContent;
        }

        public void setAcreageId(int acreageId) {
            this.acreageId = acreageId;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public int getAcreageId() {
            return acreageId;
        }

        public String getAcreageContent() {
            return acreageContent;
        }

        public boolean isChoose() {
            return isChoose;
        }
    }

}
