/*
 * Read-only holder for a question being edited. getPicUrl hands out the stored array itself, and
 * cityId reads 0 when never set.
 */
package com.telravan.jzb.entity.net;

/**
 * A question of the owner loaded for editing.
 */
public class MyQuestionEditEntity {

    private String question;
    private String desc;
    private int cityId;
    private String[] picUrl;

    public String getQuestion() {
        return question;
    }

    public String getDesc() {
        return desc;
    }

    public int getCityId() {
        return cityId;
    }

    public String[] getPicUrl() {
        return picUrl;
    }
}
