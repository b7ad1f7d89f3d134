package com.telravan.jzb.entity.net;

/**
 * Answer to an avatar change: the stored avatar URL.
 */
public class AvatorEditEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
