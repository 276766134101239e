/*
 * Full-screen dialog whose date picker starts at the given date and is limited to dates from
 * 1920-01-01 through today. The picked date is kept in result, which starts as the initial date,
 * so confirming without changes returns that date. Confirm passes result to the registered
 * listener and dismisses, while close only dismisses.
 */
package com.sellavo.play.ui.user.userinfo

import com.sellavo.play.R
import com.sellavo.play.arch.dialog.BaseDialog
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.DialogBirthdayBinding
import app.language.LanguageHelper
import java.time.LocalDate
import java.util.Date

class BirthdayDialog(private val localDate: LocalDate) : BaseDialog<DialogBirthdayBinding>() {

    interface OnBirthdaySelectedListener {
        fun onBirthdaySelected(date: LocalDate)
    }

    private var listener: OnBirthdaySelectedListener? = null

    private lateinit var result: LocalDate

    override fun isFullScreen(): Boolean =
        true

    override fun initViews() {
        result = localDate

        // language code 2 selects English
        binding.datePicker.isEnglish = LanguageHelper.getInstance().languageIndex == 2
        binding.datePicker.yearFormatter = getString(R.string.dialog_birthday_year)
        binding.datePicker.monthFormatter = getString(R.string.dialog_birthday_month)
        binding.datePicker.dayFormatter = getString(R.string.dialog_birthday_day)
        // The picker's months are zero-based. For example, value 0 becomes monthOfYear + 1 = 1,
        // which is January in LocalDate.
        binding.datePicker.setOnValueChangedListener { _, year, monthOfYear, dayOfMonth ->
            result = LocalDate.of(year, monthOfYear + 1, dayOfMonth)
        }
        binding.datePicker.setMinDate(TimeUtils.getDate("1920-01-01"))
        binding.datePicker.setMaxDate(Date())
        // Converts back to the picker's zero-based month, so LocalDate month 3 is passed as 2.
        binding.datePicker.updateDate(
            localDate.year, localDate.monthValue - 1, localDate.dayOfMonth)
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.confirm.setOnClickListener {
            // With no listener registered, confirm only dismisses the dialog.
            listener?.onBirthdaySelected(result)
            dismiss()
        }
    }

    /**
     * Keeps a single listener, so a later call replaces an earlier one.
     */
    fun setOnBirthdaySelectedListener(listener: OnBirthdaySelectedListener) {
        this.listener = listener
    }

}
