package com.telravan.jzb.entity.net;

import java.util.List;

/**
 * The cashier desk's orders of one catalog (to pay or paid).
 */
public class PaymentListEntity {

    private List<PaymentListBean> paymentList;

    public List<PaymentListBean> getPaymentList() {
        return paymentList;
    }

    public static class PaymentListBean {

        private String orderNum;
        private String projectNum;
        /**
         * 0 decoration order, otherwise deposit order.
         */
        private int type;
        /**
         * Stage paid for: 0 preparation, 1 plumbing, 2 waterproofing, 3 masonry and carpentry,
         * 4 completion stage, 5 completed, 6 deposit.
         */
        private int fund;
        private double payFee;
        /**
         * 0 unpaid, 1 paid.
         */
        private int payStatus;
        /**
         * 0 not split, 1 split into sub-orders.
         */
        private int splitOrderFlag;

        public String getOrderNum() {
            return orderNum;
        }

        public String getProjectNum() {
            return projectNum;
        }

        public int getType() {
            return type;
        }

        public int getFund() {
            return fund;
        }

        public double getPayFee() {
            return payFee;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getSplitOrderFlag() {
            return splitOrderFlag;
        }
    }
}
