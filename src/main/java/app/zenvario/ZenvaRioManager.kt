/*
 * Gates the launch of a mini game behind a server-side play check and then keeps re-checking while
 * the game runs. startPlay records analytics and recent-play data, then either launches straight
 * away or, in the China region for a logged-in user, fetches a MiniCheckPlay and picks a
 * ZenvaRioDialog type from it. The dialog's continue button and the direct path both end in
 * launchGame, which stores the game id and opens MiniGameBrowserActivity. startCheck starts two
 * timers from the server's leftTime: one re-fetches the check every 75 seconds, and one fires when
 * the time runs out. Both timers share the checkPlay field and are torn down together by
 * stopTimers.
 */
package app.zenvario

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.action.ActionDispatcher
import app.common.AddressUtils
import app.common.AnalyticsTracker
import event.ZenvaRioEvent
import org.greenrobot.eventbus.EventBus
import com.sellavo.play.AppConfig
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.dialog.ZenvaRioDialog
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.miniGame.MiniGameInfoProperties
import com.sellavo.play.model.entity.miniGame.zenvaRio.MiniCheckPlay
import com.sellavo.play.ui.browser.MiniGameBrowserActivity
import com.sellavo.play.ui.login.LoginActivity
import com.hjq.toast.ToastUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserManager
import app.repository.RepositoryProvider
import zenvario.ZenvaRioListener

class ZenvaRioManager(private var context: Context?, private var bigDataInfo: BigDataInfo?, private var gameInfo: MiniGameInfoProperties?) {
    /**
     * url, icon, title, setType, source, direction and gameId come from setPlayParams and are used
     * only when gameInfo is null.
     */
    private var url = ""
    private var sessionTimer: CountDownTimer? = null
    private var nearTimer: CountDownTimer? = null
    /**
     * Written by startCheck and checkNearPlay; startPlay uses its own local result instead.
     */
    private var checkPlay: MiniCheckPlay? = null
    private var icon = ""
    private var title = ""
    private var setType = 0

    private var source = 0
    private var direction = 0
    private var gameId = 0L
    private var playType = 0

