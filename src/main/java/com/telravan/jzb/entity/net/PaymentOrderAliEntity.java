package com.telravan.jzb.entity.net;

/**
 * An Alipay order: the signed order string handed to PayTask.payV2.
 */
public class PaymentOrderAliEntity {

    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }
}
