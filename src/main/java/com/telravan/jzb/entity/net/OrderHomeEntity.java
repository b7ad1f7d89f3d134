/*
 * Combines three int quantities with one OrderBean holding a community name, a pid and two int
 * process values. The quantities are separate fields, with no sum or relation enforced among them.
 */
package com.telravan.jzb.entity.net;

public class OrderHomeEntity {

    private int buildQuantity;
    /**
     * Null until setOrder is called, so a caller chaining getOrder().getPid() must handle that
     * case or it will get a NullPointerException.
     */
    private OrderBean order;
    private int enrollQuantity;
    private int completionQuantity;

    public void setBuildQuantity(int buildQuantity) {
        this.buildQuantity = buildQuantity;
    }

    public void setCompletionQuantity(int completionQuantity) {
        this.completionQuantity = completionQuantity;
    }

    public void setEnrollQuantity(int enrollQuantity) {
        this.enrollQuantity = enrollQuantity;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public int getEnrollQuantity() {
        return enrollQuantity;
    }

    public int getBuildQuantity() {
        return buildQuantity;
    }

    public int getCompletionQuantity() {
        return completionQuantity;
    }

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {
        private String communityName;
        /**
         * process and processStatus are independent int codes, and neither is derived from or
         * checked against the other.
         */
        private int process;
        private int processStatus;
        private int pid;

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public void setProcessStatus(int processStatus) {
            this.processStatus = processStatus;
        }

        public int getPid() {
            return pid;
        }

        public String getCommunityName() {
            return communityName;
        }

        public int getProcess() {
            return process;
        }

        public int getProcessStatus() {
            return processStatus;
        }
    }
}
