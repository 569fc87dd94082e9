/*
 * Central set of string keys in which each value equals its constant's name, minus a leading KEY_
 * where there is one. The string a caller stores or looks up can therefore be read straight off
 * the constant name. Keys ending in _TABLE, the two _ACTIVE age keys, DIET_INFO and six _PREF or
 * _PREFERENCES keys all sit in one flat list.
 */
package com.dorrinex.dorrinex.others;

public class ConstantsForTable {

    /**
     * This constant and MAX_AGE_TABLE carry no KEY_ prefix in their names, so references must
     * spell them that way. Their values still equal their names.
     */
    public static final String MONTHLY_INCOME_NEW_TABLE = "MONTHLY_INCOME_NEW_TABLE";
    public static final String KEY_ABOVE_APP_TABLE = "ABOVE_APP_TABLE";
    public static final String KEY_BLOOD_GROUP_TABLE = "BLOOD_GROUP_TABLE";
    public static final String KEY_BODY_FORM_TABLE = "BODY_FORM_TABLE";
    public static final String KEY_CASTE_TABLE = "CASTE_TABLE";
    public static final String KEY_CITY_TABLE = "CITY_TABLE";
    public static final String KEY_COLOUR_TABLE = "COLOUR_TABLE";
    public static final String KEY_DESIGNATION_TABLE = "DESIGNATION_TABLE";
    public static final String KEY_DIET_INFO = "DIET_INFO";
    public static final String KEY_DRINKING_TABLE = "DRINKING_TABLE";
    public static final String KEY_INCOME_TABLE = "INCOME_TABLE";
    public static final String KEY_KUNDLI_GANA_TABLE = "KUNDLI_GANA_TABLE";
    public static final String KEY_KUNDLI_GOTRA_TABLE = "KUNDLI_GOTRA_TABLE";
    public static final String KEY_KUNDLI_NADD_TABLE = "KUNDLI_NADD_TABLE";
    public static final String KEY_KUNDLI_NAKSHATRA_TABLE = "KUNDLI_NAKSHATRA_TABLE";
    public static final String KEY_KUNDLI_RAAS_TABLE = "KUNDLI_RAAS_TABLE";
    public static final String KEY_MARITAL_STATUS_TABLE = "MARITAL_STATUS_TABLE";
    /**
     * The two age keys end in _ACTIVE rather than _TABLE. Any code pairing them with MAX_AGE_TABLE
     * must use these exact strings.
     */
    public static final String KEY_MAX_AGE_ACTIVE = "MAX_AGE_ACTIVE";
    public static final String KEY_MIN_AGE_ACTIVE = "MIN_AGE_ACTIVE";
    public static final String KEY_MOON_SIGN_TABLE = "MOON_SIGN_TABLE";
    public static final String KEY_M_TONGUE_TABLE = "M_TONGUE_TABLE";
    public static final String KEY_OCCUPATION_TABLE = "OCCUPATION_TABLE";
    public static final String KEY_ORGANIZATION_TYPE_TABLE = "ORGANIZATION_TYPE_TABLE";
    public static final String KEY_ORGANIZATION_RELATION_TABLE = "ORGANIZATION_RELATION_TABLE";
    public static final String KEY_SERVICE_STATUS_TABLE = "SERVICE_STATUS_TABLE";
    public static final String KEY_QUALIFICATION_GROUP_TABLE = "QUALIFICATION_GROUP_TABLE";
    public static final String KEY_QUALIFICATION_TABLE = "QUALIFICATION_TABLE";
    public static final String KEY_RELIGION_TABLE = "RELIGION_TABLE";
    public static final String KEY_SMOKING_TABLE = "SMOKING_TABLE";
    public static final String KEY_SUB_CASTE_TABLE = "SUB_CASTE_TABLE";
    public static final String MAX_AGE_TABLE = "MAX_AGE_TABLE";
    /**
     * The value keeps the MARITIAL spelling, unlike KEY_MARITAL_STATUS_TABLE above. Anything
     * stored under this key is found only with this exact string.
     */
    public static final String KEY_MARITIAL_STATUS_PREF="MARITIAL_STATUS_PREF";
    public static final String KEY_RELIGION_PREF="RELIGION_PREF";
    public static final String KEY_MOTHER_TONGUE_PREF="MOTHER_TONGUE_PREF";
    /**
     * CITY_PREFERENCES and QUALIFICATION_PREFERENCES use the long suffix while the other four use
     * _PREF. Values are matched exactly, so changing a suffix changes the key itself.
     */
    public static final String KEY_CITY_PREFERENCES="CITY_PREFERENCES";
    public static final String KEY_OCCUPATION_PREF="OCCUPATION_PREF";
    public static final String KEY_QUALIFICATION_PREFERENCES="QUALIFICATION_PREFERENCES";

}
