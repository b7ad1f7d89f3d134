/*
 * Holds a single invitation code string with a plain setter and getter.
 */
package com.telravan.jzb.entity;

public class InvitationCodeEntity {

    private String invitationCode;

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

}
