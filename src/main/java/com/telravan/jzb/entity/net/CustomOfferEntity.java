/*
 * Read-only quote made of priced rows, each with a name, unit, quantity and unit price, plus one
 * total price kept apart from the rows.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

/**
 * The custom (owner-chosen) quote: its priced rows and the total.
 */
public class CustomOfferEntity {

    /**
     * The total is its own field and is not computed from the rows here, so it need not equal the
     * sum of quantity times unitPrice.
     */
    private double price;
    private List<CustomPriceListBean> customPriceList;

    public double getPrice() {
        return price;
    }

    public List<CustomPriceListBean> getCustomPriceList() {
        return customPriceList;
    }

    public static class CustomPriceListBean {

        private String priceName;
        private String unit;
        private double quantity;
        private double unitPrice;

        public String getPriceName() {
            return priceName;
        }

        public String getUnit() {
            return unit;
        }

        public double getQuantity() {
            return quantity;
        }

        public double getUnitPrice() {
            return unitPrice;
        }
    }
}
