/*
 * Holds one profile record: id, name, avator, city and cityId, workingYears as a String, counts of
 * projects and evaluations, a float score, and a List of EvaluateListBean entries. Setters store
 * values and getters return them unchanged. evaluateNum is kept apart from the list, so it need
 * not equal evaluateList.size(). The class and its nested bean are not Serializable, unlike
 * GangerEvaluatesEntity, whose page of evaluations uses its own nested type.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

public class GangerDetailsEntity {

    private String avator;
    private String city;
    private int cityId;
    private int evaluateNum;
    private int gangerId;
    private String name;
    /**
     * An int count here, while projectNum in ComplaintDetailsEntity and FineProjectListEntity is a
     * String, so values cannot be moved between them without conversion.
     */
    private int projectNum;
    /**
     * A float, so a fractional score such as 4.5 is kept exactly, but a value such as 4.1 is
     * stored only approximately.
     */
    private float score;
    private String workingYears;
    private List<EvaluateListBean> evaluateList;

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setEvaluateList(List<EvaluateListBean> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public void setEvaluateNum(int evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public void setGangerId(int gangerId) {
        this.gangerId = gangerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectNum(int projectNum) {
        this.projectNum = projectNum;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setWorkingYears(String workingYears) {
        this.workingYears = workingYears;
    }

    public int getGangerId() {
        return gangerId;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public String getWorkingYears() {
        return workingYears;
    }

    public int getProjectNum() {
        return projectNum;
    }

    public float getScore() {
        return score;
    }

    public int getEvaluateNum() {
        return evaluateNum;
    }

    public String getAvator() {
        return avator;
    }

    public List<EvaluateListBean> getEvaluateList() {
        return evaluateList;
    }

    /**
     * Distinct from GangerEvaluatesEntity.EvaluateListBean even though the field names match. Here
     * score is a float and there it is an int, so an entry of one cannot be added to a list of the
     * other.
     */
    public static class EvaluateListBean {

        private String community;
        private String content;
        private String dateTime;
        private int process;
        private float score;
        /**
         * Returned as the same array reference, so changes made by callers show up in the bean;
         * null when never set.
         */
        private String[] photoList;

        public void setCommunity(String community) {
            this.community = community;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setPhotoList(String[] photoList) {
            this.photoList = photoList;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getCommunity() {
            return community;
        }

        public int getProcess() {
            return process;
        }

        public float getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String[] getPhotoList() {
            return photoList;
        }

    }
}
