/*
 * Builds the ordered card list for a game's info tab from an already loaded GameDetailInfo, then
 * fetches similar games in the background and splices them into that list. The host must assign
 * gameDetailInfo, and set showComments if wanted, before calling requestData(true). requestData
 * assembles the cards, calls setItems, and then starts loadSimilarGames, which swaps in a fresh
 * GameSimilar card. The first page of comments is loaded on its own by loadThreeComments and
 * delivered through commentLiveData.
 */
package com.sellavo.play.ui.game.detail.info

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ActiveNoticeFilter
import app.http.HttpUtils
import app.http.TaskRunner
import app.network.RequestSigner
import app.network.ServerConfig
import app.repository.CommentRepository
import app.repository.GameRepository
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.arch.utils.ContextUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.comment.GameCommentListBean
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo
import com.sellavo.play.model.entity.gamedetail.GameNotice
import com.sellavo.play.model.entity.gamedetail.GameOther
import com.sellavo.play.model.entity.gamedetail.GameSimilar
import com.sellavo.play.model.entity.gamedetail.detail.CateRelateGame
import com.sellavo.play.model.entity.gamedetail.detail.DeveloperMsg
import com.sellavo.play.model.entity.gamedetail.detail.GameIntro
import com.sellavo.play.security.Token
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class GameInfoViewModel(
  val repository: GameRepository,
  val commentRepository: CommentRepository
) : ListViewModel() {

  /**
   * Set to true only when a non-empty devRelateGames list has added a GameOther card as the last
   * item, so loadSimilarGames knows to insert before that card.
   */
  var hasDevRelateGames = false
    private set

  /**
   * Must be assigned before any method here runs: requestData checks isInitialized, but
   * loadSimilarGames and loadThreeComments read it directly and would throw if it is unset.
   */
  lateinit var gameDetailInfo: GameDetailInfo

  /**
   * The subclass keeps the full nested generic type at runtime so that Gson can build
   * BaseResp<ListResult<CateRelateGame>> rather than raw maps.
   */
  private class DevRelateGameListType : TypeToken<BaseResp<ListResult<CateRelateGame>>>()

  /**
   * Read only while requestData builds the list on a first load, so changing it later has no
   * effect until the next first load.
   */
  var showComments = false

  val commentLiveData = MutableLiveData<GameCommentListBean?>()

  /**
   * Only a first load with gameDetailInfo set builds items; because refresh and load-more are
   * disabled, any other call leaves the list unchanged.
   */
  override fun requestData(isFirstLoad: Boolean) {
    val list: MutableList<Any> = ArrayList()
    if (::gameDetailInfo.isInitialized && isFirstLoad) {
      // The focus tip takes priority: the fried tip is considered only when no usable focus tip
      // exists, so at most one of the two is shown.
      if (gameDetailInfo.gameFocusTip != null
        && !TextUtils.isEmpty(gameDetailInfo.gameFocusTip.focusTipsInfo)
      ) {
        list.add(gameDetailInfo.gameFocusTip)
      } else if (gameDetailInfo.gameFriedTip != null
        && !TextUtils.isEmpty(gameDetailInfo.gameFriedTip.friedTipsInfo)
      ) {
        // An endTime of 0 means the tip never expires; otherwise it shows only while the current
        // timestamp is earlier, e.g. endTime 1000 shows at 999 but not at 1000.
        if (gameDetailInfo.gameFriedTip.endTime != 0L) {
          if (TimeUtils.getCurrentTimesTamp() < gameDetailInfo.gameFriedTip.endTime) {
            list.add(gameDetailInfo.gameFriedTip)
          }
        } else {
          list.add(gameDetailInfo.gameFriedTip)
        }
      }

      gameDetailInfo.notices?.let {
        val validNotices = ActiveNoticeFilter.filterValidNotices(it)
        if (!ListUtils.isEmpty(validNotices)) {
          list.add(GameNotice(validNotices))
        }
      }

      gameDetailInfo.tipsInfo?.let { tips ->
        if (tips.enable && !ListUtils.isEmpty(tips.tips)) {
          // Stamps this game's id onto each tip entry before the tips card is added.
          tips.tips?.forEach { it.gameId = gameDetailInfo.gameId }
          list.add(tips)
        }
      }

      gameDetailInfo.introduction?.let {
        if (!TextUtils.isEmpty(it)) {
          val gameIntro = GameIntro(gameDetailInfo.introduction, gameDetailInfo.images)
          list.add(gameIntro)
        }
      }

      gameDetailInfo.gameLog?.let {
        if (!TextUtils.isEmpty(it.content)) {
          list.add(it)
        }
      }

      // Mini games skip the detail-info card itself.
      if (!gameDetailInfo.isMiniGame) {
        list.add(gameDetailInfo)
      }

      gameDetailInfo.developerMsg?.let { msg ->
        if (msg.enable && !TextUtils.isEmpty(msg.content)) {
          val developerMsg = DeveloperMsg()
          developerMsg.content = msg.content
          list.add(developerMsg)
        }
      }

      if (showComments) {
        gameDetailInfo.commentInfo?.let {
          // Copies the mini-game flag into the comment info before it is added to the list.
          it.isMiniGame = gameDetailInfo.isMiniGame
          list.add(it)
        }
      }

      gameDetailInfo.cateRelateGames?.let {
        if (!ListUtils.isEmpty(it)) {
          list.add(GameSimilar(it, gameDetailInfo.isMiniGame))
        }
      }

      // Reset on each build so that a stale value from an earlier build cannot shift where similar
      // games are inserted.
      hasDevRelateGames = false
      gameDetailInfo.devRelateGames?.let {
        if (!ListUtils.isEmpty(it)) {
          list.add(GameOther(it))
          hasDevRelateGames = true
        }
      }

      setItems(list)

      // Runs after setItems so that the asynchronous result edits the newly built list.
      loadSimilarGames()
    }

  }

  override fun isLoadMoreEnabled(): Boolean {
    return false
  }

  override fun isRefreshEnabled(): Boolean {
    return false
  }

  private fun loadSimilarGames() {
    // On vivo X9 devices running Android 7.1.2 the similar games come from a signed form post
    if ("7.1.2" == Build.VERSION.RELEASE && Build.MODEL.contains("vivo X9")) {
      val params: MutableMap<String, String> = RequestSigner.buildCommonParams(true)
      params["gid"]= gameDetailInfo.gameId.toString()
      // The signature covers every common param plus gid, passed as parallel key and value arrays
      // in the map's iteration order; sign is added afterwards, so it is not part of its own
      // input.
      params["sign"] = Token.getDS(
        ContextUtils.getContext(), params.keys.toTypedArray(), params.values.toTypedArray())
      val formBuilder = FormBody.Builder()
      for (key in params.keys) {
        val value = params[key]
        value?.let { formBuilder.add(key, it) }
      }
      HttpUtils.post(ServerConfig.appHost + "/index.php?m=api&c=BigData&a=SimilarGame",
        formBuilder.build(), object : Callback {
          override fun onResponse(call: Call, response: Response) {
            val body: ResponseBody? = response.body
            if (body != null) {
              val bodyStr: String? = body.string()
              if (bodyStr != null) {
                val type = DevRelateGameListType().type
                val result = try {
                  // Malformed JSON yields null and the list update is skipped; exceptions of other
                  // types are not caught here.
                  Gson().fromJson<BaseResp<ListResult<CateRelateGame>>>(bodyStr, type)
                } catch (e: JsonParseException) {
                  null
                }
                val list = result?.result?.list
                if (!list.isNullOrEmpty()) TaskRunner.runOnMainThread {
                  // Removes the GameSimilar card built from the detail data so the fetched one
                  // replaces it instead of duplicating it.
                  ListUtils.deleteTargetFromList(items.list, GameSimilar::class.java)
                  if (hasDevRelateGames) {
                    // Inserts before the trailing GameOther card, e.g. for [tip, intro, GameOther]
                    // with size 3 the new card lands at index 2.
                    items.list.add(items.list.size - 1, GameSimilar(list, gameDetailInfo.isMiniGame))
                  } else {
                    items.list.add(GameSimilar(list, gameDetailInfo.isMiniGame))
                  }
                  notifyDataChanged()
                }
              }
            }
          }
          override fun onFailure(call: Call, e: IOException) {}
        })
      return
    }
    viewModelScope.launch(Dispatchers.IO) {
      // Type 2 requests mini-game recommendations; any other game uses 1.
      val type = if (gameDetailInfo.isMiniGame) 2 else 1
      val list = repository.getGameDetailLike(gameDetailInfo.gameId, type)
      if (!list.isNullOrEmpty()) withContext(Dispatchers.Main) {
        ListUtils.deleteTargetFromList(items.list, GameSimilar::class.java)
        if (hasDevRelateGames) {
          items.list.add(items.list.size - 1, GameSimilar(list, gameDetailInfo.isMiniGame))
        } else {
          items.list.add(GameSimilar(list, gameDetailInfo.isMiniGame))
        }
        notifyDataChanged()
      }
    }
  }

  fun loadThreeComments() {
    gameDetailInfo.let {
      viewModelScope.launch {
        // Only a successful result is posted; it carries the mini-game flag copied from the detail
        // data.
        val result = commentRepository.fetchGameDetailCommentFirstPage(gameDetailInfo.gameId)
        if (result.isSuccess) {
          result.result.isMiniGame = gameDetailInfo.isMiniGame
          commentLiveData.postValue(result.result)
        }
      }
    }
  }

}
