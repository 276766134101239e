/*
 * Builds the profile screen: observeViewModel wires the settings button, the popcorn section, a
 * fixed six-entry menu grid and an extra-menu list fed by viewModel.menuLiveData. updateLoginView
 * switches between the logged-in and logged-out panels from UserManager state. It runs on every
 * onResume and on each delivered ActivityCloseEvent or UserInfoPlaceholder event, so the header
 * picks up logins made on other screens. Most click handlers log an Analytics event, then hand off
 * to Navigator, ActionDispatcher or LoginActivity. refreshData only sets up the toolbar through
 * BarUtils.
 */
package app.mine

import android.text.TextUtils
import android.view.View
import app.action.ActionDispatcher
import app.common.Analytics
import app.common.AutoDownloadSettings
import app.event.ActivityCloseEvent
import app.event.PhoneBindEvent
import app.navigation.Navigator
import app.ui.ext.setVisible
import app.ui.ext.showWithPlaceholder
import user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.utils.BarUtils
import com.sellavo.play.arch.utils.FormatUtils
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.databinding.FragmentMyBinding
import com.sellavo.play.model.entity.Menu
import com.sellavo.play.model.entity.mine.MenuInfo
import com.sellavo.play.model.entity.UserInfo
import com.sellavo.play.ui.login.LoginActivity
import com.sellavo.play.ui.mine.MyViewModel
import com.sellavo.play.ui.mygame.MyGameActivity
import com.sellavo.play.ui.user.userinfo.UserInfoPlaceholder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(name = "主界面-我的", path = "/page/main/my")
class MineFragment : BaseHiltFragment<MyViewModel, FragmentMyBinding>() {

    public override fun observeViewModel() {
        super.observeViewModel()
        binding.settings.setOnClickListener(this::onSettingsClick)
        // initPopcorn and observeOtherRemind observe LiveData with viewLifecycleOwner, so this
        // setup depends on the view already existing.
        initPopcorn()
        initMenu()
        observeOtherRemind()
    }

