/*
 * Backs a comment editor screen: the UI feeds text, rating, recommend and anonymous flags and a
 * CheckResult through the setters, and submit() sends them to CommentRepository, then branches on
 * the result code. The code leads to a success path, a ban dialog, a sensitive-word dialog or a
 * plain toast. Drafts are stored through DatabaseRepository, keyed by the CheckResult game id plus
 * a fixed second key of 0. onCreate loads the draft count and any draft, and onStop saves the
 * current text unless an existing comment is being edited. Draft and submit work only reach a game
 * once setCheckResult has supplied gameInfo.
 */
package com.sellavo.play.ui.game.comment

import app.action.ActionDispatcher
import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callback.ResponseCallback
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.ContextUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.model.entity.DurationInfo
import com.sellavo.play.model.entity.base.ResultEnvelope
import com.sellavo.play.model.entity.comment.LimitReason
import com.sellavo.play.model.entity.comment.edit.CheckResult
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.hjq.toast.ToastUtils
import app.event.DeleteCommentEvent
import event.GameChangeEvent
import app.history.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.repository.CommentRepository
import app.repository.DatabaseRepository
import app.repository.GameRepository
import span.ClickableSpanItem
import span.SpannableBuilder

class CommentEditorViewModel(
    val repository: CommentRepository,
    val databaseRepository: DatabaseRepository,
    val gameRepository: GameRepository
) : LifecycleViewModel() {

    val draftCountData = MutableLiveData(0)
    val draftData = MutableLiveData<AppInfo?>()

    /**
     * After a successful submit this is compared with the submitted game id; when they differ,
     * that game's detail screen opens on tab 1 and a GameChangeEvent carrying both ids is posted.
     */
    var originalGameId = 0L

    private var checkResult: CheckResult? = null

    private var content = ""
    private var rating = 0f
    private var recommend = true
    private var anonymous = true
    /**
     * Passed unchanged to editComment; it starts at 0 and becomes 1 once the user picks continue
     * in the sensitive-word dialog, and nothing shown sets it back.
     */
    private var submitMode = 0

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        getDraftCount()
        checkDraft()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        // Drafts are kept only for new comments, so leaving while editing an existing comment
        // stores nothing.
        if (!hasComment()) {
            saveDraft()
        }
    }

    fun getDuration(packageId: Long, callback: ResponseCallback<DurationInfo>) {
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher; the callback fires only for a
            // successful result with a non-null body, otherwise it is never called.
            withContext(Dispatchers.IO) { gameRepository.getDuration(packageId) }.let {
                if (it.isSuccess && it.result != null) callback.call(it.result)
            }
        }
    }

    private fun checkDraft() {
        // Draft loading needs a CheckResult already set when onCreate runs; with none, draftData
        // stays unset, and a CheckResult without gameInfo throws on the !! below.
        val result = checkResult
        if (result != null) {
            viewModelScope.launch {
                val gid = result.gameInfo!!.gid
                val draft = databaseRepository.getCommentDraft(gid, 0)
                draftData.postValue(draft)
            }
        }
    }

    private fun getDraftCount() {
        viewModelScope.launch(Dispatchers.IO) {
            draftCountData.postValue(databaseRepository.getDraftCount())
        }
    }

    private fun saveDraft() {
        tag.log("\u4fdd\u5b58\u8349\u7a3f")
        // Empty text removes any stored draft instead of saving a blank one.
        if (TextUtils.isEmpty(content)) {
            deleteDraft()
        } else {
            checkResult?.gameInfo?.let {
                viewModelScope.launch(Dispatchers.IO) {
                    // TextUtils.isEmpty is true for null too, so a missing server is stored as an
                    // empty string.
                    val server =
                        if (TextUtils.isEmpty(it.server)) "" else it.server
                    databaseRepository.saveCommentToDrafts(
                        it.gid,
                        it.icon,
                        rating,
                        it.name,
                        server,
                        content,
                        TimeUtils.getCurrentTimesTamp().toLong(),
                        0,
                        it.getgType()
                    )
                }
            }
        }
    }

    private fun showLimitReasonDialog(limitReason: LimitReason) {
        // Fills the {reason}, {day} and {time} placeholders of the server template, converting the
        // time from a PHP-style timestamp to display text.
        val message = limitReason.content
            .replace("{reason}", limitReason.reason)
            .replace("{day}", limitReason.day)
            .replace("{time}", TimeUtils.phpTimestamp2string(limitReason.time))

        // Highlight the reason text in red inside the message
        val spannable = SpannableBuilder.create(ContextUtils.getContext(), message)
            .append(
                ClickableSpanItem(limitReason.reason)
                    .setColor(Color.RED)
                    .setUnderline(false)
            )
            .build()

        val dialog = SimpleDialog()
        dialog.setTitle(limitReason.title)
        dialog.setContent(spannable)
        dialog.setRightText(R.string.i_see)
        dialog.show()
    }


    private fun showLimitWordDialog() {
        val dialog = SimpleDialog()
        dialog.setContent(R.string.comment_edit_limit_word)
        dialog.setLinkButton(R.string.comment_editor_rule) {
            openGameAction()
        }
        dialog.setLeftText(R.string.comment_edit_back_update)
        dialog.setRightButton(R.string.comment_edit_continue) {
            resumeSubmit()
        }
        dialog.show()
    }

    fun submit() {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.comment_editor_content_empty)
            return
        }

        // A rating of 0 means no star was chosen.
        if (rating == 0f) {
            ToastUtils.show(R.string.comment_editor_star_empty)
            return
        }

        val isRecommend = if (recommend) 1 else 0
        val isAnonymous = if (anonymous) 1 else 0
        // Without a CheckResult both ids fall back to 0; a present comment means this submit edits
        // it rather than creating one.
        val commentId = checkResult?.comment?.id ?: 0L
        val gameId = checkResult?.gameInfo?.gid ?: 0L
        val isEdit = (checkResult?.comment != null)

        viewModelScope.launch {
            val result = requestWithLoading {
                repository.editComment(
                    isEdit,
                    gameId, commentId,
                    isRecommend, content, rating, isAnonymous,
                    submitMode
                )
            }
            result.collect {
                // 10000: success, 10007: user is banned, 12015: sensitive words found
                when (it.code) {
                    ResultEnvelope.SUCCESS -> {
                        val data = it.result
                        if (data != null) {
                            ToastUtils.show(it.msg)
                            // The event type is 3 for an edited comment and 2 for a new one,
                            // together with the game id and the returned data.
                            EventBus.getDefault().post(
                                DeleteCommentEvent(
                                    if (isEdit) 3 else 2,
                                    gameId,
                                    data)
                            )
                            if (gameId != originalGameId) {
                                GameDetailActivity.launchGameDetailWithTab(gameId, 1)
                                EventBus.getDefault()
                                    .post(GameChangeEvent(originalGameId, gameId))
                            }
                            // Clearing the text means a later onStop, if it reaches saveDraft,
                            // deletes the draft instead of saving the sent text again.
                            content = ""
                            deleteDraft()
                            showRetry()
                        }
                    }
                    // The ban dialog appears only when the response carries banInfo; otherwise
                    // this code produces no feedback.
                    10007 -> {
                        tag.log("\u89e6\u53d1\u4e86\u7981\u8a00")
                        val data = it.result
                        val ban = data?.banInfo
                        if (ban != null) {
                            showLimitReasonDialog(ban)
                        }
                    }
                    // The dialog lets the user open the rules action, go back to edit, or continue
                    // through resumeSubmit.
                    12015 -> {
                        tag.log("\u89e6\u53d1\u4e86\u654f\u611f\u8bcd")
                        showLimitWordDialog()
                    }
                    else -> ToastUtils.show(it.msg)
                }
            }
        }
    }

    private fun resumeSubmit() {
        // Setting the mode before calling submit makes the retry send submitMode 1, with the same
        // content and rating checks applied again.
        submitMode = 1
        submit()
    }

    fun deleteDraft() {
        checkResult?.gameInfo?.let {
            viewModelScope.launch(Dispatchers.IO) {
                // Uses the same game id and 0 key as saveDraft and checkDraft, so it removes
                // exactly the draft those read and write.
                databaseRepository.deleteCommentFromDrafts(it.gid, 0)
            }
        }
    }

    fun hasComment(): Boolean {
        return checkResult?.comment != null
    }

    fun openGameAction() {
        // The actionBean may be null when no CheckResult is set; it is handed to ActionDispatcher
        // as is.
        ActionDispatcher.openAction(checkResult?.actionBean)
    }

    fun setContentText(content: String) {
        this.content = content
    }

    fun setRating(rating: Float) {
        this.rating = rating
    }

    fun setCheckResult(checkResult: CheckResult?) {
        this.checkResult = checkResult
    }

    fun setRecommend(recommend: Boolean) {
        this.recommend = recommend
    }

    fun setAnonymous(anonymous: Boolean) {
        this.anonymous = anonymous
    }

}
