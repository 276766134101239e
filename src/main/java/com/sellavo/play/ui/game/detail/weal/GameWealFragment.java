/*
 * Fragment that loads the autowired url into a web view once its view model is observed, or shows
 * the error state when offline; tapping the empty view repeats the same check and load.
 */
package com.sellavo.play.ui.game.detail.weal;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.databinding.FragmentGameWealBinding;
import com.sellavo.play.ui.browser.AppInterface;

@Route(path = "/page/game/detail/weal", name = "游戏详情-福利")
public class GameWealFragment extends Hilt_GameWealFragment<GameWealViewModel, FragmentGameWealBinding> {

    @Autowired(name = "gameId", desc = "游戏id")
    long gameId;

    @Autowired(name = "url", desc = "父类url")
    String url;

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        loadPage();
    }

    private void loadPage() {
        if (NetUtils.isConnected()) {
            showContent();
            binding.webView.setProgressBarEnable(false);
            // Exposes an AppInterface bound to the host activity to page scripts under the name
            // app; requireActivity needs the fragment attached.
            binding.webView.addJavascriptInterface(new AppInterface(requireActivity()), "app");
            // The url is the autowired argument; if the caller never set it, the field stays null.
            binding.webView.loadUrl(url);
        } else {
            showError();
        }
    }

    @Override
    public void onEmptyViewClick() {
        loadPage();
    }

}
