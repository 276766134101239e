/*
 * A follow toggle button that shows an icon and a label inside a rounded, stroked background,
 * styled from XML attributes for the followed and unfollowed states. Callers bind it to a target
 * through setTargetWithType (users, with a relation code), setGameAttention or setMutualAttention,
 * each of which goes through bindTarget to record the type and id and restyle the view. A click
 * runs a chain of guards, logs an analytics event on TaskRunner, then asks AttentionViewModel for
 * the action that matches the bound type and keeps the returned Job. The view does not flip its
 * own state after a click; it changes only when a caller binds it again. The Job is cancelled on
 * the lifecycle ON_DESTROY event.
 */
package com.sellavo.play.view.attention;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import app.http.TaskRunner;

import app.common.Analytics;
import app.common.ViewModelUtils;
import app.common.ButtonStyler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.home.UserHomeActivity;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.ui.search.result.user.SearchUserFragment;
import com.sellavo.play.ui.user.attention.MyAttentionActivity;
import com.sellavo.play.ui.user.fans.FansActivity;
import com.hjq.toast.ToastUtils;

import user.UserManager;

import kotlinx.coroutines.Job;

import message.MsgAttentionFragment;

public class AttentionView extends LinearLayout implements View.OnClickListener, LifecycleEventObserver {


	/**
	 * Fetched again on every accepted click through ViewModelUtils rather than held from
	 * construction.
	 */
	private AttentionViewModel viewModel;

	/**
	 * 0 puts the icon before the text and 2 after it in a horizontal row; 1 puts it above the
	 * text, and any other value below it, in a vertical column.
	 */
	private int iconPosition;

	/**
	 * Width and height of the icon in pixels; the default of 0 gives the icon no space unless the
	 * attribute is set.
	 */
	private int iconSize;

	private int iconSpacing;

	/**
	 * -1 when the attribute is absent, in which case the image view keeps whatever image it
	 * already shows.
	 */
	private int unattentionIcon;

	@DrawableRes
	private int attentionIcon;

	private int bothAttentionIcon;

	private String unattentionText;

	@ColorInt
	private int unattentionTextColor;

	private float unattentionTextSize;

	private int unattentionTextStyle;

	@ColorInt
	private int unattentionBackgroundColor;

	@ColorInt
	private int unattentionStrokeColor;

	private int unattentionStrokeWidth;

	private String attentionText;

	@ColorInt
	private int attentionTextColor;

	private float attentionTextSize;

	private int attentionTextStyle;

	@ColorInt
	private int attentionBackgroundColor;

	@ColorInt
	private int attentionStrokeColor;

	private int attentionStrokeWidth;

	private float cornerRadius;

	private ExtOnClickListener extOnClickListener;

	/**
	 * The state last passed to setAttentionStatus; onClick sends it as the state before the click
	 * to both tracking and the view model.
	 */
	private boolean attentionStatus;

	private boolean supportBoth = false;

	private AppCompatTextView textView;

	private AppCompatImageView iconView;

	private GradientDrawable background;

	/**
	 * 0 until bound; 1 comes from setTargetWithType, 2 from setGameAttention and 4 from
	 * setMutualAttention, and onClick routes on this value.
	 */
	private int type;

	/**
	 * Starts at -1 so that an unbound view fails the targetId <= 0 guard in onClick.
	 */
	private long targetId = -1L;

	/**
	 * The Job from the last view model call; only the most recent one is kept for cancellation.
	 */
	private Job disposable;

