/*
 * Edits the user's nickname: onCreate fills the input with the injected old nickname, puts the
 * cursor at its end and opens the keyboard, and the toolbar's right button validates the text
 * before handing it to NicknameViewModel.modifyNickname. The keyboard is closed whenever the
 * screen pauses.
 */
package com.sellavo.play.ui.user.nickname

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.KeyBoardUtils
import com.sellavo.play.databinding.ActivityNicknameBinding
import com.hjq.toast.ToastUtils

@Route(name = "昵称", path = "/app/user/nickname")
class NicknameActivity : NicknameActivityBase<NicknameViewModel, ActivityNicknameBinding>() {

    @Autowired(name = "data", desc = "昵称")
    lateinit var oldNickname: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.right.isVisible = true
        toolbar.right.text = getString(R.string.nickname_edit)
        toolbar.right.setTextColorId(R.color.primary_dark)
        binding.content.setText(oldNickname)
        binding.content.setSelection(oldNickname.length)
        KeyBoardUtils.openKeybord(binding.content, this)
        toolbar.right.setOnClickListener { onSaveClick(it) }
    }

    override fun onPause() {
        super.onPause()
        KeyBoardUtils.closeKeybord(binding.content, this)
    }

    /**
     * Checks run in order and the first failure shows its toast and returns: an empty trimmed
     * name, one longer than 20 characters, then one equal to oldNickname; for example "  Ann  "
     * becomes "Ann" and is rejected only if the old nickname is exactly "Ann".
     */
    private fun onSaveClick(view: View) {
        val nickname = binding.content.text.toString().trim()
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.show(getString(R.string.nickname_input))
            return
        }
        if (nickname.length > 20) {
            ToastUtils.show(getString(R.string.nickname_limit))
            return
        }
        if (oldNickname == nickname) {
            ToastUtils.show(getString(R.string.nickname_error))
            return
        }
        viewModel.modifyNickname(nickname)
    }

}
