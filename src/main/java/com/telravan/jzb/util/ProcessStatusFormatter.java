package com.telravan.jzb.util;

/**
 * Label of a project's process status code, as BuildDetailsActivity acts on them: up to 3 the
 * owner may still sign a ganger, 4 a payment is due, 11 the work is scheduled, 12 an acceptance
 * check is due.
 */
public class ProcessStatusFormatter {

    /**
     * Codes the app knows; any other code gives "".
     */
    public static String format(int processStatus) {
        if (processStatus >= 0 && processStatus <= 3) {
            return "待签约";
        }
        switch (processStatus) {
            case 4:
                return "待支付";
            case 11:
                return "待开工";
            case 12:
                return "待验收";
            default:
                return "";
        }
    }
}
