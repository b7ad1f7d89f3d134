/*
 * Plain data holder with a setter and getter for each field and no logic of its own: two item
 * names, a check description with an integer status, a reason description and an array of photo
 * strings.
 */
package com.telravan.jzb.entity.net;

public class SupOffGradeDetailsEntity {
    private String checkDesc;
    private int checkStatus;
    private String oneItemName;
    /**
     * The array reference is stored and returned as given, so changing its elements after
     * setPhotoList or getPhotoList changes what this object holds.
     */
    private String[] photoList;
    /**
     * checkStatus reads 0 until it is set.
     */
    private String reasonDesc;
    private String twoItemName;

    public void setCheckDesc(String checkDesc) {
        this.checkDesc = checkDesc;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setOneItemName(String oneItemName) {
        this.oneItemName = oneItemName;
    }

    public void setPhotoList(String[] photoList) {
        this.photoList = photoList;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public void setTwoItemName(String twoItemName) {
        this.twoItemName = twoItemName;
    }

    public String getOneItemName() {
        return this.oneItemName;
    }

    public String getTwoItemName() {
        return this.twoItemName;
    }

    public String getCheckDesc() {
        return this.checkDesc;
    }

    public String getReasonDesc() {
        return this.reasonDesc;
    }

    public int getCheckStatus() {
        return this.checkStatus;
    }

    public String[] getPhotoList() {
        return this.photoList;
    }
}
