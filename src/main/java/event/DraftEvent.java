package event;

import app.history.AppInfo;

/**
 * Posted when a draft is picked in the drafts page. It is a {@link GameCommentFragmentInjector},
 * so the comment editor receives the draft.
 */
public class DraftEvent extends GameCommentFragmentInjector {

    public DraftEvent(AppInfo draft) {
        super(draft);
    }
}
