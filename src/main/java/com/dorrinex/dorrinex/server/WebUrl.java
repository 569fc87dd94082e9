/*
 * Holds the backend endpoint addresses as public static strings, all built on one base host that
 * is read from the dorrinex.server system property when the class initializes. Two forms are
 * mixed: some fields are bare relative paths such as "login/dologin2" that a caller must append to
 * domainName, while others already start with domainName and are full URLs. The fields are not
 * final, but each prefixed value is computed once at class load. Reassigning domainImageName or
 * domainName afterwards therefore leaves every prefixed field on the old base. Setting the system
 * property after the class has loaded has no effect either.
 */
package com.dorrinex.dorrinex.server;

public class WebUrl {
	/**
	 * Unlike domainName, this has no trailing slash and no rest/ segment, so a path joined to it
	 * needs its own leading slash. The system property dorrinex.server sets it (runs and tests point it
	 * at the backend replacement on this machine); the default is the real host.
	 */
	public static String domainImageName=System.getProperty("dorrinex.server", "https://matrimony.example");
	public static String domainName=domainImageName+"/rest/";

	public static String loginurl="login/dologin2";
	public static String registeStep1rurl="srs_ws/srs1";
	public static String registeStep2rurl="srs_ws/srs2";
	public static String registeStep3rurl="srs_ws/srs3";
	public static String FIREBAES_TOKENID_URL="note_token/check";


	/**
	 * This field is already absolute, unlike its neighbours. Prefixing it with domainName again
	 * would repeat the host and the rest/ segment.
	 */
	public static String FORGOT_PASSWORD=domainName+"Passwd/forget";
	public static String DASHBOARD_DATA="info/get";
	public static String STEP_ONE_DROP_DOWN_DATA="rstep_ws/step1";
	public static String STEP_TWO_DROP_DOWN_DATA="rstep_ws/step2";
	public static String STEP_THREE_DROP_DOWN_DATA="rstep_ws/step3";
	public static String OTHER_TABLES_DROP_DOWN_DATA="rstep_ws/other/tables";
	/**
	 * This field is absolute and was captured from domainName at class load, like every other
	 * prefixed field here.
	 */
	public static String connection=domainName+"ConnectionPoolServlet";


	// MATCHES URLS
	public static String MATCHES_URL="generalmatch_list/get_list";
	/**
	 * The match-list paths in this group are relative and each ends in get_list, so the caller
	 * supplies the base.
	 */
	public static String GENERAL_LIST_URL="general_list/get_list";
	public static String RECOMMENDED_MATCHLIST="recommendedmatch_list/get_list";
	public static String PERFECT_MATCHlIST_ONE_SIDE="perfectmatchoneside_list/get_list";
	public static String PERFECT_MATCHlIST_BEST_SIDE="perfectmatchbest_list/get_list";
	public static String MATCHlIST_DEFAULT_LIST="default_list/get_list";

	// FAVOURITE LIST URL
	public static String FAVOURITE_LIST="favourite/list";

	// PROFILES VIEWED_BY_ME URLS
	public static String PROFILES_VIEWED_BY_ME="viewed/profiles";
	public static String ADDRESS_TAKEN_BY_ME="viewed/addresses";

	// INTEREST SEND URLS
	public static String INTEREST_SENT_ALL="interests/all";
	public static String INTEREST_SENT_LIKED="interests/liked";
	public static String INTEREST_SENT_RESPONSE_NOT_GIVEN="interests/noresponse";
	public static String INTEREST_SENT_NOT_SUITABLE="interests/notsuitable";

	// INTEREST RECEIVED URLS
	public static String INTEREST_REC_ALL="interestr/all";
	/**
	 * The sent and received groups differ only in one letter of their prefix (interests/ versus
	 * interestr/). A one-character slip therefore silently swaps the direction of the list.
	 */
	public static String INTEREST_REC_LIKED="interestr/liked";
	public static String INTEREST_REC_RESPONSE_NOT_GIVEN="interestr/noresponse";
	public static String INTEREST_REC_NOT_SUITABLE="interestr/notsuitable";


