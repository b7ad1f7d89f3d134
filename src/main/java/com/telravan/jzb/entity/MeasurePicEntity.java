/*
 * Carries a list of photo strings between components as a Parcelable. writeToParcel writes the
 * list and the Parcel constructor reads it back with createStringArrayList, so both must stay in
 * the same order if fields are added. A null list is written as a null marker and read back as
 * null. CREATOR only delegates to two helper methods.
 */
package com.telravan.jzb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MeasurePicEntity implements Parcelable {

    public ArrayList<String> photos;

    public MeasurePicEntity() {
    }

    public MeasurePicEntity(ArrayList<String> photos) {
        this.photos = photos;
    }

    protected MeasurePicEntity(Parcel parcel) {
        this.photos = parcel.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.photos);
    }

    public static final Creator<MeasurePicEntity> CREATOR =
            new Creator<MeasurePicEntity>() {
                @Override
                public MeasurePicEntity createFromParcel(Parcel source) {
                    return createEntity(source);
                }

                @Override
                public MeasurePicEntity[] newArray(int size) {
                    return newEntityArray(size);
                }

                public MeasurePicEntity createEntity(Parcel parcel) {
                    return new MeasurePicEntity(parcel);
                }

                public MeasurePicEntity[] newEntityArray(int size) {
                    return new MeasurePicEntity[size];
                }
            };

}
