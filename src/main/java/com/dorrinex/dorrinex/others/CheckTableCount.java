/*
 * Static helpers that write and read single string or boolean values in the app's default
 * SharedPreferences. Each call resolves the preferences through the application context, so any
 * Context passed in reaches the same file. The class extends Application but defines only these
 * static methods.
 */
package com.dorrinex.dorrinex.others;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CheckTableCount extends Application {

    public static void saveToPreferences(Context context, String preferenceName,
                                         String preferenceValue) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(preferenceName, preferenceValue);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after this already sees the new value.
        editor.apply();
    }

    public static void saveToPreferences(Context context, String preferenceName,
                                         boolean preferenceValue) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(preferenceName, preferenceValue);
        editor.apply();
    }

    /**
     * Returns defaultValue when the key was never stored. A key saved through the boolean overload
     * under the same name makes getString throw ClassCastException.
     */
    public static String readFromPreferences(Context context,
                                             String preferenceName, String defaultValue) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context.getApplicationContext());
        return sharedPreferences.getString(preferenceName, defaultValue);
    }

    public static boolean readFromPreferences(Context context,
                                              String preferenceName, boolean defaultValue) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context.getApplicationContext());
        // Same default and type rules as the string reader: a key last stored as a string makes
        // getBoolean throw ClassCastException.
        return sharedPreferences.getBoolean(preferenceName, defaultValue);
    }
}
