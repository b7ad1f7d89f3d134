/*
 * Models a build's period and its delay requests: currPeriod, start and end dates, prePeriod, one
 * applyInfo bean and a list of delay entries. Dates are held as Strings, not parsed. All classes
 * here are passive holders whose fields move only through setters and getters, and none implements
 * Serializable.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

public class BuildPeriodEntity {

    private int currPeriod;
    private String startDate;
    private String endDate;
    /**
     * prePeriod is a String here while currPeriod is an int, so comparing them needs parsing
     * first; ProjectPeriodBean in BuildDetailsEntity holds its prePeriod as an int.
     */
    private String prePeriod;
    private ApplyInfoBean applyInfo;
    /**
     * delayList stays null, not empty, until it is set.
     */
    private List<DelayListBean> delayList;

    public void setCurrPeriod(int currPeriod) {
        this.currPeriod = currPeriod;
    }

    public void setApplyInfo(ApplyInfoBean applyInfo) {
        this.applyInfo = applyInfo;
    }

    public void setDelayList(List<DelayListBean> delayList) {
        this.delayList = delayList;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPrePeriod(String prePeriod) {
        this.prePeriod = prePeriod;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }


    public int getCurrPeriod() {
        return currPeriod;
    }

    public String getPrePeriod() {
        return prePeriod;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public ApplyInfoBean getApplyInfo() {
        return applyInfo;
    }

    public List<DelayListBean> getDelayList() {
        return delayList;
    }

    /**
     * A single apply record with its own date range, remark and day counts; delayId is an int, so
     * a missing id reads 0. Nothing here relates totalDays to delayDays: in the sample totalDays
     * is 0 while delayDays is 2.
     */
    public static class ApplyInfoBean {
        /**
         * startDate : 申请开始日期
         * endDate : 申请结束日期
         * remark : 申请理由
         * totalDays : 0
         * delayDays : 2
         * delayId : 1
         */

        private String startDate;
        private String endDate;
        private String remark;
        private int totalDays;
        private int delayDays;
        private int delayId;

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTotalDays(int totalDays) {
            this.totalDays = totalDays;
        }

        public void setDelayDays(int delayDays) {
            this.delayDays = delayDays;
        }

        public void setDelayId(int delayId) {
            this.delayId = delayId;
        }

        public int getDelayDays() {
            return delayDays;
        }

        public int getTotalDays() {
            return totalDays;
        }

        public int getDelayId() {
            return delayId;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * One delay entry, like ApplyInfoBean without the date range and id; in the sample totalDays 6
     * and delayDays 1 are stored as given, with no sum or check between them.
     */
    public static class DelayListBean {
        /**
         * dateTime : 申请时间
         * remark : 备注
         * totalDays : 6
         * delayDays : 1
         */

        private String dateTime;
        private String remark;
        private int totalDays;
        private int delayDays;

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTotalDays(int totalDays) {
            this.totalDays = totalDays;
        }

        public void setDelayDays(int delayDays) {
            this.delayDays = delayDays;
        }

        public int getDelayDays() {
            return delayDays;
        }

        public int getTotalDays() {
            return totalDays;
        }

        public String getRemark() {
            return remark;
        }

        public String getDateTime() {
            return dateTime;
        }

    }
}
