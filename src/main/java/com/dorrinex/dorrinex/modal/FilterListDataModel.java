/*
 * Describes one profile in a filter result list. Gson fills it from the JSON keys given by
 * @SerializedName, and it is passed between Android components as a Parcelable. Every field is a
 * String, even height, income and date of birth. writeToParcel and the Parcel constructor move the
 * twelve fields in the same order, and CREATOR calls that constructor to rebuild an instance on
 * the receiving side.
 */
package com.dorrinex.dorrinex.modal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterListDataModel implements Parcelable {

    @SerializedName("qualification")
    @Expose
    private  String qualification;

    @SerializedName("color")
    @Expose
    private  String color;

    @SerializedName("irstat")
    @Expose
    private  String irstat;

    @SerializedName("user_id")
    @Expose
    private  String userId;

    @SerializedName("img_path")
    @Expose
    private  String imgPath;

    @SerializedName("last_login")
    @Expose
    private  String lastLogin;

    @SerializedName("DoB")
    @Expose
    private  String doB;

    @SerializedName("name")
    @Expose
    private  String name;

    @SerializedName("favstat")
    @Expose
    private  String favstat;

    @SerializedName("isstat")
    @Expose
    private  String isstat;

    @SerializedName("monthly_income")
    @Expose
    private  String monthlyIncome;

    @SerializedName("height")
    @Expose
    private  String height;

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; adding, removing or
     * reordering a field in one place but not the other shifts every later value into the wrong
     * field.
     */
    public FilterListDataModel(Parcel in) {
        qualification = in.readString();
        color = in.readString();
        irstat = in.readString();
        userId = in.readString();
        imgPath = in.readString();
        lastLogin = in.readString();
        doB = in.readString();
        name = in.readString();
        favstat = in.readString();
        isstat = in.readString();
        monthlyIncome = in.readString();
        height = in.readString();
    }

    /**
     * Gives Gson a no-argument constructor to call before it sets fields from the JSON.
     */
    public FilterListDataModel() {

    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild single instances and
     * arrays when reading a Parcel.
     */
    public static final Creator<FilterListDataModel> CREATOR = new Creator<FilterListDataModel>() {
        @Override
        public FilterListDataModel createFromParcel(Parcel in) {
            return new FilterListDataModel(in);
        }

        @Override
        public FilterListDataModel[] newArray(int size) {
            return new FilterListDataModel[size];
        }
    };

    public String getColor() {
        return color;
    }

    public String getQualification() {
        return qualification;
    }

    public String getIrstat() {
        return irstat;
    }

    public String getUserId() {
        return userId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getDoB() {
        return doB;
    }

    public String getName() {
        return name;
    }

    public String getFavstat() {
        return favstat;
    }

    public String getIsstat() {
        return isstat;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getHeight() {
        return height;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qualification);
        dest.writeString(color);
        dest.writeString(irstat);
        dest.writeString(userId);
        dest.writeString(imgPath);
        dest.writeString(lastLogin);
        dest.writeString(doB);
        dest.writeString(name);
        dest.writeString(favstat);
        dest.writeString(isstat);
        dest.writeString(monthlyIncome);
        dest.writeString(height);
    }
}
