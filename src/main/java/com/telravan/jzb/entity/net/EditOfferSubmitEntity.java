/*
 * Holds the price figures and status codes of an offer, with the amounts as doubles and the
 * status, type and flag values as ints. Each field is stored independently, so setting
 * routinePrice, customPrice, incPrice or decPrice leaves totalAmount, totalContractAmount and
 * incAndDecPrice unchanged; no sum or difference is computed here. The class is not Serializable
 * and has no logic beyond its setters and getters.
 */
package com.telravan.jzb.entity.net;

public class EditOfferSubmitEntity {

    /**
     * Amounts use double, so sums built from these getters can carry binary rounding; for example,
     * 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
     */
    private double approvalPrice;
    private int approvalStatus;
    private double customPrice;
    private double decPrice;
    private double delayPrice;
    private double incAndDecPrice;
    private double incPrice;
    /**
     * Status, type and flag values are plain ints with no range check. An unset one reads as 0,
     * the same as an explicit 0.
     */
    private int priceStatus;
    private int priceType;
    private double routinePrice;
    private int signBillFlag;
    /**
     * Not derived from the part prices. If routinePrice is 100.0 and customPrice is 50.0,
     * totalAmount still reads whatever its own setter stored, or 0.0 when never set.
     */
    private double totalAmount;
    private double totalContractAmount;

    public void setApprovalPrice(double approvalPrice) {
        this.approvalPrice = approvalPrice;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setCustomPrice(double customPrice) {
        this.customPrice = customPrice;
    }

    public void setDecPrice(double decPrice) {
        this.decPrice = decPrice;
    }

    public void setDelayPrice(double delayPrice) {
        this.delayPrice = delayPrice;
    }

    public void setIncAndDecPrice(double incAndDecPrice) {
        this.incAndDecPrice = incAndDecPrice;
    }

    public void setIncPrice(double incPrice) {
        this.incPrice = incPrice;
    }

    public void setPriceStatus(int priceStatus) {
        this.priceStatus = priceStatus;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setRoutinePrice(double routinePrice) {
        this.routinePrice = routinePrice;
    }

    public void setSignBillFlag(int signBillFlag) {
        this.signBillFlag = signBillFlag;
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

    public double getApprovalPrice() {
        return approvalPrice;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public double getRoutinePrice() {
        return routinePrice;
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

    public int getPriceStatus() {
        return priceStatus;
    }

    public int getPriceType() {
        return priceType;
    }

    public double getDelayPrice() {
        return delayPrice;
    }



    public int getSignBillFlag() {
        return signBillFlag;
    }

}
