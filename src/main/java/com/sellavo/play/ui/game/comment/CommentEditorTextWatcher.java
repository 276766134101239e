/*
 * Forwards each text change from the comment input to CommentEditorActivity through its static
 * dispatch method, because the handler itself is private.
 */
package com.sellavo.play.ui.game.comment;

import com.sellavo.play.arch.utils.SimpleTextWatcher;

public final class CommentEditorTextWatcher implements SimpleTextWatcher {

	public final CommentEditorActivity activity;

	public CommentEditorTextWatcher(CommentEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		CommentEditorActivity.dispatchTextChanged(activity, s, start, before, count);
	}
}
