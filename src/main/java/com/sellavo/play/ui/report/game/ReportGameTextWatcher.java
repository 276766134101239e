/*
 * Routes edits of the report input to ReportGameActivity, where onTextChanged's full text becomes
 * the view model's description.
 */
package com.sellavo.play.ui.report.game;

import android.text.Editable;

import androidx.annotation.NonNull;

import com.sellavo.play.arch.utils.SimpleTextWatcher;

/**
 * Forwards text changes to the activity given at construction. Before and after events go to
 * SimpleTextWatcher's defaults.
 */
public final class ReportGameTextWatcher implements SimpleTextWatcher {
    public final ReportGameActivity activity;

    public ReportGameTextWatcher(final ReportGameActivity activity) {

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

        // Called on each change; once the field is cleared, s is empty and an empty description
        // string is stored.
        ReportGameActivity.notifyTextChanged(this.activity, s, startPosition, beforeCount, afterCount);

    }
}
