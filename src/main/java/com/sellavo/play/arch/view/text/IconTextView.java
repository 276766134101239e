package com.sellavo.play.arch.view.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.view.KipoTextView;

/**
 * Text with a small icon before it. The icon is a drawable resource or an image url; an url
 * icon is scaled to the text's line height once it has loaded.
 */
public class IconTextView extends KipoTextView {

    /**
     * The url being loaded, so a late load for an earlier url is dropped.
     */
    private String iconUrl;

    public IconTextView(Context context) {
        super(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 0 removes the icon.
     */
    public void setIcon(@DrawableRes int resId) {
        iconUrl = null;
        Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        setIconDrawable(drawable);
    }

    /**
     * An empty url removes the icon.
     */
    public void setIcon(String url) {
        iconUrl = url;
        if (TextUtils.isEmpty(url)) {
            setIconDrawable(null);
            return;
        }
        if (ContextUtils.isActivityDeath(getContext())) {
            return;
        }
        Glide.with(this).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (TextUtils.equals(url, iconUrl)) {
                    setIconDrawable(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void setIconDrawable(Drawable drawable) {
        if (drawable != null) {
            int size = getLineHeight();
            int width = drawable.getIntrinsicHeight() > 0
                    ? size * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : size;
            drawable.setBounds(0, 0, width, size);
        }
        setCompoundDrawablesRelative(drawable, null, null, null);
    }
}
