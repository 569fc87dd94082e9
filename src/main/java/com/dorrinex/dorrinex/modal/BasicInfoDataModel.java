/*
 * Gson target for a member's basic profile details. No setter or constructor assigns its fields,
 * so values arrive only through deserialization and are read through getters. Text fields stay
 * null when their key is missing. infoFrom and height are primitive ints, so a missing key leaves
 * 0, which a caller cannot tell apart from a real zero.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasicInfoDataModel {

    @SerializedName("member_id")
    @Expose
    private String memberId;
    @SerializedName("birthdate")
    @Expose
    private String birthdate;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("native_location_one")
    @Expose
    private String nativeLocationOne;
    @SerializedName("native_location_three")
    @Expose
    private String nativeLocationThree;
    @SerializedName("other_address")
    @Expose
    private String otherAddress;
    /**
     * Read as a number; a JSON value that cannot be read as an int makes parsing of the whole
     * object fail.
     */
    @SerializedName("info_from")
    @Expose
    private int infoFrom;
    @SerializedName("parent_city")
    @Expose
    private String parentCity;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("native_location_two")
    @Expose
    private String nativeLocationTwo;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Height is an int here, while DashboardFragmentData carries height as text, so moving a value
     * between them needs a conversion.
     */
    @SerializedName("height")
    @Expose
    private int height;



    public String getMemberId() {
        return memberId;
    }


    public String getBirthdate() {
        return birthdate;
    }


    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }


    public String getLastName() {
        return lastName;
    }


    public String getMiddleName() {
        return middleName;
    }


    public String getNativeLocationOne() {
        return nativeLocationOne;
    }


    public String getNativeLocationThree() {
        return nativeLocationThree;
    }

    public String getOtherAddress() {
        return otherAddress;
    }


    public int getInfoFrom() {
        return infoFrom;
    }


    public String getParentCity() {
        return parentCity;
    }


    public String getMobileNumber() {
        return mobileNumber;
    }


    public String getFirstName() {
        return firstName;
    }


    public String getNativeLocationTwo() {
        return nativeLocationTwo;
    }


    public String getEmail() {
        return email;
    }


    public int getHeight() {
        return height;
    }
}
