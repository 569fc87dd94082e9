/*
 * Holds one card's display data: a name, a description and four int image values, all set once by
 * the constructor; only the name and the image URL field are read back.
 */
package com.dorrinex.dorrinex.modal;

public class Dataobject {
    private String fullname,dist;
    private String discription;
    private int profile_image;
    private String profile_image_url;

    private int image1,image2,image3;


    /**
     * The three extra image values are stored apart from profile_image, so callers pass four int
     * image values in this fixed order after the two strings.
     */
    public Dataobject(String fullname, String discription, int profile_image,int image1,int image2,int image3) {
        this.fullname = fullname;
        this.discription = discription;
        this.profile_image=profile_image;
        this.image1=image1;
        this.image2=image2;
        this.image3=image3;
    }


    public String getFullname() {
        return fullname;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }
}
