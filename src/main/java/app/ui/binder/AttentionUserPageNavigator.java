/*
 * Fluent builder that turns a user id into an AttentionUserFragment. create() starts it, setUid
 * stores the id (0 if never set), and createFragment builds an ARouter postcard for
 * "/page/attention/user", adds the id under "uid", navigates and casts the result.
 */
package app.ui.binder;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;
import com.sellavo.play.ui.user.attention.user.AttentionUserFragment;

/**
 * Navigator for the attention user page.
 */
public class AttentionUserPageNavigator {

    private long uid;

    /**
     * Creates an instance of {@link AttentionUserFragment}
     */
    public AttentionUserFragment createFragment() {
        Postcard postcard = ARouter.getInstance().build("/page/attention/user");
        postcard.withLong("uid", uid);
        return (AttentionUserFragment) postcard.navigation();
    }

    private AttentionUserPageNavigator() {
    }

    public static AttentionUserPageNavigator create() {
        return new AttentionUserPageNavigator();
    }

    public AttentionUserPageNavigator setUid(long uid) {
        this.uid = uid;
        return this;
    }
}
