/*
 * Carries one record's id, name, avatar and two process counts, plus a select flag that only its
 * own setter changes. Every field is a primitive or a String, so the whole object can be written
 * out through Java serialization.
 */
package com.telravan.jzb.entity.net;

import java.io.Serializable;

public class InspectorInfoEntity implements Serializable{
    private int sid;
    private String name;
    private int totalProcessCount;
    private int conductingProcessCount;
    private String avatar;

    /**
     * The flag is not marked transient, so the selection state is serialized along with the other
     * fields. It starts as false.
     */
    private boolean select;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setConductingProcessCount(int conductingProcessCount) {
        this.conductingProcessCount = conductingProcessCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setTotalProcessCount(int totalProcessCount) {
        this.totalProcessCount = totalProcessCount;
    }

    public int getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public int getTotalProcessCount() {
        return totalProcessCount;
    }

    public int getConductingProcessCount() {
        return conductingProcessCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSelect() {
        return select;
    }

}
