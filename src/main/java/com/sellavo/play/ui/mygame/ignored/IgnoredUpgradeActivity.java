/*
 * Shows download entries from the upgrade manager's LiveData in a paged list. The adapter is wired
 * first, and its cancel-ignore callback returns the item to the manager. Each list the manager
 * emits goes to the view model, and the screen closes as soon as that list is empty.
 */
package com.sellavo.play.ui.mygame.ignored;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.GameUpgradeManager;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.model.entity.download.DownloadBean;

import java.util.List;

@Route(path = "/app/mygame/ignored", name = "已忽略的更新")
public class IgnoredUpgradeActivity extends IgnoredUpgradeActivityBase<IgnoredViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is set up before the observer is attached, so the first list that LiveData
        // delivers already has its adapter in place.
        setupAdapter();

        // Because the activity is the lifecycle owner, lists arrive only while it is active, and
        // the observer is removed when it is destroyed.
        GameUpgradeManager.getInstance()
                .getUpgradeLiveData()
                .observe(
                        this,
                        (list) -> submitList(list)
                );
    }

    @Override
    public void showEmpty() {
        super.showErrorMessage(R.string.mygame_installed_empty);
    }

    @Override
    public void setItems(List<Object> items) {
        adapter.setList(items);
    }

    private void setupAdapter() {
        IgnoredAdapter adapter = new IgnoredAdapter();
        // The callback also receives the position, but restoreDownload ignores it and passes only
        // the item on.
        adapter.setOnCancelIgnoreListener((position, item) -> restoreDownload(position, item));
        updateItem(adapter);
    }

    private static void restoreDownload(int position, DownloadBean item) {
        GameUpgradeManager.getInstance().onDownloadRemoved(item);
    }

    private void submitList(List list) {
        // An empty list closes the activity instead of being bound. Removing the last entry
        // through the cancel callback therefore ends the screen once the manager publishes the
        // shorter list.
        if (ListUtils.isEmpty(list)) {
            finish();
            return;
        }
        viewModel.bindDownloadList(list);
    }
}
