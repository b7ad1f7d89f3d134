package com.telravan.jzb.util;

/**
 * Label of a project's process (construction stage) code, the same stages the payment screens
 * name.
 */
public class ProcessFormatter {

    private static final String[] LABELS = {"准备阶段", "水电阶段", "防水阶段", "泥木阶段", "竣工阶段", "完工"};

    /**
     * Codes 0 to 5; any other code gives "".
     */
    public static String format(int process) {
        return process >= 0 && process < LABELS.length ? LABELS[process] : "";
    }
}
