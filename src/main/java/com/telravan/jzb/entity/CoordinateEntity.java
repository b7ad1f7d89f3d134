/*
 * Holds a longitude and latitude as floats with plain accessors; a float keeps about seven
 * significant digits, so precise coordinates get rounded.
 */
package com.telravan.jzb.entity;

public class CoordinateEntity {

    private float Longitude;
    private float Latitude;

    public void setLatitude(float latitude) {
        Latitude = latitude;
    }

    public void setLongitude(float longitude) {
        Longitude = longitude;
    }

    public float getLongitude() {
        return Longitude;
    }

    public float getLatitude() {
        return Latitude;
    }

}
