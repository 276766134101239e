/*
 * A routed fragment that shows a minigame web page. observeViewModel sets up the web view, its
 * JavaScript bridge and the page load, and later lifecycle and theme events call functions on the
 * loaded page.
 */
package dorriren;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.databinding.FragmentDorriRenBinding;
import com.sellavo.play.ui.browser.AppInterface;
import com.tencent.smtt.sdk.QbSdk;

import app.event.ThemeChangeEvent;
import app.network.ServerConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/page/mini")
public class DorriRenFragment extends BindingHiltFragment<FragmentDorriRenBinding> {
  @Override
  public void onResume() {
    super.onResume();
    // On every resume, asks the page to refresh its recent list.
    binding.webView.loadUrl("javascript:SellavoMinigame.refreshRecentList()");
  }

  @Override
  public void observeViewModel() {
    QbSdk.unForceSysWebView();
    binding.webView.setProgressBarEnable(false);
    // Script in the page reaches AppInterface through the global name "app".
    binding.webView.addJavascriptInterface(new AppInterface(getActivity()), "app");
    binding.webView.loadUrl(ServerConfig.wwwHost + "/minigame/");
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ThemeChangeEvent event) {
    // The theme mode is pasted in as a raw JavaScript argument.
    binding.webView.loadUrl(
        "javascript:SellavoMinigame.setThemeMode(" + event.getThemeMode() + ")");
  }
}
