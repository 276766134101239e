/*
 * Injection entry point that the base fragment calls once per attach.
 */
package app.recommend;

import com.sellavo.play.ui.index.recommend.RecommendFragment;

public interface RecommendFragmentInjector {
    void inject(RecommendFragment recommendFragment);
}
