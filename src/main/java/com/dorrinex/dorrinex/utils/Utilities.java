/*
 * Provides helpers that turn a comma-separated selection into checkbox models and that read a
 * picked file's display name through the content resolver.
 */
package com.dorrinex.dorrinex.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.dorrinex.dorrinex.modal.MultipleSelectDataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utilities {


    /**
     * Builds one model per dataList entry, in the same order, and marks it checked when its
     * trimmed text equals any trimmed token of checkedList. For example, [A, B, C] with "B, C"
     * gives A unchecked and B and C checked. checkedList must not be null. An empty string splits
     * into one empty token, so it matches only blank entries.
     */
    public static List<MultipleSelectDataModel> getSelectedList(List<String> dataList, String checkedList)
    {
        List<MultipleSelectDataModel> mList = new ArrayList<>();

        List<String> result = Arrays.asList(checkedList.split(","));

        for (int i = 0; i < dataList.size(); i++) {
            MultipleSelectDataModel mModal = new MultipleSelectDataModel();
            mModal.setName(dataList.get(i));
            for (int j = 0; j < result.size(); j++) {
                if (dataList.get(i).trim().equals(result.get(j).trim())) {
                    mModal.setChecked(true);
                    // The break stops later, non-matching tokens from resetting the flag to false.
                    break;
                } else {
                    mModal.setChecked(false);
                }
            }

            mList.add(mModal);
        }

        return mList;
    }

    /** The display name of the picked file behind uri, or "" when its provider gives none. */
    public static String pickedFileName(Context context, Uri uri) {
        String fileName = "";
        // The query asks only for the display-name column. It may return null, in which case the
        // empty name is kept.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    fileName = cursor.getString(0);
                }
            } finally {
                // The cursor is closed in finally so that it is released even if reading it
                // throws.
                cursor.close();
            }
        }
        return fileName;
    }
}
