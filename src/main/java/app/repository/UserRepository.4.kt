package app.repository

import app.api.UserApi
import app.common.getData
import app.event.CollectState
import app.event.RelationChangedEvent
import app.event.TimedInfo
import com.sellavo.play.arch.utils.ListUtils
import com.hjq.toast.ToastUtils
import org.greenrobot.eventbus.EventBus

class UserRepository : BaseRepository() {

    val api: UserApi = UserApi()

    /**
     * 添加收藏
     */
    suspend fun addFavoriteGame(gameId: Long) {
        val resp = execute { api.addGameCollection(gameId) }
        ToastUtils.show(resp.msg)
        // Games post CollectState type 1, actions type 2.
        if (resp.isSuccess) EventBus.getDefault().post(CollectState(1, mutableListOf(gameId), true))
    }

    /**
     * 添加收藏
     */
    suspend fun addFavoriteAction(actionId: Long) {
        val resp = execute { api.addHuodongCollection(actionId) }
        ToastUtils.show(resp.msg)
        if (resp.isSuccess) EventBus.getDefault().post(CollectState(2, mutableListOf(actionId), true))
    }

    /**
     * 取消收藏
     */
    suspend fun cancelFavoriteAction(ids: MutableList<Long>) {
        val resp = execute { api.cancelHuodongCollection(ListUtils.longListToStr(ids)) }
        ToastUtils.show(resp.msg)
        if (resp.isSuccess) {
            EventBus.getDefault().post(CollectState(2, ids, false))
        }
    }

    /**
     * 关注游戏
     */
    suspend fun attentionGameAction(gameId: Long, isAll: Boolean) {
        // When isAll is true this cancels the follow, so the event carries !isAll as the new
        // state.
        val type = if (isAll) "cancel" else "add"
        val resp = execute {
            api.followGame(type, gameId)
        }
        // Unlike the favorite calls, the toast appears only on success.
        if (resp.isSuccess) {
            ToastUtils.show(resp.msg)
            EventBus.getDefault().post(RelationChangedEvent(2, gameId, !isAll))
        }
    }

    /**
     * 添加或取消关注用户
     */
    suspend fun attentionUserAction(userId: Long, isAll: Boolean) {
        val status = if (isAll) "cancel" else "add"
        val resp = execute { api.attentUser(status, userId) }
        // Posts the follow status the server returns, not the requested one, and shows no toast or
        // event when the response has no data.
        resp.getData()?.let {
            ToastUtils.show(resp.msg)
            EventBus.getDefault().post(RelationChangedEvent(1, userId, it.status))
        }
    }

    /**
     * 取消黑名单
     */
    suspend fun cancelBlackList(userId: Long) {
        val resp = execute { api.cancelBlacklist(userId) }
        // The message is shown even on failure, but events are posted only when data is present.
        ToastUtils.show(resp.msg)
        resp.getData()?.let {
            EventBus.getDefault().post(TimedInfo(userId, it.blackStatus))
            EventBus.getDefault().post(RelationChangedEvent(1, userId, resp.result.attentionStatus))
        }
        return
    }

}
