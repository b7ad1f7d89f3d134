/*
 * Holds evaluation data split into four parts: completed, hydroPower, mud and waterproof. Each
 * part is a separate nested bean with text content, an int score and an array of photo strings.
 * The outer class only links the four beans together; nothing is computed across them, such as a
 * total or average score. Any part whose setter was not called comes back as null from its getter,
 * so callers check each part before reading its score.
 */
package com.telravan.jzb.entity.net;

public class EvaluateInfoEntity {

    private CompletedBean completed;
    private HydroPowerBean hydroPower;
    private MudBean mud;
    private WaterproofBean waterproof;

    public void setCompleted(CompletedBean completed) {
        this.completed = completed;
    }

    public void setHydroPower(HydroPowerBean hydroPower) {
        this.hydroPower = hydroPower;
    }

    public void setMud(MudBean mud) {
        this.mud = mud;
    }

    public void setWaterproof(WaterproofBean waterproof) {
        this.waterproof = waterproof;
    }

    public HydroPowerBean getHydroPower() {
        return hydroPower;
    }

    public WaterproofBean getWaterproof() {
        return waterproof;
    }

    public MudBean getMud() {
        return mud;
    }

    public CompletedBean getCompleted() {
        return completed;
    }

    /**
     * The four nested classes share the same fields but are distinct types, so a CompletedBean
     * cannot stand in for a MudBean or any other, and code that treats them alike must handle each
     * type separately.
     */
    public static class CompletedBean {

        private String content;
        private int score;
        /**
         * The array reference is stored and returned as is, so an element changed after
         * getPhotoList changes the bean. It is null when unset, and an empty array is kept rather
         * than turned into null.
         */
        private String[] photoList;

        public void setContent(String content) {
            this.content = content;
        }

        public void setPhotoList(String[] photoList) {
            this.photoList = photoList;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }

        public String [] getPhotoList() {
            return photoList;
        }
    }

    public static class HydroPowerBean {

        private String content;
        /**
         * The int score defaults to 0, so a missing score and a score of 0 look the same to
         * callers.
         */
        private int score;
        private String[] photoList;

        public void setContent(String content) {
            this.content = content;
        }

        public void setPhotoList(String[] photoList) {
            this.photoList = photoList;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }

        public String[] getPhotoList() {
            return photoList;
        }

    }

    public static class MudBean {

        private String content;
        private int score;
        private String[] photoList;

        public void setContent(String content) {
            this.content = content;
        }

        public void setPhotoList(String[] photoList) {
            this.photoList = photoList;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }

        public String[] getPhotoList() {
            return photoList;
        }
    }

    public static class WaterproofBean {

        private String content;
        private int score;
        private String[] photoList;

        public void setContent(String content) {
            this.content = content;
        }

        public void setPhotoList(String[] photoList) {
            this.photoList = photoList;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }

        public String[] getPhotoList() {
            return photoList;
        }
    }

}
