/*
 * Runs the profile editing screen. Row taps pass a rapid-click guard, and most also send an
 * analytics event, before reaching the view model. The view model answers through Boolean LiveData
 * flags, which this activity resets and turns into navigation or a camera/album menu. A camera
 * shot is written to a temp cache file through a FileProvider URI, while the file URI of that same
 * file goes to the crop screen; an album pick goes straight to crop. A finished crop path is
 * uploaded through the view model. Profile data arrives from viewModel.userInfo and is drawn by
 * bind.
 */
package com.sellavo.play.ui.user.userinfo

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import app.common.Analytics
import app.common.ClickThrottle
import app.action.ActionDispatcher
import app.event.PermissionEvent
import download.ObbDownloadHelper
import app.navigation.Navigator
import app.ui.ext.show
import user.UserManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.databinding.ActivityUserInfoBinding
import com.sellavo.play.dialog.MenuDialog
import com.sellavo.play.model.entity.UserInfo
import com.sellavo.play.ui.image.crop.ImageCropActivity
import com.hjq.toast.ToastUtils

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import picker.ImagePicker

import java.io.File

// 编辑资料
@Route(path = "/app/user/info", name = "编辑资料")
class UserInfoActivity : UserInfoBaseActivity<UserInfoViewModel, ActivityUserInfoBinding>() {

