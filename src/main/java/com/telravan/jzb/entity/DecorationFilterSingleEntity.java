/*
 * Serializable wrapper around a list of filter entries, each holding a title, a content string and
 * a string order key that defines how entries sort.
 */
package com.telravan.jzb.entity;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class DecorationFilterSingleEntity implements Serializable {

    private List<FilterListBean> filterList;

    public void setFilterList(List<FilterListBean> filterList) {
        this.filterList = filterList;
    }

    public List<FilterListBean> getFilterList() {
        return filterList;
    }

    public static class FilterListBean implements Comparable<FilterListBean>, Serializable {

        private String order;
        private String filterTitle;
        private String filterContent;

        public void setFilterContent(String filterContent) {
            this.filterContent = filterContent;
        }

        public void setFilterTitle(String filterTitle) {
            this.filterTitle = filterTitle;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getOrder() {
            return order;
        }

        public String getFilterTitle() {
            return filterTitle;
        }

        public String getFilterContent() {
            return filterContent;
        }

        @Override
        public int compareTo(@NonNull FilterListBean bean) {
            // Compares order as text, not as a number, so "10" sorts before "2"; a null order on
            // either this entry or the other one throws NullPointerException.
            return this.order.compareTo(bean.order);
        }
    }

}
