/*
 * Holds a ganger's name and phone as strings plus an int gid, each with a plain setter and getter;
 * gid defaults to 0.
 */
package com.telravan.jzb.entity;

public class MasterInformationEntity {

    private String gangerName;
    private String gangerPhone;
    private int gid;

    public void setGangerName(String gangerName) {
        this.gangerName = gangerName;
    }

    public void setGangerPhone(String gangerPhone) {
        this.gangerPhone = gangerPhone;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getGangerName() {
        return gangerName;
    }

    public String getGangerPhone() {
        return gangerPhone;
    }

    public int getGid() {
        return gid;
    }

}
