/*
 * Carries a single like count held as a String, set and read back unchanged.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;

/**
 * 设置点赞
 */

public class SetLikeEntity implements Serializable {

    private String totalLikes;

    public void setTotalLikes(String totalLikes) {
        this.totalLikes = totalLikes;
    }

    public String getTotalLikes() {
        return totalLikes;
    }
}
