/*
 * Shows the game-update list. It registers binders for the header, one-key upgrade row, upgrade
 * items, footer and a "like" section. It keeps rows in step with download changes from RxBus and
 * with appointment and activity-close events handled through EventBus annotations. It observes
 * GameUpgradeManager's ignored list and applies it only after the first resume. It also drives the
 * auto-download switch, whose state is kept in Config.
 */
package com.sellavo.play.ui.mygame.upgrade;

import ui.mygame.download.AllLikeBinder;
import app.common.AppPackageUtils;
import app.common.AppointmentHelper;
import app.common.AutoDownloadSettings;
import component.UpgradeFooterBinder;
import component.UpgradeHeaderBinder;
import app.net.DownloadScheduler;
import app.event.ActivityCloseEvent;
import app.event.AppointmentChangedEvent;
import app.http.TaskRunner;

import android.Manifest;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Keep;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.GameUpgradeManager;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ActivityCollector;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.databinding.FragmentUpdateBinding;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.mygame.download.AllLikeInfo;
import com.sellavo.play.model.entity.mygame.upgrade.ItemOneKeyUpgrade;
import com.sellavo.play.model.entity.mygame.upgrade.ItemUpgradeInfo;
import com.hjq.toast.ToastUtils;
import com.m4399.download.DownloadChangedKind;
import com.m4399.download.DownloadConfigKey;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.NotifDownloadChangedInfo;
import com.m4399.framework.config.Config;
import com.m4399.framework.rxbus.RxBus;
import com.m4399.framework.rxbus.annotation.RxSubscribe;
import com.m4399.framework.rxbus.annotation.Tag;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import download.ObbDownloadHelper;

@Route(path = "/page/mygame/upgrade", name = "更新")
public class UpgradeFragment extends UpgradeBaseFragment<UpgradeViewModel, FragmentUpdateBinding> {

    // Ignored-list updates are only applied after the first resume
    private boolean firstLoad = true;

    @Override
    public void showEmpty() {
        showEmptyRes(R.string.mygame_upgrade_empty);
        // The switch layout is made visible through a 30 ms delayed post on its own queue rather
        // than straight away.
        binding.switchLayout.postDelayed(this::showSwitchLayout, 30);
    }

