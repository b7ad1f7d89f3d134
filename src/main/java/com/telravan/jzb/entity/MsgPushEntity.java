/*
 * Holds a push message's fields; launchPushTarget in the application class decodes it from the
 * message's custom JSON and reads only pushType, typeTargetId and gangerId. pushType picks the
 * screen to open, typeTargetId travels as the pid or complaintId extra, and gangerId travels as
 * gid for type 10. The remaining fields are plain data with setters and getters.
 */
package com.telravan.jzb.entity;

public class MsgPushEntity {

    private int pid;
    private String content;
    private int gangerId;
    private String createdAt;
    private int typeTargetId;
    private int id;
    private String title;
    private String url;
    private String data;
    private int targetRoleId;
    /**
     * Stays 0 when the payload omits it; no branch handles 0, so such a message opens the message
     * list.
     */
    private int pushType;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setGangerId(int gangerId) {
        this.gangerId = gangerId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setTargetRoleId(int targetRoleId) {
        this.targetRoleId = targetRoleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeTargetId(int typeTargetId) {
        this.typeTargetId = typeTargetId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public int getPushType() {
        return pushType;
    }

    public int getTypeTargetId() {
        return typeTargetId;
    }

    public int getPid() {
        return pid;
    }

    public int getTargetRoleId() {
        return targetRoleId;
    }

    public int getGangerId() {
        return gangerId;
    }

    public String getUrl() {
        return url;
    }

    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

}
