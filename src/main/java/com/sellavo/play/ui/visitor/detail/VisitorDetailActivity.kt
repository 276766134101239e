/*
 * Shows a game's detail page to a visitor. onCreate wires the toolbar, the scroll listener and the
 * click handlers, then observes viewModel.gameDetailLiveData. Each GameDetail it emits passes
 * through bindDetail, which hands its parts to the binders for the header, score, bottom icon,
 * intro, history, properties and download button. The scroll position drives the toolbar fade and
 * decides whether touches on the toolbar go to detailView, through the shared fields hasCover and
 * headerVisible. The attention, download and bottom-icon clicks each start login, and the history
 * button fetches update logs in a coroutine that onDestroy cancels.
 */
package com.sellavo.play.ui.visitor.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ImageUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.arch.utils.PhoneUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.arch.utils.ViewUtils
import com.sellavo.play.databinding.ActivityVisitorGameDetailBinding
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.base.ResultEnvelope
import com.sellavo.play.model.entity.gamedetail.GameDetail
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo
import com.sellavo.play.model.entity.gamedetail.detail.BottomInfo
import com.sellavo.play.model.entity.gamedetail.detail.GameHistory
import com.sellavo.play.model.entity.gamedetail.detail.GameIntro
import com.sellavo.play.model.entity.gamedetail.detail.GameProperty
import com.sellavo.play.ui.game.detail.info.history.HistoryItemDialog
import com.sellavo.play.view.EllipsizeView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.m4399.framework.rxbus.RxBus
import app.common.Analytics
import app.common.ClickThrottle
import app.common.LoginManager
import app.decoration.LinearDividerDecoration
import app.ui.ext.setLeftDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import gamedetail.property.GamePropertyAdapter
import app.repository.RepositoryProvider
import app.richtext.LinkClickSpan
import screenshot.ScreenshotAdapter
import kotlin.math.abs

