/*
 * Builds a reusable confirm dialog with a title, a message, an optional link row and left and
 * right buttons. The views are inflated once in the constructor, so the setters can be called
 * before show(), and onCreate then attaches that same view. When built from an AppCompatActivity,
 * the dialog observes that activity's lifecycle and dismisses itself on pause or destroy. Each
 * button handler dismisses the dialog before running the caller's listener. Single-button mode
 * reuses the right button and hides the left one.
 */
package com.obrevan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.sellavo.play.arch.utils.ResUtils;
import com.m4399.download.R;
import com.m4399.framework.rxbus.RxBus;

public class BaseDialog extends Dialog implements LifecycleEventObserver {
    private View mRootView;
    private TextView mTvTitle;
    private TextView mTvMsg;
    private TextView mTvLink;
    /**
     * Protected so subclasses can install their own click handlers on the buttons, as the blocking
     * variant does to record which button was pressed.
     */
    protected TextView mLeftBtn;
    protected TextView mRightBtn;

    public BaseDialog(Context context) {
        super(context, com.m4399.download.R.style.default_dialog_style);
        //注册生命周期感知者(当Activity关闭时，dialog关闭)
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
        // Inflating here rather than in onCreate lets callers set the title, message and buttons
        // right after construction, before show() triggers onCreate.
        initView();
    }

    private void initView() {
        mRootView = View.inflate(getContext(), com.m4399.download.R.layout.dialog, null);
        mTvTitle = mRootView.findViewById(R.id.title);
        mTvMsg = mRootView.findViewById(com.m4399.download.R.id.msg);
        mLeftBtn = mRootView.findViewById(com.m4399.download.R.id.left_btn);
        mRightBtn = mRootView.findViewById(com.m4399.download.R.id.right_btn);
        mTvLink = mRootView.findViewById(com.m4399.download.R.id.link);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the view built in initView, so text and listeners set earlier are kept.
        setContentView(mRootView);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        WindowManager WM = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dis_mets = new DisplayMetrics();
        WM.getDefaultDisplay().getMetrics(dis_mets);
        // The width is 80% of the screen width in pixels; for example, a 1080 px wide screen gives
        // (int)(1080 * 0.8) = 864.
        lp.width = (int) (dis_mets.widthPixels * 0.8f);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // This runs only when the constructor registered with an AppCompatActivity. Pausing as
        // well as destroying that activity closes the dialog.
        if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
        }
    }

    @Override
    public void setTitle(int textResId) {
        mTvTitle.setText(ResUtils.getString(textResId));
        // Setting a title through either overload also forces the title view to be visible.
        mTvTitle.setVisibility(View.VISIBLE);
    }

    public void setTitle(String text) {
        mTvTitle.setText(text);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    public void setMessage(String value) {
        mTvMsg.setText(value);
    }

    public void setMessage(int textResId) {
        mTvMsg.setText(ResUtils.getString(textResId));
    }

    public void setLink(final String linkName, final String linkId) {
        View ll_link = mRootView.findViewById(com.m4399.download.R.id.ll_link);
        // An empty or null name hides the whole link row. Otherwise the row shows the name, and a
        // tap posts linkId on the RxBus under the tag_link tag, leaving the handling to
        // subscribers.
        if (TextUtils.isEmpty(linkName)) {
            ll_link.setVisibility(View.GONE);
        } else {
            ll_link.setVisibility(View.VISIBLE);
            mTvLink.setText(linkName);
            ll_link.setOnClickListener(view -> RxBus.get().post("tag_link", linkId));
        }
    }

    public void setLeftBtnText(CharSequence leftBtnText) {
        mLeftBtn.setText(leftBtnText);
    }

    public void setRightBtnText(CharSequence rightBtnText) {
        mRightBtn.setText(rightBtnText);
    }

    /**
     * Single-button mode shows only the right button; pair it with setSingleBtnClickListener,
     * which also routes to the right button.
     */
    public void setSingleBtnText(CharSequence btnText) {
        setRightBtnText(btnText);
        mLeftBtn.setVisibility(View.GONE);
    }

    public void setLeftBtnText(CharSequence leftBtnText, View.OnClickListener leftListener) {
        setLeftBtnText(leftBtnText);
        setLeftBtnClickListener(leftListener);
    }

    public void setRightBtnText(CharSequence rightBtnText, View.OnClickListener rightListener) {
        setRightBtnText(rightBtnText);
        setRightBtnClickListener(rightListener);
    }

    public void setSingleBtnText(CharSequence btnText, View.OnClickListener singleListener) {
        setSingleBtnText(btnText);
        setSingleBtnClickListener(singleListener);
    }

    public void setLeftBtnClickListener(final View.OnClickListener listener) {
        // The dialog is dismissed before the caller's listener runs, and a null listener still
        // gives a button that just closes the dialog. The right button's handler below works the
        // same way.
        this.mLeftBtn.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setRightBtnClickListener(final View.OnClickListener listener) {
        this.mRightBtn.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setSingleBtnClickListener(final View.OnClickListener listener) {
        setRightBtnClickListener(listener);
    }
}
