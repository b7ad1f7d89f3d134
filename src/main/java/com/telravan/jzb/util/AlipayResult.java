package com.telravan.jzb.util;

import java.util.Map;

/**
 * The result map of com.alipay.sdk.app.PayTask.payV2. resultStatus "9000" means paid, "6001"
 * cancelled by the user.
 */
public class AlipayResult {

    private String resultStatus;
    private String result;

    public AlipayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
