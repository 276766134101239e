/*
 * Configurable alert dialog with an optional title, content, image, left and right buttons, and a
 * link row. The setters only store values. initViews reads them once, on the first onResume, so
 * every setter must be called before the dialog first resumes. Each button or link click dismisses
 * the dialog and then runs its callback, if any.
 */
package com.sellavo.play.arch.dialog;

import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.sellavo.play.arch.databinding.DialogSimpleBinding;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.ResUtils;

import res.ColorIds;

import app.events.ActionCallback;

@SuppressWarnings("unused")
public class SimpleDialog extends BaseDialog<DialogSimpleBinding> {
    /**
     * Applied to the content text's gravity, not the window; the window's gravity still comes from
     * BaseDialog.getGravity.
     */
    private int gravity = Gravity.START;
    /**
     * A color resource id, resolved through getResources when the title is shown.
     */
    private int titleColor = ColorIds.textPrimary;
    /**
     * Text sizes go to TextView.setTextSize(float), so they are in scaled pixels.
     */
    private float titleSize = 17;
    private CharSequence title;
    private CharSequence content;
    private float contentSize = 14;
    /**
     * 0 means no color resource was chosen, and the text keeps the layout's color; the same holds
     * for the two button colors.
     */
    @ColorRes
    private int contentColor = 0;
    /**
     * Any value ImageUtils.show accepts; null hides the image view.
     */
    private Object image;
    private CharSequence rightText;
    private ActionCallback rightCallback;
    @ColorRes
    private int rightColor = 0;
    private CharSequence leftText;
    private ActionCallback leftCallback;
    @ColorRes
    private int leftColor = 0;

    private CharSequence linkText;
    private ActionCallback linkCallback;
    private float linkSize = 15;
    private boolean showLinkIcon;

    /**
     * When null, the content gets ScrollingMovementMethod so that long text can scroll inside its
     * view.
     */
    private MovementMethod movementMethod;

    /**
     * Sets only the content text's alignment.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * The string is resolved immediately, so the dialog stores text rather than the resource id.
     */
    public void setTitle(@StringRes int res) {
        this.title = ResUtils.getString(res);
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setContent(@StringRes int res) {
        this.content = ResUtils.getString(res);
    }

    public void setRightText(CharSequence text) {
        rightText = text;
    }

    public void setRightText(@StringRes int res) {
        rightText = ResUtils.getString(res);
    }

    /**
     * A null callback still shows the button. Clicking it then only calls dismissDialog().
     */
    public void setRightButton(CharSequence text,
                               ActionCallback callback) {
        setRightText(text);
        this.rightCallback = callback;
    }

    public void setRightButton(@StringRes int res,
                               ActionCallback callback) {
        setRightText(res);
        this.rightCallback = callback;
    }


    public void setLeftText(@StringRes int res) {
        leftText = ResUtils.getString(res);
    }

    public void setLeftText(CharSequence text) {
        leftText = text;
    }

    public void setLeftButton(@StringRes int res,
                              ActionCallback callback) {
        setLeftText(res);
        this.leftCallback = callback;
    }

    public void setLeftButton(CharSequence text,
                              ActionCallback callback) {
        setLeftText(text);
        this.leftCallback = callback;
    }

    // Shorter forms some callers use: setMessage is setContent, and a button given only its text
    // just dismisses the dialog.

    public void setMessage(CharSequence message) {
        setContent(message);
    }

    public void setMessage(@StringRes int res) {
        setContent(res);
    }

    public void setLeftButton(@StringRes int res) {
        setLeftButton(res, null);
    }

    public void setLeftButton(CharSequence text) {
        setLeftButton(text, null);
    }

    public void setRightButton(@StringRes int res) {
        setRightButton(res, null);
    }

    public void setRightButton(CharSequence text) {
        setRightButton(text, null);
    }

    public void setLinkButton(CharSequence text, ActionCallback callback) {
        this.linkText = text;
        this.linkCallback = callback;
    }

    public void setLinkButton(int res, ActionCallback callback) {
        setLinkButton(ResUtils.getString(res), callback);
    }

    public void setShowLinkIcon(boolean showLinkIcon) {
        this.showLinkIcon = showLinkIcon;
    }

    /**
     * Sections are set up independently. A blank title or image is hidden with GONE, while blank
     * content or link text leaves those views exactly as the layout defines them.
     */
    @Override protected void initViews() {
        if (TextUtils.isEmpty(title)) {
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setText(title);
            binding.title.setTextSize(titleSize);
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setTextColor(getResources().getColor(titleColor));
        }

        if (!TextUtils.isEmpty(content)) {
            binding.content.setText(content);
            binding.content.setGravity(gravity);
            binding.content.setTextSize(contentSize);
            // Color, sizes and gravity are only applied when content is non-empty.
            if (contentColor != 0) {
                binding.content.setTextColor(getResources().getColor(contentColor));
            }
            if (movementMethod != null) {
                binding.content.setMovementMethod(movementMethod);
            } else {
                binding.content.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        }

        // The divider starts visible and is hidden if either button lacks text. With only
        // rightText set, the left button and the divider both end up GONE, so the divider shows
        // only when both buttons do.
        binding.divider.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(rightText)) {
            binding.rightButton.setText(rightText);
            binding.rightButton.setVisibility(View.VISIBLE);
            if (rightColor != 0) {
                binding.rightButton.setTextColor(getResources().getColor(rightColor));
            }
            binding.rightButton.setOnClickListener(this::onRightClick);
        } else {
            binding.rightButton.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(leftText)) {
            binding.leftButton.setText(leftText);
            binding.leftButton.setVisibility(View.VISIBLE);
            if (leftColor != 0) {
                binding.leftButton.setTextColor(getResources().getColor(leftColor));
            }
            binding.leftButton.setOnClickListener(this::onLeftClick);
        } else {
            binding.leftButton.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
        // The link row is only touched when linkText is set; its icon follows showLinkIcon.
        if (!TextUtils.isEmpty(linkText)) {
            binding.linkLayout.setVisibility(View.VISIBLE);
            binding.linkTv.setText(linkText);
            binding.linkTv.setTextSize(linkSize);

            binding.linkLayout.setOnClickListener(this::onLinkClick);
            if (showLinkIcon) {
                binding.linkIv.setVisibility(View.VISIBLE);
            } else {
                binding.linkIv.setVisibility(View.GONE);
            }
        }

        if (image != null) {
            ImageUtils.show(binding.image, image);
            binding.image.setVisibility(View.VISIBLE);
        } else {
            binding.image.setVisibility(View.GONE);
        }
        // The root is made visible at the end, after every section has been set up.
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * dismissDialog() is called before the callback, and the callback may be null.
     */
    private void onLeftClick(View v) {
        dismissDialog();
        if (leftCallback != null) {
            leftCallback.onCallback();
        }
    }

    private void onRightClick(View v) {
        dismissDialog();
        if (rightCallback != null) {
            rightCallback.onCallback();
        }
    }

    /**
     * The link click follows the same order as the buttons: dismiss first, then the callback,
     * which may be null.
     */
    private void onLinkClick(View v) {
        dismissDialog();
        if (linkCallback != null) {
            linkCallback.onCallback();
        }
    }

}