@Route(path = "/app/visitor/detail", name = "游戏详情")
class VisitorDetailActivity :
    VisitorDetailBaseActivity<VisitorDetailViewModel, ActivityVisitorGameDetailBinding>() {
    /**
     * Stays 0 until the "gameId" extra is injected. onCreate copies it into viewModel.visitorId
     * and also uses it for the attention state.
     */
    @Autowired(name = "gameId", desc = "游戏id")
    @JvmField
    var gameId: Long = 0

    /**
     * Device width divided by 1.78, truncated: a width of 1080 px gives 606. This is the scroll
     * distance at which the toolbar reaches full opacity and the header video pauses.
     */
    private val headerHeight = (PhoneUtils.getDeviceWidth() / 1.78f).toInt()
    /**
     * True while scrollY is at most headerHeight. Only then does the toolbar touch listener
     * forward events to detailView.
     */
    private var headerVisible = true
    /**
     * Set by bindDetail. Until the first detail arrives it is false, so scrolling leaves the
     * toolbar alpha untouched.
     */
    private var hasCover = false
    /**
     * The pending history versions request, cancelled when the activity is destroyed.
     */
    private var historyJob: Job? = null

    /**
     * The toolbar touch listener below forwards events without calling performClick, which is what
     * the lint suppression covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置数据
        viewModel.visitorId = gameId

        ViewUtils.setPaddingSmart(mBinding.toolbar)
        ViewUtils.setHeightSmart(mBinding.toolbarBg)
        ViewUtils.setHeightSmart(mBinding.toolbarBgMask)
        mBinding.toolbarBack.setOnClickListener(::onBackClick)

        // 标题背景0透明度
        mBinding.toolbarBg.alpha = 0f
        // The toolbar starts fully transparent and onScrollChanged raises its alpha. bindDetail
        // instead makes the toolbar opaque white when there is no cover.
        mBinding.toolbarBgMask.alpha = 0f
        mBinding.visitorTitle.alpha = 0f

        // 监听滑动事件
        mBinding.scrollView.setScrollListener { _, _, scrollY, _, _ ->
            onScrollChanged(scrollY)
        }
        // 关注点击
        mBinding.attention.setExtOnClickListener(::onAttentionExtClick)
        // 下载点击
        mBinding.bottomDownloadBtn.setOnClickListener(::onDownloadClick)
        // Starts as not followed before any detail loads. bindDetail and bindDownloadButton later
        // replace this with detail.isAttention().
        mBinding.attention.setGameAttention(gameId, false)
        // 拦截滑动到详情View
        mBinding.toolbar.setOnTouchListener { _, event ->
            if (headerVisible) {
                // While the header is in view, touches on the toolbar are sent to detailView and
                // its result is returned. Past the header, false lets the toolbar handle them
                // itself.
                mBinding.detailView.dispatchTouchEvent(event)
            } else {
                false
            }
        }
        // 获取数据
        viewModel.gameDetailLiveData.observe(this) { detail ->
            bindDetail(detail)
        }
    }

    override fun onDestroy() {
        // Cancelled before the rest of teardown so that a pending fetch cannot go on to show
        // HistoryItemDialog after the activity is gone.
        historyJob?.cancel()
        super.onDestroy()
        mBinding.bottomDownloadBtn.unbind()
        mBinding.headView.stopVideo()
        // Unregistering happens only after checking that this activity is registered with RxBus.
        if (RxBus.get().isRegistered(this)) {
            RxBus.get().unregister(this)
        }
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        mBinding.headView.pauseVideo()
    }

    override fun onBackPressed() {
        // If the header's video view consumes the back press, the activity stays open.
        if (mBinding.headView.binding.videoView.onBackPressed()) return
        super.onBackPressed()
    }

    /**
     * The status bar font starts light. bindDetail switches it to dark when the game has no cover.
     */
    override fun initImmersionBar(): ImmersionBar {
        return super.initImmersionBar()
            .statusBarDarkFont(false)
    }

    /**
     * With headerHeight 606, scrollY 303 gives an alpha of 0.5, and any value of 606 or more gives
     * 1. abs() also maps negative scroll values. The video pauses only when scrollY is strictly
     * above headerHeight, so at exactly 606 the header still counts as visible.
     */
    private fun onScrollChanged(scrollY: Int) {
        if (hasCover) {
            var scale = 1f
            if (abs(scrollY) < headerHeight) {
                scale = abs(scrollY).toFloat() / headerHeight.toFloat()
            }
            mBinding.toolbarBg.alpha = scale
            mBinding.toolbarBgMask.alpha = scale
            mBinding.visitorTitle.alpha = scale
        }
        if (scrollY > headerHeight) {
            mBinding.headView.pauseVideo()
            headerVisible = false
        } else {
            headerVisible = true
        }
    }

    private fun bindDetail(detail: GameDetail) {
        val detailInfo = detail.detailInfo
        val extInfo = detail.extInfo
        hasCover = detailInfo.hasCover()
        // Without a cover the fade never runs, so the toolbar is made opaque with a dark title, a
        // tinted back icon and a dark status bar font right away.
        if (!hasCover) {
            mBinding.visitorTitle.setTextColorId(R.color.text_1level)
            mBinding.toolbar.alpha = 1f
            mBinding.toolbar.setBackgroundResource(R.color.white_bg)
            mBinding.toolbarBack.setTintFraction(1f)
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        }
        mBinding.headView.setInfo(detailInfo)
        mBinding.basicView.setInfo(detail)
        mBinding.prizeView.setPrizes(detailInfo.prizes, false)
        mBinding.tagsView.setData(detail)

        mBinding.tagsView.setVisitor(true)
        // When extInfo is null, the score is left unset and the attention state comes only from
        // bindDownloadButton.
        if (extInfo != null) {
            extInfo.star ?: 0f
            val star: Float = extInfo.star ?: 0f
            mBinding.scoreView.setStar(star)

            // A zero star rating gives basicView a 16 dp right margin and keeps its other margins
            // as they are.
            if (star == 0f) {
                val params =
                    mBinding.basicView.layoutParams as LinearLayout.LayoutParams
                params.setMargins(params.leftMargin, params.topMargin, DensityUtils.dp2px(16f), params.bottomMargin)
                mBinding.basicView.layoutParams = params
            }

            mBinding.attention.setGameAttention(gameId, detail.isAttention())
        }

        // An empty or null banner gives a flat colour; otherwise the banner image is loaded as the
        // toolbar background.
        if (TextUtils.isEmpty(detailInfo.banner)) {
            mBinding.toolbarBg.setBackgroundColor(resolveColor(R.color.gamedetail_top_bg_color))
        } else {
            ImageUtils.setGameDetailToolbarBackgroundBitmap(this, detailInfo.banner, mBinding.toolbarBg)
        }
        mBinding.visitorTitle.text = detailInfo.title
        val downloadInfo = detailInfo.downloadInfo
        // These fields are copied onto downloadInfo before bindDownloadButton runs. Note that
        // bindDownloadButton reads viewModel.gameDetail, not this argument.
        if (downloadInfo != null) {
            downloadInfo.officialLink = detailInfo.officialLink
            downloadInfo.closeDownloadPopInfo = detailInfo.closeDownloadPopInfo
        }
        bindDownloadButton()
        bindBottomInfo(detailInfo.bottomData)
        bindIntro(GameIntro(detailInfo.introduction, detailInfo.images))
        bindHistory(detailInfo.gameLog, detailInfo.gameId)
        bindGameProperties(detailInfo)
    }

    /**
     * A null info or a false isVisible hides both the icon and the number badge.
     */
    private fun bindBottomInfo(info: BottomInfo?) {
        if (info == null || !info.isVisible!!) {
            mBinding.bottomNumContainer.visibility = View.GONE
            mBinding.iconView.visibility = View.GONE
            return
        }
        mBinding.iconView.visibility = View.VISIBLE
        info.skip?.let { mBinding.iconView.setText(it.title) }
        mBinding.iconView.setIcon(info.icon)
        mBinding.iconView.setOnClickListener(::onIconClick)
        var num = info.num
        // "0" counts as no number, so "0" hides the badge while "12" shows it.
        if ("0" == num) {
            num = null
        }
        if (!TextUtils.isEmpty(num)) {
            mBinding.bottomNum.text = num
            // showBottomNumber reads iconView's position on screen and its width, so it runs after
            // a 500 ms delay rather than at once.
            mBinding.iconView.postDelayed({ showBottomNumber() }, 500)
        } else {
            mBinding.bottomNumContainer.visibility = View.GONE
        }
    }

    /**
     * The position and width are captured now. The container is made visible first, and it is
     * positioned in a post so that its own size has been measured.
     */
    private fun showBottomNumber() {
        val location = IntArray(2)
        mBinding.iconView.getLocationOnScreen(location)
        val iconWidth = mBinding.iconView.width
        mBinding.bottomNumContainer.visibility = View.VISIBLE
        mBinding.bottomNumContainer.post { positionBottomNumber(location, iconWidth) }
    }

    private fun positionBottomNumber(location: IntArray, iconWidth: Int) {
        // Centres the container over the icon, 3 px above it. An icon at x 100 with width 60 and a
        // container 20 wide gives x = 100 + (60 − 20) / 2 = 120.
        val x = location[0] + (iconWidth - mBinding.bottomNumContainer.width) / 2
        mBinding.bottomNumContainer.x = x.toFloat()
        mBinding.bottomNumContainer.y =
            (location[1] - mBinding.bottomNumContainer.height - 3).toFloat()
    }

    /**
     * Rows are added in a fixed order, and only for fields that are present. Publisher and
     * developer also need a non-empty name. The app-info row appears when permissions or privacy
     * info exist. The network, Google Play and ad labels are shown only when their text is
     * non-null, and each sign flag picks one of two icons.
     */
    private fun bindGameProperties(info: GameDetailInfo) {
        val gameInfo = info.gameInfo
        val properties: MutableList<GameProperty> = ArrayList()
        gameInfo?.version?.let {
            val property = GameProperty(getString(R.string.game_detail_property_version), it)
            properties.add(property)
        }
        gameInfo?.versiontime?.let {
            // versiontime is turned into a Long and formatted with TimeUtils.phpTimestamp2date.
            val property = GameProperty(getString(R.string.game_detail_property_time), TimeUtils.phpTimestamp2date(
                it.toLong()))
            properties.add(property)
        }
        gameInfo?.totalSizeM?.let {
            val property = GameProperty(getString(R.string.game_detail_property_size), it)
            properties.add(property)
        }
        gameInfo?.sdkVersionName?.let {
            val property = GameProperty(getString(R.string.game_detail_property_sdk_version), it)
            properties.add(property)
        }
        gameInfo?.age?.let {
            val property = GameProperty(getString(R.string.game_detail_property_age), it)
            properties.add(property)
        }
        gameInfo?.language?.let {
            val property = GameProperty(getString(R.string.game_detail_property_language), it)
            properties.add(property)
        }
        if (gameInfo != null && gameInfo.publisher != null && !TextUtils.isEmpty(gameInfo.publisher!!.publisherName)) {
            val property = GameProperty(getString(R.string.game_detail_property_publisher), gameInfo.publisher!!.publisherName)
            properties.add(property)
        }
        if (gameInfo != null && gameInfo.developer != null && !TextUtils.isEmpty(gameInfo.developer!!.developerName)) {
            val property = GameProperty(getString(R.string.game_detail_property_developer), gameInfo.developer!!.developerName)
            properties.add(property)
        }
        if (gameInfo?.permissions != null || gameInfo?.privacyInfo != null) {
            // 应用信息
            val property = GameProperty(getString(R.string.game_detail_property_app_info), 1)
            properties.add(property)
        }
        mBinding.includeProperty.recyclerView.adapter = GamePropertyAdapter(info, properties)
        if (gameInfo != null && gameInfo.network != null) {
            mBinding.includeProperty.propertyNet.visibility = View.VISIBLE
            mBinding.includeProperty.propertyNet.text = gameInfo.network
            if (gameInfo.networkSign) {
                mBinding.includeProperty.propertyNet.setLeftDrawable(R.drawable.ic_need_net)
            } else {
                mBinding.includeProperty.propertyNet.setLeftDrawable(R.drawable.ic_without_net)
            }
        }
        if (gameInfo != null && gameInfo.needGplay != null) {
            mBinding.includeProperty.propertyGoogle.visibility = View.VISIBLE
            mBinding.includeProperty.propertyGoogle.text = gameInfo.needGplay
            if (gameInfo.needGplaySign) {
                mBinding.includeProperty.propertyGoogle.setLeftDrawable(R.drawable.ic_need_google)
            } else {
                mBinding.includeProperty.propertyGoogle.setLeftDrawable(R.drawable.ic_without_google)
            }
        }
        if (gameInfo != null && gameInfo.haveAd != null) {
            mBinding.includeProperty.propertyAd.visibility = View.VISIBLE
            mBinding.includeProperty.propertyAd.text = gameInfo.haveAd
            if (gameInfo.haveAdSign) {
                mBinding.includeProperty.propertyAd.setLeftDrawable(R.drawable.ic_have_ad)
            } else {
                mBinding.includeProperty.propertyAd.setLeftDrawable(R.drawable.ic_without_ad)
            }
        }
    }

    /**
     * The text comes from the original or the translated introduction, depending on
     * isShowOriginalText. A translate toggle calls this method again through
     * onIntroTranslateToggled.
     */
    private fun bindIntro(intro: GameIntro) {
        // 翻译内容
        mBinding.includeIntro.translate.setTranslateData(intro) { showOriginalText: Boolean? ->
            onIntroTranslateToggled(intro, showOriginalText!!)
        }
        val text = if (intro.isShowOriginalText) {
            LinkClickSpan.parseHtml(intro.introduction, true)
        } else {
            LinkClickSpan.parseHtml(intro.translateIntroduction, true)
        }
        // IntroExpandListener writes the expanded state back into intro, so a rebind keeps the
        // text expanded or collapsed as it was.
        mBinding.includeIntro.desc.setContent(text.trim(), intro.isExpand, IntroExpandListener(intro))
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.includeIntro.recyclerView.layoutManager = manager
        mBinding.includeIntro.recyclerView.setPadding(DensityUtils.dp2px(16f), 0, 0, 0)
        // This method runs again on every translate toggle, so the divider is added only when no
        // decoration exists yet, which keeps gaps from stacking.
        if (mBinding.includeIntro.recyclerView.itemDecorationCount < 1) {
            mBinding.includeIntro.recyclerView.addItemDecoration(
                LinearDividerDecoration(
                    10,
                    0, 0))
        }
        // A screenshot adapter is set only when screenpath is non-empty; otherwise the previous
        // adapter stays.
        if (intro.image != null && !ListUtils.isEmpty(intro.image!!.screenpath)) {
            mBinding.includeIntro.recyclerView.adapter =
                ScreenshotAdapter(intro.image!!, true)
        }
    }

    /**
     * The choice is stored on the model and then the whole intro section is rebuilt from it.
     */
    private fun onIntroTranslateToggled(intro: GameIntro, showOriginalText: Boolean) {
        intro.setShowOriginalText(showOriginalText)
        bindIntro(intro)
    }

    /**
     * The section is hidden when there is no history or its content is empty. Toggling translation
     * rebinds it through onHistoryTranslateToggled.
     */
    private fun bindHistory(history: GameHistory?, visitorId: Long) {
        if (history == null || TextUtils.isEmpty(history.content)) {
            mBinding.includeHistory.root.visibility = View.GONE
            return
        }
        // 翻译内容
        mBinding.includeHistory.translate.setTranslateData(history) { showOriginalText: Boolean? ->
            onHistoryTranslateToggled(
                history, visitorId,
                showOriginalText!!)
        }
        // The version line fills the format string with the version and its converted time.
        mBinding.includeHistory.version.text = String.format(getString(R.string.game_detail_history_version),
            history.version,
            TimeUtils.phpTimestamp2date(history.time))
        val text = if (history.isShowOriginalText) {
            LinkClickSpan.parseHtml(history.content, true)
        } else {
            LinkClickSpan.parseHtml(history.translateContent, true)
        }
        mBinding.includeHistory.content.setContent(text.trim(), history.isExpand, HistoryExpandListener(history))
        // The historical-versions button appears only when isHistory is set.
        if (history.isHistory) {
            mBinding.includeHistory.history.setOnClickListener { view: View ->
                onHistoryClick(visitorId, view)
            }
            mBinding.includeHistory.history.visibility = View.VISIBLE
        } else {
            mBinding.includeHistory.history.visibility = View.GONE
        }
    }

    private fun onHistoryTranslateToggled(
        history: GameHistory,
        visitorId: Long,
        showOriginalText: Boolean,
    ) {
        history.setShowOriginalText(showOriginalText)
        bindHistory(history, visitorId)
    }

    private fun onHistoryClick(visitorId: Long, view: View) {
        // The event is logged before the throttle check, so rapid repeat clicks are still counted.
        // When offline, a toast is shown instead of the dialog.
        Analytics.logEvent("gamedetail_HistoricalVersion")
        if (ClickThrottle.isRapidClick()) return
        if (NetUtils.isConnected()) {
            showHistoryDialog(visitorId)
        } else {
            ToastUtils.show(R.string.network_exception)
        }
    }

    /**
     * Reads viewModel.gameDetail rather than taking a parameter, and then refreshes the attention
     * state from that same detail.
     */
    private fun bindDownloadButton() {
        val detail = viewModel.gameDetail
        mBinding.bottomDownloadBtn.bindDownloadBean(detail.detailInfo.downloadInfo)
        mBinding.attention.setGameAttention(gameId, detail.isAttention())
    }

    private fun showHistoryDialog(visitorId: Long) {
        // historyJob keeps the launched job so that onDestroy can cancel it. The results are
        // collected by HistoryFetchCollector on the main dispatcher.
        historyJob = CoroutineScope(Dispatchers.Main).launch {
            RepositoryProvider.getInstance().getFeedRepository().getGameUpdateLogs(visitorId, "0")
                .collect(HistoryFetchCollector(visitorId))
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Starts login and returns true.
     */
    private fun onAttentionExtClick(view: View): Boolean {
        // 登录处理
        LoginManager
            .getInstance()
            .startLogin(this)
        return true
    }

    private fun onDownloadClick(view: View) {
        // 登录处理
        LoginManager
            .getInstance()
            .startLogin(this)
    }

    private fun onIconClick(view: View) {
        // 登录处理
        LoginManager
            .getInstance()
            .startLogin(this)
    }

    /**
     * Keeps intro.isExpand in step with the view and logs "gamedetail_more" with "2" on collapse.
     * The other callbacks do nothing.
     */
    private class IntroExpandListener(private val intro: GameIntro) : EllipsizeView.EllipsizeListener {
        override fun onExpand() {}
        override fun onEllipsizeClick() {}

        override fun onExpandedChanged(isExpand: Boolean) {
            intro.isExpand = isExpand
        }

        override fun onCollapse() {
            Analytics.logEventValue("gamedetail_more", "2")
        }
    }

    /**
     * Same as IntroExpandListener but for history, logging "4" on collapse.
     */
    private class HistoryExpandListener(private val history: GameHistory) : EllipsizeView.EllipsizeListener {
        override fun onExpand() {}

        override fun onEllipsizeClick() {}

        override fun onExpandedChanged(isExpand: Boolean) {
            history.isExpand = isExpand
        }

        override fun onCollapse() {
            Analytics.logEventValue("gamedetail_more", "4")
        }
    }

    /**
     * On SUCCESS with a non-null result and a non-empty list, it opens HistoryItemDialog with the
     * list, hasNext and cursor for paging. A null result or an empty list shows nothing, and any
     * other code shows value.msg as a toast.
     */
    private class HistoryFetchCollector(private val visitorId: Long) : FlowCollector<ApiResult<PageInfo<GameHistory>>> {
        override suspend fun emit(value: ApiResult<PageInfo<GameHistory>>) {
            if (value.code == ResultEnvelope.SUCCESS) {
                val result = value.result ?: return
                if (!ListUtils.isEmpty(result.list)) {
                    val dialog = HistoryItemDialog(false)
                    dialog.setData(
                        visitorId,
                        result.list,
                        result.isHasNext,
                        result.cursor
                    )
                    dialog.show()
                }
            } else {
                ToastUtils.show(value.msg)
            }
        }
    }
}
