/*
 * Keeps one Calendar, current, as the only record of the shown date and rebuilds all three wheels
 * from it after every change. A user turn runs onWheelChanged, which rebuilds current from the
 * wheels and fits the day to the month. It then runs clampAndRefresh, which pulls current inside
 * minDate..maxDate and resets each wheel's range, labels and value, and only then tells the
 * listener. updateDate and the setters take the same clamp-and-refresh path but tell no listener.
 */
package com.sellavo.play.arch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Year, month and day wheels. Months are zero-based as in Calendar. Each wheel's labels go
 * through its format string (e.g. "%1$s年"); in English the months show their short names. The
 * wheels stay inside the min and max dates, and the day wheel follows the month's length.
 */
public class DatePicker extends LinearLayout {

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    /**
     * Calendar.set(year, month, day) leaves the time fields alone, so these bounds and current
     * keep the time of day they were created or set with, and clampAndRefresh compares whole
     * instants.
     */
    private final Calendar minDate = Calendar.getInstance();
    private final Calendar maxDate = Calendar.getInstance();
    /**
     * Starts at the present date; getYear, getMonth and getDayOfMonth read straight from it.
     */
    private final Calendar current = Calendar.getInstance();

    /**
     * When true the month wheel shows English short month names, and monthFormatter is not applied
     * to them.
     */
    private boolean english;
    private String yearFormatter = "%1$s";
    /**
     * Each format gets the value as a string in its first argument; months are given one-based,
     * e.g. value 0 is formatted from "1".
     */
    private String monthFormatter = "%1$s";
    private String dayFormatter = "%1$s";
    private OnValueChangedListener listener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = addWheel(context);
        monthPicker = addWheel(context);
        dayPicker = addWheel(context);
        minDate.set(1900, Calendar.JANUARY, 1);
        maxDate.set(2100, Calendar.DECEMBER, 31);
        // One shared listener: whichever wheel moved, the whole date is recomputed from all three.
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> onWheelChanged();
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);
        // Gives the wheels their first ranges and labels before any input; the setters below
        // rebuild them when a format or the language changes.
        refreshWheels();
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Keeps the wheel's inner text field from taking focus, so the value cannot be typed in.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // The wheels stop at their ends instead of wrapping, e.g. December does not roll round to
        // January.
        picker.setWrapSelectorWheel(false);
        // Width 0 with weight 1 splits the row's width evenly among the three wheels.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public boolean isEnglish() {
        return english;
    }

    public void setEnglish(boolean english) {
        this.english = english;
        refreshWheels();
    }

    public String getYearFormatter() {
        return yearFormatter;
    }

    public void setYearFormatter(String yearFormatter) {
        this.yearFormatter = yearFormatter;
        refreshWheels();
    }

    public String getMonthFormatter() {
        return monthFormatter;
    }

    public void setMonthFormatter(String monthFormatter) {
        this.monthFormatter = monthFormatter;
        refreshWheels();
    }

    public String getDayFormatter() {
        return dayFormatter;
    }

    public void setDayFormatter(String dayFormatter) {
        this.dayFormatter = dayFormatter;
        refreshWheels();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    /**
     * A null date leaves the bound as it was; otherwise current is pulled inside the new bound at
     * once.
     */
    public void setMinDate(Date date) {
        if (date != null) {
            minDate.setTime(date);
            clampAndRefresh();
        }
    }

    public void setMaxDate(Date date) {
        if (date != null) {
            maxDate.setTime(date);
            clampAndRefresh();
        }
    }

    /**
     * Shows the date (month zero-based), moved inside the allowed range.
     */
    public void updateDate(int year, int month, int dayOfMonth) {
        // Day 1 first so the month's length can be read without the day rolling over; e.g. 2023,
        // 1, 31 becomes February 28 rather than the lenient March 3.
        current.set(year, month, 1);
        current.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampAndRefresh();
    }

    public int getYear() {
        return current.get(Calendar.YEAR);
    }

    public int getMonth() {
        return current.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return current.get(Calendar.DAY_OF_MONTH);
    }

    private void onWheelChanged() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        // Same day-1 step as updateDate; the day wheel's value is then cut to the month's length,
        // e.g. day 31 with February 2024 gives 29.
        current.set(year, month, 1);
        int maxDay = current.getActualMaximum(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), maxDay));
        // Turning the year can leave the month below the new year's first month; e.g. with minDate
        // in March 1900, January 1900 is moved up to minDate itself here.
        clampAndRefresh();
        // The listener gets the fitted and clamped date, which can differ from what the wheels
        // showed when the user let go.
        if (listener != null) {
            listener.onValueChanged(this, getYear(), getMonth(), getDayOfMonth());
        }
    }

    private void clampAndRefresh() {
        // Moves current onto the bound it crossed, taking that bound's time of day as well.
        if (current.before(minDate)) {
            current.setTime(minDate.getTime());
        } else if (current.after(maxDate)) {
            current.setTime(maxDate.getTime());
        }
        refreshWheels();
    }

    /**
     * Sets each wheel's range and labels from the range and the current date.
     */
    private void refreshWheels() {
        // Every range below is worked out from the year and month already in current, so current
        // must be clamped before this runs.
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH);
        int minYear = minDate.get(Calendar.YEAR);
        int maxYear = maxDate.get(Calendar.YEAR);
        setWheel(yearPicker, minYear, maxYear, year, yearFormatter, null);

        // Months are limited only in the bound years, e.g. a minDate in March 1900 gives 1900 the
        // months 2..11 but 1901 the months 0..11.
        int firstMonth = year == minYear ? minDate.get(Calendar.MONTH) : 0;
        int lastMonth = year == maxYear ? maxDate.get(Calendar.MONTH) : 11;
        // getShortMonths is indexed by zero-based month, the same values the month wheel holds.
        String[] monthNames = english ? new DateFormatSymbols(Locale.ENGLISH).getShortMonths() : null;
        setWheel(monthPicker, firstMonth, lastMonth, month, monthFormatter, monthNames);

        // Days are limited only in a bound's own month; elsewhere they run from 1 to the month's
        // actual length, which for February follows current's year.
        int firstDay = year == minYear && month == minDate.get(Calendar.MONTH) ? minDate.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = year == maxYear && month == maxDate.get(Calendar.MONTH)
                ? maxDate.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH);
        setWheel(dayPicker, firstDay, lastDay, current.get(Calendar.DAY_OF_MONTH), dayFormatter, null);
    }

    private void setWheel(NumberPicker picker, int min, int max, int value, String format, String[] names) {
        // The labels are replaced before the range, since NumberPicker checks one against the other.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // One label per value; e.g. the default 1900..2100 year range gives 201 labels.
        String[] labels = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            // Month values are zero-based, so their number label adds one; given names, the value
            // indexes the names directly.
            String text = names != null ? names[i] : (picker == monthPicker ? String.valueOf(i + 1) : String.valueOf(i));
            // Names are shown as they are, without the format.
            labels[i - min] = names != null ? text : String.format(format, text);
        }
        picker.setDisplayedValues(labels);
        // Keeps the value inside the new range; a value set this way does not call the wheel's
        // change listener, so onWheelChanged is not entered again.
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    /**
     * Told after the user turned a wheel; month is zero-based.
     */
    public interface OnValueChangedListener {
        void onValueChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
