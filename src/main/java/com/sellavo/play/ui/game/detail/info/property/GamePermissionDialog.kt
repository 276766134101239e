/*
 * Fills a dialog with one game's icon, server label, title, version line and permission list, all
 * taken from the GameDetailInfo given to the constructor. initViews binds every view once, a
 * nested adapter renders each PermissionInfo as a title and description row, and the close button
 * dismisses the dialog.
 */
package com.sellavo.play.ui.game.detail.info.property

import binding.adapter.BindingAdapter
import android.view.View
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.BaseDialog
import com.sellavo.play.databinding.DialogGamePermissionBinding
import com.sellavo.play.databinding.ItemPermissionBinding
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo
import com.sellavo.play.model.entity.gamedetail.PermissionInfo
import app.ui.ext.show

/**
 * 游戏权限
 *
 */
class GamePermissionDialog(private val info: GameDetailInfo) : BaseDialog<DialogGamePermissionBinding>() {

    override fun initViews() {
        binding.close.setOnClickListener { onCloseClick(it) }

        binding.image.show(info.icon)
        binding.title.server = info.server
        binding.title.text = info.title
        // When gameInfo is null, both the version text and the permission list stay unset.
        info.gameInfo?.apply {
            binding.version.text = getString(R.string.game_detail_permission_version) + version
        }
        info.gameInfo?.apply {
            permissions?.let {
                binding.recyclerView.adapter = PermissionAdapter(it)
            }
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * The adapter works on its own mutable copy of the permission list.
     */
    private class PermissionAdapter(list: List<PermissionInfo>) : BindingAdapter<PermissionInfo, ItemPermissionBinding>(list.toMutableList()) {
        override fun bindItem(binding: ItemPermissionBinding, item: PermissionInfo, position: Int) {
            binding.title.text = item.title
            binding.desc.text = item.content
        }
    }

}
