/*
 * Models the detail view of one build record: top-level ids, status ints and a double amount, then
 * nested beans for house info, a signing ganger, period, daily entry, patrol, acceptance and
 * payment, and a list of gangers. Each nested bean is a static class filled and read only through
 * its own setters and getters, so the object is a passive tree with no logic linking its parts.
 * None of these classes implements Serializable, unlike BuildEntity. Object fields and lists stay
 * null, and number fields stay 0, until set.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

public class BuildDetailsEntity {

    /**
     * pid : 2
     * proNum : 订单号
     * process : 施工进度
     * processStatus : 施工状态
     * measurementStatus : 量房状态
     * totalContractAmount : 总合同金额
     * priceStatus : 计价状态
     * priceType : 计价类型
     * houseInfo : {"ownerName":"","phone":"","city":"","district":"","communityName":"","doorNumber":"","communityAddr":"","builtUp":2324.23}
     * projectPeriod : {"prePeriod":111,"realPeriod":88,"hasApply":0}
     * projectDaily : {"dateTime":"时间","name":"施工进度","remark":"备注","urlList":["url1","url2"]}
     * patrolInfo : {"dateTime":"时间节点","name":"巡检员名字","remark":"备注","urlList":[]}
     * acceptanceInfo : {"role":1,"dateTime":"时间节点","checkStatus":2}
     * paymentInfo : {"type":1,"orderNum":"Q-DDH"}
     */

    private int pid;
    /**
     * proNum is a String rather than a number, so leading zeros or letters in it are kept exactly.
     */
    private String proNum;
    private int process;
    /**
     * process, processStatus, measurementStatus, priceStatus and priceType are raw ints with no
     * mapping to names here; an unset one reads as 0, the same as a real 0.
     */
    private int processStatus;
    private int measurementStatus;
    /**
     * The contract amount is a double, so decimal values such as 0.1 are stored only
     * approximately, and sums of many amounts can drift by tiny fractions.
     */
    private double totalContractAmount;
    private int priceStatus;
    private int priceType;
    /**
     * Nested beans are held by reference, and each getter returns the same instance, so changes
     * made through a returned bean alter this object.
     */
    private HouseInfoBean houseInfo;
    /**
     * signingGanger and gangerList use different bean types, and the amount field is named
     * differently in each.
     */
    private SigningGangerBean signingGanger;
    private ProjectPeriodBean projectPeriod;
    private ProjectDailyBean projectDaily;
    private PatrolInfoBean patrolInfo;
    private AcceptanceInfoBean acceptanceInfo;
    private PaymentInfoBean paymentInfo;
    /**
     * gangerList stays null until set and is not copied, so the list the caller passed in is the
     * one stored.
     */
    private List<GangerListBean> gangerList;

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setProNum(String proNum) {
        this.proNum = proNum;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public void setMeasurementStatus(int measurementStatus) {
        this.measurementStatus = measurementStatus;
    }

    public void setTotalContractAmount(double totalContractAmount) {
        this.totalContractAmount = totalContractAmount;
    }

    public void setPriceStatus(int priceStatus) {
        this.priceStatus = priceStatus;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setHouseInfo(HouseInfoBean houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setSigningGanger(SigningGangerBean signingGanger) {
        this.signingGanger = signingGanger;
    }

    public void setProjectPeriod(ProjectPeriodBean projectPeriod) {
        this.projectPeriod = projectPeriod;
    }

    public void setProjectDaily(ProjectDailyBean projectDaily) {
        this.projectDaily = projectDaily;
    }

    public void setPatrolInfo(PatrolInfoBean patrolInfo) {
        this.patrolInfo = patrolInfo;
    }

    public void setAcceptanceInfo(AcceptanceInfoBean acceptanceInfo) {
        this.acceptanceInfo = acceptanceInfo;
    }

    public void setPaymentInfo(PaymentInfoBean paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setGangerList(List<GangerListBean> gangerList) {
        this.gangerList = gangerList;
    }

    public int getPid() {
        return pid;
    }

    public String getProNum() {
        return proNum;
    }

    public int getProcess() {
        return process;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public int getMeasurementStatus() {
        return measurementStatus;
    }

    public double getTotalContractAmount() {
        return totalContractAmount;
    }

    public int getPriceStatus() {
        return priceStatus;
    }

    public int getPriceType() {
        return priceType;
    }

    public HouseInfoBean getHouseInfo() {
        return houseInfo;
    }

    public SigningGangerBean getSigningGanger() {
        return signingGanger;
    }

    public ProjectPeriodBean getProjectPeriod() {
        return projectPeriod;
    }

    public ProjectDailyBean getProjectDaily() {
        return projectDaily;
    }

    public PatrolInfoBean getPatrolInfo() {
        return patrolInfo;
    }

    public AcceptanceInfoBean getAcceptanceInfo() {
        return acceptanceInfo;
    }

    public PaymentInfoBean getPaymentInfo() {
        return paymentInfo;
    }

    public List<GangerListBean> getGangerList() {
        return gangerList;
    }

    /**
     * Owner and address details for the house; every field is a String except builtUp, a double
     * such as 2324.23 in the sample.
     */
    public static class HouseInfoBean {
        /**
         * ownerName :
         * phone :
         * city :
         * district :
         * communityName :
         * doorNumber :
         * communityAddr :
         * builtUp : 2324.23
         */

        private String ownerName;
        private String phone;
        private String city;
        private String district;
        private String communityName;
        private String doorNumber;
        private String communityAddr;
        private double builtUp;

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setDoorNumber(String doorNumber) {
            this.doorNumber = doorNumber;
        }

        public void setCommunityAddr(String communityAddr) {
            this.communityAddr = communityAddr;
        }

        public void setBuiltUp(double builtUp) {
            this.builtUp = builtUp;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getPhone() {
            return phone;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getDoorNumber() {
            return doorNumber;
        }

        public String getCommunityAddr() {
            return communityAddr;
        }

        public double getBuiltUp() {
            return builtUp;
        }
    }

    /**
     * Declares the same person fields as GangerListBean, with the amount held as totalAmount
     * rather than totalContractAmount.
     */
    public static class SigningGangerBean {

        private String gangerName;
        private String nativePlace;
        private String workingYears;
        private String phone;
        /**
         * measurementStatus and priceStatus repeat top-level field names, so the same kinds of
         * status can appear both on the record and on this ganger.
         */
        private int measurementStatus;
        private int priceStatus;
        private String avatorUrl;
        private int gId;
        private double totalAmount;
    }

    /**
     * Period counts held as ints; in the sample prePeriod is 111 and realPeriod 88, and nothing
     * here computes the gap of 23 or keeps realPeriod within prePeriod.
     */
    public static class ProjectPeriodBean {
        /**
         * prePeriod : 111
         * realPeriod : 88
         * hasApply : 0
         */

        private int prePeriod;
        private int realPeriod;
        /**
         * hasApply is an int, 0 in the sample, not a boolean, so any value given is kept as is.
         */
        private int hasApply;

        public void setPrePeriod(int prePeriod) {
            this.prePeriod = prePeriod;
        }

        public void setRealPeriod(int realPeriod) {
            this.realPeriod = realPeriod;
        }

        public void setHasApply(int hasApply) {
            this.hasApply = hasApply;
        }

        public int getPrePeriod() {
            return prePeriod;
        }

        public int getRealPeriod() {
            return realPeriod;
        }

        public int getHasApply() {
            return hasApply;
        }
    }

    /**
     * Latest daily entry: three Strings and an array of URLs; getUrlList hands back the stored
     * array itself, so edits to its elements change this bean.
     */
    public static class ProjectDailyBean {
        /**
         * dateTime : 时间
         * name : 施工进度
         * remark : 备注
         * urlList : ["url1","url2"]
         */

        private String dateTime;
        private String name;
        private String remark;
        private String[] urlList;

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUrlList(String[] urlList) {
            this.urlList = urlList;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String[] getUrlList() {
            return urlList;
        }
    }

    /**
     * Same shape as ProjectDailyBean but a separate class, so a change to one is not shared with
     * the other; the sample's empty urlList is an empty array, which differs from the null left
     * when it is never set.
     */
    public static class PatrolInfoBean {
        /**
         * dateTime : 时间节点
         * name : 巡检员名字
         * remark : 备注
         * urlList : []
         */

        private String dateTime;
        private String name;
        private String remark;
        private String[] urlList;

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUrlList(String[] urlList) {
            this.urlList = urlList;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String[] getUrlList() {
            return urlList;
        }
    }

    /**
     * role and checkStatus are ints returned unchanged, and dateTime is text rather than a parsed
     * time.
     */
    public static class AcceptanceInfoBean {
        /**
         * role : 1
         * dateTime : 时间节点
         * checkStatus : 2
         */

        private int checkStatus;
        private String dateTime;
        private int role;

        public void setRole(int role) {
            this.role = role;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public int getRole() {
            return role;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getDateTime() {
            return dateTime;
        }

    }

    /**
     * type is an int and orderNum a String; they are set independently, so nothing here ties a
     * type value to any form of order number.
     */
    public static class PaymentInfoBean {
        /**
         * type : 1
         * orderNum : Q-DDH
         */

        private int type;
        private String orderNum;

        public void setType(int type) {
            this.type = type;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getType() {
            return type;
        }

        public String getOrderNum() {
            return orderNum;
        }
    }

    /**
     * One entry in gangerList, with text details, int statuses and a double amount; an entry whose
     * setters were never called has null text and 0 numbers.
     */
    public static class GangerListBean {
        /**
         * gId : 1
         * avatorUrl : 头像链接
         * nativePlace : 籍贯
         * workingYears : 从业经验
         * phone : 手机号
         * measurementStatus : 1
         * totalContractAmount : 434.5
         * priceStatus : 1
         */

        private int gId;
        private String gangerName;
        private String avatorUrl;
        private String nativePlace;
        private String workingYears;
        private String phone;
        private int measurementStatus;
        /**
         * Held as a double, as with 434.5 in the sample; values that binary floating point cannot
         * hold exactly are rounded when stored.
         */
        private double totalContractAmount;
        private int priceStatus;

        public void setGId(int gId) {
            this.gId = gId;
        }

        public void setGangerName(String gangerName) {
            this.gangerName = gangerName;
        }

        public void setAvatorUrl(String avatorUrl) {
            this.avatorUrl = avatorUrl;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        public void setWorkingYears(String workingYears) {
            this.workingYears = workingYears;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setMeasurementStatus(int measurementStatus) {
            this.measurementStatus = measurementStatus;
        }

        public void setTotalContractAmount(double totalContractAmount) {
            this.totalContractAmount = totalContractAmount;
        }

        public void setPriceStatus(int priceStatus) {
            this.priceStatus = priceStatus;
        }

        public int getGId() {
            return gId;
        }

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public String getGangerName() {
            return gangerName;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public String getWorkingYears() {
            return workingYears;
        }

        public String getPhone() {
            return phone;
        }

        public int getMeasurementStatus() {
            return measurementStatus;
        }

        public int getPriceStatus() {
            return priceStatus;
        }

        public double getTotalContractAmount() {
            return totalContractAmount;
        }
    }
}
