/*
 * Binds the header above the comment list: the comment count, two sort buttons, a wrapping row of
 * tag chips and a language dropdown. Each choice is first written into the model (item.sort,
 * TagOption.isSlected, LanguageType selection) and then handed to a listener the host sets through
 * the three setters. Sort and tag listeners read the choice from the clicked view's tag; the
 * language listener gets the LanguageType as an argument. The nested CommentTagAdapter and
 * LanguageMenuAdapter render the chips and the popup rows and report clicks back through their own
 * listeners.
 */
package com.sellavo.play.ui.game.detail.comment

import binding.adapter.BindingAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.sellavo.play.R
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.PluralCheckUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.view.KipoTextView
import com.sellavo.play.databinding.ItemCommentFilterBinding
import com.sellavo.play.databinding.ItemCommentFilterTagBinding
import com.sellavo.play.databinding.ItemLanguageMenuBinding
import com.sellavo.play.model.entity.TagOption
import com.sellavo.play.model.entity.gamedetail.comment.ItemFilterInfo
import com.sellavo.play.model.entity.login.LanguageType
import com.google.android.flexbox.FlexboxLayoutManager
import app.common.Analytics
import app.common.ButtonStyler
import app.ui.items.ItemBinder
import listener.OnItemClickListener

class CommentFilterAdapter : ItemBinder<ItemFilterInfo, ItemCommentFilterBinding>() {

  /**
   * The popup is kept so that a second tap on the language button closes an open menu instead of
   * opening another. Each opening builds a new PopupWindow.
   */
  private var languagePopup: PopupWindow? = null
  private var tagClickListener: View.OnClickListener? = null
  private var sortClickListener: View.OnClickListener? = null
  private var languageSelectListener: OnItemClickListener<LanguageType>? = null

  /**
   * The sort value goes into v.tag before the listener runs, so the host reads "default" from the
   * view it receives. The latest-sort handler does the same with "new".
   */
  private fun onDefaultSortClick(item: ItemFilterInfo, binding: ItemCommentFilterBinding, v : View) {
    item.sort = "default"
    updateSortState(binding, item.sort)
    v.tag = item.sort
    sortClickListener?.onClick(v)
    Analytics.logEvent("gamedetail_Default_sort")
  }

  private fun onLatestSortClick(item: ItemFilterInfo, binding: ItemCommentFilterBinding, v : View) {
    item.sort = "new"
    v.tag = item.sort
    updateSortState(binding, item.sort)
    sortClickListener?.onClick(v)
    Analytics.logEvent("gamedetail_Latest_sort")
  }

  override fun bindItem(binding: ItemCommentFilterBinding, item: ItemFilterInfo, pos: Int) {
    // The plural resource is chosen from getCommentNumInt, while num shows the raw commentNum
    // string.
    binding.wanjiapingjia.text = PluralCheckUtils
        .getUnit(R.string.comment_player_comment, R.string.comment_player_comment_s, item.getCommentNumInt().toLong())
    binding.num.text = item.commentNum
    binding.defaul.setOnClickListener { v -> onDefaultSortClick(item, binding, v) }
    binding.newest.setOnClickListener { v ->onLatestSortClick(item, binding, v)}
    updateSortState(binding, item.sort)
    if (!ListUtils.isEmpty(item.tagList)) {
      binding.recyclerView.visibility = View.VISIBLE
      // The layout manager is created only for the first binding of this RecyclerView; later binds
      // reuse it.
      if (binding.recyclerView.layoutManager == null) {
        val layoutManager = FlexboxLayoutManager(binding.root.context)
        layoutManager.setFlexWrap(1)
        layoutManager.setFlexDirection(0)
        layoutManager.setAlignItems(4)
        layoutManager.setJustifyContent(0)
        binding.recyclerView.layoutManager = layoutManager
      }
      // The adapter is also created only once, from the tagList of the first bound item. Later
      // binds just refresh that existing adapter, which keeps the list it was created with.
      if (binding.recyclerView.adapter == null) {
        val adapter = CommentTagAdapter(item.tagList)
        adapter.setItemSelectListener { view, index, tagOption ->
          // Only the clicked tag stays selected
          item.tagList.forEach { option: TagOption ->
            option.isSlected = tagOption == option
          }
          // The host's tag listener reads the chosen TagOption from view.tag.
          view.tag = tagOption
          tagClickListener?.onClick(view)
          binding.recyclerView.adapter?.notifyDataSetChanged()
          Analytics.logEventWithValue("gamedetail_comment_select_x", tagOption.title)
        }
  binding.recyclerView.adapter = adapter} else {
        binding.recyclerView.adapter!!.notifyDataSetChanged()
      }
    } else {
      binding.recyclerView.visibility = View.GONE
    }
    // If a popup is already showing, the tap only dismisses it; otherwise a fresh menu is built
    // from getLangList.
    binding.language.setOnClickListener { v ->
      if (languagePopup != null) {
        if (languagePopup!!.isShowing) {
          languagePopup!!.dismiss()
          return@setOnClickListener
        }
      }
      showLanguageMenu(binding.language, item.getLangList())
    }
  }

