/*
 * Adapts the input field's text events to ReportCommentActivity. Only onTextChanged does work: it
 * hands the text and change range to the activity's static bridge, which puts the text into the
 * view model.
 */
package com.sellavo.play.ui.report.comment;

import android.text.Editable;

import androidx.annotation.NonNull;

import com.sellavo.play.arch.utils.SimpleTextWatcher;

/**
 * Forwards text changes from the input to the activity given at construction. Before and after
 * events go to SimpleTextWatcher's defaults.
 */
public final class ReportCommentTextWatcher implements SimpleTextWatcher {
    /**
     * Stays bound to the one activity passed in; each change is forwarded to that instance only.
     */
    public final ReportCommentActivity activity;

    public ReportCommentTextWatcher(final ReportCommentActivity activity) {

        this.activity = activity;

    }

    @Override
    public void afterTextChanged(@NonNull final Editable s) {

        SimpleTextWatcher.super.afterTextChanged(s);

    }

    @Override
    public void beforeTextChanged(@NonNull final CharSequence s, final int startPosition, final int beforeCount, final int afterCount) {

        SimpleTextWatcher.super.beforeTextChanged(s, startPosition, beforeCount, afterCount);

    }

    @Override
    public final void onTextChanged(@NonNull final CharSequence s, final int startPosition, final int beforeCount, final int afterCount) {

        // Runs on every edit, including one that empties the field, in which case an empty string
        // reaches the view model.
        ReportCommentActivity.notifyTextChanged(this.activity, s, startPosition, beforeCount, afterCount);

    }
}
