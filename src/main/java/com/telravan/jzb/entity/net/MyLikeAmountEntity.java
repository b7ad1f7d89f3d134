/*
 * Carries a username and five int values (two like counts, score, grade and experience) as a
 * Serializable record, with no calculation linking any of them.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;

public class MyLikeAmountEntity implements Serializable {

    private String username;
    private int likeAmount;
    /**
     * likeAmount and obtainLikeAmount are separate fields, neither derived from the other, and
     * each reads 0 until set.
     */
    private int obtainLikeAmount;
    private int score;
    private int grade;
    private int experience;

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setLikeAmount(int likeAmount) {
        this.likeAmount = likeAmount;
    }

    public void setObtainLikeAmount(int obtainLikeAmount) {
        this.obtainLikeAmount = obtainLikeAmount;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public int getLikeAmount() {
        return likeAmount;
    }

    public int getObtainLikeAmount() {
        return obtainLikeAmount;
    }

    public int getScore() {
        return score;
    }

    public int getGrade() {
        return grade;
    }

    public int getExperience() {
        return experience;
    }
}