  /**
   * Selected: a white fill with a thin text_5level border and darker text. Unselected: no fill, no
   * border and lighter text.
   */
  private fun applySortStyle(textView: KipoTextView, selected: Boolean) {
    if (selected) {
      ButtonStyler.setShapeBackground(
          textView,
          DensityUtils.dp2px(4f),
          getColor(R.color.white_bg),
          ResUtils.getDimensionPixelSize(R.dimen.dp05),
          getColor(R.color.text_5level))
      textView.setTextColor(getColor(R.color.text_2level))
    } else {
      ButtonStyler.setShapeBackground(textView, DensityUtils.dp2px(4f), 0, 0, 0)
      textView.setTextColor(getColor(R.color.text_3level))
    }
  }

  /**
   * Any sort value other than "default" or "new" leaves both buttons unselected.
   */
  private fun updateSortState(binding: ItemCommentFilterBinding, sort: String) {
    applySortStyle(binding.defaul, "default" == sort)
    applySortStyle(binding.newest, "new" == sort)
  }

  private fun showLanguageMenu(
      language: KipoTextView, list: List<LanguageType>) {
    // The popup is 100dp wide and wraps its content's height.
    languagePopup = PopupWindow(DensityUtils.dp2px(100f), ViewGroup.LayoutParams.WRAP_CONTENT)
    val view = View.inflate(context, R.layout.language_layout, null)
    val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
    val adapter = LanguageMenuAdapter(list)
    // A selection closes the popup first, then notifies the host and logs the language title.
    adapter.setItemSelectListener { view1: View, index: Int, languageType: LanguageType ->
      languagePopup!!.dismiss()
      languageSelectListener?.onItemClick(view1, index, languageType)
      Analytics.logEventWithValue("gamedetail_comment_language_x", languageType.title)
    }
    recyclerView.adapter = adapter
    languagePopup!!.contentView = view
    // Focusable and outside-touchable let a tap outside the popup, or the back key, dismiss it.
    languagePopup!!.isFocusable = true
    languagePopup!!.isTouchable = true
    languagePopup!!.isOutsideTouchable = true
    // The popup drops below the language button, shifted 12dp left and 8dp up.
    languagePopup!!.showAsDropDown(
        language, DensityUtils.dp2px(-12f), -DensityUtils.dp2px(8f))
  }

  fun setTagClickListener(g: View.OnClickListener?) {
    tagClickListener = g
  }

  fun setSortClickListener(f: View.OnClickListener?) {
    sortClickListener = f
  }

  fun setLanguageSelectListener(h: OnItemClickListener<LanguageType>?) {
    languageSelectListener = h
  }

  /**
   * Draws each tag as a chip: filled with the primary colour when isSlected is true, outlined
   * otherwise. The selection itself is changed by the listener that CommentFilterAdapter sets.
   */
  class CommentTagAdapter(data: List<TagOption>) : BindingAdapter<TagOption, ItemCommentFilterTagBinding>(
      data.toMutableList()) {
    private var itemSelectListener : OnItemClickListener<TagOption>? =null

    private fun setTagStyle(view: KipoTextView, option: TagOption) {
      if (option.isSlected) {
        ButtonStyler.setShapeBackground(view, DensityUtils.dp2px(4f), getColor(R.color.primary_middle), 0, 0)
        view.setTextColor(getColor(R.color.white))
      } else {
        ButtonStyler.setShapeBackground(
            view,
            DensityUtils.dp2px(4f),
            0,
            DensityUtils.dp2px(1f),
            getColor(R.color.outline))

        view.setTextColor(getColor(R.color.text_3level))
      }
    }

    override fun bindItem(
        binding: ItemCommentFilterTagBinding, item: TagOption, pos: Int) {
      binding.root.text = item.title
      setTagStyle(binding.root, item)
    }

    /**
     * Only reports the click, passing the chip view, its position and its TagOption.
     */
    override fun onItemClick(
        binding: ItemCommentFilterTagBinding,
        item: TagOption,
        pos: Int) {
      itemSelectListener?.onItemClick(binding.root,pos,item)
    }

    fun setItemSelectListener(e: OnItemClickListener<TagOption>?) {
      itemSelectListener = e
    }
  }

  class LanguageMenuAdapter(data: List<LanguageType>) : BindingAdapter<LanguageType, ItemLanguageMenuBinding>(data.toMutableList()) {

    private var itemSelectListener : OnItemClickListener<LanguageType>? =null

    override fun bindItem(
        binding: ItemLanguageMenuBinding, item: LanguageType, pos: Int) {
      if (item.isSelected()) {
        binding.name.setTextColor(getColor(R.color.primary_dark))
      } else {
        binding.name.setTextColor(getColor(R.color.text_2level))
      }
      binding.name.text = item.title
    }

    /**
     * Marks only the clicked language as selected in this adapter's list, then notifies. Its rows
     * are not refreshed here; the listener set in showLanguageMenu dismisses the popup.
     */
    override fun onItemClick(
        binding: ItemLanguageMenuBinding,
        bean: LanguageType,
        pos: Int) {
      for (languageType in data) {
        languageType.setSelected(bean == languageType)
      }
      itemSelectListener?.onItemClick(binding.root,pos,bean)
    }

    fun setItemSelectListener(e: OnItemClickListener<LanguageType>?) {
      itemSelectListener = e
    }
  }
}
