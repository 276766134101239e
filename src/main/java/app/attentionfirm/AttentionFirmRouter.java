package app.attentionfirm;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sellavo.play.ui.user.attention.firm.AttentionFirmFragment;

/**
 * Creates the followed-firms list of a user through its route.
 */
public class AttentionFirmRouter {
    private long firmId;

    private AttentionFirmRouter() {
    }

    public static AttentionFirmRouter create() {
        return new AttentionFirmRouter();
    }

    public AttentionFirmRouter withFirmId(long firmId) {
        this.firmId = firmId;
        return this;
    }

    public AttentionFirmFragment navigate() {
        Postcard postcard = ARouter.getInstance().build("/page/attention/firm");
        // AttentionFirmFragment autowires the user id under "uid".
        postcard.withLong("uid", firmId);
        return (AttentionFirmFragment) postcard.navigation();
    }
}
