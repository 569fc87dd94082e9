/*
 * One row of a profile list. ViewedFragment hands lists of these to MyRecyclerViewAdapter and
 * reads userID, img_path and fullname, pulling a reference number from the parentheses in the full
 * name. It can be built whole through the twelve-argument constructor, or empty and filled through
 * setters. Every field is a String and stays null until set.
 */
package com.dorrinex.dorrinex.modal;

public class DashboardFragmentData {
    private String userID;
    private String fullname;
    private String height;
    private String monthlyIncome;
    private String lastLogin;
    /**
     * DOB and the other values are stored as the given text; no date or number parsing happens
     * here.
     */
    private String DOB;
    private String qualification;
    private String img_path;
    private String starFavourite;
    private String interestReceived;
    private String interestSendNoResponse;
    private String color;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }



    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }



    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public void setStarFavourite(String starFavourite) {
        this.starFavourite = starFavourite;
    }

    public void setInterestReceived(String interestReceived) {
        this.interestReceived = interestReceived;
    }

    public void setInterestSendNoResponse(String interestSendNoResponse) {
        this.interestSendNoResponse = interestSendNoResponse;
    }

    public void setColor(String color){this.color=color;}

    /**
     * Empty instance for filling field by field; any field not set stays null, including the full
     * name that ViewedFragment parses.
     */
    public DashboardFragmentData() {
    }

    /**
     * Twelve String parameters, so ordering mistakes compile silently; qualification sits between
     * DOB and img_path, and color comes last.
     */
    public DashboardFragmentData(String userID, String fullname, String height, String monthlyIncome, String lastLogin, String DOB,String qualification ,String img_path, String starFavourite, String interestReceived, String interestSendNoResponse,String color) {
        this.userID = userID;
        this.fullname = fullname;
        this.height = height;
        this.monthlyIncome = monthlyIncome;
        this.lastLogin = lastLogin;
        this.DOB = DOB;
        this.qualification=qualification;
        this.img_path = img_path;
        this.starFavourite = starFavourite;
        this.interestReceived = interestReceived;
        this.interestSendNoResponse = interestSendNoResponse;
        this.color=color;
    }

    public String getColor(){return color;}

    public String getStarFavourite() {
        return starFavourite;
    }

    public String getInterestReceived() {
        return interestReceived;
    }

    public String getInterestSendNoResponse() {
        return interestSendNoResponse;
    }

    public String getUserID() {
        return userID;
    }

    public String getFullname() {
        return fullname;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getDOB() {
        return DOB;
    }
    public String getQualification() {
        return qualification;
    }
    public void setQualification(String qualification){this.qualification=qualification; }

    public String getImg_path() {
        return img_path;
    }
}
