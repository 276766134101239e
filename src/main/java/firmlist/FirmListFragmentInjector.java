package firmlist;

import com.sellavo.play.ui.user.attention.firm.AttentionFirmFragment;

/**
 * The generated component injects the followed-firms page through this type.
 */
public interface FirmListFragmentInjector {
    void inject(AttentionFirmFragment fragment);
}
