/*
 * Data holder for an app url, a pc url and an integer type, each set and read through plain
 * accessors; type reads 0 when it is never set.
 */
package com.telravan.jzb.entity.net;

public class UrlInfoEntity {
    private String appUrl;
    private String pcUrl;
    private int type;

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public String getPcUrl() {
        return this.pcUrl;
    }

    public String getAppUrl() {
        return this.appUrl;
    }
}
