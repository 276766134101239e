package app.ui.binder;

import com.sellavo.play.ui.user.attention.user.AttentionUserFragment;

/**
 * Injects the dependencies of an {@link AttentionUserFragment}.
 */
public interface AttentionUserFragmentInjector {
    /**
     * Implemented by the generated component; BaseAttentionUserFragment casts generatedComponent()
     * to this type.
     */
    void inject(AttentionUserFragment injectee);
}