	public AttentionView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AttentionView(Context context, AttributeSet attrs, int i) {
		super(context, attrs, i);
		// Must run before the click listener and gravity, because it builds the children and the
		// background that setAttentionStatus styles.
		readAttributes(context, attrs);
		setGravity(Gravity.CENTER);
		setOnClickListener(this);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		// Reads every attribute into fields, recycles the TypedArray, then builds the background
		// and children in the order set by iconPosition.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AttentionView);
		unattentionIcon = ta.getResourceId(R.styleable.AttentionView_attentionView_unattentionIcon, -1);
		attentionIcon = ta.getResourceId(R.styleable.AttentionView_attentionView_attentionIcon, -1);
		bothAttentionIcon = ta.getResourceId(R.styleable.AttentionView_attentionView_bothAttentionIcon, -1);
		attentionText = ta.getString(R.styleable.AttentionView_attentionView_attentionText);
		// A missing or empty attribute falls back to the app's string resource, so the label is
		// never left blank.
		if (TextUtils.isEmpty(attentionText)) {
			attentionText = ResUtils.getString(R.string.attention);
		}
		unattentionText = ta.getString(R.styleable.AttentionView_attentionView_unattentionText);
		if (TextUtils.isEmpty(unattentionText)) {
			unattentionText = ResUtils.getString(R.string.unattention);
		}
		attentionTextColor = ta.getColor(R.styleable.AttentionView_attentionView_attentionTextColor, getColorCompat(R.color.text_3level));
		unattentionTextColor = ta.getColor(R.styleable.AttentionView_attentionView_unattentionTextColor, getColorCompat(R.color.primary_dark));
		attentionTextSize = ta.getDimension(R.styleable.AttentionView_attentionView_attentionTextSize, DensityUtils.sp2px(12.0F));
		unattentionTextSize = ta.getDimension(R.styleable.AttentionView_attentionView_unattentionTextSize, DensityUtils.sp2px(12.0F));
		attentionTextStyle = ta.getInt(R.styleable.AttentionView_attentionView_attentionTextStyle, Typeface.NORMAL);
		unattentionTextStyle = ta.getInt(R.styleable.AttentionView_attentionView_unattentionTextStyle, Typeface.NORMAL);
		supportBoth = ta.getBoolean(R.styleable.AttentionView_attentionView_supportBoth, false);

		// The 100dp default radius exceeds half the height of a typical button, so
		// GradientDrawable draws fully rounded ends.
		cornerRadius = ta.getDimension(R.styleable.AttentionView_attentionView_cornerRadius, DensityUtils.dp2px(100.0F));
		attentionBackgroundColor = ta.getColor(R.styleable.AttentionView_attentionView_attentionBackgroundColor, Color.TRANSPARENT);
		attentionStrokeWidth = ta.getDimensionPixelSize(R.styleable.AttentionView_attentionView_attentionStrokeWidth, ResUtils.getDimensionPixelOffset(R.dimen.dp075));
		attentionStrokeColor = ta.getColor(R.styleable.AttentionView_attentionView_attentionStrokeColor, getColorCompat(R.color.outline));
		unattentionBackgroundColor = ta.getColor(R.styleable.AttentionView_attentionView_unattentionBackgroundColor, Color.TRANSPARENT);
		unattentionStrokeColor = ta.getColor(R.styleable.AttentionView_attentionView_unattentionStrokeColor, getColorCompat(R.color.primary_dark));
		unattentionStrokeWidth = ta.getDimensionPixelSize(R.styleable.AttentionView_attentionView_unattentionStrokeWidth, ResUtils.getDimensionPixelOffset(R.dimen.dp05));

		iconSize = ta.getDimensionPixelSize(R.styleable.AttentionView_attentionView_iconSize, 0);
		iconSpacing = ta.getDimensionPixelSize(R.styleable.AttentionView_attentionView_iconSpacing, 0);
		iconPosition = ta.getInteger(R.styleable.AttentionView_attentionView_iconPosition, 0);
		ta.recycle();

		// Clears any children so the layout holds only the icon and text views created below.
		removeAllViews();
		// One drawable is shared across both states; setAttentionStatus changes its color and
		// stroke in place rather than replacing it.
		background = new GradientDrawable();
		background.setShape(GradientDrawable.RECTANGLE);
		background.setCornerRadius(cornerRadius);
		setBackground(background);

		textView = new AppCompatTextView(context);
		LinearLayout.LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(textParams);

		iconView = new AppCompatImageView(context);
		LinearLayout.LayoutParams iconParams;
		// Example: iconPosition 2 gives a horizontal row of text then icon, with iconSpacing as
		// the icon's start margin.
		if (iconPosition == 0 || iconPosition == 2) {
			setOrientation(LinearLayout.HORIZONTAL);
			iconParams = new LayoutParams(iconSize, iconSize);
			if (iconPosition == 0) {
				iconParams.setMarginEnd(iconSpacing);
				iconView.setLayoutParams(iconParams);
				addView(iconView);
				addView(textView);
			} else {
				addView(textView);
				iconParams.setMarginStart(iconSpacing);
				iconView.setLayoutParams(iconParams);
				addView(iconView);
			}
		} else {
			setOrientation(LinearLayout.VERTICAL);
			iconParams = new LayoutParams(iconSize, iconSize);
			if (iconPosition == 1) {
				iconParams.setMargins(0, 0, 0, iconSpacing);
				iconView.setLayoutParams(iconParams);
				addView(iconView);
				addView(textView);
			} else {
				addView(textView);
				iconParams.setMargins(0, iconSpacing, 0, 0);
				iconView.setLayoutParams(iconParams);
				addView(iconView);
			}
		}

		// Shows the unfollowed style at once so the view looks right before any bind call.
		setAttentionStatus(false);
	}

