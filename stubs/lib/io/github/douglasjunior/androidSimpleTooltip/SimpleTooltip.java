// Small local stand-in for SimpleTooltip (io.github.douglasjunior.androidSimpleTooltip), written from
// the app's calls: a PopupWindow with the text, above (Gravity.TOP) or below the anchor view.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    private final Builder builder;
    private final PopupWindow popupWindow;
    private final TextView contentView;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        contentView = new TextView(builder.context);
        contentView.setText(builder.text);
        contentView.setTextColor(builder.textColor);
        int padding = (int) (8 * builder.context.getResources().getDisplayMetrics().density);
        contentView.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        // This is a fixed dark rounded background with no arrow, whereas the library draws an
        // arrow by default and lets its colours be set.
        background.setColor(0xDD333333);
        background.setCornerRadius(padding / 2f);
        contentView.setBackground(background);
        // Focusable: a touch outside closes the tooltip, and a tap on it closes it too.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        if (!builder.animated) {
            popupWindow.setAnimationStyle(0);
        }
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    public void show() {
        View anchor = builder.anchorView;
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] + (anchor.getWidth() - contentView.getMeasuredWidth()) / 2;
        int y = builder.gravity == Gravity.TOP
                ? location[1] - contentView.getMeasuredHeight()
                : location[1] + anchor.getHeight();
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean animated;
        private int textColor = Color.WHITE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * This stand-in draws no overlay over the screen, so the setting has no effect.
         */
        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public SimpleTooltip build() {
            // The library's Builder throws IllegalArgumentException when no anchor view is set,
            // but this one builds without one, and show() then fails with a NullPointerException.
            return new SimpleTooltip(this);
        }
    }
}
