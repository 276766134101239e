/*
 * Shows a firm's home page: a collapsing header with the firm's details, a sort bar with three
 * orders and a FirmGameFragment holding the games. onCreate hands firmId to FirmHomeViewModel,
 * shows loading and asks for the head info. When headLoadedLiveData fires, the header is bound and
 * the fragment is created, and only from then on may the tab methods touch firmGameFragment.
 * Scrolling the app bar toggles a compact toolbar and hides the sort bar. EventBus events update
 * the follow state and fan count in place.
 */
package com.sellavo.play.ui.firm.home

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ImageUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.arch.utils.PhoneUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.arch.utils.ViewUtils
import com.sellavo.play.databinding.ActivityFirmHomeBinding
import com.sellavo.play.dialog.HomePvDialog
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.home.firm.FirmHomeInfo
import com.google.android.material.appbar.AppBarLayout
import com.hjq.toast.ToastUtils
import app.common.Analytics
import app.common.AnalyticsTracker
import app.event.ActivityCloseEvent
import app.event.RelationChangedEvent
import app.navigation.Navigator
import app.ui.ext.setVisible
import app.ui.ext.showWithPlaceholder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(name = "厂商主页", path = "/app/firm/home")
class FirmHomeActivity : FirmHomeBaseActivity<FirmHomeViewModel, ActivityFirmHomeBinding>() {

    override fun hasToolbar(): Boolean {
        return false
    }

    /**
     * Set by initFragment; switchTab and updateTabs read it, so calling them before the head info
     * arrives throws UninitializedPropertyAccessException.
     */
    lateinit var firmGameFragment: FirmGameFragment
    private var lastVerticalOffset = 0
    /**
     * Holds the last value given to setToolbarVisible; starting at true lets the first
     * setToolbarVisible(false) in onCreate apply the hidden look.
     */
    private var toolbarCollapsed = true

    @Autowired(name = "id", desc = "厂商id")
    @JvmField
    var firmId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewUtils.setPaddingSmart(binding.toolbar)
        viewModel.firmId = firmId

        setToolbarVisible(false)

        (binding.sortBar.layoutParams as FrameLayout.LayoutParams).setMargins(0,
            PhoneUtils.getStatusBarHeight() + ResUtils.getDimensionPixelSize(R.dimen.toolbar_height),
            0, 0)

