/*
 * Read-only two-level list: each process stage holds items, and each item carries a flag that
 * picks decrease or increase, along with its quantity, unit price and a separate price.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

/**
 * Increase and decrease items of a quote, grouped by process stage.
 */
public class DFIncAndDecPriceEntity {

    private List<IncAndDecListBean> incAndDecList;

    public List<IncAndDecListBean> getIncAndDecList() {
        return incAndDecList;
    }

    public static class IncAndDecListBean {

        private String processName;
        private List<ItemsBean> items;

        public String getProcessName() {
            return processName;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            /**
             * 0 a decrease, otherwise an increase.
             */
            private int flag;
            private String priceName;
            private String unit;
            private double quantity;
            private double unitPrice;
            /**
             * The price is stored next to quantity and unitPrice rather than derived from them, so
             * quantity 2 and unitPrice 15.5 need not give a price of 31.0, because nothing in this
             * class multiplies them.
             */
            private double price;

            /**
             * Any non-zero value, such as 1 or -1, counts as an increase under the flag rule.
             */
            public int getFlag() {
                return flag;
            }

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

            public double getPrice() {
                return price;
            }
        }
    }
}
