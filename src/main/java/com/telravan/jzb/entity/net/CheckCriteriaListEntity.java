/*
 * Two-level read-only tree of criteria: the outer list holds one entry per process stage, each
 * stage holds its children, and a child is the leaf with an id and a name.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

/**
 * Check criteria of a project, grouped by process stage; each child opens its details by id.
 */
public class CheckCriteriaListEntity {

    private List<CriteriaListBean> criteriaList;

    public List<CriteriaListBean> getCriteriaList() {
        return criteriaList;
    }

    public static class CriteriaListBean {

        private String processName;
        private List<ChildrenBean> children;

        public String getProcessName() {
            return processName;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            /**
             * The id is an int, so a missing value reads as 0 rather than null.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
