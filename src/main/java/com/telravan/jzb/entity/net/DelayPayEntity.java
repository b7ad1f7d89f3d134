/*
 * Holds two int values, amount and totalDelayDays, which are set and read back unchanged through
 * setters and getters and both start at 0.
 */
package com.telravan.jzb.entity.net;

public class DelayPayEntity {

    private int amount;
    private int totalDelayDays;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setTotalDelayDays(int totalDelayDays) {
        this.totalDelayDays = totalDelayDays;
    }

    public int getTotalDelayDays() {
        return totalDelayDays;
    }

    public int getAmount() {
        return amount;
    }
}
