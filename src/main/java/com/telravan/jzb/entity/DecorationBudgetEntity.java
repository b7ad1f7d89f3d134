/*
 * Serializable wrapper around a list of budget options, each pairing an int id and text with a
 * selection flag that starts false. Serializing the wrapper carries the list along, so whatever
 * list is set must be serializable; the getter returns that same list reference.
 */
package com.telravan.jzb.entity;

import java.io.Serializable;
import java.util.List;

public class DecorationBudgetEntity implements Serializable {

    private List<BudgetListBean> budgetList;

    public void setBudgetList(List<BudgetListBean> budgetList) {
        this.budgetList = budgetList;
    }

    public List<BudgetListBean> getBudgetList() {
        return budgetList;
    }

    public static class BudgetListBean implements Serializable {

        private int budgetId;
        private String budgetContent;
        private boolean isChoose;

        public void setBudgetContent(String budgetContent) {
            this.budgetContent = budgetContent;
        }

        public void setBudgetId(int budgetId) {
            this.budgetId = budgetId;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public int getBudgetId() {
            return budgetId;
        }

        public String getBudgetContent() {
            return budgetContent;
        }

        public boolean isChoose() {
            return isChoose;
        }
    }

}
