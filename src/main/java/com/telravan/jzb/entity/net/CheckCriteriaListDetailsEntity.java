/*
 * Detail view of one criterion, exposed only through getters: a parent name plus a list of named
 * standards, each with its own describe text.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

/**
 * One check criterion: its name and the standards it is made of.
 */
public class CheckCriteriaListDetailsEntity {

    private String parentName;
    private List<CriteriaListBean> criteriaList;

    public String getParentName() {
        return parentName;
    }

    public List<CriteriaListBean> getCriteriaList() {
        return criteriaList;
    }

    /**
     * One standard, pairing its name with its describe text.
     */
    public static class CriteriaListBean {

        private String name;
        private String describe;

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
