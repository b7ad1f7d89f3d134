/*
 * Holds a date-time string, a reason text and an array of photo strings, each stored and returned
 * by plain accessors. getPhotoList returns the stored array itself, so writes into it change this
 * object.
 */
package com.telravan.jzb.entity.net;

public class OwnerOffGradeDetailsEntity {

    private String dateTime;
    private String reasonDesc;
    private String[] photoList;

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setPhotoList(String[] photoList) {
        this.photoList = photoList;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String[] getPhotoList() {
        return photoList;
    }
}
