/*
 * Holds one response's appt and meas details: for each, a remark, a numeric status with a text
 * desc beside it, and a time string, plus a list of URLs. Every field is set and read through
 * plain accessors with no checks. The class is Serializable, so an instance can be passed wherever
 * Java serialization is used.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;

public class AmountInfoEntity implements Serializable{

    /**
     * apptRemark : 预约备注信息
     * apptStatus : 1
     * apptTime : 预约时间
     * measRemark : 量房备注信息
     * measStatus : 1
     * measTime : 量房时间
     * urlList : ["url1","url2","url3","url4"]
     */

    private String apptRemark;
    /**
     * The int statuses start at 0 when never set, so an unset status cannot be told apart from a
     * real status of 0; the Desc strings stay null instead.
     */
    private int apptStatus;
    private String apptTime;
    private String measRemark;
    private int measStatus;
    private String measTime;
    /**
     * getUrlList returns the stored array itself rather than a copy, so any change a caller makes
     * to its elements shows up in this object.
     */
    private String[] urlList;
    private String apptStatusDesc;
    private String measStatusDesc;

    public void setApptRemark(String apptRemark) {
        this.apptRemark = apptRemark;
    }

    public void setApptStatus(int apptStatus) {
        this.apptStatus = apptStatus;
    }

    public void setApptStatusDesc(String apptStatusDesc) {
        this.apptStatusDesc = apptStatusDesc;
    }

    public void setApptTime(String apptTime) {
        this.apptTime = apptTime;
    }

    public void setMeasRemark(String measRemark) {
        this.measRemark = measRemark;
    }

    public void setMeasStatus(int measStatus) {
        this.measStatus = measStatus;
    }

    public void setMeasStatusDesc(String measStatusDesc) {
        this.measStatusDesc = measStatusDesc;
    }

    public void setMeasTime(String measTime) {
        this.measTime = measTime;
    }

    public void setUrlList(String[] urlList) {
        this.urlList = urlList;
    }

    public int getApptStatus() {
        return apptStatus;
    }

    public String getApptStatusDesc() {
        return apptStatusDesc;
    }

    public String getApptRemark() {
        return apptRemark;
    }

    public String getApptTime() {
        return apptTime;
    }

    public int getMeasStatus() {
        return measStatus;
    }

    public String getMeasStatusDesc() {
        return measStatusDesc;
    }

    public String getMeasRemark() {
        return measRemark;
    }

    public String getMeasTime() {
        return measTime;
    }

    public String[] getUrlList() {
        return urlList;
    }

}