    override fun refreshData() {
        // Only passes binding.toolbar to BarUtils as the title bar; no data is reloaded here.
        BarUtils.init(this)
            .titleBar(binding.toolbar)
            .init()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads login state on every resume, so coming back from LoginActivity shows the
        // current user.
        updateLoginView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityCloseEvent) {
        updateLoginView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(placeholder: UserInfoPlaceholder) {
        updateLoginView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PhoneBindEvent) {
        // The label is touched only for a logged-in user whose loginWay is 1, the case
        // updateLoginView formats as a phone. If the stored loginAccount differs from event.phone,
        // the label shows event.phone masked; if they match, the label is left alone.
        if (UserManager.getInstance().isLoggedIn) {
            val userInfo = UserManager.getInstance().userInfo
            if (userInfo.loginWay == 1) {
                val phone = event.phone
                if (phone != userInfo.loginAccount) {
                    binding.loginInfo.text = FormatUtils.phoneDesensitization(phone)
                }
            }
        }
    }

    private fun updateLoginView() {
        // Read once per update, then applied to whichever popcorn row belongs to the visible
        // panel.
        val showPopcorn = AutoDownloadSettings.isEnabled()
        if (UserManager.getInstance().isLoggedIn) {
            // Exactly one of noLogin and logined is visible after either branch runs.
            binding.noLogin.setVisible(false)
            binding.logined.setVisible(true)
            binding.loginPopcorn.setVisible(showPopcorn)
            val userInfo = UserManager.getInstance().userInfo
            binding.avatar.showWithPlaceholder(UserManager.getInstance().getAvatarUrl(), R.mipmap.img_default_avatar)
            // The lambda captures this userInfo object, so a click opens the page for that userId
            // until updateLoginView runs again.
            binding.userInfo.setOnClickListener { onUserInfoClick(userInfo, it) }
            binding.nickname.text = userInfo.nickname
            binding.userId.text = "ID:" + userInfo.userId
            // Overwrites the count that initPopcorn seeded; a later popcornLiveData emission can
            // overwrite it again.
            binding.popcornCount.text = "" + userInfo.popcorn
            binding.loginInfo.setIcon(UserManager.getInstance().getLoginWayIcon(userInfo.loginWay))
            // Example: loginWay 1 masks loginAccount as a phone, 2 masks it as an email, and any
            // other value, such as 3, shows it unmasked.
            when (userInfo.loginWay) {
                1 -> binding.loginInfo.text = FormatUtils.phoneDesensitization(userInfo.loginAccount)
                2 -> binding.loginInfo.text = FormatUtils.emailDesensitization(userInfo.loginAccount)
                else -> binding.loginInfo.text = userInfo.loginAccount
            }
        } else {
            binding.logined.setVisible(false)
            binding.noLogin.setVisible(true)
            binding.noLoginPopcorn.setVisible(showPopcorn)
            // The listener is reattached each time this branch runs, and it always opens
            // LoginActivity.
            binding.noLogin.setOnClickListener(this::onNoLoginClick)
        }
    }

    private fun onUserInfoClick(userInfo: UserInfo, view: View) {
        Analytics.trackEvent("my_homepage")
        // Uses the userId captured when updateLoginView last ran, not a fresh UserManager lookup.
        Navigator.openHomePage(userInfo.getUserId())
    }

    private fun onNoLoginClick(view: View) {
        LoginActivity.startLogin(requireContext())
    }

    private fun onSettingsClick(view: View) {
        Analytics.trackEvent("my_set")
        Navigator.openSettings()
    }


    private fun observeOtherRemind() {
        // Each emission builds a new adapter, so the remind records are reloaded from storage on
        // every update.
        viewModel.menuLiveData.observe(viewLifecycleOwner) { menuInfos ->
            showOtherRemind(
                this,
                menuInfos
            )
        }
    }

    private fun showOtherRemind(
        owner: MineFragment,
        menuInfos: List<MenuInfo>
    ) {
        // An empty list hides the whole otherView section and creates no adapter.
        if (ListUtils.isEmpty(menuInfos)) {
            owner.binding.otherView.visibility = View.GONE
            return
        }
        val mineMoreAdapter = MineMoreAdapter(menuInfos)
        // Records are stored under this key as a JSON object of string to string. They reach the
        // adapter only when the string is non-empty and parses to a map with at least one entry.
        val json = KVUtils.get().getString("my_other_remind_show_data")
        if (!TextUtils.isEmpty(json)) {
            val map = JsonUtils.json2object(json, HashMap<String, String>().javaClass)
            if (map.size > 0) {
                // 设置已经提醒过的记录
                mineMoreAdapter.setRemindRecords(map)
            }
        }
        // The adapter is attached before the section is made visible, so the section never appears
        // without its list.
        owner.binding.otherRecyclerView.adapter = mineMoreAdapter
        owner.binding.otherView.visibility = View.VISIBLE
    }

    private fun initPopcorn() {
        binding.myPopcorn.setOnClickListener(this::onMyPopcornClick)
        val globalSetting = AppConfig.globalSetting
        // Falls back to the string resource when globalSetting is null or its mallNologText is
        // null.
        val tip = globalSetting?.mallNologText ?: getString(R.string.main_mine_popcorn_tip)
        binding.noLoginPopcornTip.text = tip
        binding.noLoginPopcornShop.setOnClickListener(this::onNoLoginPopcornShopClick)
        binding.makePopcorn.setOnClickListener(this::onMakePopcornClick)
        binding.popcornShop.setOnClickListener(this::onPopcornShopClick)
        // Gives the count a value before popcornLiveData emits; each later emission replaces it
        // through updatePopcornCount.
        val text = "" + UserManager.getInstance().getPopcornCount()
        binding.popcornCount.text = text
        viewModel.popcornLiveData.observe(viewLifecycleOwner) { updatePopcornCount(this, it) }
    }

    private fun onMyPopcornClick(view: View) {
        Analytics.trackEvent("my_popcorn")
        Navigator.openPopcornPage()
    }

    private fun onNoLoginPopcornShopClick(view: View) {
        Analytics.trackEvent("my_popcornshop")
        // Logs the same event and opens the same mallUrl as onPopcornShopClick, but for the
        // logged-out shop button. With no globalSetting or no mallUrl, the event is still logged
        // and nothing opens.
        val action = AppConfig.globalSetting?.mallUrl
        if (action != null) {
            ActionDispatcher.openAction(action)
        }
    }

    private fun onMakePopcornClick(view: View) {
        Analytics.trackEvent("my_makepopcorn")
        // When globalSetting or signUrl is null, the event is logged but no action opens.
        val action = AppConfig.globalSetting?.signUrl
        if (action != null) {
            ActionDispatcher.openAction(action)
        }
    }

    private fun onPopcornShopClick(view: View) {
        Analytics.trackEvent("my_popcornshop")
        val action = AppConfig.globalSetting?.mallUrl
        if (action != null) {
            ActionDispatcher.openAction(action)
        }
    }


    private fun updatePopcornCount(
        owner: MineFragment,
        integer: Int?
    ) {
        // Writes whichever value popcornLiveData last emitted over anything updateLoginView or
        // initPopcorn set.
        owner.binding.popcornCount.text = "" + integer
    }

    private fun initMenu() {
        // Insertion order sets the positions onMenuItemClick switches on: 0 game, 1 comment, 2
        // attention, 3 collect, 4 orders, 5 access record. Reordering entries here needs the same
        // change there.
        val menus: MutableList<Menu> = ArrayList()
        menus.add(Menu(getString(R.string.main_mine_menu_my_game), R.drawable.ico_menu_game))
        menus.add(Menu(getString(R.string.main_mine_menu_my_comment), R.drawable.ico_menu_comment))
        menus.add(Menu(getString(R.string.main_mine_menu_my_attention), R.drawable.ico_menu_attention))
        menus.add(Menu(getString(R.string.main_mine_menu_my_collect), R.drawable.ico_menu_collect))
        menus.add(Menu(getString(R.string.my_orders), R.drawable.ico_menu_order))
        menus.add(Menu(getString(R.string.main_mine_menu_access_record), R.drawable.ico_menu_browse))
        val menuAdapter = MenuAdapter(menus)
        menuAdapter.setOnItemClickListener { i ->
            onMenuItemClick(
                this,
                i
            )
        }
        binding.function.adapter = menuAdapter
    }

    private fun onMenuItemClick(owner: MineFragment, i: Int) {
        // Positions outside 0..5 do nothing. Only position 2 checks login, and it sends logged-out
        // users to LoginActivity instead of the attention list.
        when (i) {
            0 -> {
                // Unlike the other entries, this one logs with a title and passes the same place
                // string to MyGameActivity.
                Analytics.trackEventWithTitle("mygame_x", "我的页面")
                MyGameActivity.launchWithPlace("我的页面")
            }
            1 -> {
                Analytics.trackEvent("my_mycomment")
                Navigator.openUserComments()
            }
            2 -> {
                Analytics.trackEvent("my_myfocus")
                if (UserManager.getInstance().isLoggedIn) {
                    Navigator.openAttentionAction(UserManager.getInstance().getUserId(), 1)
                } else {
                    LoginActivity.startLogin(owner.requireContext())
                }
            }
            3 -> {
                Analytics.trackEvent("my_mycollect")
                Navigator.openCollection()
            }
            4 -> {
                Analytics.trackEvent("my_myorder")
                Navigator.openOrderList()
            }
            5 -> {
                Analytics.trackEvent("my_cookies")
                Navigator.openAccessRecord()
            }
        }
    }

}
