/*
 * A horizontal LinearLayout that lets its first child use only the width left over by the other
 * visible children, so a long first item cannot push them out. After the normal measure pass,
 * limitFirstChildWidth subtracts the padding and each later visible child's width and horizontal
 * margins. It then measures the first child again at no more than that width and at its earlier
 * measured height. A new layout is requested when the view is attached to a window.
 */
package com.sellavo.play.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.max
import kotlin.math.min

open class LimitedLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 计算其他控件消耗的宽度
        limitFirstChildWidth()
    }

    private fun limitFirstChildWidth() {
        // With no children there is nothing to limit.
        if (childCount < 1) {
            return
        }
        // Example: width 300 with padding 10 on each side and one other child 80 wide with 5 px
        // margins leaves 300 - 20 - 90 = 190, before the first child's own margins are taken off.
        var limit = measuredWidth - paddingLeft - paddingRight
        for (index in 1 until childCount) {
            val child = getChildAt(index)
            if (View.GONE == child.visibility) continue
            limit -= child.measuredWidth + ((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) +
                    ((child.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
        }

        val firstChild = getChildAt(0)
        val enableWidth = limit - ((firstChild.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) -
                ((firstChild.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)

        // Negative space is clamped to 0. For a TextView the width is also capped at its text
        // width plus total padding, and AT_MOST lets the child be narrower than the limit.
        val firstWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
            max(enableWidth, 0).let { if (firstChild is TextView) min(it, firstChild.paint.measureText(firstChild.text, 0, firstChild.text.length).toInt() + firstChild.totalPaddingLeft + firstChild.totalPaddingRight) else it }, MeasureSpec.AT_MOST)
        // The height stays exactly as first measured, so this second measure changes only the
        // width.
        val firstHeightMeasureSpec = MeasureSpec.makeMeasureSpec(firstChild.measuredHeight, MeasureSpec.EXACTLY)
        firstChild.measure(firstWidthMeasureSpec, firstHeightMeasureSpec)
    }
}
