/*
 * Holds the full record of one complaint: top-level text, status and score fields, a HouseInfoBean
 * with address and contact data, a List of DetailsBean steps, and arrays of photo strings and type
 * codes. The outer class and both nested classes only store what their setters receive and hand it
 * back through the getters, with no parsing or validation. Unlike the list entities beside it,
 * none of these classes implements Serializable, so writing an instance through an
 * ObjectOutputStream throws NotSerializableException.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

public class ComplaintDetailsEntity {

    private String content;
    private HouseInfoBean houseInfo;
    private int pid;
    private String projectNum;
    private String remark;
    private String remarkTime;
    /**
     * Defaults to 0 when never set, so a 0 here reads the same as a score that was never supplied.
     */
    private int score;
    private String scoreContent;
    private int status;
    /**
     * Each DetailsBean holds content, dateTime and operator as plain strings. The list keeps
     * whatever order it was given, because nothing here sorts it by dateTime.
     */
    private List<DetailsBean> details;
    /**
     * The array is stored and returned as the same reference, so changing an element after
     * getPhotoList also changes this entity. It is null when never set, and an empty array stays
     * empty.
     */
    private String[] photoList;
    /**
     * An int[] rather than a single int, so one complaint can carry several type codes; the codes
     * are not checked or mapped to anything here.
     */
    private int[] type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public void setHouseInfo(HouseInfoBean houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setPhotoList(String[] photoList) {
        this.photoList = photoList;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkTime(String remarkTime) {
        this.remarkTime = remarkTime;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreContent(String scoreContent) {
        this.scoreContent = scoreContent;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int[] type) {
        this.type = type;
    }


    public int[] getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public int getScore() {
        return score;
    }

    public String getScoreContent() {
        return scoreContent;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public int getPid() {
        return pid;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarkTime() {
        return remarkTime;
    }

    public HouseInfoBean getHouseInfo() {
        return houseInfo;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public String[] getPhotoList() {
        return photoList;
    }

    /**
     * Groups the house data under the complaint. builtUp is an int while every other field is a
     * String, and nothing joins city, district and communityAddr into one address.
     */
    public static class HouseInfoBean {

        private int builtUp;
        private String city;
        private String communityAddr;
        private String communityName;
        private String district;
        private String doorNumber;
        private String ownerName;
        private String phone;

        public void setBuiltUp(int builtUp) {
            this.builtUp = builtUp;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCommunityAddr(String communityAddr) {
            this.communityAddr = communityAddr;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDoorNumber(String doorNumber) {
            this.doorNumber = doorNumber;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public int getBuiltUp() {
            return builtUp;
        }

    }

    /**
     * One entry of the details list. Its dateTime is a String and is never parsed, so ordering
     * entries by time needs conversion by the caller.
     */
    public static class DetailsBean {

        private String content;
        private String dateTime;
        private String operator;

        public void setContent(String content) {
            this.content = content;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getContent() {
            return content;
        }

        public String getOperator() {
            return operator;
        }

        public String getDateTime() {
            return dateTime;
        }
    }
}
