package com.sellavo.play.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.ToastUtils;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.arch.utils.NumUtils;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.comment.edit.CheckResult;
import com.sellavo.play.ui.game.comment.CommentChecker;
import com.sellavo.play.ui.like.LikeViewModel;
import com.sellavo.play.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

import app.common.ButtonStyler;
import app.common.ClickThrottle;
import app.common.ViewModelUtils;
import event.LikeInfo;
import kotlinx.coroutines.Job;
import user.UserManager;

/**
 * Like toggle of a comment or reply: a heart and the like count. A tap sends the like (or its
 * removal) through LikeViewModel; on success the state flips and a LikeInfo event tells the other
 * pages showing the same comment. A count view stored under R.id.likeview_num_textview is kept in
 * step as well. The pending request is cancelled when the host is destroyed.
 */
public class LikeView extends LinearLayout implements View.OnClickListener, LifecycleEventObserver {

    /**
     * LikeInfo target types: the comment itself or one of its replies.
     */
    private static final int TARGET_COMMENT = 1;
    private static final int TARGET_REPLY = 2;

    private final ImageView iconView;
    private final TextView countView;

    private long gameId;
    private long targetId;
    private int targetType;
    private boolean liked;
    private String likeNum = "0";
    private Job requestCall;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        int size = DensityUtils.dp2px(16.0F);
        addView(iconView, new LayoutParams(size, size));
        countView = new TextView(context);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLp.setMarginStart(DensityUtils.dp2px(4.0F));
        addView(countView, textLp);
        setOnClickListener(this);
        showState();
    }

    /**
     * Binds a comment: fid is the game, id the comment.
     */
    public void bind(long fid, long id, boolean isLike, String likeNum) {
        bind(fid, id, TARGET_COMMENT, isLike, likeNum);
    }

    public void setLike(long fid, long id, boolean isLike, String likeNum) {
        bind(fid, id, TARGET_COMMENT, isLike, likeNum);
    }

    public void setLikeInfo(long fid, long id, boolean isLike, String likeNum) {
        bind(fid, id, TARGET_COMMENT, isLike, likeNum);
    }

    public void bindLike(long fid, long id, boolean isLike, String likeNum) {
        bind(fid, id, TARGET_COMMENT, isLike, likeNum);
    }

    /**
     * Binds a reply: fid is the game, id the reply.
     */
    public void bindReply(long fid, long id, boolean isLike, String likeNum) {
        bind(fid, id, TARGET_REPLY, isLike, likeNum);
    }

    private void bind(long fid, long id, int type, boolean isLike, String num) {
        this.gameId = fid;
        this.targetId = id;
        this.targetType = type;
        this.liked = isLike;
        this.likeNum = TextUtils.isEmpty(num) ? "0" : num;
        showState();
        ButtonStyler.addObserver(getContext(), this);
    }

    public boolean isLiked() {
        return liked;
    }

    public String getLikeNum() {
        return likeNum;
    }

    private void showState() {
        iconView.setImageResource(liked ? R.drawable.ic_message_tab_like_selected : R.drawable.ic_like_gray);
        int color = ContextCompat.getColor(getContext(), liked ? R.color.primary_dark : R.color.text_4level);
        countView.setTextColor(color);
        // A count of none shows only the heart.
        String text = "0".equals(likeNum) ? "" : likeNum;
        countView.setText(text);
        Object external = getTag(R.id.likeview_num_textview);
        if (external instanceof TextView) {
            ((TextView) external).setText(text);
            ((TextView) external).setTextColor(color);
        }
    }

    /**
     * Checks in order: throttle, unbound view, network, login; only then the request is sent.
     */
    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidClick() || targetId == 0) {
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
        setEnabled(false);
        LikeViewModel viewModel = ViewModelUtils.get(LikeViewModel.class);
        // The current state is sent: a liked target asks for the like to be removed.
        if (targetType == TARGET_REPLY) {
            requestCall = viewModel.likeGameReplyAction(gameId, targetId, liked, this::postResult);
        } else {
            requestCall = viewModel.likeGameCommentAction(gameId, targetId, liked, this::postResult);
        }
    }

    private void postResult(BaseResp<CheckResult> result) {
        // The result arrives on a background thread.
        post(() -> onLikeResult(result));
    }

    private void onLikeResult(BaseResp<CheckResult> result) {
        setEnabled(true);
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            liked = !liked;
            likeNum = NumUtils.updateNum(likeNum, liked, "0");
            showState();
            EventBus.getDefault().post(new LikeInfo(1, gameId, targetId, targetType, liked, likeNum));
        } else {
            CommentChecker.Companion.handleCheckResult(result);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButtonStyler.removeObserver(getContext(), this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (requestCall != null) {
                requestCall.cancel(null);
            }
            ButtonStyler.removeObserver(getContext(), this);
        }
    }
}