	// CHANGE PASSWORD
	public static String CHANGE_PASSWORD="Passwd/changepass";

	// PROFILE ACTIONS
	public static String FULL_PROFILE_SHOW="profile/show";
	public static String DELETE_FAVOURITE="favourite/delete";

	public static String ADD_FAVOURITE="favourite/show";
	public static String SHOW_INTEREST="interest/show";
	public static String DELETE_INTEREST="interest/delete";
	public static String RESPOND_TO_INTEREST="interest/respond";
	public static String REFRESH_DIALOG="profile/currentresponse";
	public static String PROFILE_ADDRESS="address/show";


	// SEARCH
	public static String SEARCH_BY_USER_NUMBER="search/user";
	public static String SEARCH_BY_REF="search/ref";
	public static String SEARCH_BY_NAME="search/name";


	// KUNDLI
	public static String KUNDLI_OPTIONS_DROP_DOWN="myprofile/kun_pref/all";
	public static String VIEW_KUNDLI_OTHERS="kundali/view";

	/**
	 * This is a relative path. KUNLI_SAVE further down is the absolute kundali/save/only, which is
	 * a separate endpoint.
	 */
	public static String SAVE_KUNDLI_EDIT="kundali/save";



    //  MESSAGE URLS
	public static String MESSAGE_LIST="message/check";
	public static String MESSAGE_SEND="message/send";
	public static String MESSAGE_DELETE="message/delete";

	// MY PROFILE INTERNAL FRAGMENTS URLS

	public static String MY_PROFILE_MY_INFO="myprofile/myinfo";
	/**
	 * From here on, most my-profile fields are absolute, although MY_PROFILE_MY_INFO just above is
	 * relative. Check each field's form before joining it to a base.
	 */
	public static String MY_PROFILE_MY_REGISTRATION=domainName+"myprofile/registration";
	public static String MY_PROFILE_MY_REGISTRATION_UPDATE=domainName+"myprofile/registration/save";

	public static String MY_PROFILE_MY_KUNDLI_PREFRENCES=domainName+"myprofile/kun_pref";
	public static String MY_PROFILE_MY_PREFRENCES_SAVE=domainName+"myprofile/mypref/save";
	public static String MY_PROFILE_MY_PERSONAL_SAVE=domainName+"myprofile/myinfo/personalinfo/save";

	public static String MY_PROFILE_MY_QUALIFICATION_SAVE=domainName+"myprofile/myinfo/qualificationinfo/save";

	public static String MY_PROFILE_ABROAD_SAVE=domainName+"myprofile/myinfo/abroadinfo/save";
	public static String MY_PROFILE_MY_SERVICE_SAVE=domainName+"myprofile/myinfo/serviceinfo/save";
	public static String MY_PROFILE_MY_BUSINESS_SAVE=domainName+"myprofile/myinfo/businessinfo/save";
	public static String MY_PROFILE_MY_OTHER_INFO_SAVE=domainName+"myprofile/myinfo/otherinfo/save";
	public static String MY_PROFILE_PREFERENCE=domainName+"myprofile/mypref";

	public static String MY_PROFILE_MY_KUNDLI_PREFERENCE=domainName+"myprofile/kun_pref/save";
	public static String KUNLI_SAVE=domainName+"kundali/save/only";
	public static String FILTER_MATCH_LIST=domainName+"filter/view";




	// UPLOAD PICTURE
	public static String User_Photo="profile/mainphoto";
	/**
	 * The uploads and removals in this group are absolute, while the photo and gallery reads are
	 * relative.
	 */
	public static String UPLOAD_PIC=domainName+"upload/pic";
	public static String PHOTO_GALLERY="profile/gallery";
	public static String MAIN_OTHER_PHOTO_GALLERY="profile/other/gallery";
	public static String UPLOAD_ADD_IMAGE=domainName+"upload/addpic";
	public static String REMOVE_IMAGE=domainName+"upload/photoremove";

