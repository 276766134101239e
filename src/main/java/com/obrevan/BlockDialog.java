package com.obrevan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * BaseDialog whose showDialog() waits until a button is pressed and then returns which one; a
 * cancel without a button returns Left. The handler binds to the calling thread's Looper, so this
 * is meant for the main thread.
 */
public class BlockDialog extends BaseDialog {
    private DialogResult mDialogResult;
    private Handler mHandler;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
        super.onStateChanged(source, event);
    }

    public BlockDialog(Context context) {
        super(context);
    }

    public DialogResult showDialog() {
        super.show();
        try {
            Looper.getMainLooper();
            mHandler = new SynHandler();
            // Back, an outside tap or the activity pausing cancels without a button; that ends the
            // wait as the left (cancel) button does. A cancel after a button has ended it does
            // nothing, as no loop is left to end.
            setOnCancelListener(dialog -> {
                if (mDialogResult == null) {
                    mDialogResult = DialogResult.Left;
                    mHandler.sendEmptyMessage(0);
                }
            });
            //阻塞下面的代码
            Looper.loop();
        } catch (Exception e) {
        }
        // This is null if the wait never began, for example on a thread without a Looper, where
        // the handler constructor throws at once.
        return mDialogResult;
    }

    @Override
    public void setLeftBtnText(CharSequence leftBtnText) {
        // A null listener still installs the result-reporting listener, so a button given only
        // text can end the wait.
        setLeftBtnText(leftBtnText, null);
    }

    @Override
    public void setRightBtnText(CharSequence rightBtnText) {
        setRightBtnText(rightBtnText, null);
    }

    @Override
    public void setSingleBtnText(CharSequence btnText) {
        setSingleBtnText(btnText, null);
    }

    @Override
    public void setLeftBtnText(CharSequence leftBtnText, View.OnClickListener leftListener) {
        super.setLeftBtnText(leftBtnText);
        setLeftBtnClickListener(leftListener);
    }

    @Override
    public void setRightBtnText(CharSequence rightBtnText, View.OnClickListener rightListener) {
        super.setRightBtnText(rightBtnText);
        setRightBtnClickListener(rightListener);
    }

    @Override
    public void setSingleBtnText(CharSequence btnText, View.OnClickListener singleListener) {
        super.setSingleBtnText(btnText);
        setSingleBtnClickListener(singleListener);
    }

    @Override
    public void setLeftBtnClickListener(final View.OnClickListener listener) {
        mLeftBtn.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
            // The result is stored before the message is queued, because handling that message
            // ends the loop and showDialog reads the result right after.
            mDialogResult = DialogResult.Left;
            mHandler.sendEmptyMessage(0);
        });
    }

    @Override
    public void setRightBtnClickListener(final View.OnClickListener listener) {
        this.mRightBtn.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
            mDialogResult = DialogResult.Right;
            mHandler.sendEmptyMessage(0);
        });
    }

    @Override
    public void setSingleBtnClickListener(final View.OnClickListener listener) {
        setRightBtnClickListener(listener);
    }

    // 抛出异常以退出showDialog中的Looper.loop()
    private static class SynHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // The main looper cannot be quit, so throwing is how the nested loop is left.
            throw new RuntimeException();
        }
    }
}
