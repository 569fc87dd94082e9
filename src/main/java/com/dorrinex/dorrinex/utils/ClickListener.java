/*
 * Declares callbacks that report a tap or a long press on a view, together with its list position.
 */
package com.dorrinex.dorrinex.utils;

import android.view.View;

public interface ClickListener {

    void onClick(View view, int position);

    void onLongClick(View view, int position);

}
