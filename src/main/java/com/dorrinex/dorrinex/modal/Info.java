/*
 * Holds one member's kundli values as twenty-one nullable strings that Gson fills from matching
 * JSON keys and that Android can copy through a Parcel. writeToParcel and the Parcel constructor
 * copy the same fields in the same order, so the stream holds no names, only positions. CREATOR is
 * the entry point Android uses to rebuild one Info, or an array of them, from that stream. After
 * construction the values are only read, through getters; there is no setter.
 */
package com.dorrinex.dorrinex.modal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Kundli details of one member, read by Gson from the "info" object of the kundli view response.
 * Gana, nadd, nakshatra and gotra hold display names; position one to twelve hold the text of the
 * twelve houses. Parcelable, so a list of it can travel in an Intent.
 */
public class Info implements Parcelable {

    /**
     * Each field is filled from the JSON key named in its SerializedName, and a key absent from
     * the response leaves the field null. Expose only matters when the Gson instance is built to
     * drop fields that lack it.
     */
    @SerializedName("birth_place")
    @Expose
    private String birthPlace;
    @SerializedName("birth_time")
    @Expose
    private String birthTime;
    @SerializedName("mangal")
    @Expose
    private String mangal;
    @SerializedName("gana")
    @Expose
    private String gana;
    @SerializedName("nadd")
    @Expose
    private String nadd;
    @SerializedName("nakshatra")
    @Expose
    private String nakshatra;
    @SerializedName("gotra")
    @Expose
    private String gotra;
    @SerializedName("charan")
    @Expose
    private String charan;
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * The twelve position fields map position_one to position_twelve in order, so positionOne
     * holds the first house and positionTwelve the twelfth.
     */
    @SerializedName("position_one")
    @Expose
    private String positionOne;
    @SerializedName("position_two")
    @Expose
    private String positionTwo;
    @SerializedName("position_three")
    @Expose
    private String positionThree;
    @SerializedName("position_four")
    @Expose
    private String positionFour;
    @SerializedName("position_five")
    @Expose
    private String positionFive;
    @SerializedName("position_six")
    @Expose
    private String positionSix;
    @SerializedName("position_seven")
    @Expose
    private String positionSeven;
    @SerializedName("position_eight")
    @Expose
    private String positionEight;
    @SerializedName("position_nine")
    @Expose
    private String positionNine;
    @SerializedName("position_ten")
    @Expose
    private String positionTen;
    @SerializedName("position_eleven")
    @Expose
    private String positionEleven;
    @SerializedName("position_twelve")
    @Expose
    private String positionTwelve;
    /**
     * Reads must follow the order of writeToParcel.
     */
    protected Info(Parcel in) {
        // There are twenty-one reads: the nine detail strings, then the twelve positions, and a
        // null that was written reads back as null. A new field needs a write and a read at the
        // same place in both lists, or every later field receives its neighbour's value.
        birthPlace = in.readString();
        birthTime = in.readString();
        mangal = in.readString();
        gana = in.readString();
        nadd = in.readString();
        nakshatra = in.readString();
        gotra = in.readString();
        charan = in.readString();
        remark = in.readString();
        positionOne = in.readString();
        positionTwo = in.readString();
        positionThree = in.readString();
        positionFour = in.readString();
        positionFive = in.readString();
        positionSix = in.readString();
        positionSeven = in.readString();
        positionEight = in.readString();
        positionNine = in.readString();
        positionTen = in.readString();
        positionEleven = in.readString();
        positionTwelve = in.readString();
    }

    /**
     * Android looks up this public static field by its exact name when unparcelling, so renaming
     * or removing it makes reading an Info from an Intent fail.
     */
    public static final Creator<Info> CREATOR = new Creator<Info>() {
        @Override
        public Info createFromParcel(Parcel in) {
            return new Info(in);
        }

        @Override
        public Info[] newArray(int size) {
            // Returns an array of nulls with the requested size, which the framework then fills
            // one element at a time through createFromParcel.
            return new Info[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in exactly the order the Parcel constructor reads. The flags are ignored, since
        // plain strings need no special handling.
        dest.writeString(birthPlace);
        dest.writeString(birthTime);
        dest.writeString(mangal);
        dest.writeString(gana);
        dest.writeString(nadd);
        dest.writeString(nakshatra);
        dest.writeString(gotra);
        dest.writeString(charan);
        dest.writeString(remark);
        dest.writeString(positionOne);
        dest.writeString(positionTwo);
        dest.writeString(positionThree);
        dest.writeString(positionFour);
        dest.writeString(positionFive);
        dest.writeString(positionSix);
        dest.writeString(positionSeven);
        dest.writeString(positionEight);
        dest.writeString(positionNine);
        dest.writeString(positionTen);
        dest.writeString(positionEleven);
        dest.writeString(positionTwelve);
    }

    /**
     * Every getter returns the stored value as it is, so any field that the response left out
     * comes back null.
     */
    public String getBirthPlace() {
        return birthPlace;
    }

    public String getBirthTime() {
        return birthTime;
    }

    public String getMangal() {
        return mangal;
    }

    public String getGana() {
        return gana;
    }

    public String getNadd() {
        return nadd;
    }

    public String getNakshatra() {
        return nakshatra;
    }

    public String getGotra() {
        return gotra;
    }

    public String getCharan() {
        return charan;
    }

    public String getRemark() {
        return remark;
    }

    public String getPositionOne() {
        return positionOne;
    }

    public String getPositionTwo() {
        return positionTwo;
    }

    public String getPositionThree() {
        return positionThree;
    }

    public String getPositionFour() {
        return positionFour;
    }

    public String getPositionFive() {
        return positionFive;
    }

    public String getPositionSix() {
        return positionSix;
    }

    public String getPositionSeven() {
        return positionSeven;
    }

    public String getPositionEight() {
        return positionEight;
    }

    public String getPositionNine() {
        return positionNine;
    }

    public String getPositionTen() {
        return positionTen;
    }

    public String getPositionEleven() {
        return positionEleven;
    }

    public String getPositionTwelve() {
        return positionTwelve;
    }
}
