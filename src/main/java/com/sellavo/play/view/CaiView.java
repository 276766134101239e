/*
 * A toggle button for a game comment: an icon plus a count label, laid out from XML attributes,
 * that switches between a selected and an unselected look. A bind call stores the target, the
 * subject and the starting state, and hooks the view to the host lifecycle through ButtonStyler. A
 * click passes a series of guards, logs an analytics event off the main thread and asks
 * CaiViewModel to send the action. The result is posted back to the UI thread, where success flips
 * the state and announces it on EventBus. On destroy the pending Job is cancelled and the observer
 * is removed.
 */
package com.sellavo.play.view;

import app.common.Analytics;
import app.common.ButtonStyler;
import app.common.ClickThrottle;
import app.common.ViewModelUtils;
import event.DetailStats;
import app.http.TaskRunner;
import kotlinx.coroutines.Job;
import user.UserManager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.arch.utils.NumUtils;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.comment.edit.CheckResult;
import com.sellavo.play.ui.game.comment.CommentChecker;
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity;
import com.sellavo.play.ui.game.detail.comment.GameCommentFragment;
import com.sellavo.play.ui.game.detail.info.GameInfoFragment;
import com.sellavo.play.ui.like.CaiViewModel;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.ui.user.comment.MyCommentActivity;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class CaiView extends LinearLayout implements View.OnClickListener, LifecycleEventObserver {

    /**
     * Label built in initAttributes. Its setText override replaces a zero or empty count with the
     * attribute text, and hides the label when nothing is left.
     */
    private HidableTextView countView;
    private AppCompatImageView iconView;
    private int selectedIconRes;
    private int unselectedIconRes;
    private int selectedColor;
    private int unselectedColor;
    /**
     * 0 puts the icon before the text in a row, 1 puts the icon above the text, 2 puts the text
     * before the icon, and 3 puts the text above the icon.
     */
    private int iconPosition;
    private int iconSize;
    private int spacing;
    private float textSize;
    /**
     * 0 is normal, 2 is bold, and any other value paints fake bold on the label.
     */
    private int textStyle;

    // 是否显示文字
    private boolean textVisible = true;
    /**
     * Count text from the last bind; an empty value is stored as "0".
     */
    public String count;
    public long targetId;
    /**
     * Stays 0 until a bind, and onClick refuses while it is 0. Every shown bind method sets it to
     * 1.
     */
    public int objectType;

    /**
     * Boxed so that onClick can refuse while it is still null, before any bind has run.
     */
    public Long subjectId;
    /**
     * Current toggle state. sendRequest sends it as the state before the action, and it flips only
     * after a successful result.
     */
    public boolean selected;
    public CaiViewModel viewModel;
    /**
     * Job of the pending action, cancelled when the lifecycle reaches ON_DESTROY.
     */
    public Job requestCall;

    public CaiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        initAttributes(attrs, context);
        // Paints the unselected look up front. selected starts false, so setCaiStatus(false) would
        // return early without touching the views.
        showUnselected();
        setOnClickListener(this);
    }

    /**
     * Indices are positions in R.styleable.CaiView. A missing icon attribute yields -1, and
     * the text size falls back to 11sp converted to pixels.
     */
    private void initAttributes(AttributeSet attrs, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CaiView);
        selectedIconRes = typedArray.getResourceId(R.styleable.CaiView_caiView_selectedIconRes, -1);
        unselectedIconRes = typedArray.getResourceId(R.styleable.CaiView_caiView_unselectedIconRes, -1);
        iconSize = typedArray.getDimensionPixelOffset(R.styleable.CaiView_caiView_iconSize, 0);
        spacing = typedArray.getDimensionPixelOffset(R.styleable.CaiView_caiView_spacing, 0);
        selectedColor = typedArray.getColor(R.styleable.CaiView_caiView_selectedColor, resolveColor(R.color.primary_dark));
        unselectedColor = typedArray.getColor(R.styleable.CaiView_caiView_unselectedColor, resolveColor(R.color.text_4level));
        textSize = typedArray.getDimension(R.styleable.CaiView_caiView_textSize, DensityUtils.sp2px(11));
        textStyle = typedArray.getInt(R.styleable.CaiView_caiView_textStyle, 0);
        iconPosition = typedArray.getInteger(R.styleable.CaiView_caiView_iconPosition, 0);
        textVisible = typedArray.getBoolean(R.styleable.CaiView_caiView_textVisible, true);
        CharSequence text = typedArray.getString(R.styleable.CaiView_caiView_text);
        typedArray.recycle();

        countView = new HidableTextView(context, text);
        countView.setIncludeFontPadding(false);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (textStyle == 0) {
            countView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (textStyle == 2) {
            countView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            countView.getPaint().setFakeBoldText(true);
        }

        iconView = new LottieAnimationView(context);
        LinearLayout.LayoutParams iconViewLp;
        // A zero size means no attribute was given, so the icon wraps its drawable.
        if (iconSize == 0) {
            iconViewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            int size = iconSize;
            iconViewLp = new LinearLayout.LayoutParams(size, size);
        }
        iconView.setLayoutParams(iconViewLp);

        LinearLayout.LayoutParams textViewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The spacing goes on the side of the label that faces the icon. For example, iconPosition
        // 1 (icon on top) gives the label a top margin equal to spacing.
        if (iconPosition == 0) {
            textViewLp.setMarginStart(spacing);
        } else if (iconPosition == 1) {
            textViewLp.setMargins(0, spacing, 0, 0);
        } else if (iconPosition == 2) {
            textViewLp.setMarginEnd(spacing);
        } else if (iconPosition == 3) {
            textViewLp.setMargins(0, 0, 0, spacing);
        }

        countView.setLayoutParams(textViewLp);
        // Any value other than 0 and 2 gives a vertical layout. A value above 3 puts the label
        // over the icon with no margin.
        if (iconPosition == 0 || iconPosition == 2) {
            setOrientation(HORIZONTAL);
            if (iconPosition == 0) {
                addView(iconView);
                addView(countView);
            } else {
                addView(countView);
                addView(iconView);
            }
        } else {
            // Vertical
            setOrientation(VERTICAL);
            if (iconPosition == 1) {
                addView(iconView);
                addView(countView);
            } else {
                addView(countView);
                addView(iconView);
            }
        }
    }

    private void showUnselected() {
        iconView.setImageResource(unselectedIconRes);
        countView.setTextColor(unselectedColor);
    }

    private int resolveColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    /**
     * Every public bind name ends here with objectType 1.
     */
    public void bindComment(long targetId, long subjectId, boolean selected, String count) {
        bind(targetId, subjectId, 1, selected, count);
    }

    // Names the comment binders use for bindComment.

    public void bind(long targetId, long subjectId, boolean selected, String count) {
        bindComment(targetId, subjectId, selected, count);
    }

    public void bindCai(long targetId, long subjectId, boolean selected, String count) {
        bindComment(targetId, subjectId, selected, count);
    }

    public void setCai(long targetId, long subjectId, boolean selected, String count) {
        bindComment(targetId, subjectId, selected, count);
    }

    /**
     * Stores the ids, turns an empty count into "0" and applies the state; the label may still
     * show its default text for "0". Each call registers this view with ButtonStyler again.
     */
    private void bind(long targetId, long subjectId, int objectType, boolean selected, String simpleCount) {
        this.targetId = targetId;
        this.objectType = objectType;
        this.subjectId = subjectId;

        String count = simpleCount;
        if (TextUtils.isEmpty(count)) {
            count = "0";
        }
        this.count = count;
        countView.setText(this.count);

        setCaiStatus(selected);

        ButtonStyler.addObserver(getContext(), this);
    }

    /**
     * Maps the host page name from ButtonStyler to an analytics label by comparing it with four
     * screen class names. Any other page logs nothing.
     */
    private void trackPage() {
        String current_page = ButtonStyler.getPageName(getContext());
        String page = "";
        if (GameInfoFragment.class.getSimpleName().equals(current_page)) {
            page = "游戏详情页-详情";
        } else if (GameCommentFragment.class.getSimpleName().equals(current_page)) {
            page = "游戏详情页-评价";
        } else if (GameCommentDetailActivity.class.getSimpleName().equals(current_page)) {
            page = "评价详情页";
        } else if (MyCommentActivity.class.getSimpleName().equals(current_page)) {
            page = "我的评价列表";
        }
        if (!TextUtils.isEmpty(page)) {
            Analytics.onEvent("comment_step_x", page);
        }
    }

    private void trackInBackground() {
        // Runs trackPage through TaskRunner so the click does not wait on analytics.
        TaskRunner.execute(this::trackPage);
    }

    @Override
    public void onClick(View v) {
        // Guards run in this order: rapid repeat clicks, an unbound view (objectType 0 or a null
        // subjectId, reported only as debug toasts), no network, then not logged in, which opens
        // the login screen instead.
        if (ClickThrottle.isRapidClick()) {
            return;
        }

        if (objectType == 0) {
            ToastUtils.debugShow("点赞未知对象");
            return;
        }

        if (subjectId == null) {
            ToastUtils.debugShow("点赞的对象id为空");
            return;
        }

        if (!NetUtils.isConnected()) {
            ToastUtils.show(R.string.network_exception);
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.openLogin();
            return;
        }

        trackInBackground();
        // The view model is fetched again on each click rather than held from construction.
        viewModel = ViewModelUtils.get(CaiViewModel.class);
        if (objectType == 1) {
            sendRequest();
        }
    }

    private void sendRequest() {
        // Sends the state from before the flip. postResult wraps the callback in post so that
        // onCaiResult runs on the UI thread.
        requestCall = viewModel.caiGameCommentAction(targetId, subjectId, selected, this::postResult);
    }

    private void postResult(BaseResp<CheckResult> result) {
        post(() -> onCaiResult(result));
    }

    private void onCaiResult(BaseResp result) {
        // Re-enables the view whatever the outcome.
        setEnabled(true);
        if (result.isSuccess()) {
            // On success the state flips, for example from false to true, which swaps the icon and
            // color and then posts the new state. A failed result goes to CommentChecker and
            // leaves the state as it was.
            boolean isSelected = !selected;
            setCaiStatus(isSelected);
            setEventBus(isSelected);
        } else {
            CommentChecker.Companion.handleCheckResult(result);
        }
    }

    private void setCaiStatus(boolean selected) {
        // Returns early when the state is unchanged, so repeated binds with the same state do not
        // set the images again.
        if (this.selected == selected) {
            return;
        }

        if (selected) {
            iconView.setImageResource(selectedIconRes);
            countView.setTextColor(selectedColor);
        } else {
            showUnselected();
        }

        this.selected = selected;
    }

    private void setEventBus(boolean selected) {
        if (objectType == 1) {
            // The event carries the value that NumUtils.updateNum derives from the stored count
            // and the new state. This view's count field and label stay as they were.
            EventBus.getDefault().post(new DetailStats(1, targetId, subjectId, 1, selected, NumUtils.updateNum(count, selected, "踩")));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching also drops the ButtonStyler observer, so a reused view is registered again
        // only by its next bind.
        ButtonStyler.removeObserver(getContext(), this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_DESTROY is handled: it cancels any pending action Job and then unregisters from
        // ButtonStyler.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (requestCall != null) {
                requestCall.cancel(null);
            }
            ButtonStyler.removeObserver(getContext(), this);
        }
    }

    /**
     * Reads textVisible from the outer view, which initAttributes sets before it creates this
     * label.
     */
    private class HidableTextView extends AppCompatTextView {
        private final CharSequence defaultText;

        public HidableTextView(Context context, CharSequence text) {
            super(context);
            defaultText = text;
            // Sets the text again after defaultText is assigned, because a setText run from the
            // superclass constructor would see defaultText still null.
            setText(text);
        }

        @Override
        public void setText(CharSequence text, BufferType type) {
            if (textVisible) {
                // With text shown, "0" or empty becomes the attribute text, so a count of "0"
                // displays defaultText; with text hidden, everything becomes empty. Empty text
                // then sets GONE, so the icon stands alone without the label or its spacing
                // margin.
                if ("0".equals(text) || TextUtils.isEmpty(text)) {
                    text = defaultText;
                }
            } else {
                text = "";
            }
            super.setText(text, type);
            if (TextUtils.isEmpty(text)) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
        }
    }
}
