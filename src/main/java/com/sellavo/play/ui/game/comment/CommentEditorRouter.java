/*
 * Fluent launcher for the comment editor through ARouter. Call create, optionally withCheckResult,
 * then navigate, or use buildPostcard to adjust the Postcard first. The result travels under the
 * "check_result" key the editor reads.
 */
package com.sellavo.play.ui.game.comment;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;
import com.sellavo.play.model.entity.comment.edit.CheckResult;

public class CommentEditorRouter {

    private CheckResult checkResult;

    private CommentEditorRouter() {
    }

    public static CommentEditorRouter create() {
        return new CommentEditorRouter();
    }

    public Postcard buildPostcard() {
        Postcard postcard = ARouter.getInstance().build("/app/comment/editor");
        // A null check result is not attached, and the editor then logs that the field is null.
        if (checkResult != null) {
            postcard.withObject("check_result", checkResult);
        }
        return postcard;
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public CommentEditorRouter withCheckResult(CheckResult checkResult) {
        this.checkResult = checkResult;
        return this;
    }

}
