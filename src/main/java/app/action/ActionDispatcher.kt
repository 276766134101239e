/*
 * Routes an ActionBean to a screen, browser page, mini-game launch or analytics event according to
 * its numeric type, and bundles helpers for opening web pages. openAction and openActionInPlace
 * fill in an empty rankPlace and umengID and funnel into handleAction, which logs the action,
 * drops it when ClickThrottle reports a rapid click, then branches on type. Most branches convert
 * the string id with StringUtils.string2long or string2int before calling Navigator or an
 * activity's start method. The web helpers all end in Navigator.openBrowserWithOptions and differ
 * only in the title and flags they pass.
 */
package app.action

import android.text.TextUtils
import app.zenvario.ZenvaRioManager
import app.common.AnalyticsTracker
import app.common.ClickThrottle
import app.common.NumericUtils
import app.link.DeepLink
import logging.AppLog
import app.navigation.Navigator
import app.network.ServerConfig
import app.repository.RepositoryProvider
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ContextUtils
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.model.entity.ActionBean
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo
import com.sellavo.play.model.entity.gamedetail.detail.Developer
import com.sellavo.play.model.entity.gamedetail.detail.Publisher
import com.sellavo.play.ui.category.config.CategoryConfigActivity
import com.sellavo.play.ui.category.detail.CategoryDetailActivity
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.ui.order.detail.OrderDetailActivity
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 跳转路由分发器（集中处理 Action 跳转与页面打开）
 *
 */
object ActionDispatcher {

    /**
     * 处理 Action 跳转（无榜单位置）
     */
    @JvmStatic
    fun openAction(action: ActionBean?) = openActionInPlace(action, "")

    /**
     * 处理 Action 跳转（指定榜单位置）
     */
    @JvmStatic
    fun openActionInPlace(action: ActionBean?, rankPlace: String) = handleAction(action, rankPlace, "")

