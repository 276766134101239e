/*
 * Shows one game-detail property per row and turns some rows into links, choosing each row's look
 * and click action from its GameProperty type. The whole GameDetailInfo is kept so that rows can
 * read permissions, privacy info, the game id and download info at bind time. Every click handler
 * logs an analytics event, except the firm handlers on rows without a skip action. Publisher and
 * developer rows open the firm home page using the row's skip id. The version row may show an urge
 * button, which checks login and a server flag before opening the urge page. The app info row
 * opens a permission dialog or a privacy web page.
 */
package gamedetail.property

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.action.ActionDispatcher
import app.common.AnalyticsTracker
import app.common.Analytics
import app.common.ClickThrottle
import app.drawable.DpConverter
import app.navigation.Navigator
import app.ui.ext.setRightDrawable
import binding.adapter.BindingAdapter
import com.sellavo.play.GameUpgradeManager
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ItemGameInfoBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.download.DownloadBean
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo
import com.sellavo.play.model.entity.gamedetail.detail.GameProperty
import com.sellavo.play.ui.game.detail.info.property.GamePermissionDialog
import com.sellavo.play.ui.login.LoginActivity
import com.hjq.toast.ToastUtils
import com.m4399.framework.helpers.ApkInstallHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserManager
import app.repository.RepositoryProvider

