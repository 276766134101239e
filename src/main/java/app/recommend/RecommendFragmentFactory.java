/*
 * Factory with a private constructor, created through newInstance. createFragment looks up the
 * "/page/recommend" route through ARouter and casts the result, so the cast fails when that route
 * yields a different type.
 */
package app.recommend;

import com.sellavo.play.ui.index.recommend.RecommendFragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 首页：推荐-对应的Fragment工厂-用于创建{@link RecommendFragment}
 */
public class RecommendFragmentFactory {

    /**
     * 创建一个RecommendFragment
     *
     * @return RecommendFragment
     */
    public RecommendFragment createFragment() {
        //noinspection ConstantConditions
        return (RecommendFragment) ARouter.getInstance().build("/page/recommend").navigation();
    }

    private RecommendFragmentFactory() {
        //空构造器，避免外部new的方式创建这个类
    }

    /**
     * 创建一个RecommendFragmentFactory
     *
     * @return RecommendFragmentFactory
     */
    public static RecommendFragmentFactory newInstance() {
        return new RecommendFragmentFactory();
    }

}