    /**
     * 按 Action 类型跳转到对应页面
     */
    @JvmStatic
    fun handleAction(action: ActionBean?, rankPlace: String, umengID: String) {
        // A null action returns before logging or throttling; logging comes before the throttle
        // check, so a dropped rapid click still appears in the log.
        if (action == null) return
        AppLog.info("点击Action跳转：" + JsonUtils.object2json(action))
        if (ClickThrottle.isRapidClick()) {
            AppLog.info("过快点击，忽略")
            return
        }
        // Unknown types fall to the else branch, which only logs the type and opens nothing.
        when (action.type) {
            1 -> {
                // With tracking data present, a new BigDataInfo is built from its prePlace,
                // prePlacePos and passThrough instead of passing the original object on; without
                // it the detail page opens with only the id.
                val bigDataInfo = action.bigDataInfo
                if (bigDataInfo != null) {
                    val target = BigDataInfo(bigDataInfo.prePlace, bigDataInfo.prePlacePos)
                    target.passThrough = bigDataInfo.passThrough
                    GameDetailActivity.openGameDetailWithData(StringUtils.string2long(action.id), target)
                } else {
                    GameDetailActivity.openGameDetailIfValid(StringUtils.string2long(action.id))
                }
            }
            2 -> {
                val categoryBigDataInfo = action.bigDataInfo
                val ext = action.ext
                // A null ext counts as the non-zero case: only an ext with cateType 0 opens
                // CategoryDetailActivity with the id as a string, everything else opens
                // CategoryConfigActivity with the id parsed to an int.
                if (ext != null && ext.cateType == 0) {
                    if (categoryBigDataInfo != null) {
                        CategoryDetailActivity.startWithBigData(action.id, action.title, categoryBigDataInfo)
                    } else {
                        CategoryDetailActivity.start(action.id, action.title)
                    }
                } else {
                    if (categoryBigDataInfo != null) {
                        CategoryConfigActivity.startWithBigData(StringUtils.string2int(action.id), action.title, categoryBigDataInfo)
                    } else {
                        CategoryConfigActivity.start(StringUtils.string2int(action.id), action.title)
                    }
                }
            }
            3 -> {
                // Types 3 and 4 both refuse an empty or null url with a toast; type 4 also passes
                // the parsed id to Navigator.openBrowser.
                if (TextUtils.isEmpty(action.url)) {
                    ToastUtils.show(R.string.url_error)
                } else {
                    openWebPage(action.title, action.url)
                }
            }
            4 -> {
                if (TextUtils.isEmpty(action.url)) {
                    ToastUtils.show(R.string.url_error)
                } else {
                    Navigator.openBrowser(action.title, action.url, StringUtils.string2long(action.id))
                }
            }
            5 -> {
                // rankPlace is empty when entered through openAction, so that path opens the main
                // screen with a ranks deep link carrying the id as position; only a caller
                // supplying a rank place switches the rank tab directly.
                if (!TextUtils.isEmpty(rankPlace)) {
                    Navigator.openRankTab(StringUtils.string2int(action.id), rankPlace)
                } else {
                    val deepLink = DeepLink("ranks")
                    deepLink.appendPosition(StringUtils.string2int(action.id))
                    Navigator.openMain(deepLink.toString())
                }
            }
            6 -> {
                val ext = action.ext
                // Nothing opens unless ext exists with a non-zero id and action.id parses to
                // non-zero; ext.id goes first, action.id second.
                if (ext != null && ext.id != 0L && StringUtils.string2int(action.id) != 0) {
                    GameCommentDetailActivity.start(ext.id, StringUtils.string2long(action.id))
                }
            }
            7 -> Navigator.openAssistantSettings()
            8 -> Navigator.openCategory()
            9 -> Navigator.openMain(DeepLink("discover").toString())
            10 -> Navigator.openFeedback()
            11 -> Navigator.openFirmHome(StringUtils.string2long(action.id))
            12 -> {
                // The share_app event is tracked, with prePlace set, before the share screen
                // opens.
                val topicOpenExchange = BigDataInfo("share_app", "分享DemoApp")
                topicOpenExchange.setPrePlace("我的页面")
                AnalyticsTracker.getInstance().track(topicOpenExchange)
                Navigator.openShare()
            }
            13 -> OrderDetailActivity.start(action.id)
            // umengID is used only here; openAction and openActionInPlace pass an empty string.
            14 -> Navigator.openGuessLike(umengID)
            // The id is appended unencoded; for id "12" the page is wwwHost +
            // "/minigame-class?cate_id=12".
            15 -> openTitledWebPage(
                ResUtils.getString(R.string.mini_title_sort),
                ServerConfig.wwwHost + "/minigame-class?cate_id=" + action.id)
            16 -> {
                // A miniGameOpenDetail value of 1 makes type 16 behave exactly like type 1; any
                // other value launches the mini-game directly.
                if (AppConfig.globalSetting.miniGameOpenDetail == 1) {
                    val detailBigDataInfo = action.bigDataInfo
                    if (detailBigDataInfo != null) {
                        val target = BigDataInfo(detailBigDataInfo.prePlace, detailBigDataInfo.prePlacePos)
                        target.passThrough = detailBigDataInfo.passThrough
                        GameDetailActivity.openGameDetailWithData(StringUtils.string2long(action.id), target)
                    } else {
                        GameDetailActivity.openGameDetailIfValid(StringUtils.string2long(action.id))
                    }
                } else {
                    // 先拉取游戏详情，再直接启动小游戏
                    CoroutineScope(Dispatchers.Main).launch {
                        // Uses action.longId rather than string2long(action.id) as other branches
                        // do, and runs inside a coroutine on the main dispatcher; rep.result is
                        // passed on as is.
                        val rep = RepositoryProvider.getInstance().feedRepository.getGameDetail(action.longId)
                        val info = rep.result
                        var bigDataInfo: BigDataInfo? = null
                        val raw = action.bigDataInfo
                        if (raw != null) {
                            // The fetched info goes into the tracking data only when the action
                            // carried bigDataInfo. Otherwise ZenvaRioManager gets a null
                            // bigDataInfo.
                            bigDataInfo = BigDataInfo(raw.prePlace, raw.prePlacePos, info)
                            bigDataInfo.passThrough = raw.passThrough
                        }
                        // startPlay runs only after the detail fetch returns, because both the
                        // tracking data and the manager take the fetched info.
                        val zenvaRioManager = ZenvaRioManager(ContextUtils.getContext(), bigDataInfo, info)
                        zenvaRioManager.startPlay()
                    }
                }
            }
            17 -> openTitledWebPage(
                ResUtils.getString(R.string.mini_title_rank),
                ServerConfig.wwwHost + "/minigame-rank?nav_index=" + action.id)
            // Type 99 does nothing when route is empty or null.
            99 -> if (!TextUtils.isEmpty(action.route)) {
                Navigator.navigateToPath(action.route)
            }
            else -> AppLog.info("点击Action跳转 type error：" + action.type)
        }
    }

