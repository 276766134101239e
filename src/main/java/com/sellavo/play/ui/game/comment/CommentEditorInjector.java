/*
 * Contract the generated component implements to inject fields into CommentEditorActivity.
 */
package com.sellavo.play.ui.game.comment;

public interface CommentEditorInjector {
    void inject(CommentEditorActivity activity);
}
