/*
 * Records a payment split into parts: order-level number, fee, fund and type, plus a list of
 * SubOrderListBean entries, each with its own transaction id, pay way, date-time and subPayFee.
 * Nothing sums the subPayFee values or compares them with payFee, so any such total has to be
 * worked out by the caller.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

public class PaymentRecSplitEntity {

    private String orderNum;
    private double payFee;
    private int fund;
    private int type;
    /**
     * Null until setSubOrderList runs; getSubOrderList returns the same reference, so code
     * iterating it should expect null.
     */
    private List<SubOrderListBean> subOrderList;

    public void setFund(int fund) {
        this.fund = fund;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public void setSubOrderList(List<SubOrderListBean> subOrderList) {
        this.subOrderList = subOrderList;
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

    public int getFund() {
        return fund;
    }

    public int getType() {
        return type;
    }

    public List<SubOrderListBean> getSubOrderList() {
        return subOrderList;
    }

    /**
     * Static nested type, distinct from the SubOrderListBean nested in PaymentSplitOrderInfoEntity
     * despite the shared simple name.
     */
    public static class SubOrderListBean {

        private String transactionId;
        private int payWay;
        private String dateTime;
        private double subPayFee;

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public void setSubPayFee(double subPayFee) {
            this.subPayFee = subPayFee;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public double getSubPayFee() {
            return subPayFee;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getDateTime() {
            return dateTime;
        }

        public int getPayWay() {
            return payWay;
        }
    }
}