    @Override
    public void onDestroy() {
        // observeViewModel registers with RxBus, so the check stops an unregister when that
        // registration never happened.
        if (RxBus.get().isRegistered(this)) {
            RxBus.get().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // From the first resume on, the ignored-list observer in observeViewModel starts applying
        // changes.
        if (firstLoad) {
            firstLoad = false;
        }
        // Each ItemOneKeyUpgrade row is handed with its position to refreshOneKeyItem, which
        // redraws only that position.
        ListUtils.loopTransformAction(
                viewModel.getItems().getList(), ItemOneKeyUpgrade.class, this::refreshOneKeyItem);

        // The pending flag is cleared before refreshing, so one pending request leads to exactly
        // one reload.
        if (GameUpgradeManager.getInstance().isPending()) {
            GameUpgradeManager.getInstance().setPending(false);
            viewModel.onRefresh();
        }
    }

    @Override
    public View getRootView() {
        return binding.contentGroup;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Keep
    @RxSubscribe(tags = @Tag(value = "tag.download.changed"))
    public void onDownloadChanged(NotifDownloadChangedInfo changedInfo) {
        DownloadChangedKind changedKind = changedInfo.getDownloadChangedKind();
        DownloadModel downloadModel = changedInfo.getDownloadModel();
        // Only Add and Remove redraw the upgrade rows; every other change kind is ignored here.
        if (changedKind == DownloadChangedKind.Add || changedKind == DownloadChangedKind.Remove) {
            ListUtils.loopTransformAction(
                    viewModel.getItems().getList(), ItemUpgradeInfo.class, this::refreshUpgradeItem);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentChangedEvent event) {
        // isValidPos covers the case where the list has no AllLikeInfo section, so nothing is
        // updated then.
        int allLikePos = ListUtils.getTargetClassIndex(viewModel.getItems().getList(), AllLikeInfo.class);
        if (ListUtils.isValidPos(allLikePos)) {
            AppointmentHelper.updateAppointment(
                    ((AllLikeInfo) viewModel.getItems().getList().get(allLikePos)).getList(), event);
        }
    }

    @Override
    public void setAdapterItems(List<Object> itemList) {
        adapter.setList(itemList);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // The guard keeps RxBus from getting a second registration if observeViewModel runs again
        // for a new view.
        if (!RxBus.get().isRegistered(this)) {
            RxBus.get().register(this);
        }
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setScrollBarSize(0);
        initAdapters();

        // Bound to the view lifecycle, so the observer goes away with the view rather than with
        // the fragment.
        GameUpgradeManager.getInstance()
                .getIgnoredLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        new Observer<List<DownloadBean>>() {
                            @Override
                            public void onChanged(List<DownloadBean> downloadBeans) {
                                // Changes that arrive before onResume has run once are ignored.
                                if (!firstLoad) {
                                    // When the delivered list is empty by ListUtils.isEmpty, the
                                    // manager's getIgnoredBeans() is used instead.
                                    List<DownloadBean> downloadBeanList =
                                            ListUtils.isEmpty(downloadBeans)
                                                    ? GameUpgradeManager.getInstance()
                                                            .getIgnoredBeans()
                                                    : downloadBeans;
                                    viewModel.updateList(downloadBeanList);
                                    // The switch is shown through the same 30 ms delayed post used
                                    // in showEmpty.
                                    binding.switchLayout
                                            .postDelayed(this::showSwitchView, 30);
                                }
                            }

                            private void showSwitchView() {
                                binding.switchLayout.setVisibility(View.VISIBLE);
                            }
                        });

        // The stored state is applied before the listener is attached, so showing the initial
        // value does not trigger onAutoDownloadChanged.
        binding.autoDownloadUpdate.setChecked(AutoDownloadSettings.isAutoDownloadEnabled());
        binding.autoDownloadUpdate.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onAutoDownloadChanged(buttonView, isChecked));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCloseEvent event) {
        // Closing an activity forces a full reload of the list.
        viewModel.onRefresh();
    }

    private void initAdapters() {
        registerBinder(new UpgradeHeaderBinder());
        registerBinder(new OneKeyUpgradeBinder());

        UpgradeAdapter upgradeAdapter = new UpgradeAdapter();
        // A tap on an item's ignore control opens showIgnoreDialog with that row's position and
        // DownloadBean.
        upgradeAdapter.setOnIgnoreClickListener((position, model) -> showIgnoreDialog(position, model));
        registerBinder(upgradeAdapter);

        registerBinder(new UpgradeFooterBinder());
        // Registered last, after the footer binder.
        registerBinder(new AllLikeBinder("我的游戏-更新-大家也喜欢", 1));
    }

    private void refreshUpgradeItem(int position, ItemUpgradeInfo item) {
        notifyItemChanged(position);
    }

    private void refreshOneKeyItem(int position, ItemOneKeyUpgrade item) {
        notifyItemChanged(position);
    }

    /**
     * Static so it can serve as the method reference handed to the storage permission request.
     */
    private static void upgradeAllGames() {
        DownloadScheduler.getInstance().onAutoDownloadSwitchOn();
    }

    /**
     * Turning the switch on starts auto-download at once if storage permission is held, and
     * otherwise only after the permission request's callback. Turning it off starts nothing.
     */
    private static void onAutoDownloadChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!AppPackageUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ObbDownloadHelper.getInstance().requestStoragePermission(ActivityCollector.getInstance().getTopActivity(),
                        UpgradeFragment::upgradeAllGames);
            } else {
                DownloadScheduler.getInstance().onAutoDownloadSwitchOn();
            }
        }
        // The new value is saved for both on and off, through TaskRunner rather than on the
        // calling thread.
        TaskRunner.execute(() -> setAutoDownload(isChecked));
    }

    private static void setAutoDownload(boolean isChecked) {
        Config.setValue(DownloadConfigKey.IS_AUTO_DOWNLOAD_UPDATE_GAME, isChecked);
    }

    /**
     * If a download record exists for the package and is not an installed task, only an
     * information dialog is shown. Otherwise the user is asked to confirm ignoring the update.
     */
    private void showIgnoreDialog(int position, final DownloadBean model) {
        DownloadModel downloadModel = DownloadManager.getInstance()
                .getDownloadInfo(model.getPackageName());
        if (downloadModel != null && !downloadModel.isInstalledTask()) {
            SimpleDialog dialog = new SimpleDialog();
            dialog.setGravity(Gravity.LEFT);
            dialog.setContent(R.string.mygame_upgrade_ignore_tip);
            dialog.setRightButton(R.string.i_see, null);
            dialog.show();
            return;
        }
        final SimpleDialog dialog = new SimpleDialog();
        dialog.setGravity(Gravity.LEFT);
        dialog.setContent(R.string.mygame_upgrade_ignore_dialog_msg);
        // Confirming calls ignoreUpdate, which gets the same dialog so it can dismiss it
        // afterwards.
        dialog.setRightButton(R.string.mygame_upgrade_ignore_dialog_left_btn_text, () -> ignoreUpdate(model, dialog));
        dialog.setLeftButton(R.string.cancel, null);
        dialog.show();
    }

    private void ignoreUpdate(DownloadBean model, SimpleDialog dialog) {
        // The bean is passed to GameUpgradeManager.onDownloadStart, and a success toast follows.
        GameUpgradeManager.getInstance().onDownloadStart(model);
        ToastUtils.show(getString(R.string.mygame_upgrade_ignore_success_toast));
        dialog.dismiss();
    }

    /**
     * Used by showEmpty's delayed post and matches showSwitchView in the ignored-list observer.
     */
    private void showSwitchLayout() {
        binding.switchLayout.setVisibility(View.VISIBLE);
    }
}
