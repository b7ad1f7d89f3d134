/*
 * Carries payment fields for one order: the type and payStatus codes, an int fund and a float
 * payFee, all stored and read through plain accessors with no validation of any code.
 */
package com.telravan.jzb.entity.net;

public class PaymentOrderInfoEntity {

    /**
     * 类型:0,定金；1,分期；2,延期
     */
    private int type;

    private int fund;

    /**
     * 分期付款的:支付状态 -1,追加工程额度,1,支付成功,2,支付未收到推送,3,追加审核,4,已经追加的额度,编号：5表示未验收状态可以分期付款标志，不可以作为数据库存储标志
     */
    private int payStatus;

    /**
     * Held as a float, so a fee passed through setPayFee keeps only about seven significant
     * decimal digits.
     */
    private float payFee;

    public void setFund(int fund) {
        this.fund = fund;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getFund() {
        return fund;
    }

    public float getPayFee() {
        return payFee;
    }

    public int getType() {
        return type;
    }

    public void setPayFee(float payFee) {
        this.payFee = payFee;
    }
}