    /**
     * 打开厂商主页，并发送 view_developer_page 埋点事件
     */
    @JvmStatic
    fun trackDeveloperView(info: GameDetailInfo?) {
        // A null info sends no event.
        if (info == null) return
        // These defaults are tracked when neither publisher nor developer yields a numeric action
        // id: id 0, an empty name, and no page opened.
        var developerId: Long = 0
        var developerName: String? = ""
        val publisher: Publisher? = info.publisher
        val developer: Developer? = info.developer
        val publisherAction = publisher?.action
        val developerAction = developer?.action
        // The publisher wins only with a non-empty name and a numeric action id; the developer
        // fallback needs just a numeric action id, so its name may be null.
        if (publisher != null
                && !TextUtils.isEmpty(publisher.publisherName)
                && publisherAction != null
                && NumericUtils.isInteger(publisherAction.id)) { // 优先从发行商信息找到开发者
            developerId = publisherAction.id.toLong()
            developerName = publisher.publisherName
            Navigator.openFirmHome(developerId)
        } else if (developerAction != null
                && NumericUtils.isInteger(developerAction.id)) { // 如果找不到发行商，就找厂商
            developerId = developerAction.id.toLong()
            developerName = developer?.developerName
            Navigator.openFirmHome(developerId)
        }

        // Tracking follows either branch and also runs when none matched, so each non-null info
        // produces one view_developer_page event.
        val topicOpenExchange = BigDataInfo("view_developer_page", "厂商主页")
        topicOpenExchange.setDeveloperId(developerId)
        topicOpenExchange.setDeveloperName(developerName)
        topicOpenExchange.setPrePlace("游戏详情页-厂商")
        AnalyticsTracker.getInstance().track(topicOpenExchange)
    }

    @JvmStatic
    fun openUrl(url: String) = openWebPageWithFlag("", url, true)

    @JvmStatic
    fun openWebPage(title: String?, url: String?) = openWebPageWithFlag(title, url, true)

    /**
     * openWebPageWithFlag passes false and openTitledWebPage true in the fourth position, the one
     * openWebPageWithOptions fills from requiresSignKey; the fifth argument is true in every
     * helper.
     */
    @JvmStatic
    fun openWebPageWithFlag(title: String?, url: String?, showTitle: Boolean) = Navigator.openBrowserWithOptions(title, url, showTitle, false, true)

    @JvmStatic
    fun openWebPageWithOptions(url: String?, showTitle: Boolean, requiresSignKey: Boolean) = Navigator.openBrowserWithOptions("", url, showTitle, requiresSignKey, true)

    @JvmStatic
    fun openTitledWebPage(title: String?, url: String?) = Navigator.openBrowserWithOptions(title, url, true, true, true)

    @JvmStatic
    fun setBottomNavVisible(show: Boolean) = setBottomNavVisibleWithDelay(show, 0)

    @JvmStatic
    fun setBottomNavVisibleWithDelay(show: Boolean, delayMs: Int) = Navigator.openRealNameAuth(show, delayMs)

}
