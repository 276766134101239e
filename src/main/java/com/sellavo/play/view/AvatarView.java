/*
 * Wraps a round ShapeableImageView in a FrameLayout whose shaped background, drawn in the border
 * color at the border width, shows as a ring around the image. Styled attributes set the
 * placeholder, the ring width and the colors once, at construction. After that, the image is set
 * directly, loaded from a path or URL through ImageUtils, or bound to a user. Binding a user also
 * makes a tap open that user's home page. bindUser and showAvatar forward to setUserInfo, and
 * loadUrl forwards to setAvatar.
 */
package com.sellavo.play.view;

import app.common.ButtonStyler;
import app.navigation.Navigator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.model.entity.BaseUserInfo;
import com.google.android.material.imageview.ShapeableImageView;

import user.UserManager;

public class AvatarView extends FrameLayout {
    private ShapeableImageView imageView;
    private int placeholderResId;
    private int borderWidth;
    private int backgroundColor;
    private int borderColor;

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Without attributes, all four fields keep their default of 0.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AvatarView);
            // -1 marks that there is no placeholder; it is checked before the image is given one.
            placeholderResId = array.getResourceId(R.styleable.AvatarView_avatarView_placeholderResId, -1);
            borderWidth = array.getDimensionPixelSize(R.styleable.AvatarView_avatarView_borderWidth, 0);
            backgroundColor = array.getColor(R.styleable.AvatarView_avatarView_backgroundColor, ResUtils.getColor(getContext(), R.color.transparent));
            borderColor = array.getColor(R.styleable.AvatarView_avatarView_borderColor, ResUtils.getColor(getContext(), R.color.white));
            array.recycle();
        }
        ButtonStyler.setShapeBackground(this, 500, borderColor, borderWidth, backgroundColor);
        // Padding equal to the border width insets the image, so that much of the background stays
        // visible as the ring.
        setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
        // Inflated with no root, the image gets FrameLayout's default layout params when it is
        // added, and those fill the frame.
        imageView = (ShapeableImageView) View.inflate(getContext(), R.layout.circle_image, null);
        if (placeholderResId != -1) {
            imageView.setImageResource(placeholderResId);
        }
        addView(imageView);
    }

    /**
     * Unlike setAvatar, this passes the placeholder to ImageUtils along with the data.
     */
    public void loadImage(Object data, int placeholder) {
        ImageUtils.show(imageView, data, placeholder);
    }

    public void setAvatar(Object path) {
        ImageUtils.show(imageView, path);
    }

    public void setImageResource(int avatarResId) {
        imageView.setImageResource(avatarResId);
    }

    public void setUserInfo(BaseUserInfo user) {
        if (user == null) {
            return;
        }
        // The signed-in user's avatar is read from UserManager instead of the passed object; other
        // users fall back to the default avatar image.
        if (UserManager.getInstance().isCurrentUser(user.getUserId())) {
            ImageUtils.show(imageView, UserManager.getInstance().getAvatar());
        } else {
            ImageUtils.show(imageView, user.getAvatar(), R.mipmap.img_default_avatar);
        }
        // The click listener sits on the frame rather than the inner image, and each call replaces
        // it.
        setOnClickListener(v -> onAvatarClick(user, v));
    }

    /**
     * Same as {@link #setUserInfo(BaseUserInfo)}.
     */
    public void bindUser(BaseUserInfo user) {
        setUserInfo(user);
    }

    /**
     * Same as {@link #setUserInfo(BaseUserInfo)}.
     */
    public void showAvatar(BaseUserInfo user) {
        setUserInfo(user);
    }

    /**
     * Same as {@link #setAvatar(Object)}: no placeholder or error image.
     */
    public void loadUrl(String url) {
        setAvatar(url);
    }


    private static void onAvatarClick(BaseUserInfo user, View v) {
        Navigator.openHomePage(user.getUserId());
    }
}
