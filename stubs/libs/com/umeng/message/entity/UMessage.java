/*
 * Stand-in for Umeng push's message entity, written from this app's calls (see PushAgent): what a
 * notification asks to open after a click, and its custom payload.
 */
package com.umeng.message.entity;

public class UMessage {

    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String after_open = NOTIFICATION_GO_APP;
    public String url;
    public String activity;
    public String custom;
}
