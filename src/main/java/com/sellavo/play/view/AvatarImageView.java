/*
 * Round image that shows a user's avatar and opens that user's home page when tapped; setUserInfo
 * and bindUserInfo only forward to bindUser.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.navigation.Navigator;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.model.entity.BaseUserInfo;
import com.google.android.material.imageview.ShapeableImageView;

import user.UserManager;

public class AvatarImageView extends ShapeableImageView {

    public AvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindUser(BaseUserInfo user) {
        // A null user leaves the previous image and click listener in place.
        if (user == null) {
            return;
        }
        // For the signed-in user, the avatar comes from UserManager rather than from the passed
        // object, with no fallback image; other users fall back to the default avatar image.
        if (UserManager.getInstance().isCurrentUser(user.getUserId())) {
            ImageUtils.show(this, UserManager.getInstance().getAvatar());
        } else {
            ImageUtils.show(this, user.getAvatar(), R.mipmap.img_default_avatar);
        }
        // Each call replaces the listener, so a tap follows the last user bound.
        setOnClickListener(v -> onAvatarClick(user, v));
    }

    /**
     * Same as {@link #bindUser(BaseUserInfo)}.
     */
    public void setUserInfo(BaseUserInfo user) {
        bindUser(user);
    }

    /**
     * Same as {@link #bindUser(BaseUserInfo)}.
     */
    public void bindUserInfo(BaseUserInfo user) {
        bindUser(user);
    }

    private static void onAvatarClick(BaseUserInfo user, View v) {
        Navigator.openHomePage(user.getUserId());
    }
}
