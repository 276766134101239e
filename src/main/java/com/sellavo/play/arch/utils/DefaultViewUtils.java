/*
 * Builds the stock empty and error MessageView placeholders, with Fragment overloads delegating to
 * the Activity versions. Both pull the icon 30dp up and differ in icon, message and, for errors,
 * an added button. A separate lazily computed 45dp padding value is cached for callers.
 */
package com.sellavo.play.arch.utils;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.view.MessageView;

import res.ImageResources;
import res.ResIds;

public class DefaultViewUtils {
    /**
     * Delegates to the Activity overload with the value of fragment.requireActivity().
     */
    public static MessageView getDefaultEmptyView(Fragment fragment) {
        return getDefaultEmptyView(fragment.requireActivity());
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so call this
     * only while attached.
     */
    public static MessageView getDefaultErrorView(Fragment fragment) {
        return getDefaultErrorView(fragment.requireActivity());
    }

    private static int imageTopPadding;

    public static int getImageTopPadding() {
        // Zero marks the value as not yet computed; dp2px runs on the first call and its result is
        // reused.
        if (imageTopPadding == 0) {
            imageTopPadding = DensityUtils.dp2px(45.0F);
        }
        return imageTopPadding;
    }

    public static MessageView getDefaultEmptyView(Activity activity) {
        MessageView messageView = new MessageView(activity);
        // The cast assumes MessageView places its icon inside a LinearLayout; other layout params
        // would throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageView.getIcon().getLayoutParams();
        layoutParams.setMargins(0, -DensityUtils.dp2px(30.0F), 0, 0);
        messageView.getIcon().setLayoutParams(layoutParams);
        messageView.setMessage(ResIds.emptyMessage);
        messageView.setIcon(ImageResources.emptyIcon);
        return messageView;
    }

    public static MessageView getDefaultErrorView(Activity activity) {
        MessageView messageView = new MessageView(activity);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageView.getIcon().getLayoutParams();
        layoutParams.setMargins(0, -DensityUtils.dp2px(30.0F), 0, 0);
        messageView.getIcon().setLayoutParams(layoutParams);
        messageView.setIcon(ImageResources.errorIcon);
        messageView.setMessage(ResIds.errorMessage);
        messageView.setButton(ResIds.errorButton);
        return messageView;
    }
}
