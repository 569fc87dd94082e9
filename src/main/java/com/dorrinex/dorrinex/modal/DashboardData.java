/*
 * Holds the dashboard counters and account figures as plain strings: interests received and shown,
 * favourites, viewed profiles, addresses taken and remaining, average response time and
 * registration date. Every value comes in through the single constructor and can be replaced
 * through its setter. Nothing is parsed or validated, so callers must convert counts to numbers
 * themselves and handle null or non-numeric text.
 */
package com.dorrinex.dorrinex.modal;

public class DashboardData {
    /**
     * Fields follow the constructor's parameter order and carry no defaults beyond null.
     */
    private String interestReceived;
    private String myAverageResponseTimeDays;
    private String interestsShownLikebyother;
    private String interestsShown;
    private String interestsRecievedNotResponded;
    private String totalFavouriteProfile;
    private String totalProfilesViewedNotAvailable;
    private String totalProfilesViewed;
    private String registrationDate;
    private String addressesTaken;
    private String remainingAddressCount;

    /**
     * All eleven parameters are Strings, so passing them in the wrong order still compiles and
     * swaps values silently. The order is interestReceived, myAverageResponseTimeDays,
     * interestsShownLikebyother, interestsShown, interestsRecievedNotResponded,
     * totalFavouriteProfile, totalProfilesViewedNotAvailable, totalProfilesViewed,
     * registrationDate, addressesTaken, remainingAddressCount.
     */
    public DashboardData(String interestReceived, String myAverageResponseTimeDays, String interestsShownLikebyother, String interestsShown, String interestsRecievedNotResponded, String totalFavouriteProfile, String totalProfilesViewedNotAvailable, String totalProfilesViewed, String registrationDate, String addressesTaken, String remainingAddressCount) {
        this.interestReceived = interestReceived;
        this.myAverageResponseTimeDays = myAverageResponseTimeDays;
        this.interestsShownLikebyother = interestsShownLikebyother;
        this.interestsShown = interestsShown;
        this.interestsRecievedNotResponded = interestsRecievedNotResponded;
        this.totalFavouriteProfile = totalFavouriteProfile;
        this.totalProfilesViewedNotAvailable = totalProfilesViewedNotAvailable;
        this.totalProfilesViewed = totalProfilesViewed;
        this.registrationDate = registrationDate;
        this.addressesTaken = addressesTaken;
        this.remainingAddressCount = remainingAddressCount;
    }

    /**
     * Average response time in days, kept as the text supplied to the constructor.
     */
    public String getMyAverageResponseTimeDays() {
        return myAverageResponseTimeDays;
    }

    public void setMyAverageResponseTimeDays(String myAverageResponseTimeDays) {
        this.myAverageResponseTimeDays = myAverageResponseTimeDays;
    }

    public String getInterestReceived() {
        return interestReceived;
    }

    public void setInterestReceived(String interestReceived) {
        this.interestReceived = interestReceived;
    }

    public String getInterestsShownLikebyother() {
        return interestsShownLikebyother;
    }

    public void setInterestsShownLikebyother(String interestsShownLikebyother) {
        this.interestsShownLikebyother = interestsShownLikebyother;
    }

    public String getInterestsShown() {
        return interestsShown;
    }

    public void setInterestsShown(String interestsShown) {
        this.interestsShown = interestsShown;
    }

    public String getInterestsRecievedNotResponded() {
        return interestsRecievedNotResponded;
    }

    public void setInterestsRecievedNotResponded(String interestsRecievedNotResponded) {
        this.interestsRecievedNotResponded = interestsRecievedNotResponded;
    }

    public String getTotalFavouriteProfile() {
        return totalFavouriteProfile;
    }

    public void setTotalFavouriteProfile(String totalFavouriteProfile) {
        this.totalFavouriteProfile = totalFavouriteProfile;
    }

    public String getTotalProfilesViewedNotAvailable() {
        return totalProfilesViewedNotAvailable;
    }

    public void setTotalProfilesViewedNotAvailable(String totalProfilesViewedNotAvailable) {
        this.totalProfilesViewedNotAvailable = totalProfilesViewedNotAvailable;
    }

    public String getTotalProfilesViewed() {
        return totalProfilesViewed;
    }

    public void setTotalProfilesViewed(String totalProfilesViewed) {
        this.totalProfilesViewed = totalProfilesViewed;
    }

    /**
     * Registration date as plain text; no date format is checked or parsed here.
     */
    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getAddressesTaken() {
        return addressesTaken;
    }

    public void setAddressesTaken(String addressesTaken) {
        this.addressesTaken = addressesTaken;
    }

    /**
     * Remaining address count as text; nothing here ties it to addressesTaken, so any sum or check
     * must be done by the caller.
     */
    public String getRemainingAddressCount() {
        return remainingAddressCount;
    }

    public void setRemainingAddressCount(String remainingAddressCount) {
        this.remainingAddressCount = remainingAddressCount;
    }




}
