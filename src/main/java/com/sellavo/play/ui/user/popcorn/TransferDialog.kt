/*
 * Full-screen dialog offering two transfer directions: each button opens the popcorn transfer
 * screen with "out" or "into" and then dismisses, while cancel only dismisses.
 */
package com.sellavo.play.ui.user.popcorn

import android.view.View
import app.navigation.Navigator
import com.sellavo.play.arch.dialog.BaseDialog
import com.sellavo.play.databinding.DialogTransferBinding

class TransferDialog : BaseDialog<DialogTransferBinding>() {
    override fun isFullScreen() = true

    override fun initViews() {
        // The handlers take a View parameter so that their method references fit the click
        // listener signature.
        binding.cancel.setOnClickListener(::onCancelClick)
        binding.kb2kp.setOnClickListener(::onTransferOutClick)
        binding.kp2kb.setOnClickListener(::onTransferIntoClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onTransferOutClick(view: View) {
        Navigator.openPopcornTransfer("out")
        dismiss()
    }

    private fun onTransferIntoClick(view: View) {
        Navigator.openPopcornTransfer("into")
        dismiss()
    }
}
