/*
 * Drives the profile editing screen. It loads the editable profile from the repository, copies it
 * into the shared UserManager user info, saves it, and republishes it through the userInfo
 * StateFlow. Taps on avatar, home image, nickname and signature first show a one-time explanation
 * dialog keyed in KVUtils. They then check that field's status in userInfo and pass through
 * checkEditDialogs, which can block the edit with a real-name or bind-phone dialog built from the
 * last loaded EditUserInfo. Birthday, sex and upload changes go through the repository and reload
 * the profile on success.
 */
package com.sellavo.play.ui.user.userinfo

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.action.ActionDispatcher
import app.common.ResponseUtils
import app.event.NicknameChangedEvent
import app.navigation.Navigator
import app.repository.UserRepository
import user.UserManager
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.dialog.MenuDialog
import com.sellavo.play.model.entity.EditUserInfo
import com.sellavo.play.model.entity.UserInfo
import com.sellavo.play.model.entity.comment.edit.DialogInfo
import com.sellavo.play.ui.user.bindphone.BindPhoneActivity
import com.hjq.toast.ToastUtils
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every network request made here goes through repository, and each successful change ends in a
 * fresh loadEditUserInfo call.
 */
class UserInfoViewModel(val repository: UserRepository) : LifecycleViewModel() {
    /**
     * Starts as an empty UserInfo, so the status checks read whatever an empty instance holds
     * until the first successful load; only loadEditUserInfo replaces it.
     */
    private val mutableUserInfo = MutableStateFlow(UserInfo())
    val userInfo: StateFlow<UserInfo> = mutableUserInfo

    /**
     * Each flag starts false and is set true with postValue when the matching edit is allowed;
     * nothing in this class sets any of them back to false.
     */
    val avatarEditEvent = MutableLiveData(false)
    val homeImageEditEvent = MutableLiveData(false)
    val nicknameEditEvent = MutableLiveData(false)
    /**
     * Mirrors isShowIdCardEntry from every successful load that carries a payload.
     */
    val idCardEntryVisible = MutableLiveData(false)

    /**
     * Stays null until the first successful load, and while it is null checkEditDialogs lets every
     * edit through.
     */
    var editUserInfo: EditUserInfo? = null
    /**
     * Set only after a successful load with a payload; onStart uses it so it does not reload
     * before lazyLoad has succeeded once.
     */
    private var infoLoaded = false

    /**
     * Status 1 lets the edit go on once checkEditDialogs passes; 2 and 3 only show a toast; any
     * other value does nothing. The nickname and signature checks follow the same pattern.
     */
    private fun checkAvatarStatus() {
        val avatarStatus = userInfo.value.avatarStatus
        when (avatarStatus) {
            1 -> {
                if (checkEditDialogs()) {
                    avatarEditEvent.postValue(true)
                }
            }
            2 -> ToastUtils.show(R.string.user_info_avatar_review)
            3 -> ToastUtils.show(R.string.user_info_avatar_tip)
        }
    }

    private fun checkHomeImageStatus() {
        // The status is converted with toInt first; a null status stays null, matches no branch,
        // and nothing happens.
        val homeImgStatus = userInfo.value.homeImgStatus?.toInt()
        when (homeImgStatus) {
            1 -> {
                if (checkEditDialogs()) {
                    homeImageEditEvent.postValue(true)
                }
            }
            2 -> ToastUtils.show(R.string.user_info_home_image_review)
            3 -> ToastUtils.show(R.string.user_info_home_image_tip)
        }
    }

    private fun checkNicknameStatus() {
        val nicknameStatus = userInfo.value.nicknameStatus
        when (nicknameStatus) {
            1 -> {
                if (checkEditDialogs()) {
                    nicknameEditEvent.postValue(true)
                }
            }
            2 -> ToastUtils.show(R.string.user_info_nickname_review)
            3 -> ToastUtils.show(R.string.user_info_nickname_tip)
        }
    }

    /**
     * Returns true when the edit may proceed. The real-name info is tested before the bind-phone
     * info, so when both have switchMode 2 only the real-name dialog appears. Showing either
     * dialog returns false at once, whichever button the user later presses.
     */
    private fun checkEditDialogs(): Boolean {
        val info = editUserInfo ?: return true
        val realNameDialogInfo: DialogInfo? = info.realNameDialogInfo
        val bindPhoneDialogInfo: DialogInfo? = info.bindPhoneDialogInfo
        if (realNameDialogInfo != null && realNameDialogInfo.switchMode == 2) {
            val dialog = SimpleDialog()
            dialog.setTitle(realNameDialogInfo.popTitle)
            dialog.setContent(realNameDialogInfo.popDesc)
            dialog.setLeftText( R.string.no_auth)
            dialog.setRightButton(R.string.go_auth) {
                ActionDispatcher.setBottomNavVisible(false)
            }
            dialog.show()
            return false
        }
        if (bindPhoneDialogInfo != null && bindPhoneDialogInfo.switchMode == 2) {
            val dialog = SimpleDialog()
            dialog.setTitle(bindPhoneDialogInfo.popTitle)
            dialog.setContent(bindPhoneDialogInfo.popDesc)
            dialog.setLeftText( R.string.dialog_bind_phone_left)
            dialog.setRightButton(R.string.dialog_bind_phone_right) {
                BindPhoneActivity.restart(false)
            }
            dialog.show()
            return false
        }
        return true
    }