class GamePropertyAdapter(private val detail: GameDetailInfo, items: List<GameProperty>) :
    BindingAdapter<GameProperty, ItemGameInfoBinding>(items.toMutableList()) {

    /**
     * Sends a view event for the firm page with the firm id, the displayed name and a fixed
     * previous-place label for this page.
     */
    private fun reportDeveloperView(uid: Long, name: String) {
        val bigDataInfo = BigDataInfo("view_developer_page", "厂商主页").also {
            it.developerId = uid
            it.developerName = name
            it.prePlace = "游戏详情页-厂商"
        }
        AnalyticsTracker.getInstance().track(bigDataInfo)
    }

    private fun checkGameUrge(
        gameId: Long, versionName: String, versionCode: Long
    ) {
        // Runs on the main dispatcher, so the login screen, toasts and navigation can all be
        // started directly from the flow callback.
        CoroutineScope(Dispatchers.Main).launch {
            // A user who is not logged in is sent to the login screen, and no request is made.
            if (!UserManager.getInstance().isLogin) {
                LoginActivity.openLogin()
                return@launch
            }
            RepositoryProvider.getInstance().feedRepository
                .checkGameUrge(gameId, versionCode).collect {
                    // A failed result shows its message. A successful result with check set only
                    // shows a toast; otherwise the urge page opens with the given version name and
                    // code.
                    if (it.isSuccess) {
                        if (it.result.check) {
                            ToastUtils.show(R.string.game_detail_property_urage)
                        } else {
                            Navigator.openUrge(gameId, versionName, versionCode)
                        }
                    } else {
                        ToastUtils.show(it.msg)
                    }
                }
        }
    }

    private fun onPermissionClick(view: View) {
        Analytics.onEvent("gamedetail_permission_view")
        GamePermissionDialog(detail).show()
    }

    private fun onUrgeClick(download: DownloadBean, view: View) {
        Analytics.onEvent("gamedetail_Urge")
        // The event is logged on every tap, but the request is sent only when the tap is not a
        // rapid repeat.
        if (!ClickThrottle.isRapidClick()) {
            checkGameUrge(detail.gameId, download.versionName, download.versionCode)
        }
    }

    private fun onPrivacyClick(view: View) {
        Analytics.onEvent("gamedetail_privacy_view")
        // The non-null assertion holds because this handler is attached only when privacyInfo was
        // non-null at bind time.
        ActionDispatcher.openWebPageWithFlag(
            ResUtils.getString(R.string.game_detail_property_privacy),
            detail.gameInfo.privacyInfo!!.url,
            false
        )
    }

    private fun onPublisherClick(item: GameProperty, view: View) {
        // A row without a skip action does nothing when tapped, and does not log the event either.
        val action = item.skip
        if (action != null) {
            Analytics.onEvent("gamedetail_clickfactory2")
            // The row value, which is the displayed firm name, is reported together with the skip
            // id.
            reportDeveloperView(action.longId, item.value)
            Navigator.openFirmHome(action.longId)
        }
    }

    private fun onDeveloperClick(item: GameProperty, view: View) {
        val action = item.skip
        if (action != null) {
            Analytics.onEvent("gamedetail_clickfactory2")
            reportDeveloperView(action.longId, item.value)
            Navigator.openFirmHome(action.longId)
        }
    }

    private fun onActionClick(item: GameProperty, view: View) {
        val action = item.skip
        if (action != null) {
            Analytics.onEvent("gamedetail_clickfactory2")
            reportDeveloperView(action.longId, item.value)
            Navigator.openFirmHome(action.longId)
        }
    }

    override fun bindItem(
        binding: ItemGameInfoBinding, item: GameProperty, position: Int
    ) {
        binding.title.text = item.key
        binding.value.text = item.value
        // The end margin is reset to 20dp on every bind, so only a type 4 row keeps the 1dp
        // margin. The params are written back at the end of this method.
        val params = binding.value.layoutParams as LinearLayout.LayoutParams
        params.marginEnd = DpConverter.dpToPx(20f)
        when (item.type) {
            1 -> {
                // The value view starts hidden and appears only as the permission link, while
                // value2 carries the privacy link, so either link can appear without the other.
                binding.value.visibility = View.GONE
                if (detail.gameInfo?.permissions != null) {
                    binding.value.visibility = View.VISIBLE
                    binding.value.text = ResUtils.getString(R.string.game_detail_property_permission)
                    binding.value.setTextColor(getColor(R.color.text_2level))
                    binding.value.setRightDrawable(R.drawable.ic_arrow_gray)
                    binding.value.setOnClickListener { onPermissionClick(it) }
                }
                if (detail.gameInfo?.privacyInfo != null) {
                    binding.value2.visibility = View.VISIBLE
                    binding.value2.text = ResUtils.getString(R.string.game_detail_property_privacy)
                    binding.value2.setTextColor(getColor(R.color.text_2level))
                    binding.value2.setRightDrawable(R.drawable.ic_arrow_gray)
                    binding.value2.setOnClickListener { onPrivacyClick(it) }
                }
            }
            3 -> {
                binding.value.setTextColor(getColor(R.color.primary_dark))
                binding.value.setOnClickListener { onPublisherClick(item, it) }
            }
            4 -> {
                binding.value.setTextColor(getColor(R.color.primary_dark))
                // Type 4 is the developer row when no publisher row is shown, and it is the only
                // type that narrows the end margin to 1dp.
                params.marginEnd = DpConverter.dpToPx(1f)
                binding.value.setOnClickListener { onDeveloperClick(item, it) }
            }
            5 -> {
                binding.value.setTextColor(getColor(R.color.text_2level))
                binding.value.setOnClickListener { onActionClick(item, it) }
            }
            6 -> {
                binding.value.setTextColor(getColor(R.color.text_2level))
                // When there is no download info, the urge button's visibility is left unchanged.
                val download = detail.downloadInfo
                if (download != null) {
                    val isInstalled = ApkInstallHelper.checkInstalled(download.packageName)
                    val isDownloading =
                        GameUpgradeManager.getInstance().isDownloading(download.packageName)
                    // The urge button shows only when the game can be downloaded, is installed,
                    // has no download in progress and has a non-empty version name. For example,
                    // an installed game that is currently downloading hides it.
                    if (download.isCanDownload && isInstalled && !isDownloading && !TextUtils.isEmpty(
                            download.versionName
                        )
                    ) {
                        binding.urge.visibility = View.VISIBLE
                        binding.urge.setOnClickListener { onUrgeClick(download, it) }
                    } else {
                        binding.urge.visibility = View.GONE
                    }
                }
            }
            else -> {
                // Any other type is shown as plain text in text_2level color, with no click
                // listener set.
                binding.value.setTextColor(getColor(R.color.text_2level))
            }
        }
        // Writing the params back applies the end margin chosen above.
        binding.value.layoutParams = params
    }

}