	//ID PHOTOS
	public static String UPLOAD_ID_IMAGE=domainName+"upload/idpic";
	public static String REMOVE_ID_IMAGE=domainName+"upload/idremove";
	/**
	 * This field is relative, while the ID upload and removal above are absolute.
	 */
	public static String VIEW_ID_IMAGE="profile/idphoto";

	//PAYMENT
	public static String GET_PAYMENT_MODE=domainName+"payment_detail/payment_mode/get";
	public static String SAVE_PAYMENT_DETAILS=domainName+"payment_detail/save";


	// OTP VERIFICATION
	public static String REGISTER_MOBILE=domainName+"register/mobile";
	public static String REGISTER_MOBILE_CHECk=domainName+"register/mobile/check";

	// MEMBERSHIP CANCEL REASON
	public static String MEMBERSHIP_REASON=domainName+"Membership/reasoninput";
	public static String MEMBERSHIP_CANCEL=domainName+"Membership/cancel";
	//PAYMENT_GATEWAY
	public static String CHECKOUT_PAYMENT_GATEWAY=domainName+"payment_detail/checkout";
	/**
	 * This field is absolute, like FILTER_MATCH_LIST, with which it shares the filter/ prefix.
	 */
	public static String FILTER_MATCH_LIST_INIITIAL_VALUE=domainName+"filter/initial_view";

	//Get Payment_amount
	public static String GET_PAYMENT_AMOUNT=domainName+"payment_detail/amount";

	//Get Absolute Payment_amount
	public static String GET_ABSOLUTE_PAYMENT_AMOUNT=domainName+"payment_detail/getregabsamount";


	public static String TEST_PROMO_CODE=domainName+"payment_detail/promo";
	//Get Renewal_amount
	public static String RENEWAL_AMOUNT=domainName+"payment_detail/renew/amount";

    /**
     * This path sits directly under rest/ rather than under payment_detail/, unlike
     * RENEWAL_AMOUNT.
     */
    public static String RENEWAL_CHECKOUT=domainName+"renew/checkout";



	public static String GET_PROMO_CODE=domainName+"payment_detail/generate/promo";

	public static String SAVE_REMARK=domainName+"profile/remark/save";

	// GET INTEREST RECEIVED COUNT
	public static String GET_INTEREST_COUNT=domainName+"info/getintrecdnot";


	// UPLOAD PROOFS

	public static String UPLOAD_EDUCATION_PROOF=domainName+"upload/eduproofpic";
	public static String UPLOAD_INCOME_PROOF=domainName+"upload/empproofpic";
	public static String UPLOAD_DIVORCE_PROOF=domainName+"upload/divproofpic";

	// GET USER PROOF
	public static String GET_EDUCATION_PROOF=domainName+"profile/ideduproof";
	/**
	 * Proof reads for one's own profile use profile/id…proof paths, and those for others further
	 * down use profile/get…proof.
	 */
	public static String GET_INCOME_PROOF=domainName+"profile/idempproof";
	public static String GET_DIVORCE_PROOF=domainName+"profile/iddivproof";

	// REMOVE USER PROOF
	public static String REMOVE_INCOME_PROOF=domainName+"upload/empproofremove";
	public static String REMOVE_DIVORCE_PROOF=domainName+"upload/divproofremove";
	public static String REMOVE_EDUCATION_PROOF=domainName+"upload/eduproofremove";

	// GET OTHERS

	public static String GET_INCOME_PROOF_OTHERS=domainName+"profile/getempproof";
	public static String GET_EDUCATION_PROOF_OTHERS=domainName+"profile/geteduproof";
	/**
	 * Every proof field from the upload group down to here is absolute.
	 */
	public static String GET_DIVORCE_PROOF_OTHERS=domainName+"profile/getdivproof";

}
