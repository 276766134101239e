/*
 * A text button that launches the game described by a bound DownloadBean when clicked, and reports
 * a successful launch as two EventBus events. bind stores the bean and registers the view through
 * ButtonStyler.addObserver. removeObserver runs both on detach and on an ON_DESTROY lifecycle
 * event. Clicks before bind do nothing.
 */
package com.sellavo.play.view;

import app.common.AppPackageUtils;
import app.common.ButtonStyler;
import app.common.GameDownloadHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import com.sellavo.play.R;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.download.DownloadBean;

import app.event.BigDataDownloadEvent;
import app.event.ButtonStatEvent;

import kotlinx.coroutines.Job;

public class LaunchButton extends AppCompatTextView implements View.OnClickListener, LifecycleEventObserver {

    /**
     * Null until bind, and onClick ignores clicks while it is null.
     */
    @Nullable
    private DownloadBean downloadBean;

    private Job disposable;

    public LaunchButton(Context context) {
        this(context, null);
    }

    public LaunchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LaunchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public void bind(@NonNull DownloadBean bean) {
        this.downloadBean = bean;
        ButtonStyler.addObserver(getContext(), this);
    }

    @Override
    public void onClick(View v) {
        if (downloadBean == null) {
            return;
        }
        trackLaunch(downloadBean, v);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButtonStyler.removeObserver(getContext(), this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (disposable != null) {
                disposable.cancel(null);
            }
            ButtonStyler.removeObserver(getContext(), this);
        }
    }

    /**
     * Stops without launching when GameDownloadHelper.checkZenvaRio rejects the bean.
     * launchGameAndNotify gets both the package name and the getSaiPkgName value, and only a true
     * result posts the events.
     */
    private void trackLaunch(@NonNull DownloadBean bean, @NonNull View v) {
        if (!GameDownloadHelper.checkZenvaRio(bean)) {
            return;
        }
        boolean launched = AppPackageUtils.launchGameAndNotify(bean.getPackageName(),
                bean.getSaiPkgName());
        if (launched) {
            // Carries the BigDataInfo stored in the clicked view's R.id.big_data tag, which is
            // null when no such tag was set.
            EventBus.getDefault().post(new BigDataDownloadEvent(10,
                    (BigDataInfo) v.getTag(R.id.big_data)));
            EventBus.getDefault().post(new ButtonStatEvent(4,
                    ButtonStyler.getPageSource(getContext())));
        }
    }
}
