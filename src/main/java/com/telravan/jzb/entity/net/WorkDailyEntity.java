package com.telravan.jzb.entity.net;

import java.util.List;

/**
 * Work dailies of a project, grouped by process stage; a stage has the shape of a patrol stage.
 */
public class WorkDailyEntity {

    private List<DailyListBean> dailyList;

    public List<DailyListBean> getDailyList() {
        return dailyList;
    }

    public static class DailyListBean extends PatrolLisEntity.PatrolListBean {
    }
}
