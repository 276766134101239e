/*
 * A red dot whose visibility reflects ignored game upgrades and running downloads. At construction
 * it hooks into the host lifecycle through ButtonStyler and into both RxBus and EventBus. Bus
 * events and resume then recompute or show the dot, pause hides it, and destroy unregisters from
 * both buses. The static showDot flag is shared by every instance.
 */
package com.sellavo.play.view;

import app.common.ButtonStyler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.sellavo.play.GameUpgradeManager;
import com.sellavo.play.arch.utils.ListUtils;
import com.m4399.download.DownloadChangedKind;
import com.m4399.download.DownloadManager;
import com.m4399.download.NotifDownloadChangedInfo;
import com.m4399.framework.rxbus.RxBus;
import com.m4399.framework.rxbus.annotation.RxSubscribe;
import com.m4399.framework.rxbus.annotation.Tag;

import app.event.GameUpgradeListEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadRedDot extends Dot implements LifecycleEventObserver {

    /**
     * Shared by all instances; while it is false, updateVisibility hides the dot. A download Add
     * event sets it back to true.
     */
    public static boolean showDot = true;

    public DownloadRedDot(Context context) {
        this(context, null);
    }

    public DownloadRedDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadRedDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Checks in this order: the flag, then a non-empty ignored upgrade list, then running
     * downloads; the first check that applies decides. When none applies the dot becomes
     * INVISIBLE, so it keeps its space in the layout.
     */
    private void updateVisibility() {
        if (!showDot) {
            setVisibility(INVISIBLE);
            return;
        }

        if (!ListUtils.isEmpty(GameUpgradeManager.getInstance().getIgnoredBeans())) {
            setVisibility(VISIBLE);
            return;
        }

        if (DownloadManager.getInstance().getRunningSize() > 0) {
            setVisibility(VISIBLE);
            return;
        }

        setVisibility(INVISIBLE);
    }

    private void init(Context context) {
        ButtonStyler.addObserver(context, this);
        // Each registration is guarded, so a second init call does not register the same object
        // twice.
        if (!RxBus.get().isRegistered(this)) {
            RxBus.get().register(this);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        updateVisibility();
    }

    @RxSubscribe(tags = {@Tag("tag.download.changed")})
    @Keep
    public void onDownloadChanged(NotifDownloadChangedInfo info) {
        DownloadChangedKind kind = info.getDownloadChangedKind();
        // Only the Add kind shows the dot at once; other kinds wait for the next recompute.
        if (kind == DownloadChangedKind.Add) {
            showDot = true;
            setVisibility(VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameUpgradeListEvent event) {
        updateVisibility();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Pause hides the dot and resume recomputes it from the current state.
        if (event == Lifecycle.Event.ON_RESUME) {
            updateVisibility();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            setVisibility(INVISIBLE);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (RxBus.get().isRegistered(this)) {
                RxBus.get().unregister(this);
            }
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }
}
