/*
 * Holds a package offer: area, price and unit price as doubles, an int package id, and name and
 * service-description URL strings, all passed through plain accessors.
 */
package com.telravan.jzb.entity.net;

public class SetMealOfferEntity {

    private double area;
    private int packageId;
    /**
     * Stored as given and not computed from area and unitPrice, so area 90 with unitPrice 1000
     * yields a price of 90000 only if the caller sets it that way.
     */
    private double price;
    private double unitPrice;
    private String packageName;
    private String serviceDescUrl;

    public void setArea(double area) {
        this.area = area;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setServiceDescUrl(String serviceDescUrl) {
        this.serviceDescUrl = serviceDescUrl;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getArea() {
        return area;
    }

    public int getPackageId() {
        return packageId;
    }

    public double getPrice() {
        return price;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getServiceDescUrl() {
        return serviceDescUrl;
    }
}