    /**
     * The tick interval equals the total time, so only onFinish does any work, once leftTime has
     * elapsed.
     */
    private inner class NearCheckTimer(millis: Long) : CountDownTimer(millis, millis) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // Cancels both timers, so nothing restarts unless startCheck is called again.
            stopTimers()
            if (!NetUtils.isConnected()) {
                // When offline, the dialog is built from the locally configured popup texts. If
                // that config is null, the dialog gets an empty MiniCheckPlay.
                val checkPlay = MiniCheckPlay()
                val miniGameAddictionPopup = AppConfig.globalSetting.miniGameAddictionPopup
                if (miniGameAddictionPopup != null) {
                    checkPlay.title = miniGameAddictionPopup.youngnotplayTitle
                    checkPlay.content = miniGameAddictionPopup.youngnotplayContent
                    checkPlay.tip = miniGameAddictionPopup.youngnotplayTip
                }
                showZenvaRioDialog(3, true, checkPlay)
            } else {
                // When online, it waits 2 seconds before asking the server again. A dialog appears
                // only if the fresh check has open == 1 and canPlay false; otherwise the timers
                // simply stay stopped.
                Handler(Looper.getMainLooper()).postDelayed({
                    checkNearPlay()
                }, 2000)
            }
        }

        private fun checkNearPlay() {
            CoroutineScope(Dispatchers.Main).launch {
                checkPlay = RepositoryProvider.getInstance().feedRepository.getMiniCheckPlay()
                checkPlay?.let {
                    if (it.open == 1 && !it.canPlay) {
                        showZenvaRioDialog(3, true, checkPlay)
                    }
                }
            }
        }
    }

    private fun startNearTimer(leftTime: Long) {
        nearTimer?.cancel()
        nearTimer = null
        nearTimer = NearCheckTimer(leftTime)
        nearTimer?.start()
    }

    /**
     * Example: leftTime of 300 s gives ticks at 0 s, 75 s, 150 s and so on. The 75 s tick calls
     * startCheck, which cancels this timer and builds new ones from the server's new leftTime. If
     * leftTime is under 75 s, only the first tick runs and no re-check happens.
     */
    private inner class PlayCheckTimer(millis: Long, private val counter: Ref.IntRef) : CountDownTimer(millis, 75000) {
        override fun onTick(millisUntilFinished: Long) {
            // The first tick fires right at start, so the re-check begins with the second one
            if (counter.element == 0) {
                counter.element++
            } else {
                startCheck()
            }
        }

        override fun onFinish() {}
    }

    fun stopTimers() {
        nearTimer?.cancel()
        nearTimer = null
        sessionTimer?.cancel()
        sessionTimer = null
    }

    fun setPlayParams(url: String, icon: String, title: String, setType: Int, source: Int, direction: Int, gameId: Long) {
        this.url = url
        this.icon = icon
        this.title = title
        this.setType = setType
        this.source = source
        this.direction = direction
        this.gameId = gameId
    }

    /**
     * Set while a play check is in flight and cleared when that coroutine completes, so repeated
     * startPlay calls do not stack requests.
     */
    private var inProgress = false

    fun startPlay() {
        if (bigDataInfo != null) {
            bigDataInfo?.eventName = "play_online"
            AnalyticsTracker.getInstance().track(bigDataInfo)
        }
        if (gameInfo != null) {
            CoroutineScope(Dispatchers.Main).launch {
                RepositoryProvider.getInstance().feedRepository.latelyPlay(gameInfo?.gameId!!)
            }
            RepositoryProvider.getInstance().messageRepository.clearUser(gameInfo?.gameId!!)
            // playType is only set through setPlayType; the value 1 adds an unfollow call.
            if (playType == 1)
                RepositoryProvider.getInstance().messageRepository.unfollowUser(gameInfo?.gameId!!)
        }
        // The check runs when the addiction config is missing or its open flag is 1. Every other
        // case launches with type 0.
        if (AppConfig.globalSetting.miniGameAddiction == null || AppConfig.globalSetting.miniGameAddiction?.open == 1) {
            if (AddressUtils.isChinaRegion()) {
                if (inProgress) return
                if (UserManager.instance.isLogin()) {
                    inProgress = true
                    CoroutineScope(Dispatchers.Main).launch {
                        val checkPlay = RepositoryProvider.getInstance().feedRepository.getMiniCheckPlay()
                        // If the server returns null, nothing is shown and the game is not
                        // launched.
                        if (checkPlay != null) {
                            if (checkPlay.open == 1) {
                                if (UserManager.instance.getRealNameStatus() == 1) {
                                    val limitAge = AppConfig.globalSetting.miniGameAddiction?.limitAge
                                    // A user at or above limitAge gets the adult toast and skips
                                    // the dialog. If limitAge is null, this shortcut is skipped.
                                    if (limitAge != null && UserManager.instance.userInfo.age >= limitAge) {
                                        ToastUtils.show(AppConfig.globalSetting.miniGameAddictionPopup!!.adultTip)
                                        launchGame(0)
                                        return@launch
                                    }

                                    if (checkPlay.canPlay) {
                                        showZenvaRioDialog(2, false, checkPlay)
                                    } else {
                                        // When canPlay is false, the dialog type depends on
                                        // idCardTimes: type 4 if it is positive, otherwise type 3.
                                        // A user whose real-name status is not 1 gets type 1 with
                                        // no check data.
                                        if (UserManager.instance.userInfo.idCardTimes > 0) {
                                            showZenvaRioDialog(4, false, checkPlay)
                                        } else {
                                            showZenvaRioDialog(3, false, checkPlay)
                                        }
                                    }
                                } else {
                                    showZenvaRioDialog(1, false, null)
                                }
                            } else {
                                launchGame(0)
                            }
                        }
                    }.invokeOnCompletion { inProgress = false }
                } else {
                    LoginActivity.openLogin()
                }
            } else {
                launchGame(0)
            }
        } else {
            launchGame(0)
        }
    }

    /**
     * isNear marks dialogs raised by the in-play timer. Only those post ZenvaRioEvent when
     * closed.
     */
    fun showZenvaRioDialog(type: Int, isNear: Boolean, checkPlay: MiniCheckPlay?) {
        val dialog = ZenvaRioDialog(type, object : ZenvaRioListener {
            override fun onContinue() {
                // The same type is passed on, so launchGame's last argument reflects which dialog
                // the user continued from.
                launchGame(type)
            }

            override fun onClose() {
                if (isNear) {
                    EventBus.getDefault().post(ZenvaRioEvent())
                }
            }

            override fun onHide() {
                ActionDispatcher.setBottomNavVisible(true)
            }
        }, checkPlay, isNear)
        dialog.show()
    }

    fun startCheck() {
        if (!NetUtils.isConnected()) {
            return
        }
        // Cancelling first matters because PlayCheckTimer calls back into this method, and the old
        // timer would otherwise keep ticking.
        sessionTimer?.cancel()
        sessionTimer = null
        CoroutineScope(Dispatchers.Main).launch {
            checkPlay = RepositoryProvider.getInstance().feedRepository.getMiniCheckPlay()
            checkPlay?.let {
                // A closed check (open not 1) stops all timers and ends the re-check loop.
                if (it.open != 1) {
                    stopTimers()
                    return@launch
                }
                // leftTime arrives in seconds; for example, 120 becomes 120000 ms for both timers.
                val leftTime = it.leftTime * 1000
                startNearTimer(leftTime)
                // A fresh counter per cycle makes each new PlayCheckTimer skip its own first tick.
                val counter = Ref.IntRef()
                sessionTimer = PlayCheckTimer(leftTime, counter)
                sessionTimer?.start()
            }
        }
    }

    fun launchGame(type: Int) {
        // Remember the played mini game id together with the time it was first played
        val ridId = if (gameId != 0L) gameId else gameInfo?.gameId!!
        val miniIds = KVUtils.get().getString("played_mini_ids")
        if (!TextUtils.isEmpty(miniIds)) {
            val split = miniIds.split(",")
            // Entries have the form id|millis and are joined by commas. Matching on the id
            // followed by | keeps id 1 from matching an entry for 12. For example, stored
            // "12|1000" with id 34 becomes "12|1000,34|now", while a repeat of 12 is not added
            // again.
            if (TextUtils.isEmpty(split.find { s -> s.startsWith("$ridId|") } ?: "")) {
                val newMiniIds = "$miniIds,$ridId|${System.currentTimeMillis()}"
                KVUtils.get().putString("played_mini_ids", newMiniIds)
            }
        } else {
            KVUtils.get().putString("played_mini_ids", "$ridId|${System.currentTimeMillis()}")
        }
        // Without gameInfo, the values from setPlayParams are used; otherwise title, URL and
        // display settings come from gameInfo.downloadInfo.
        if (gameInfo == null) {
            MiniGameBrowserActivity.launchWithCheck(
                context,
                title,
                url,
                false,
                true,
                true,
                icon,
                0,
                setType,
                source,
                direction,
                type != 1 && type != 0
            )
        } else {
            MiniGameBrowserActivity.launchWithCheck(
                context,
                gameInfo?.title,
                gameInfo?.downloadInfo?.gameUrl,
                false,
                true,
                true,
                gameInfo?.icon,
                0,
                gameInfo?.downloadInfo?.setType!!,
                gameInfo?.downloadInfo?.source!!,
                gameInfo?.downloadInfo?.direction!!,
                type != 1 && type != 0
            )
        }
    }


    /**
     * Must be called before startPlay to affect its unfollow step.
     */
    fun setPlayType(playType: Int) {
        this.playType = playType
    }


}
