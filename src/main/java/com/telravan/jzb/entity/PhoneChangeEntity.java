package com.telravan.jzb.entity;

/**
 * Answer to a phone change: the new session token.
 */
public class PhoneChangeEntity {

    private String token;

    public String getToken() {
        return token;
    }
}
