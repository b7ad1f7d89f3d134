/*
 * Groups the price figures for a quote: increase, decrease and combined increase-and-decrease
 * amounts, a custom price, contract and overall totals, and a list of PaymentRatioListBean stages.
 * Each stage repeats the increase and decrease fields and adds its process name, payment and
 * amount ratios, payment amount, status, time, delay price and deposit amount. No method computes
 * one figure from another; incAndDecPrice, for instance, is stored as given rather than derived
 * from incPrice and decPrice, so the values agree only if the setters are fed consistent numbers.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

/**
 * 用户报价页面比例信息
 */

public class QuoteProportionEntity {

    /**
     * These top-level increase and decrease figures are held separately from the per-stage ones,
     * and nothing links the two levels.
     */
    private double incAndDecPrice;
    private double customPrice;
    private double totalContractAmount;
    private double totalAmount;
    /**
     * Null until setPaymentRatioList runs; the getter returns this same list.
     */
    private List<PaymentRatioListBean> paymentRatioList;
    private double incPrice;
    private double decPrice;

    public void setCustomPrice(double customPrice) {
        this.customPrice = customPrice;
    }

    public void setDecPrice(double decPrice) {
        this.decPrice = decPrice;
    }

    public void setIncAndDecPrice(double incAndDecPrice) {
        this.incAndDecPrice = incAndDecPrice;
    }

    public void setIncPrice(double incPrice) {
        this.incPrice = incPrice;
    }

    public void setPaymentRatioList(List<PaymentRatioListBean> paymentRatioList) {
        this.paymentRatioList = paymentRatioList;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalContractAmount(double totalContractAmount) {
        this.totalContractAmount = totalContractAmount;
    }

    public double getTotalContractAmount() {
        return totalContractAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getCustomPrice() {
        return customPrice;
    }

    public double getIncAndDecPrice() {
        return incAndDecPrice;
    }

    public double getIncPrice() {
        return incPrice;
    }

    public double getDecPrice() {
        return decPrice;
    }

    public List<PaymentRatioListBean> getPaymentRatioList() {
        return paymentRatioList;
    }

    /**
     * One payment stage; its doubles default to 0.0 and its Strings to null when not set.
     */
    public static class PaymentRatioListBean {

        private String processName;
        /**
         * paymentRatio and amountRatio are plain doubles with no range check, so nothing here
         * decides whether they are fractions or percentages, or makes them add up across stages.
         */
        private double paymentRatio;
        private double amountRatio;
        private double incAndDecPrice;
        private double paymentAmount;
        /**
         * paymentStatus and paymentTime are Strings, so any comparison against a status is done on
         * text.
         */
        private String paymentStatus;
        private String paymentTime;
        private double delayPrice;
        private double incPrice;
        private double decPrice;
        /**
         * Unlike the other amounts in this stage, depositAmount is a String, so it has to be
         * parsed, e.g. with Double.parseDouble, before it can be summed with paymentAmount.
         */
        private String depositAmount;

        public void setAmountRatio(double amountRatio) {
            this.amountRatio = amountRatio;
        }

        public void setDecPrice(double decPrice) {
            this.decPrice = decPrice;
        }

        public void setDelayPrice(double delayPrice) {
            this.delayPrice = delayPrice;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public void setIncAndDecPrice(double incAndDecPrice) {
            this.incAndDecPrice = incAndDecPrice;
        }

        public void setIncPrice(double incPrice) {
            this.incPrice = incPrice;
        }

        public void setPaymentAmount(double paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public void setPaymentRatio(double paymentRatio) {
            this.paymentRatio = paymentRatio;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public String getProcessName() {
            return processName;
        }

        public double getPaymentRatio() {
            return paymentRatio;
        }

        public double getAmountRatio() {
            return amountRatio;
        }

        public double getIncAndDecPrice() {
            return incAndDecPrice;
        }

        public double getPaymentAmount() {
            return paymentAmount;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public double getDelayPrice() {
            return delayPrice;
        }

        public double getIncPrice() {
            return incPrice;
        }

        public double getDecPrice() {
            return decPrice;
        }

        public String getDepositAmount() {
            return depositAmount;
        }
    }
}
