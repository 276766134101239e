/*
 * Declares the one injection method the component provides for MyCommentActivity; the base
 * activity casts its component to this type.
 */
package com.sellavo.play.ui.user.comment;

public interface CommentInjector {
    void inject(MyCommentActivity activity);
}