    private fun checkSignatureStatus() {
        val signatureStatus = userInfo.value.signatureStatus
        when (signatureStatus) {
            1 -> {
                if (checkEditDialogs()) {
                    // The signature handed to the editor comes from UserManager, which
                    // loadEditUserInfo keeps in step with the server.
                    Navigator.openSignatureEdit(UserManager.get().getSignature())
                }
            }
            2 -> ToastUtils.show(R.string.user_info_signature_review)
            3 -> ToastUtils.show(R.string.user_info_signature_tip)
        }
    }

    private fun showBindPhoneDialogIfNeeded(info: EditUserInfo) {
        val realNameDialogInfo: DialogInfo? = info.realNameDialogInfo
        val bindPhoneDialogInfo: DialogInfo? = info.bindPhoneDialogInfo
        // Unlike checkEditDialogs, this requires both infos to have switchMode 2 and the stored
        // sex to be 1, the value onSexClick writes for its first item; it then shows the
        // bind-phone dialog, not the real-name one.
        if (realNameDialogInfo != null && realNameDialogInfo.switchMode == 2 && bindPhoneDialogInfo != null && bindPhoneDialogInfo.switchMode == 2 &&
            UserManager.get().getSex() == 1
        ) {
            val dialog = SimpleDialog()
            dialog.setTitle(bindPhoneDialogInfo.popTitle)
            dialog.setContent(bindPhoneDialogInfo.popDesc)
            dialog.setLeftText( R.string.dialog_bind_phone_left)
            dialog.setRightButton(R.string.dialog_bind_phone_right) {
                BindPhoneActivity.restart(false)
            }
            dialog.show()
        }
    }

    fun onAvatarClick() {
        // The flag is cleared only when OK is pressed, so cancelling brings the explanation back
        // on the next tap; the home image, nickname and signature handlers use their own keys the
        // same way.
        val first = KVUtils.get().getBoolean("first_time_edit_avatar", true)
        if (first) {
            val dialog = SimpleDialog()
            dialog.setTitle(R.string.user_info_dialog_title)
            dialog.setContent(R.string.user_info_avatar_tip)
            dialog.setLeftText(R.string.user_info_dialog_cancel)
            dialog.setRightButton(android.R.string.ok) {
                KVUtils.get().putBoolean("first_time_edit_avatar", false)
                checkAvatarStatus()
            }
            dialog.show()
        } else {
            checkAvatarStatus()
        }
    }

    fun onBirthdayClick() {
        // The birthday is stored in ISO form (yyyy-MM-dd); with none set the picker starts today.
        val date = UserManager.get().getBirthday()
            .let { if (it.isNullOrEmpty()) LocalDate.now() else LocalDate.parse(it) }
        val dialog = BirthdayDialog(date)
        dialog.setOnBirthdaySelectedListener(object : BirthdayDialog.OnBirthdaySelectedListener {
            override fun onBirthdaySelected(birthday: LocalDate) {
                editBirthday(birthday)
            }
        })
        dialog.show()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Because loadEditUserInfo only launches a coroutine and returns, the dialog check below
        // sees the EditUserInfo from the previous load, not the one just requested.
        if (infoLoaded) {
            loadEditUserInfo()
            editUserInfo?.let {
                showBindPhoneDialogIfNeeded(it)
            }
        }
    }

    fun onHomeImageClick() {
        val first = KVUtils.get().getBoolean("first_time_edit_home_bg", true)
        if (first) {
            val dialog = SimpleDialog()
            dialog.setTitle(R.string.user_info_dialog_title)
            dialog.setContent(R.string.user_info_home_image_tip)
            dialog.setLeftText(R.string.user_info_dialog_cancel)
            dialog.setRightButton(android.R.string.ok) {
                KVUtils.get().putBoolean("first_time_edit_home_bg", false)
                checkHomeImageStatus()
            }
            dialog.show()
        } else {
            checkHomeImageStatus()
        }
    }

    fun onNicknameClick() {
        val first = KVUtils.get().getBoolean("first_time_edit_nickname", true)
        if (first) {
            val dialog = SimpleDialog()
            dialog.setTitle(R.string.user_info_dialog_title)
            dialog.setContent(R.string.user_info_nickname_tip)
            dialog.setLeftText(R.string.user_info_dialog_cancel)
            dialog.setRightButton(android.R.string.ok) {
                KVUtils.get().putBoolean("first_time_edit_nickname", false)
                checkNicknameStatus()
            }
            dialog.show()
        } else {
            checkNicknameStatus()
        }
    }

