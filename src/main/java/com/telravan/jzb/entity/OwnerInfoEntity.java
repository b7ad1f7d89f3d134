/*
 * Mutable holder for one owner's contact and house details, filled through its setters and read
 * back through matching getters. Because it implements Serializable, the whole object, with every
 * field set so far, can travel as a single Intent extra between screens.
 */
package com.telravan.jzb.entity;

import java.io.Serializable;

/**
 * Owner and house data handed to RegistrationInfoActivity under the "userInfoEntity" extra.
 */
public class OwnerInfoEntity implements Serializable {

    /**
     * A field that is never set keeps its Java default: null for each String here and 0.0 for
     * builtUp, so readers should expect null text and a zero builtUp.
     */
    private String proNum;
    private String ownerName;
    private String phone;
    private String city;
    private String district;
    private String communityName;
    private String doorNumber;
    private String communityAddr;
    private double builtUp;

    public void setProNum(String proNum) {
        this.proNum = proNum;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public void setCommunityAddr(String communityAddr) {
        this.communityAddr = communityAddr;
    }

    /**
     * Stored as a double with no rounding or range check, so negative or NaN values are kept
     * exactly as given.
     */
    public void setBuiltUp(double builtUp) {
        this.builtUp = builtUp;
    }

    public String getProNum() {
        return proNum;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public String getCommunityAddr() {
        return communityAddr;
    }

    public double getBuiltUp() {
        return builtUp;
    }
}
