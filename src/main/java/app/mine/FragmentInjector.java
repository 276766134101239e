package app.mine;

/**
 * 为 MineFragment 注入依赖
 */
public interface FragmentInjector {
    /**
     * BaseHiltFragment calls this at most once per instance, on attach.
     */
    void injectFragment(MineFragment fragment);
}
