/*
 * Binds each assistant tool row: icon, title, optional description, an expandable installation
 * guide and a download control. The expand state is kept on the item itself, so it survives
 * rebinding, and the guide click toggles it and updates the views directly. Tapping a row opens
 * game detail and logs an event, and releaseBinding frees the download control.
 */
package com.sellavo.play.ui.settings.assistant

import android.text.TextUtils
import android.view.View
import app.common.Analytics
import app.ui.ext.setHidden
import app.ui.ext.setRightDrawable
import app.ui.ext.show
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.BinderAssistantBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.settings.AssistantInfo
import com.sellavo.play.ui.game.detail.GameDetailActivity

class AssistantAdapter : ItemBinder<AssistantInfo, BinderAssistantBinding>() {

    override fun bindItem(binding: BinderAssistantBinding, item: AssistantInfo, index: Int) = binding.run {
        icon.show(item.icon)
        title.text = item.title
        remark.text = item.desc
        remark.setHidden(TextUtils.isEmpty(item.desc))
        // An empty appinfo shows a fixed guide-empty string instead.
        if (TextUtils.isEmpty(item.appinfo)) {
            detail.setHtml(getString(R.string.assistant_installation_guide_empty))
        } else {
            detail.setHtml(item.appinfo)
        }
        detail.setHidden(!item.expand)
        if (item.expand) guide.setRightDrawable(R.drawable.ico_arrow_up)
        else guide.setRightDrawable(R.drawable.ico_arrow_down)
        // Repeats the bind logic after flipping item.expand, without asking the list to rebind.
        guide.setOnClickListener {
            item.expand = !item.expand
            detail.setHidden(!item.expand)
            if (item.expand) guide.setRightDrawable(R.drawable.ico_arrow_up)
            else guide.setRightDrawable(R.drawable.ico_arrow_down)
        }
        download.bind(item.downloadInfo)
        // The tagged position is 1-based, so the first row reports 1.
        download.clickView.setTag(
            R.id.big_data,
            BigDataInfo(item.gid, "我的游戏-辅助工具", index + 1)
        )
    }

    override fun onItemClick(
        holder: BindingHolder<BinderAssistantBinding>,
        view: View,
        data: AssistantInfo,
        index: Int
    ) {
        GameDetailActivity.openGameDetailWithData(data.gid, BigDataInfo("我的游戏-辅助工具", index + 1))
        Analytics.onEvent("gamedetail_x", "辅助工具")
    }

    override fun releaseBinding(binding: BinderAssistantBinding) {
        binding.download.release()
    }
}
