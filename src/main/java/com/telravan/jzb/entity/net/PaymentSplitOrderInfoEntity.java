/*
 * Describes the installment state of an order: an overall payStatus, a process code, a float
 * payFee and a list of SubOrderListBean parts, each with a status, a float price, a sub-order
 * number and a pay way. All values pass through plain setters and getters; no method checks the
 * codes or totals the prices.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

public class PaymentSplitOrderInfoEntity {

    private int payStatus;
    private int process;
    private float payFee;

    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<SubOrderListBean> subOrderList;

    public void setPayFee(float payFee) {
        this.payFee = payFee;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setSubOrderList(List<SubOrderListBean> subOrderList) {
        this.subOrderList = subOrderList;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getProcess() {
        return process;
    }

    public float getPayFee() {
        return payFee;
    }

    public List<SubOrderListBean> getSubOrderList() {
        return subOrderList;
    }

    public static class SubOrderListBean {

        private int subPayStatus;
        /**
         * A float like payFee, so sums built from these prices carry float rounding; for example
         * 0.1f is stored as a value slightly above 0.1.
         */
        private float price;
        private String subOrderNum;
        private int payWay;

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setSubOrderNum(String subOrderNum) {
            this.subOrderNum = subOrderNum;
        }

        public void setSubPayStatus(int subPayStatus) {
            this.subPayStatus = subPayStatus;
        }

        public String getSubOrderNum() {
            return subOrderNum;
        }

        public int getSubPayStatus() {
            return subPayStatus;
        }

        public float getPrice() {
            return price;
        }

        public int getPayWay() {
            return payWay;
        }
    }
}
