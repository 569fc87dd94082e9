/*
 * Keeps the signed-in user's session in one private preferences file and routes between the login
 * and main screens from it. createLoginSession writes an IS_LOGIN flag plus profile and credential
 * strings. getUserDetails reads those strings back into a map, and isLoggedIn reads the flag that
 * checkLogin uses to pick a screen. logoutUser wipes the file and opens the login screen. Each
 * instance opens the same named file, so values written through one instance are read by the
 * API-call classes that build their own.
 */
package com.dorrinex.dorrinex.others;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;

import java.util.HashMap;

public class SessionSharedPreffrence {

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    /**
     * 0 equals Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "sharePrefference";
    /**
     * Set true by createLoginSession and removed by logoutUser's clear, after which isLoggedIn
     * falls back to false.
     */
    private static final String IS_LOGIN = "IsLoggedIn";


    public static final String KEY_NAME = "name";
    public static final String KEY_AGE = "age";
    public static final String KEY_CITY = "city";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_LOGIN_STATUS = "login_status";
    public static final String KEY_REFERENCE_NO = "reference_no";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_MEMBER_STATUS = "memberStatus";
    public SessionSharedPreffrence(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is created here and reused by every write method on this instance.
        editor = pref.edit();
        editor.apply();
    }

    // Store the login session in the shared preferences
    public void createLoginSession(String name, String age, String city, String userid, String referenceNo, String email, String loginStatus,String password,String memberStatus){
        editor.putBoolean(IS_LOGIN,true);
        editor.putString(KEY_NAME,name);
        editor.putString(KEY_AGE,age);
        editor.putString(KEY_CITY,city);
        editor.putString(KEY_USER_ID,userid);
        editor.putString(KEY_REFERENCE_NO,referenceNo);
        editor.putString(KEY_EMAIL,email);
        editor.putString(KEY_LOGIN_STATUS, loginStatus);
        editor.putString(KEY_PASSWORD,password);
        editor.putString(KEY_MEMBER_STATUS,memberStatus);
        // commit() writes to disk before returning, so the session is saved by the time the caller
        // moves on.
        editor.commit();
    }

    /**
     * Changes only the password. The next getUserDetails call, and so the next request built from
     * it, carries the new value.
     */
    public void saveChangePasswordSession(String Password){
        editor.putString(KEY_PASSWORD,Password);
        editor.commit();
    }


    // Open the login screen or the main screen depending on the login state
    public void  checkLogin(){
        if (isLoggedIn() == false)
        {
            Intent i = new Intent(_context,LoginActivity.class);
            // CLEAR_TASK with NEW_TASK starts the chosen screen in a fresh task with an empty back
            // stack. NEW_TASK is also needed when _context is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _context.startActivity(i);
        }

        else {
            Intent i = new Intent(_context, MainOptionsActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _context.startActivity(i);
        }

    }

    //get stored information...
    public HashMap<String, String> getUserDetails()
    {
        // The map always holds all nine keys, each with a null value if it was never stored.
        HashMap<String,String> user = new HashMap<String, String>();
        user.put(KEY_NAME,pref.getString(KEY_NAME,null));
        user.put(KEY_AGE,pref.getString(KEY_AGE,null));
        user.put(KEY_CITY,pref.getString(KEY_CITY,null));
        user.put(KEY_USER_ID,pref.getString(KEY_USER_ID,null));
        user.put(KEY_EMAIL,pref.getString(KEY_EMAIL,null));
        user.put(KEY_LOGIN_STATUS,pref.getString(KEY_LOGIN_STATUS,null));
        user.put(KEY_REFERENCE_NO,pref.getString(KEY_REFERENCE_NO,null));
        user.put(KEY_PASSWORD,pref.getString(KEY_PASSWORD,null));
        user.put(KEY_MEMBER_STATUS,pref.getString(KEY_MEMBER_STATUS,null));
        return user;
    }

    //******************************************clear session details******************************************
    public void logoutUser()
    {
        // Clears every key, IS_LOGIN included, so getUserDetails returns nulls and isLoggedIn
        // returns false afterwards.
        editor.clear();
        editor.commit();

        Intent i = new Intent(_context,LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(i);
    }

    // Get Login State
    public boolean isLoggedIn(){
        // Defaults to false when the flag was never written, such as before the first login.
        return pref.getBoolean(IS_LOGIN, false);
    }

}