    // 头像裁剪结果处理
    private val cropAvatarLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 1) {
            // Only result code 1 counts as a finished crop; any other code, including
            // Activity.RESULT_OK (-1), is ignored and nothing is uploaded.
            result.data?.let { data ->
                val path = data.getStringExtra("image_crop_result_path")
                logger.debug("头像裁剪结果路径：$path")
                // The crop screen must supply the path extra, because it is unwrapped with !!;
                // when offline, a toast is shown and the cropped image is not uploaded.
                if (NetUtils.isConnected()) {
                    viewModel.uploadAvatar(path!!)
                } else {
                    ToastUtils.show(R.string.network_exception)
                }
            }
        }
    }

    // 背景裁剪结果处理
    private val cropBackgroundLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 1) {
            result.data?.let { data ->
                val path = data.getStringExtra("image_crop_result_path")
                logger.debug("背景裁剪结果路径：$path")
                if (NetUtils.isConnected()) {
                    viewModel.uploadHomeImage(path!!)
                } else {
                    ToastUtils.show(R.string.network_exception)
                }
            }
        }
    }

    /**
     * Holds the file URI of the temp file from createTempImageUri(true); the camera writes through
     * the matching content URI, and the crop screen gets this file URI.
     */
    private var avatarUri: Uri? = null

    // 头像拍照结果处理
    private val takeAvatarPhotoLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isTake ->
        if (!isTake) {
            // TakePicture reports false when no photo was saved, for example on cancel, so nothing
            // goes to crop.
            return@registerForActivityResult
        }
        // In every crop launch, the first flag is true only for avatars and the second is true
        // only for camera sources; album picks pass false.
        cropAvatarLauncher.launch(ImageCropActivity.newIntent(this, avatarUri,
            true, true, "user_page_avatar"))
    }

    /**
     * Background counterpart of avatarUri, set by createTempImageUri(false) and read by the
     * background camera callback.
     */
    private var backgroundUri: Uri? = null

    // 背景拍照结果处理
    private val takeBackgroundPhotoLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isTake ->
        if (!isTake) {
            return@registerForActivityResult
        }
        cropBackgroundLauncher.launch(ImageCropActivity.newIntent(this, backgroundUri,
            false, true, "user_page_background"))
    }

    // 创建临时图片Uri
    private fun createTempImageUri(isAvatar: Boolean): Uri {
        // createTempFile already makes an empty, uniquely named file in cacheDir, so every call
        // yields a fresh file.
        val file = File.createTempFile("temp_", ".jpg", cacheDir)
        file.createNewFile()
        file.deleteOnExit()
        // The URI is stored before returning so the photo callback, which only receives a Boolean,
        // can find the file to crop; this must run before the camera launcher is launched.
        if (isAvatar) {
            avatarUri = Uri.fromFile(file)
        } else {
            backgroundUri = Uri.fromFile(file)
        }
        // The camera app gets a content URI with the "com.sellavo.play.provider" authority,
        // because FileProvider grants access that a raw file URI cannot on newer Android versions.
        return FileProvider.getUriForFile(this, "com.sellavo.play.provider", file)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The avatar and camera views do the same thing: same analytics key, same view-model call.
        binding.avatar.setOnClickListener {
            // ClickThrottle drops taps that come too close together, so double taps cannot open
            // two dialogs or screens.
            if (ClickThrottle.isRapidClick()) {
                return@setOnClickListener
            }
            Analytics.track("editprofile_avatar")
            viewModel.onAvatarClick()
        }
        binding.camera.setOnClickListener {
            if (ClickThrottle.isRapidClick()) {
                return@setOnClickListener
            }
            Analytics.track("editprofile_avatar")
            viewModel.onAvatarClick()
        }
        binding.homeImageView.setOnClickListener {
            if (ClickThrottle.isRapidClick()) {
                return@setOnClickListener
            }
            Analytics.track("editprofile_background")
            viewModel.onHomeImageClick()
        }
        binding.nickname.setOnClickListener {
            if (ClickThrottle.isRapidClick()) {
                return@setOnClickListener
            }
            Analytics.track("editprofile_nickname")
            viewModel.onNicknameClick()
        }
        binding.location.setOnClickListener {
            if (ClickThrottle.isRapidClick()) {
                return@setOnClickListener
            }
            // The location row sends no analytics event and passes the row's current hint to the
            // country picker.
            Navigator.openCountryPicker(binding.location.hint)
        }
        binding.birthday.setOnClickListener {
            if (ClickThrottle.isRapidClick()) {
                return@setOnClickListener
            }
            Analytics.track("editprofile_birthday")
            viewModel.onBirthdayClick()
        }
        binding.gender.setOnClickListener {
            if (ClickThrottle.isRapidClick()) {
                return@setOnClickListener
            }
            Analytics.track("editprofile_sex")
            viewModel.onSexClick()
        }
        binding.signature.setOnClickListener {
            if (ClickThrottle.isRapidClick()) {
                return@setOnClickListener
            }
            Analytics.track("editprofile_signature")
            viewModel.onSignatureClick()
        }
        binding.realName.setOnClickListener {
            if (ClickThrottle.isRapidClick()) {
                return@setOnClickListener
            }
            // The real-name row only hides the bottom navigation when connected; offline it just
            // shows a toast.
            if (NetUtils.isConnected()) {
                ActionDispatcher.setBottomNavVisible(false)
            } else {
                ToastUtils.show(R.string.network_exception)
            }
        }

        // Each edit event is a Boolean flag; it is reset with postValue(false) so a later
        // re-delivery to a new observer does not reopen the screen.
        viewModel.nicknameEditEvent.observe(this) {
            if (it) {
                viewModel.nicknameEditEvent.postValue(false)
                Navigator.openNicknameEdit(UserManager.getInstance().nickname)
            }
        }
        // 背景选择菜单
        viewModel.homeImageEditEvent.observe(this) {
            if (it) {
                viewModel.homeImageEditEvent.postValue(false)
                // In both menus, item 0 means camera and any other index means album.
                val dialog = MenuDialog()
                dialog.addItem(getString(R.string.user_info_open_camera))
                dialog.addItem(getString(R.string.user_info_open_album))
                dialog.setItemClickListener { index ->
                    if (index == 0) {
                        // The camera launch runs only inside the permission callback, and a new
                        // temp URI is made at that moment, so each shot gets its own file.
                        ObbDownloadHelper.getInstance().requestCameraPermission(this) {
                            takeBackgroundPhotoLauncher.launch(createTempImageUri(false))
                        }
                    } else {
                        ObbDownloadHelper.getInstance().requestStoragePermission(this) {
                            pickBackgroundFromGallery()
                        }
                    }
                }
                dialog.showDialog()
            }
        }
        // 头像选择菜单
        viewModel.avatarEditEvent.observe(this) {
            if (it) {
                viewModel.avatarEditEvent.postValue(false)
                val dialog = MenuDialog()
                dialog.addItem(getString(R.string.user_info_open_camera))
                dialog.addItem(getString(R.string.user_info_open_album))
                dialog.setItemClickListener { index ->
                    if (index == 0) {
                        ObbDownloadHelper.getInstance().requestCameraPermission(this) {
                            takeAvatarPhotoLauncher.launch(createTempImageUri(true))
                        }
                    } else {
                        ObbDownloadHelper.getInstance().requestStoragePermission(this) {
                            pickAvatarFromGallery()
                        }
                    }
                }
                dialog.showDialog()
            }
        }
        // The real-name row is shown or removed entirely (GONE) based on the view model flag.
        viewModel.idCardEntryVisible.observe(this) {
            if (it) {
                binding.realName.visibility = View.VISIBLE
            } else {
                binding.realName.visibility = View.GONE
            }
        }
        // The collection is tied to lifecycleScope, so it lasts until the activity is destroyed,
        // and bind runs on every emitted UserInfo.
        lifecycleScope.launch {
            viewModel.userInfo.collect { info ->
                // bind user data
                bind(info)
            }
        }
    }

    // 绑定信息
    private fun bind(info: UserInfo) {
        // Status 0 and 2 use the primary colour and status 1 uses text_3level; any other value
        // leaves the row's text and colour as they were.
        when (info.idCardStatus) {
            0 -> {
                binding.realName.setContentRes(R.string.user_info_real_name_unauthorized)
                binding.realName.setContentColor(R.color.primary)
            }
            1 -> {
                binding.realName.setContentRes(R.string.user_info_real_name_authorized)
                binding.realName.setContentColor(R.color.text_3level)
            }
            2 -> {
                binding.realName.setContentRes(R.string.user_info_real_name_author_failure)
                binding.realName.setContentColor(R.color.primary)
            }
        }
        // 个性签名
        binding.signature.setContent(info.signature)
        // 性别
        binding.gender.setContent(info.sexStr)
        // 生日
        binding.birthday.setContent(info.birthday)
        // 所在地区
        info.region?.let {
            // A null region leaves the location text as it was.
            binding.location.setContent(it.name)
        }
        // 昵称
        binding.nickname.setContent(info.nickname)
        // 个人主页背景
        if (!info.homeImg.isNullOrEmpty()) {
            // The background image is only replaced when homeImg is non-empty, so an empty value
            // keeps the current picture; the avatar is always reloaded.
            binding.homeImage.show(info.homeImg)
        }
        // 头像
        binding.avatar.show(info.avatar)
    }

    // 从相册选择头像
    private fun pickAvatarFromGallery() {
        // Both gallery pickers accept only RESULT_OK with non-null data.
        ImagePicker.with(this).setPackageName("com.sellavo.play")
            .start { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val uris = ImagePicker.obtainResult(result.data)
                    // Only the first selected URI is cropped; an empty result is logged as a
                    // warning and nothing happens.
                    if (!ListUtils.isEmpty(uris)) {
                        cropAvatarLauncher.launch(ImageCropActivity.newIntent(this, uris[0],
                            true, false, "user_page_avatar"))
                    } else {
                        logger.warn("图片选择异常")
                    }
                }
            }
    }

    // 从相册选择背景
    private fun pickBackgroundFromGallery() {
        ImagePicker.with(this).setPackageName("com.sellavo.play")
            .start { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val uris = ImagePicker.obtainResult(result.data)
                    if (!ListUtils.isEmpty(uris)) {
                        cropBackgroundLauncher.launch(ImageCropActivity.newIntent(this, uris[0],
                            false, false, "user_page_background"))
                    } else {
                        logger.warn("图片选择异常")
                    }
                }
            }
    }

    /**
     * Runs on the main thread, so launchers and views can be used directly. Keys match the tags
     * given to the crop screen, and events with other keys are ignored. It repeats the same camera
     * or album step as the menus, without asking for permission again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PermissionEvent) {
        if ("user_page_avatar" == event.key) {
            if (event.isCamera) {
                takeAvatarPhotoLauncher.launch(createTempImageUri(true))
            } else {
                pickAvatarFromGallery()
            }
        } else if ("user_page_background" == event.key) {
            if (event.isCamera) {
                takeBackgroundPhotoLauncher.launch(createTempImageUri(false))
            } else {
                pickBackgroundFromGallery()
            }
        }
    }

}
