/*
 * Wraps a list of RemarkInfoListBean entries, each pairing a remark text with a datetime string,
 * both held and returned unchanged.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

public class RemakeInfoEntity {

    /**
     * Null until setRemarkInfoList runs; getRemarkInfoList hands back the same list, not a copy.
     */
    private List<RemarkInfoListBean> remarkInfoList;

    public void setRemarkInfoList(List<RemarkInfoListBean> remarkInfoList) {
        this.remarkInfoList = remarkInfoList;
    }

    public List<RemarkInfoListBean> getRemarkInfoList() {
        return remarkInfoList;
    }

    public static class RemarkInfoListBean {
        private String remark;
        private String datetime;

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public String getDatetime() {
            return datetime;
        }
    }
}