	private void postTrack(boolean isFollow) {
		// The boolean is captured in the lambda, so the task logs the state from the moment of the
		// click even if the view is rebound first.
		TaskRunner.execute(() -> trackClick(isFollow));
	}

	/**
	 * Maps the class name of the current page to a page title and logs only when one matches, so
	 * clicks on other pages record nothing.
	 */
	private void trackClick(boolean isFollow) {
		String pageName = ButtonStyler.getCurrentPageName(getContext());
		switch (type) {
			case 1: {
				String pageTitle = "";
				if (SearchUserFragment.class.getSimpleName().equals(pageName)) {
					pageTitle = "搜索用户";
				} else if (MyAttentionActivity.class.getSimpleName().equals(pageName)) {
					pageTitle = "我的关注";
				} else if (UserHomeActivity.class.getSimpleName().equals(pageName)) {
					pageTitle = "个人主页";
				} else if (FansActivity.class.getSimpleName().equals(pageName)) {
					pageTitle = "我的粉丝";
				} else if (MsgAttentionFragment.class.getSimpleName().equals(pageName)) {
					pageTitle = "消息关注";
				}
				if (!TextUtils.isEmpty(pageTitle)) {
					// isFollow is the state before the click, so true records an unfollow event.
					Analytics.track(isFollow ? "button_unfollow_x" : "button_follow_x", pageTitle);
				}
				break;
			}
			case 2: {
				String pageTitle = "";
				if (GameDetailActivity.class.getSimpleName().equals(pageName)) {
					pageTitle = "游戏详情页";
				}
				if (!TextUtils.isEmpty(pageTitle)) {
					Analytics.track(isFollow ? "gamedetail_CancelFollow" : "gamedetail_Follow", pageTitle);
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Applies one state's full style set (fill, stroke, text size, color, weight, label, icon) so
	 * switching states leaves nothing from the other.
	 */
	private void setAttentionStatus(boolean isFollow) {
		attentionStatus = isFollow;
		if (isFollow) {
			// 已关注
			background.setColor(attentionBackgroundColor);
			background.setStroke(attentionStrokeWidth, attentionStrokeColor);
			textView.setTextSize(COMPLEX_UNIT_PX, attentionTextSize);
			textView.setTextColor(attentionTextColor);
			// Fake bold is cleared first so a style that enabled it does not carry over into the
			// next state.
			textView.getPaint().setFakeBoldText(false);
			// 0 resets to the default normal typeface, 2 uses the default bold typeface, and any
			// other value keeps the current typeface and turns on fake bold.
			if (attentionTextStyle == Typeface.NORMAL) {
				textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			} else if (attentionTextStyle == 2) {
				textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			} else {
				textView.getPaint().setFakeBoldText(true);
			}
			textView.setText(attentionText);
			if (attentionIcon != -1) {
				iconView.setImageResource(attentionIcon);
			}
		} else {
			// 未关注
			background.setColor(unattentionBackgroundColor);
			background.setStroke(unattentionStrokeWidth, unattentionStrokeColor);
			textView.setTextSize(COMPLEX_UNIT_PX, unattentionTextSize);
			textView.setTextColor(unattentionTextColor);
			textView.getPaint().setFakeBoldText(false);
			if (unattentionTextStyle == Typeface.NORMAL) {
				textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			} else if (unattentionTextStyle == 2) {
				textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			} else {
				textView.getPaint().setFakeBoldText(true);
			}
			textView.setText(unattentionText);
			if (unattentionIcon != -1) {
				iconView.setImageResource(unattentionIcon);
			}
		}
	}

	private int getColorCompat(@ColorRes int id) {
		return ContextCompat.getColor(getContext(), id);
	}

	/**
	 * Binds as type 4, which onClick sends to onAttentionFirmAction.
	 */
	public void setMutualAttention(long targetId, boolean isFollow) {
		bindTarget(4, targetId, isFollow);
	}

	public void setGameAttention(long targetId, boolean isFollow) {
		bindTarget(2, targetId, isFollow);
	}

	/**
	 * Hides the view for a blacklisted target without rebinding it, so type and targetId keep
	 * their earlier values in that case.
	 */
	public void setTargetWithType(long targetId, int type) {
		// type 2=已关注, 4=双方关注
		if (UserManager.getInstance().isBlackList(targetId)) {
			setVisibility(GONE);
		} else {
			setVisibility(VISIBLE);
			// Always binds as user type 1; relation 2 or 4 counts as following, so relation 4
			// gives followed styling and a click sends the user unfollow path.
			bindTarget(1, targetId, isFollowType(type));
			// Runs after bindTarget so it overrides the followed label, and it falls back to the
			// followed icon when no both-follow icon is set.
			if (type == 4 && supportBoth) {
				textView.setText(ResUtils.getString(R.string.both_attention));
				if (bothAttentionIcon != -1) {
					iconView.setImageResource(bothAttentionIcon);
				} else {
					if (attentionIcon != -1) {
						iconView.setImageResource(attentionIcon);
					}
				}
			}
		}
	}

	// Names the user list binders use for setTargetWithType (type is the server relation code).

	public void bindRelation(long targetId, int relation) {
		setTargetWithType(targetId, relation);
	}

	public void setFollowStatus(long targetId, int relation) {
		setTargetWithType(targetId, relation);
	}

	public void setAttentionStatus(long targetId, int relation) {
		setTargetWithType(targetId, relation);
	}

	/**
	 * True only for relation codes 2 and 4; any other code, including 0, counts as not followed.
	 */
	public static boolean isFollowType(int type) {
		return type == 2 || type == 4;
	}

	/**
	 * Stores type and id before restyling, because onClick reads both fields.
	 */
	private void bindTarget(int type, long targetId, boolean isFollow) {
		this.type = type;
		this.targetId = targetId;
		setAttentionStatus(isFollow);
		ButtonStyler.attach(getContext(), this);
	}

	@Override
	public void onClick(View v) {
		// A listener that returns true takes over the click and skips every check and the request
		// below.
		if (extOnClickListener != null && extOnClickListener.onClick(v)) {
			// 外部自己处理
			return;
		}
		if (!NetUtils.isConnected()) {
			ToastUtils.show(R.string.default_network_error);
			return;
		}

		// The guards run in this order: network, bound type, valid id, logged in, not the user
		// themself; only the login check leads anywhere other than a toast.
		if (this.type == 0) {
			ToastUtils.debugShow("关注未知对象");
			return;
		}

		if (targetId <= 0) {
			ToastUtils.debugShow("关注的对象id为空");
			return;
		}

		if (!UserManager.getInstance().isLogin()) {
			LoginActivity.openLogin();
			return;
		}

		if (UserManager.getInstance().getUserId() == targetId) {
			ToastUtils.debugShow("这是谁你自己心里没点数吗");
			return;
		}

		// Logs the click before the request is started, using the state as it stood before the
		// click.
		postTrack(attentionStatus);

		viewModel = ViewModelUtils.get(AttentionViewModel.class);
		// Any other type value sends no request, although the tracking task has already been
		// posted.
		if (type == 1) {
			// 用户
			toggleUser();
		} else if (type == 2) {
			// 游戏
			toggleGameDetail();
		} else if (type == 4) {
			toggleMutual();
		}
	}

	private void toggleUser() {
		// Sends the current state so the view model can pick follow or unfollow; the returned Job
		// replaces any earlier one without cancelling it.
		disposable = viewModel.onAttentionUserAction(targetId, attentionStatus);
	}

	private void toggleGameDetail() {
		disposable = viewModel.onAttentionGameAction(targetId, attentionStatus);
	}

	private void toggleMutual() {
		disposable = viewModel.onAttentionFirmAction(targetId, attentionStatus);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Undoes the attach that bindTarget made with ButtonStyler.
		ButtonStyler.detach(getContext(), this);
	}

	@Override
	public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
		// Cancels the pending request and detaches from ButtonStyler when the owner is destroyed.
		if (event == Lifecycle.Event.ON_DESTROY) {
			if (disposable != null) {
				disposable.cancel(null);
			}
			ButtonStyler.detach(getContext(), this);
		}
	}

	public void setExtOnClickListener(ExtOnClickListener listener) {
		this.extOnClickListener = listener;
	}

	/**
	 * Lets a host take over clicks; returning true stops the default handling.
	 */
	public interface ExtOnClickListener {

		boolean onClick(View view);

	}

}
