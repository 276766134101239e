/*
 * Routes a UrlClickActionBean to a page by its string type, with type codes different from
 * ActionDispatcher.handleAction and no rapid-click check. A missing id or other field ends the
 * dispatch silently through the elvis returns.
 */
package app.action

import android.text.TextUtils
import app.common.NumericUtils
import logging.AppLog
import app.navigation.Navigator
import com.sellavo.play.R
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.model.entity.UrlClickActionBean
import com.sellavo.play.ui.category.config.CategoryConfigActivity
import com.sellavo.play.ui.category.detail.CategoryDetailActivity
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.hjq.toast.ToastUtils

/**
 * URL 点击动作（UrlClickActionBean）分发：解析类型并路由至相应页面。
 *
 */
object UrlActionDispatcher {

    /**
     * 处理点击事件动作
     */
    @JvmStatic
    fun dispatchUrlAction(action: UrlClickActionBean?) {
        if (action == null) return
        AppLog.info("点击UrlClickAction跳转：" + JsonUtils.object2json(action))
        when (action.type) {
            "1" -> {
                val id = action.id ?: return
                // Only null is guarded; toLong throws NumberFormatException when id is not a
                // decimal number.
                GameDetailActivity.openGameDetailIfValid(id.toLong())
            }
            "2" -> {
                val id = action.id ?: return
                // An empty rank place is passed, so this switches the rank tab directly.
                Navigator.openRankTab(NumericUtils.parseInt(id), "")
            }
            "3" -> {
                val other = action.other ?: return
                val id = action.id ?: return
                // other goes first and id second, the same order ActionDispatcher uses for ext.id
                // and action.id.
                GameCommentDetailActivity.start(other.toLong(), id.toLong())
            }
            "5" -> {
                if (TextUtils.isEmpty(action.url)) {
                    ToastUtils.show(R.string.url_error)
                } else {
                    ActionDispatcher.openWebPage(action.title, action.url)
                }
            }
            "7" -> {
                val id = action.id ?: return
                // Only an other of exactly "0" opens CategoryDetailActivity without tracking data;
                // any other value, null included, opens CategoryConfigActivity with id converted
                // to an int.
                if ("0" == action.other) {
                    CategoryDetailActivity.startWithBigData(id, action.title, null)
                } else {
                    CategoryConfigActivity.start(id.toInt(), action.title)
                }
            }
            else -> AppLog.info("点击Action跳转 type error：" + action.type)
        }
    }

}
