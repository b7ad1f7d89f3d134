/*
 * Three-level price tree in which groups hold sub-groups and sub-groups hold leaf items. The group
 * and sub-group prices are stored fields with setters rather than computed values, so whoever
 * edits leaf quantities or unit prices must write the new totals back up the tree.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;
import java.util.List;

/**
 * The freedom (itemised) quote: price groups, each with sub-groups of priced items. A group's
 * sub-groups travel to DF_FreedomOfferSingleActivity and back as a Serializable list.
 */
public class FreedomOfferEntity {

    private List<PriceListBean> priceList;

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    public static class PriceListBean {

        private String name;
        private double price;
        private List<ChildrenOneBean> childrenOne;

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Lets a group total be overwritten after its sub-groups change, since nothing here
         * recomputes it.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public List<ChildrenOneBean> getChildrenOne() {
            return childrenOne;
        }

        /**
         * Replaces the whole sub-group list, as when an edited list comes back from another
         * screen, and the old list is dropped.
         */
        public void setChildrenOne(List<ChildrenOneBean> childrenOne) {
            this.childrenOne = childrenOne;
        }

        public static class ChildrenOneBean implements Serializable {

            private String name;
            private double price;
            private List<ChildrenTwoBean> childrenTwo;

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public List<ChildrenTwoBean> getChildrenTwo() {
                return childrenTwo;
            }

            /**
             * Must stay Serializable, because a sub-group holds a list of these leaves and
             * serializing that sub-group fails if any leaf cannot be serialized.
             */
            public static class ChildrenTwoBean implements Serializable {

                private String name;
                private String unit;
                private double quantity;
                private double unitPrice;
                private String serviceDesc;

                public String getName() {
                    return name;
                }

                public String getUnit() {
                    return unit;
                }

                public double getQuantity() {
                    return quantity;
                }

                /**
                 * A leaf's cost, for example 3 × 12.5 = 37.5, is not stored here, so callers must
                 * work out the sums themselves.
                 */
                public void setQuantity(double quantity) {
                    this.quantity = quantity;
                }

                public double getUnitPrice() {
                    return unitPrice;
                }

                public void setUnitPrice(double unitPrice) {
                    this.unitPrice = unitPrice;
                }

                public String getServiceDesc() {
                    return serviceDesc;
                }
            }
        }
    }
}
