/*
 * Binds a header row for an upgrade list. It counts the ItemUpgradeInfo entries in the adapter's
 * data and sums the bytes still to download, collapsing itself to zero size when there are none.
 * The one-key button recomputes the remaining bytes, then checks connectivity, region and login;
 * on mobile data it either asks for confirmation or shows a toast before calling startDownloadAll.
 * When a login is needed, the button is kept in pendingOneKeyView. An ActivityCloseEvent of type 1
 * then passes the binder to ButtonStyler.register, and on the next ON_RESUME the stored button is
 * clicked again after 2000 ms.
 */
package com.sellavo.play.ui.mygame.upgrade

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.common.AddressUtils
import app.common.AutoDownloadSettings
import app.common.Analytics
import app.common.ButtonStyler
import app.event.ActivityCloseEvent
import app.net.DownloadScheduler
import app.ui.items.ItemBinder
import user.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.databinding.ItemMygameUpgradeOnekeyBinding
import com.sellavo.play.model.entity.mygame.upgrade.ItemOneKeyUpgrade
import com.sellavo.play.model.entity.mygame.upgrade.ItemUpgradeInfo
import com.sellavo.play.ui.login.LoginActivity
import com.hjq.toast.ToastUtils
import com.m4399.download.DownloadManager
import com.m4399.download.DownloadStatus
import org.greenrobot.eventbus.ThreadMode

class OneKeyUpgradeBinder : ItemBinder<ItemOneKeyUpgrade, ItemMygameUpgradeOnekeyBinding>(), LifecycleEventObserver {
    /**
     * Non-null only while a click stopped for login is waiting to be replayed. It is cleared after
     * the replay runs.
     */
    private var pendingOneKeyView: TextView? = null

    override fun bindItem(binding: ItemMygameUpgradeOnekeyBinding, item: ItemOneKeyUpgrade, position: Int) {
        // bindItem runs on every rebind, and registering the same subscriber twice with EventBus
        // throws, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val layoutParams = binding.root.layoutParams

        // For example, an entry with no download record and byteTotalSize 100, plus one
        // downloading with byteTotalSize 50 and currentBytes 20, gives 100 + 30 = 130. Entries
        // whose download is Success add nothing.
        var totalTasks = 0
        var undownloadSize = 0L
        for (entry in data) {
            if (entry is ItemUpgradeInfo) {
                totalTasks += 1

                val download = DownloadManager.getInstance().getDownloadInfo(entry.downloadInfo.packageName)
                if (download == null) {
                    undownloadSize = undownloadSize.plus(entry.downloadInfo.byteTotalSize)
                } else {
                    /* 选择未下载好的 */
                    if (download.status != DownloadStatus.Success) {
                        undownloadSize = undownloadSize.plus(entry.downloadInfo.byteTotalSize.minus(download.currentBytes));
                    }
                }
            }
        }
        // GONE together with zero width and height makes the header take no space; the changed
        // params are applied when they are reassigned at the end.
        if (totalTasks <= 0) {
            binding.root.visibility = View.GONE
            layoutParams.width = 0
            layoutParams.height = 0
        } else {
            binding.root.visibility = View.VISIBLE
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The count shows in parentheses, for example "(3)".
            binding.num.text = "(${totalTasks})"
            val sizeStr = StringUtils.formatByteSize(undownloadSize)
            if (undownloadSize > 0) {
                binding.size.text = sizeStr
            } else {
                binding.size.text = ""
            }

            // The size is recomputed at click time because downloads may have progressed since
            // bind, and the size label is refreshed to match.
            binding.oneKey.setOnClickListener {

                undownloadSize = 0L
                for (entry in data) {
                    if (entry is ItemUpgradeInfo) {
                        totalTasks += 1

                        val download = DownloadManager.getInstance().getDownloadInfo(entry.downloadInfo.packageName)
                        if (download == null) {
                            undownloadSize = undownloadSize.plus(entry.downloadInfo.byteTotalSize)
                        } else {
                            /* 选择未下载好的 */
                            if (download.status != DownloadStatus.Success) {
                                undownloadSize = undownloadSize.plus(entry.downloadInfo.byteTotalSize.minus(download.currentBytes));
                            }
                        }
                    }
                }
                val sizeStr = StringUtils.formatByteSize(undownloadSize)
                if (undownloadSize > 0) {
                    binding.size.text = sizeStr
                } else {
                    binding.size.text = ""
                }

                // When offline, the click stops before analytics, login or any download.
                if (!NetUtils.isConnected()) {
                    ToastUtils.show(R.string.network_error)
                    return@setOnClickListener
                }

                Analytics.track("click_all_update")

                // A login is required only in the China region. The button is stored so that the
                // click can be replayed after the login screen closes.
                val isChina = AddressUtils.isChinaRegion()
                if (isChina && !UserManager.getInstance().isLogin) {
                    LoginActivity.openLogin() //need login
                    pendingOneKeyView = binding.oneKey
                    return@setOnClickListener
                }

                // On mobile data, a confirmation dialog is shown when AutoDownloadSettings is
                // enabled, and otherwise a toast is shown and the download starts directly. On
                // either network, nothing starts when undownloadSize is 0.
                if (NetUtils.isAvailableButNoWifi()) {
                    /* 4g 弹窗确认 */
                    if (undownloadSize > 0 && AutoDownloadSettings.isEnabled()) {
                        val dialog = SimpleDialog()
                        dialog.setTitle(R.string.phone_four_g_tip)
                        // sizeStr is the remaining size formatted just above in this click.
                        dialog.setContent(context.getString(R.string.download_four_g_size, sizeStr))
                        dialog.setLeftText(context.getString(R.string.cancel))
                        dialog.setRightButton(context.getString(R.string.four_g_download)) {
                            startDownloadAll()
                        }
                        dialog.show()
                    } else if (undownloadSize > 0) {
                        ToastUtils.show(R.string.now_four_g_download)
                        startDownloadAll()
                    }
                } else {
                    if (undownloadSize > 0) {
                        startDownloadAll()
                    }
                }
            }
        }

        // Reassigning the params makes the view apply the width and height set in either branch.
        binding.root.layoutParams = layoutParams
    }

    /**
     * Unregistering here pairs with the registration in bindItem.
     */
    override fun releaseBinding(binding: ItemMygameUpgradeOnekeyBinding) {
        super.releaseBinding(binding)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread. It acts only when a replay is pending and the event type is 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityCloseEvent) {
        val pending = pendingOneKeyView != null
        if (pending && event.type == 1) {
            ButtonStyler.register(context, this)
        }
    }

    /**
     * performClick reruns the whole listener, including the network and login checks. The
     * reference is cleared only inside the delayed runnable, while the unregister call happens at
     * once.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val pending = pendingOneKeyView != null
        if (pending && event == Lifecycle.Event.ON_RESUME) {
            pendingOneKeyView!!.postDelayed({
                pendingOneKeyView?.performClick()
                pendingOneKeyView = null
            }, 2000)
            ButtonStyler.unregister(context, this)
        }
    }

    /**
     * Delegates to DownloadScheduler.forceAutoDownloads rather than passing this list's entries.
     */
    private fun startDownloadAll() {
        DownloadScheduler.getInstance().forceAutoDownloads()
    }
}
