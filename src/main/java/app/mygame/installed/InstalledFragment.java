/*
 * Shows the installed games in a list and keeps it in step with package changes reported over the
 * event bus. For users who are not guests on devices that support usage stats, it also adds a
 * usage-duration switch in a header. Removals and replacements edit the in-memory list directly,
 * while other package actions, activity-close events and a pending reload trigger a full refresh.
 * Work that needs the fragment to be visible is parked in flags that onResume consumes: the
 * usage-permission prompt and the simulated switch click after returning from settings. The prompt
 * is skipped once a stored key records that it was shown.
 */
package app.mygame.installed;

import app.action.ActionDispatcher;
import app.common.AppPackageUtils;
import app.common.H5UrlBuilder;
import app.common.PlayTimeUtils;
import app.event.ActivityCloseEvent;
import app.event.PermissionRecheckEvent;
import app.http.TaskRunner;
import events.PackageChangedEvent;
import user.UserManager;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.databinding.FragmentInstalledBinding;
import com.sellavo.play.model.entity.mygame.installed.ItemInstalledGameBean;
import com.sellavo.play.ui.mygame.installed.InstalledViewModel;
import com.sellavo.play.view.DurationSwitch;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 已装页
 */
@Route(path = "/page/mygame/installed", name = "已装")
public class InstalledFragment extends HiltListFragment<InstalledViewModel, FragmentInstalledBinding> {

	/**
	 * Static, so it is shared by every instance and cleared by the first one whose onResume runs.
	 */
	public static boolean pendingReload = false;
	/**
	 * Set when the work cannot run right away; onResume runs it later and clears the flag.
	 */
	public boolean pendingPermissionCheck = false;
	/**
	 * Set by openUsageSettings and consumed by onResume, which clicks the switch only if usage
	 * access was granted meanwhile.
	 */
	public boolean pendingUsageSwitchClick = false;
	/**
	 * Stops DevicesLoadedEvent from adding the header again once showUsageSwitch or that event has
	 * already shown it.
	 */
	private boolean headerShown = false;
	/**
	 * Stays null until the first true emission on a supported device. The code in onResume and
	 * DevicesLoadedEvent checks for that null.
	 */
	private DurationSwitch usageSwitch;

	@Override
	public RecyclerView getRecyclerView() {
		return binding.itemsView.getRecyclerView();
	}

	@Override
	public SmartRefreshLayout getRefreshLayout() {
		return binding.itemsView.getRefreshLayout();
	}

	@Override
	public void setAdapterItems(List<Object> items) {
		adapter.setNewInstance(items);
	}

	@Override
	public void observeViewModel() {
		super.observeViewModel();

		// 不要滚动到顶部
		binding.itemsView.setGotoTopEnable(false);

		// Registers the binder that renders installed-game items.
		addItemBinder(new InstalledItemBinder());

		// 设置帮助按钮点击
		binding.help.setOnClickListener(InstalledFragment::onHelpClick);

		// 显示或隐藏 Switch
		viewModel.getUsageStatsLiveData().observe(getViewLifecycleOwner(), this::showUsageSwitch);
	}

	/**
	 * A false value or an unsupported device returns before anything changes, so the switch is
	 * never built in those cases.
	 */
	private void showUsageSwitch(Boolean isLoading) {
		if (!isLoading || !PlayTimeUtils.isUsageStatsSupported()) {
			return;
		}

		if (usageSwitch == null) {
			// Built once and then reused on later emissions, so its checked state survives.
			usageSwitch = new DurationSwitch(getContext());
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			usageSwitch.setLayoutParams(lp);
			usageSwitch.setThumbResource(R.drawable.switch_thumb);
			usageSwitch.setTrackResource(R.drawable.switch_track);
			usageSwitch.setSwitchMinWidth(DensityUtils.dp2px(40f));
			usageSwitch.setChecked(false);
			// 清空可能存在的默认文字
			usageSwitch.setTextOff("");
			usageSwitch.setTextOn("");
		}

		// Runs before the guest check, so guests still get the list set, just without the header.
		viewModel.setItems(viewModel.getInstalledItems());

		if (UserManager.getInstance().isGuestMode()) {
			return;
		}
		binding.header.setVisibility(View.VISIBLE);
		// The switch may already sit in this container from an earlier emission. Clearing first
		// keeps addView from failing on a view that already has a parent.
		binding.switchContainer.removeAllViews();
		binding.switchContainer.addView(usageSwitch);
		headerShown = true;
	}

