/*
 * Holds a date and an energy value and can be passed between Android components through a Parcel.
 * writeToParcel writes dataDate and then energy, and the Parcel constructor reads them back in
 * that same order, so the two methods must change together. The public no-argument constructor
 * builds an empty instance that is filled through the setters.
 */
package com.misaza.zhongnengpower.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class IndexInfo implements Parcelable {

    /**
     * Reads dataDate, then energy. Any field added later must be read in the same order
     * writeToParcel writes it.
     */
    protected IndexInfo(Parcel in) {
        dataDate = in.readString();
        // Parcel has no BigDecimal writer, so energy travels as a Serializable and is cast back on
        // read.
        energy = (BigDecimal) in.readSerializable();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<IndexInfo> CREATOR = new Creator<IndexInfo>() {
        @Override
        public IndexInfo createFromParcel(Parcel in) {
            return new IndexInfo(in);
        }

        @Override
        public IndexInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new IndexInfo[size];
        }
    };

    /**
     * Leaves both fields null until their setters run.
     */
    public IndexInfo() {

    }


    private String dataDate;
    private BigDecimal energy;

   public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public BigDecimal getEnergy() {
        return energy;
    }

    public void setEnergy(BigDecimal energy) {
        this.energy = energy;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes dataDate, then energy, matching the constructor above.
        dest.writeString(dataDate);
        dest.writeSerializable(energy);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
}
