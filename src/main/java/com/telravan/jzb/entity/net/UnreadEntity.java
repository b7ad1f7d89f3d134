/*
 * Holds a single unread count, which reads 0 until setUnread is called.
 */
package com.telravan.jzb.entity.net;

public class UnreadEntity {
    private int unread;

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public int getUnread() {
        return this.unread;
    }
}