	@Override
	public void showEmpty() {
		super.showEmptyRes(R.string.mygame_installed_empty);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each flag is cleared before its work runs, so an exception or a re-entrant resume cannot
		// repeat it.
		if (pendingUsageSwitchClick) {
			pendingUsageSwitchClick = false;
			if (AppPackageUtils.isAllowAccessPackageUsage() && usageSwitch != null) {
				// 从设置页返回后模拟点击 Switch
				usageSwitch.onClick(usageSwitch);
			}
		}

		if (pendingPermissionCheck) {
			pendingPermissionCheck = false;

			checkUsagePermission();
		}

		// Static, so a reload requested from anywhere is served by whichever instance resumes
		// next.
		if (pendingReload) {
			pendingReload = false;

			viewModel.onRefresh();
		}
	}

	@Override
	public void loadData() {
		viewModel.reportDuration();
	}

	@Subscribe
	public void onEvent(PackageChangedEvent e) {
		String packageName = e.getPackageName();
		String action = e.getAction();

		// Removed and replaced packages are patched locally without a network refresh. Every other
		// action falls through to onRefresh.
		if (Intent.ACTION_PACKAGE_REMOVED.equals(action) ||
				Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
			boolean isPackageReplaced = Intent.ACTION_PACKAGE_REPLACED.equals(action);
			List<Object> items = viewModel.getItems().getList();

			ItemInstalledGameBean targetItem = null;
			// The loop does not stop at a match, so if a package appears twice, the last copy is
			// the one moved.
			for (Object item : items) {
				if (item instanceof ItemInstalledGameBean) {
					ItemInstalledGameBean installedItem = (ItemInstalledGameBean) item;
					if (packageName.equals(installedItem.getPackageName())) {
						targetItem = installedItem;
					}
				}
			}
			if (targetItem != null) {
				items.remove(targetItem);
				if (isPackageReplaced) {
					// A replaced package moves to the very top, ahead of any non-game entries. For
					// example, [X, A, B] with B replaced becomes [B, X, A].
					items.add(0, targetItem);
				}
				// When no installed-game item is left, leftover non-game entries are cleared too
				// and the empty state is shown.
				if (!ListUtils.isValidPos(ListUtils.getTargetClassIndex(items, ItemInstalledGameBean.class))) {
					items.clear();
					showEmpty();
				}

				// The list was changed in place, so the adapter has to be told to redraw.
				notifyDataSetChanged();
			}
		} else {
			//其他事件均进来请求
			viewModel.onRefresh();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PermissionRecheckEvent e) {
		// When isResumed() is false, the check waits for the next onResume.
		if (isResumed()) {
			checkUsagePermission();
		} else {
			pendingPermissionCheck = true;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DurationSwitch.DevicesLoadedEvent e) {
		// Covers the case where devices load after the switch was built but before the header
		// appeared. Guests never get the header.
		if (usageSwitch != null && !headerShown && !UserManager.getInstance().isGuestMode()) {
			headerShown = true;
			binding.header.setVisibility(View.VISIBLE);
			binding.switchContainer.removeAllViews();
			binding.switchContainer.addView(usageSwitch);
			viewModel.setItems(viewModel.getInstalledItems());
		}
	}

	private void checkUsagePermission() {
		// Without storage permission it returns silently, and the pending flag has already been
		// cleared by the caller.
		if (!AppPackageUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			return;
		}
		// Prompts only when usage access is off and the stored tip key has not been set. The key
		// is written through TaskRunner as the dialog opens.
		if (!AppPackageUtils.isAllowAccessPackageUsage() && !KVUtils.get().getBoolean("request_open_duration_statistics_tips")) {
			//授权时长统计
			TaskRunner.execute(InstalledFragment::saveTipShown);

			SimpleDialog dialog = new SimpleDialog();
			dialog.setContent(R.string.mygame_installed_remind_open_dialog_msg);
			dialog.setLeftText(R.string.mygame_installed_remind_open_dialog_left_btn_text);
			// Only the right button leads to the settings screen. The left button just closes the
			// dialog.
			dialog.setRightButton(R.string.mygame_installed_remind_open_dialog_right_btn_text, this::openUsageSettings);
			dialog.show();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ActivityCloseEvent e) {
		viewModel.onRefresh();
	}

	private void openUsageSettings() {
		// Set before leaving, so onResume clicks the switch when the user comes back.
		pendingUsageSwitchClick = true;
		// 打开权限管理
		AppPackageUtils.openUsageAccessSettings();
	}

	private static void onHelpClick(View v) {
		ActionDispatcher.openUrl(H5UrlBuilder.buildH5Url(4));
	}

	private static void saveTipShown() {
		// Setting this key suppresses every later prompt from checkUsagePermission.
		KVUtils.get().putBoolean("request_open_duration_statistics_tips", true);
	}
}
