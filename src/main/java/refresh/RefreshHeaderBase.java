package refresh;

/**
 * 刷新头部
 */
public interface RefreshHeaderBase extends RefreshHeader {

    /**
     * 设置是否允许拖动
     * @param enabled 是否开启
     */
    boolean setDragEnabled(boolean enabled);


}
