package com.telravan.jzb.entity.net;

/**
 * The service city matched to a located city name.
 */
public class CityInfoEntity {

    private int cityId;
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
