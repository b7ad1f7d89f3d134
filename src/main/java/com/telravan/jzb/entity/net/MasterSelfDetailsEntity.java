/*
 * Read-only holder for one self-check record. getPhotoList returns the stored array itself, so a
 * caller's changes to it show in the entity.
 */
package com.telravan.jzb.entity.net;

/**
 * A ganger's self-check record: who, when, remark and photos.
 */
public class MasterSelfDetailsEntity {

    private String name;
    private String dateTime;
    private String remark;
    private String[] photoList;

    public String getName() {
        return name;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getRemark() {
        return remark;
    }

    public String[] getPhotoList() {
        return photoList;
    }
}
