package com.sellavo.play.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.KeyBoardUtils;
import com.sellavo.play.model.entity.BaseUserInfo;
import com.sellavo.play.model.entity.IUserInfoOwner;

/**
 * The reply bar of the comment page: an input and a publish button, shown above the keyboard
 * while a reply is written. show() opens it for a comment or a reply (the reply target is kept
 * as the publish button's tag for the publish listener) and hides the page's own reply button;
 * hide() closes it and brings that button back.
 */
public class ReplyInputView extends LinearLayout {

    /**
     * The bar's views, as the page reads them.
     */
    public final Views binding;

    private View replyButton;

    private boolean replyMode;

    private long rid;

    public ReplyInputView(Context context) {
        this(context, null);
    }

    public ReplyInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = DensityUtils.dp2px(12.0F);
        setPadding(pad, pad / 2, pad, pad / 2);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white_bg));

        EditText input = new EditText(context);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        input.setMaxLines(4);
        GradientDrawable inputBg = new GradientDrawable();
        inputBg.setCornerRadius(DensityUtils.dp2px(16.0F));
        inputBg.setColor(ContextCompat.getColor(context, R.color.gray_bg));
        input.setBackground(inputBg);
        input.setPadding(pad, pad / 2, pad, pad / 2);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView publish = new TextView(context);
        publish.setText(R.string.comment_click_publish);
        publish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        publish.setTextColor(ContextCompat.getColor(context, R.color.primary_dark));
        publish.setPadding(pad, pad / 2, 0, pad / 2);
        addView(publish, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        binding = new Views(input, publish);
        setVisibility(GONE);
    }

    /**
     * Opens the bar for target (a comment or a reply); maxLength caps the text.
     */
    public void show(Object target, int maxLength) {
        binding.publish.setTag(target);
        if (maxLength > 0) {
            binding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        String hint = "";
        if (target instanceof IUserInfoOwner) {
            BaseUserInfo user = ((IUserInfoOwner) target).getUserInfo();
            if (user != null && user.getNickname() != null) {
                hint = "@" + user.getNickname();
            }
        }
        binding.input.setHint(hint);
        setVisibility(VISIBLE);
        if (replyButton != null) {
            replyButton.setVisibility(GONE);
        }
        binding.input.requestFocus();
        KeyBoardUtils.open(binding.input);
    }

    public void hide() {
        KeyBoardUtils.close(binding.input);
        binding.input.setText("");
        setVisibility(GONE);
        if (replyButton != null) {
            replyButton.setVisibility(VISIBLE);
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Runs on a publish tap; the clicked view's tag is the reply target.
     */
    public void setOnPublishClickListener(View.OnClickListener listener) {
        binding.publish.setOnClickListener(listener);
    }

    /**
     * The page's reply button, hidden while the bar is open.
     */
    public void bindReplyButton(View button) {
        this.replyButton = button;
    }

    /**
     * Marks the last publish as done: the text is cleared and the bar closes.
     */
    public void setReplyMode(boolean replied) {
        this.replyMode = replied;
        if (replied && isShowing()) {
            hide();
        }
    }

    public boolean isReplyMode() {
        return replyMode;
    }

    /**
     * Id of the reply thread the last reply went to.
     */
    public void setRid(long rid) {
        this.rid = rid;
    }

    public long getRid() {
        return rid;
    }

    public void release() {
        KeyBoardUtils.close(binding.input);
        binding.publish.setOnClickListener(null);
        binding.publish.setTag(null);
        replyButton = null;
    }

    /**
     * The input and the publish button.
     */
    public static final class Views {
        public final EditText input;
        public final TextView publish;

        Views(EditText input, TextView publish) {
            this.input = input;
            this.publish = publish;
        }
    }
}
