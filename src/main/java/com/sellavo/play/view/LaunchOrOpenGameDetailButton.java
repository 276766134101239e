/*
 * A text button that launches an installed game or otherwise opens its detail page. It is bound
 * either to a DownloadBean or to a bare game id; with only an id, a click first fetches the bean
 * through AppViewModel and continues in onDownloadLoaded. handleClick checks installation, the
 * checkZenvaRio gate and the launch result, reports the outcome to an optional LaunchListener, and
 * posts EventBus events on success. On ON_DESTROY the pending fetch Job is cancelled and the
 * ButtonStyler registration removed, while detach removes only the registration.
 */
package com.sellavo.play.view;

import app.common.AppPackageUtils;
import app.common.ButtonStyler;
import app.common.GameDownloadHelper;
import app.common.ViewModelUtils;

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

import com.sellavo.play.AppViewModel;
import com.sellavo.play.R;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import app.event.BigDataDownloadEvent;
import app.event.ButtonStatEvent;

import kotlinx.coroutines.Job;

public class LaunchOrOpenGameDetailButton extends AppCompatTextView implements View.OnClickListener, LifecycleEventObserver {

    @Nullable
    private DownloadBean downloadBean;

    /**
     * Used only while downloadBean is null; a value of 0 or less means there is nothing to fetch.
     */
    private long gameId;

    /**
     * Holds the latest fetch and is cancelled on ON_DESTROY; a newer click replaces it without
     * cancelling the earlier one.
     */
    private Job disposable;

    private LaunchListener launchListener;

    public LaunchOrOpenGameDetailButton(Context context) {
        this(context, null);
    }

    public LaunchOrOpenGameDetailButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LaunchOrOpenGameDetailButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    /**
     * Each binding clears the other field, so bindGameId drops any bean and bindDownload sets the
     * id to 0.
     */
    private void bind(@Nullable DownloadBean bean, long gameId) {
        downloadBean = bean;
        this.gameId = gameId;
        ButtonStyler.addObserver(getContext(), this);
    }

    public void bindGameId(long gameId) {
        bind(null, gameId);
    }

    public void bindDownload(@NonNull DownloadBean bean) {
        bind(bean, 0);
    }

    @Override
    public void onClick(View v) {
        // Only a game id is known: load the download info first
        if (downloadBean == null && gameId > 0) {
            // The fetched bean is passed on but not stored in downloadBean, so each such click
            // fetches again.
            disposable = ViewModelUtils.get(AppViewModel.class)
                    .fetchDownloadBean(gameId, 0, bean -> onDownloadLoaded(v, bean));
            return;
        }

        if (downloadBean == null) {
            return;
        }
        handleClick(downloadBean, v);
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
     * A null result ends the click quietly, with no detail page and no listener call.
     */
    private void onDownloadLoaded(@NonNull View view, @Nullable DownloadBean bean) {
        if (bean == null) {
            return;
        }
        handleClick(bean, view);
    }

    // Launches the installed game, otherwise opens its detail page
    private void handleClick(@NonNull DownloadBean bean, @NonNull View v) {
        // An uninstalled game goes straight to the detail page without the checkZenvaRio check,
        // and the listener gets false.
        if (!AppPackageUtils.isAppInstalled(bean.getPackageName(), bean.getSaiPkgName())) {
            openDetail(bean, v);
            if (launchListener != null) {
                launchListener.onLaunchChecked(false);
            }
            return;
        }

        // A rejected bean returns with no listener call and no navigation.
        if (!GameDownloadHelper.checkZenvaRio(bean)) {
            return;
        }

        boolean launched = AppPackageUtils.launchGame(bean.getPackageName(),
                bean.getSaiPkgName(), false);
        // Every launch result reaches the listener before the events are posted or the detail-page
        // fallback runs.
        if (launchListener != null) {
            launchListener.onLaunchChecked(launched);
        }

        if (launched) {
            EventBus.getDefault().post(new BigDataDownloadEvent(10,
                    (BigDataInfo) v.getTag(R.id.big_data)));
            EventBus.getDefault().post(new ButtonStatEvent(4,
                    ButtonStyler.getPageSource(getContext())));
        } else {
            openDetail(bean, v);
        }
    }

    private void openDetail(@NonNull DownloadBean bean, @NonNull View v) {
        // Uses the bean's game id, not the gameId field. The BigDataInfo tag is forwarded when
        // present, and otherwise openGameDetailIfValid gets only the id.
        BigDataInfo bdInfo = (BigDataInfo) v.getTag(R.id.big_data);
        if (bdInfo == null) {
            GameDetailActivity.openGameDetailIfValid(bean.getGameId());
        } else {
            GameDetailActivity.openGameDetailWithData(bean.getGameId(), bdInfo);
        }
    }

    public void setLaunchListener(LaunchListener launchListener) {
        this.launchListener = launchListener;
    }

    /**
     * onLaunchChecked gets true only after a successful launch, and false when the game is not
     * installed or the launch failed. It is not called when the fetch returns null or
     * checkZenvaRio rejects the bean.
     */
    public interface LaunchListener {

        void onLaunchChecked(boolean launched);
    }
}
