/*
 * Each constant is a final instance field, not static, so callers need a CommonClass instance to
 * read one. The values run from 2 to 38, one each with no repeats, so every master type maps to
 * exactly one number.
 */
package com.dorrinex.dorrinex.common;

/**
 * Master type numbers. Each master list is stored in Database under one of these numbers. The
 * download code (server/StepOneApiCall, StepTwoApiCall, StepThreeApiCall) marks a table done by
 * these exact numbers, so 2-11, 17, 18, 30-35, 37 and 38 must stay as they are.
 */
public class CommonClass {

    /**
     * Numbering starts at 2; no constant uses 0 or 1.
     */
    public final int ABOVE_APP_MASTER = 2;
    public final int RELIGION_MASTER = 3;
    public final int M_TONGUE_MASTER = 4;
    public final int CASTE_MASTER = 5;
    public final int SUB_CASTE_MASTER = 6;
    public final int MARITAL_STATUS_MASTER = 7;
    public final int OCCUPATION_MASTER = 8;
    public final int QUALIFICATION_MASTER = 9;
    public final int CITY_MASTER = 10;
    public final int INCOME_MASTER = 11;
    public final int BLOOD_GROUP_MASTER = 12;
    public final int BODY_FORM_MASTER = 13;
    public final int COLOUR_MASTER = 14;
    public final int MOON_SIGN_MASTER = 15;
    public final int DRINKING_MASTER = 16;
    /**
     * Preference lists share this numbering with the masters and are stored under their own
     * numbers just the same.
     */
    public final int CITY_PREFERENCES = 17;
    public final int QUALIFICATION_PREFERENCES = 18;
    public final int SMOKING_MASTER = 19;
    public final int DIET_INFO = 20;
    public final int ORGANIZATION_RELATION_MASTER = 21;
    public final int ORGANIZATION_TYPE_MASTER = 22;
    public final int DESIGNATION_MASTER = 23;
    public final int SERVICE_STATUS_MASTER = 24;
    public final int KUNDLI_GANA_MASTER = 25;
    public final int KUNDLI_NADD_MASTER = 26;
    public final int KUNDLI_NAKSHATRA_MASTER = 27;
    public final int KUNDLI_GOTRA_MASTER = 28;
    public final int KUNDLI_RAAS_MASTER = 29;
    /**
     * MAX_AGE and MAX_AGE_ACTIVE are separate types, so rows saved under 30 are never returned
     * when 37 is asked for, since Database reads filter by the exact type.
     */
    public final int MAX_AGE = 30;
    public final int MONTHLY_INCOME_NEW = 31;
    public final int OCCUPATION_PREF = 32;
    public final int MARITIAL_STATUS_PREF = 33;
    public final int MOTHER_TONGUE_PREFERENCE = 34;
    public final int RELIGION_PREFERENCE = 35;
    public final int QUALIFICATION_PREF_GROUP = 36;
    public final int MAX_AGE_ACTIVE = 37;
    public final int MIN_AGE_ACTIVE = 38;
}
