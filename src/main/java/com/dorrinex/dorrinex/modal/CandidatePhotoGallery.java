/*
 * Gson entry for one gallery image: its path comes from "img_path" and its type from the JSON key
 * "ftype1", not "ftype". Neither field is marked @Expose.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.SerializedName;

public class CandidatePhotoGallery {
    @SerializedName("ftype1")
    private String ftype;
    @SerializedName("img_path")
    private String imgPath;

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