    fun onSexClick() {
        val dialog = MenuDialog()
        dialog.addItem(ResUtils.getString(R.string.user_info_sex_boy))
        dialog.addItem(ResUtils.getString(R.string.user_info_sex_girl))
        // Menu positions are zero-based, so the first item sends sex 1 and the second sends 2.
        dialog.setItemClickListener { i -> this.editSex(i + 1) }
        dialog.show()
    }

    fun onSignatureClick() {
        val first = KVUtils.get().getBoolean("first_time_edit_signature", true)
        if (first) {
            val dialog = SimpleDialog()
            dialog.setTitle(R.string.user_info_dialog_title)
            dialog.setContent(R.string.user_info_signature_tip)
            dialog.setLeftText(R.string.user_info_dialog_cancel)
            dialog.setRightButton(android.R.string.ok) {
                KVUtils.get().putBoolean("first_time_edit_signature", false)
                checkSignatureStatus()
            }
            dialog.show()
        } else {
            checkSignatureStatus()
        }
    }

    override fun lazyLoad() {
        // Without a network the error state is shown and nothing is requested; with one, the
        // loading state lasts until loadEditUserInfo calls showContent.
        if (NetUtils.isConnected()) {
            showLoading()
            loadEditUserInfo()
        } else {
            showError()
        }
    }

    private fun editBirthday(date: LocalDate) {
        viewModelScope.launch {
            requestWithLoading {
                // LocalDate.toString gives the ISO form, for example 1995-03-07, which is the same
                // form onBirthdayClick parses back.
                repository.editBirthday(date.toString())
            }.collect { result ->
                if (result.isSuccess) {
                    // Success reloads the whole profile instead of patching the single field
                    // locally, so userInfo always reflects what the server returned.
                    loadEditUserInfo()
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        }
    }

    private fun editSex(sex: Int) {
        viewModelScope.launch {
            requestWithLoading {
                repository.editSex(sex)
            }.collect { result ->
                if (result.isSuccess) {
                    loadEditUserInfo()
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        }
    }

    private fun loadEditUserInfo() {
        viewModelScope.launch {
            // A thrown error only ends the loading state: no message is shown, and editUserInfo,
            // userInfo and infoLoaded keep their previous values.
            repository.editUserInfo().catch {
                showContent()
            }.collect { result ->
                // The loading state of lazyLoad ends with the answer, whatever it is.
                showContent()
                if (result.isSuccess) {
                    editUserInfo = result.result
                    // A success without payload has just set editUserInfo to null and stops here,
                    // leaving userInfo and infoLoaded unchanged.
                    val info = editUserInfo ?: return@collect
                    with(UserManager.get().userInfo) {
                        setAvatar(info.avatar)
                        // Status fields, sex and idCardStatus are copied only when present, so a
                        // missing value keeps the previous one; avatar, home image, nickname,
                        // region, birthday and signature are overwritten exactly as returned.
                        info.avatarStatus?.let { avatarStatus = it }
                        homeImg = info.homeImg
                        info.homeImgStatus?.let { homeImgStatus = it }
                        setNickname(info.nickname)
                        info.nicknameStatus?.let { nicknameStatus = it }
                        region = info.region
                        birthday = info.birthday
                        info.sex?.let { sex = it }
                        signature = info.signature
                        info.signatureStatus?.let { signatureStatus = it }
                        info.idCardStatus?.let { idCardStatus = it }
                        idCardEntryVisible.postValue(info.isShowIdCardEntry)
                    }
                    // The fields were changed in place, so the stored copy is written again.
                    UserManager.get().saveUserInfo()
                    // Emit a fresh instance first so the stored user info is always re-delivered
                    mutableUserInfo.value = UserInfo()
                    mutableUserInfo.value = UserManager.get().userInfo
                    // From here on, every onStart triggers a reload.
                    infoLoaded = true
                } else {
                    // A failed answer leaves editUserInfo and userInfo as they were before this
                    // request.
                    ResponseUtils.showError(result.msg)
                }
            }
        }
    }

    fun uploadAvatar(path: String) {
        viewModelScope.launch {
            requestWithLoading {
                repository.uploadAvatar(path)
            }.collect { result ->
                ToastUtils.show(result?.msg)
                // The server message is toasted before the check, so it appears for success and
                // failure alike; a null result or a failure skips the reload.
                if (result?.isSuccess == true) {
                    loadEditUserInfo()
                    // Only the avatar upload posts this event; the home image upload below only
                    // reloads.
                    EventBus.getDefault().post(UserInfoPlaceholder())
                }
            }
        }
    }

    fun uploadHomeImage(path: String) {
        viewModelScope.launch {
            requestWithLoading {
                repository.uploadHomeImage(path)
            }.collect { result ->
                ToastUtils.show(result?.msg)
                if (result?.isSuccess == true) {
                    loadEditUserInfo()
                }
            }
        }
    }

    /**
     * Runs on the main thread whenever a NicknameChangedEvent is delivered to this instance,
     * reloading the profile so the new nickname reaches userInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NicknameChangedEvent) {
        loadEditUserInfo()
    }
}
