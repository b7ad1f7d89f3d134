/*
 * Holds two ints, totalCollectionAmount and isCollect, with plain accessors; both read 0 when
 * unset, the same as the sample values.
 */
package com.telravan.jzb.entity.net;

public class CancelCollectEntity {
    /**
     * totalCollectionAmount : 0
     * isCollect : 0
     */

    private int totalCollectionAmount;
    private int isCollect;

    public void setTotalCollectionAmount(int totalCollectionAmount) {
        this.totalCollectionAmount = totalCollectionAmount;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getTotalCollectionAmount() {
        return totalCollectionAmount;
    }

    public int getIsCollect() {
        return isCollect;
    }
}
