/*
 * Wraps a gallery response: Gson reads a status string and a list of CandidatePhotoGallery entries
 * from the JSON, and the setters let callers replace either value.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryDataModal {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Candidate Photo Gallery")
    @Expose
    private List<CandidatePhotoGallery> candidatePhotoGallery = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CandidatePhotoGallery> getCandidatePhotoGallery() {
        return candidatePhotoGallery;
    }

    public void setCandidatePhotoGallery(List<CandidatePhotoGallery> candidatePhotoGallery) {
        this.candidatePhotoGallery = candidatePhotoGallery;
    }

}
