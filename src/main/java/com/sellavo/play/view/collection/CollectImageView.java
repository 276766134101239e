/*
 * An image button that toggles a collect (favorite) state for an activity or a game and shows a
 * checked or unchecked icon. Its icons come from XML attributes, and bindTarget sets the target
 * type, id and shown state. A click checks the binding and the login, logs an analytics event on
 * TaskRunner, and then starts the view model call chosen by the target type, keeping the Job so it
 * can be cancelled on ON_DESTROY.
 */
package com.sellavo.play.view.collection;

import app.http.TaskRunner;

import app.common.Analytics;
import app.common.ButtonStyler;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.sellavo.play.R;
import com.sellavo.play.ui.browser.ActionActivity;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;

import user.UserManager;

import kotlinx.coroutines.Job;

public class CollectImageView extends AppCompatImageView implements View.OnClickListener, LifecycleEventObserver {

	private long targetId = -1L;

	/**
	 * 0 until bound; onClick acts on 1 and 2 and does nothing further for other nonzero values.
	 */
	private int targetType;

	private CollectViewModel viewModel;

	@DrawableRes
	private int checkedIcon;

	@DrawableRes
	private int uncheckedIcon;

	private boolean collected;

	private Job disposable;

	/**
	 * When not collected and this is above 0.5, updateIcon shows a fixed black collect icon
	 * instead of uncheckedIcon.
	 */
	private float progress;

	public CollectImageView(Context context) {
		this(context, null);
	}

	public CollectImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CollectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs);
		ButtonStyler.attach(context, this);
		setOnClickListener(this);
		// Shows the uncollected icon before any bind.
		setCollectStatus(false);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		// With no attributes both icons stay 0, the resource id that means none.
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CollectImageView);
			checkedIcon = ta.getResourceId(R.styleable.CollectImageView_collectImageView_checkedIcon, 0);
			uncheckedIcon = ta.getResourceId(R.styleable.CollectImageView_collectImageView_uncheckedIcon, 0);
			ta.recycle();
		}
	}

	private void postTrack() {
		TaskRunner.execute(this::trackClick);
	}

	private void trackClick() {
		String pageName = ButtonStyler.getCurrentPageName(getContext());
		if (GameDetailActivity.class.getSimpleName().equals(pageName)) {
			Analytics.track("gamedetail_collect");
		} else if (ActionActivity.class.getSimpleName().equals(pageName)) {
			Analytics.track("activity_collect");
		}
	}

	private void updateIcon() {
		if (collected) {
			// 已收藏
			setImageResource(checkedIcon);
		} else {
			// 未收藏
			if (progress > 0.5) {
				setImageResource(R.drawable.ic_collect_black);
			} else {
				setImageResource(uncheckedIcon);
			}
		}
	}

	/**
	 * Stores the state first, since updateIcon reads collected to choose the image.
	 */
	private void setCollectStatus(boolean isCollect) {
		collected = isCollect;
		updateIcon();
	}

	public boolean isCollected() {
		return collected;
	}

	public void bindTarget(int type, long id, boolean isCollect) {
		targetType = type;
		targetId = id;
		setCollectStatus(isCollect);
	}

	@Override
	public void onClick(View view) {
		// Needs both a nonzero type and a positive id; anything else shows the collect error
		// toast, even when the user is logged in.
		if (targetType != 0 && this.targetId > 0) {
			if (!UserManager.getInstance().isLogin()) {
				LoginActivity.openLogin();
			} else {
				postTrack();
				// The context must be a ViewModelStoreOwner, otherwise the cast throws
				// ClassCastException.
				viewModel = new ViewModelProvider((ViewModelStoreOwner) getContext()).get(CollectViewModel.class);
				if (targetType == 1) {
					collectActivity();
				} else if (targetType == 2) {
					collectGame();
				}
			}
		} else {
			ToastUtils.show(getContext().getString(R.string.action_activity_collect_error));
		}
	}

	private void collectGame() {
		// Sends the state before the click; the icon changes only when bindTarget is called again.
		disposable = viewModel.onCollectActionAction(targetId, collected);
	}

	private void collectActivity() {
		disposable = viewModel.onCollectGameAction(targetId, collected);
	}

	@Override
	public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
		// Cancels only the most recent request's Job; nothing else is released here.
		if (event == Lifecycle.Event.ON_DESTROY) {
			if (disposable != null) {
				disposable.cancel(null);
			}
		}
	}

}
