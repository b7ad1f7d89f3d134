/*
 * Data holder that pairs an upload token with a url string; both stay null until their setters
 * run.
 */
package com.telravan.jzb.entity.net;

public class TokenEntity {
    private String uploadToken;
    private String url;

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUploadToken() {
        return this.uploadToken;
    }

    public String getUrl() {
        return this.url;
    }
}
