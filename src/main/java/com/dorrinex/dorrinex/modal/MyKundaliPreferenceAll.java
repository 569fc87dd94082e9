/*
 * Gson model for a response whose capitalized keys Gana, Nadd, Nakshaktra, Gotra and Raas each
 * hold a list of option objects. Callers read each list through its getter, and the setters let
 * code replace a list after parsing.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyKundaliPreferenceAll {

    /**
     * Gson matches keys case-sensitively, so a lowercase "gana" in the JSON would leave this list
     * null.
     */
    @SerializedName("Gana")
    @Expose
    private List<com.dorrinex.dorrinex.modal.Gana> gana = null;
    @SerializedName("Nadd")
    @Expose
    private List<com.dorrinex.dorrinex.modal.Nadd> nadd = null;
    @SerializedName("Nakshaktra")
    @Expose
    private List<com.dorrinex.dorrinex.modal.Nakshaktra> nakshaktra = null;
    @SerializedName("Gotra")
    @Expose
    private List<com.dorrinex.dorrinex.modal.Gotra> gotra = null;
    /**
     * The JSON key is Raas while the element type is Raa. Gson matches on this string, so renaming
     * the field or the class keeps the mapping, but changing the string breaks it.
     */
    @SerializedName("Raas")
    @Expose
    private List<com.dorrinex.dorrinex.modal.Raa> raas = null;

    public List<com.dorrinex.dorrinex.modal.Gana> getGana() {
        return gana;
    }

    public void setGana(List<com.dorrinex.dorrinex.modal.Gana> gana) {
        this.gana = gana;
    }

    public List<com.dorrinex.dorrinex.modal.Nadd> getNadd() {
        return nadd;
    }

    public void setNadd(List<com.dorrinex.dorrinex.modal.Nadd> nadd) {
        this.nadd = nadd;
    }

    public List<com.dorrinex.dorrinex.modal.Nakshaktra> getNakshaktra() {
        return nakshaktra;
    }

    public void setNakshaktra(List<com.dorrinex.dorrinex.modal.Nakshaktra> nakshaktra) {
        this.nakshaktra = nakshaktra;
    }

    public List<com.dorrinex.dorrinex.modal.Gotra> getGotra() {
        return gotra;
    }

    public void setGotra(List<com.dorrinex.dorrinex.modal.Gotra> gotra) {
        this.gotra = gotra;
    }

    public List<com.dorrinex.dorrinex.modal.Raa> getRaas() {
        return raas;
    }

    public void setRaas(List<com.dorrinex.dorrinex.modal.Raa> raas) {
        this.raas = raas;
    }

}
