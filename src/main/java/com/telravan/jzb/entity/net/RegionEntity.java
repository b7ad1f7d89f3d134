/*
 * Read-only list of regions, each an id and a name.
 */
package com.telravan.jzb.entity.net;

import java.util.List;

/**
 * The cities the service runs in, in server order.
 */
public class RegionEntity {

    private List<RegionListBean> regionList;

    /**
     * Returns the stored list itself, with no default when it was never set.
     */
    public List<RegionListBean> getRegionList() {
        return regionList;
    }

    public static class RegionListBean {

        /**
         * UserSession.setRegionId stores an id like this one under the city id key.
         */
        private int regionId;
        private String name;

        public int getRegionId() {
            return regionId;
        }

        public String getName() {
            return name;
        }
    }
}
