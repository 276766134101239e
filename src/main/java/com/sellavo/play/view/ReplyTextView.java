package com.sellavo.play.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.model.entity.BaseUserInfo;
import com.sellavo.play.model.entity.comment.ReplyInfo;

/**
 * A reply as one text: the author's nickname, "@" and the nickname replied to when it answers
 * another reply, then the reply text. Names are drawn in the accent colour; a tap runs the
 * given action.
 */
public class ReplyTextView extends AppCompatTextView {

    public ReplyTextView(Context context) {
        this(context, null);
    }

    public ReplyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A reply under a comment in a list: "author @target: text".
     */
    public void bind(ReplyInfo info, Runnable onClick) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (info.getUserInfo() != null) {
            appendName(text, info.getUserInfo().getNickname());
        }
        appendTarget(text, info.getToUserInfo());
        text.append(": ").append(StringUtils.getHtml(info.getContent() == null ? "" : info.getContent()));
        setText(text);
        setClick(onClick);
    }

    /**
     * Reply text alone, prefixed by "@target: " when it answers someone.
     */
    public void setContent(String content, BaseUserInfo toUserInfo, Runnable onClick) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (appendTarget(text, toUserInfo)) {
            text.append(": ");
        }
        text.append(StringUtils.getHtml(content == null ? "" : content));
        setText(text);
        setClick(onClick);
    }

    /**
     * A nested reply on the comment page; shows the original or the translated text as chosen.
     */
    public void bindContent(ReplyInfo info, Runnable onClick) {
        String content = info.isShowOriginalText() || TextUtils.isEmpty(info.getTranslateContent())
                ? info.getContent() : info.getTranslateContent();
        setContent(content, info.getToUserInfo(), onClick);
    }

    private void setClick(Runnable onClick) {
        setOnClickListener(onClick == null ? null : v -> onClick.run());
    }

    private void appendName(SpannableStringBuilder text, String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        int start = text.length();
        text.append(name);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.primary_dark)),
                start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private boolean appendTarget(SpannableStringBuilder text, BaseUserInfo target) {
        if (target == null || TextUtils.isEmpty(target.getNickname())) {
            return false;
        }
        if (text.length() > 0) {
            text.append(' ');
        }
        appendName(text, "@" + target.getNickname());
        return true;
    }
}
