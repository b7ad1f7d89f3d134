/*
 * Plain read-only holder for the login reply, with no setters or constructor, so its private
 * fields can only be filled by reflection-based deserialization. Any field that is never set stays
 * null, or 0 for the int id.
 */
package com.telravan.jzb.entity.net;

/**
 * Login answer: the session token and the signed-in user's profile.
 */
public class LoginNetEntity {

    private String token;
    private UserDataBean userData;

    public String getToken() {
        return token;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    public static class UserDataBean {

        /**
         * When absent this is 0, the same value UserSession.getUserId returns when no id is
         * stored.
         */
        private int id;
        private String username;
        private String phone;
        private String avator;
        private String unionid;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvator() {
            return avator;
        }

        public String getUnionid() {
            return unionid;
        }
    }
}