        viewModel.reportFirmView()
        showLoading()
        viewModel.loadHeadInfo()
        bindListeners()
    }

    /**
     * Zero means not yet measured; the first offset callback fills it in.
     */
    private var toolbarScrollRange = 0

    private fun bindListeners() {
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (toolbarScrollRange == 0) {
                // Offset at which the compact toolbar appears: with a total scroll range of 600 px
                // and a 150 px toolbar it is 450, so the toolbar shows once the app bar has
                // scrolled more than 450 px.
                toolbarScrollRange = binding.appbarLayout
                    .totalScrollRange - ResUtils.getDimensionPixelSize(R.dimen.toolbar_height)
            }
            setToolbarVisible(Math.abs(verticalOffset) > toolbarScrollRange)

            // Any real change in offset hides the sort bar; repeated callbacks with the same
            // offset leave it alone.
            if (lastVerticalOffset != verticalOffset) {
                showSortBar(false)
            }

            lastVerticalOffset = verticalOffset
        })

        viewModel.headLoadedLiveData.observe(this, Observer {
            showContent()

            showFirmInfo(viewModel.headInfo)
        })

        binding.lastest.setOnClickListener { switchTab(1) }
        binding.hot.setOnClickListener { switchTab(2) }
        binding.score.setOnClickListener { switchTab(3) }

        viewModel.attentionLiveData.observe(this, Observer<Boolean> {
            binding.headerView.attention.setMutualAttention(firmId, it)
        })
    }

    override fun onReload() {
        if (!NetUtils.isConnected()) {
            ToastUtils.show(R.string.network_exception)
            return
        }

        // Both the list and the head info are requested again, and only when a connection is
        // present.
        viewModel.refreshData()
        viewModel.loadHeadInfo()
    }

    /**
     * Runs on every head-loaded emission, so each one rebinds the header and replaces the game
     * fragment with a new one reset to the first order.
     */
    private fun showFirmInfo(info: FirmHomeInfo?) {
        info ?: return
        bindHeader(info.firmInfo)
        initFragment()
    }

    private fun bindHeader(info: FirmHomeInfo.FirmInfo?) {
        info ?: return

        ImageUtils.show(binding.toolBarAvatar,
            info.logo, R.mipmap.default_firm_avatar)
        binding.toolBarName.text = info.firmName

        val header = binding.headerView

        val drawable = header.background
        // The header's background drawable loads the firm's bg image itself, with the default
        // header image as placeholder.
        drawable.showWithPlaceholder(info.bg, R.mipmap.firm_home_header_bg)

        header.apply {
            attention.setMutualAttention(firmId, viewModel.attention)
            avatar.loadImage(info.logo, R.mipmap.default_firm_avatar)
            name.text = info.firmName
            sign.text = info.signature
            fansNum.text = info.formatFanNum
            fansNumLayout.setOnClickListener { onFansClick(info, it) }
            pvNum.text = info.formatPvNum
            pvNumContainer.setOnClickListener { onPvClick(info, it) }
        }
    }

    private fun onFansClick(info: FirmHomeInfo.FirmInfo, v: View) {
        Analytics.logEvent("factory_fans")

        Navigator.openFirmFans(info.userId)
    }

    private fun onPvClick(info: FirmHomeInfo.FirmInfo, v: View) {
        Analytics.logEvent("factory_visits")

        HomePvDialog(info.formatPvNum, info.visit7)
            .show()
    }

    private fun initFragment() {
        firmGameFragment = Navigator.createFirmGameFragment(firmId)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, firmGameFragment)
            .commit()

        updateTabs(1)
    }

    fun switchTab(order: Int) {
        updateTabs(order)
        firmGameFragment.sortGamesByType(order)
    }

    fun setGameNum(formatNum: String) {
        // A zero count clears the label; any other count is passed to the brackets_str format, so
        // "12" becomes that string formatted with 12.
        if (StringUtils.isZero(formatNum)) binding.gameNum.text = ""
        else binding.gameNum.text = getString(R.string.brackets_str)
            .format(formatNum)
    }

    private fun setToolbarVisible(toVisible: Boolean) {
        // Skips the work when the requested state is already applied.
        if (toolbarCollapsed == toVisible) return

        if (toVisible) {
            binding.toolBarAvatar.visibility = View.VISIBLE
            binding.toolBarName.visibility = View.VISIBLE
            binding.back.setImageResource(R.drawable.ico_toolbar_back)
        } else {
            binding.toolBarAvatar.visibility = View.INVISIBLE
            binding.toolBarName.visibility = View.INVISIBLE
            binding.back.setImageResource(R.drawable.ico_toolbar_white)
        }

        toolbarCollapsed = toVisible
    }

    fun showSortBar(toVisible: Boolean) {
        // Only a GONE bar is shown and only a VISIBLE bar is hidden; an INVISIBLE bar keeps its
        // state.
        if (toVisible && binding.sortBar.visibility == View.GONE
            || !toVisible && binding.sortBar.visibility == View.VISIBLE) {
            binding.sortBar.setVisible(toVisible)
        }
    }

    /**
     * Orders 1, 2 and 3 highlight lastest, hot and score; setBounds is needed because
     * setCompoundDrawables draws with the drawable's bounds rather than its intrinsic size.
     */
    fun updateTabs(order: Int) {
        firmGameFragment.setSortTextStyle(binding.lastest, order == 1)
        firmGameFragment.setSortTextStyle(binding.hot, order == 2)
        firmGameFragment.setSortTextStyle(binding.score, order == 3)

        if (order == 3) {
            ResUtils.getDrawable(this, R.drawable.ic_rank_category_down_arrow_selected).apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
                binding.score.setCompoundDrawables(null, null, this, null)
            }
        } else {
            ResUtils.getDrawable(this, R.drawable.ic_rank_category_down_arrow_unselect).apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
                binding.score.setCompoundDrawables(null, null, this, null)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityCloseEvent) {
        viewModel.onLoginStatusChange()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RelationChangedEvent) {
        // Ignored until head info is loaded, and for relation events other than type 4 or for
        // another firm.
        val info = viewModel.headInfo ?: return
        if (event.type != 4) return

        val targetId = event.targetId
        if (targetId != firmId) return

        // Reports the follow or unfollow together with the firm's id and name.
        AnalyticsTracker.getInstance().track(
            BigDataInfo(if (event.isFollow) "follow_develope"
            else "cancelFollow_develope", "厂商主页")
                .apply {
                    setDeveloperId(info.firmInfo.firmId)
                    setDeveloperName(info.firmInfo.firmName)
                })

        viewModel.attention = event.isFollow
        binding.headerView.attention.setMutualAttention(targetId, event.isFollow)
        // The fan count is adjusted locally: a follow turns 41 fans into 42 and an unfollow turns
        // them into 40, and then the formatted count is shown again.
        val count = info.firmInfo!!.fanNum + if (event.isFollow) 1 else -1
        info.firmInfo?.fanNum = count
        binding.headerView.fansNum.text = info.firmInfo!!.formatFanNum
    }
}
