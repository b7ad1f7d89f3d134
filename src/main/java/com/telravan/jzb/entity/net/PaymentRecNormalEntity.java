/*
 * Records a single payment: order number, fee and paid amount as doubles, int codes for fund, type
 * and pay way, plus transaction id and date-time strings. Each value is set and read back
 * unchanged; nothing relates payFee to paidAmount or checks any of the codes.
 */
package com.telravan.jzb.entity.net;

public class PaymentRecNormalEntity {

    private String orderNum;
    private double payFee;
    private double paidAmount;
    private int fund;
    private int type;
    private int payWay;
    /**
     * transactionId, orderNum and dateTime stay null until set, while the numeric fields start at
     * 0.
     */
    private String transactionId;
    private String dateTime;

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setFund(int fund) {
        this.fund = fund;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public double getPayFee() {
        return payFee;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public int getFund() {
        return fund;
    }

    public int getType() {
        return type;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getDateTime() {
        return dateTime;
    }
}
