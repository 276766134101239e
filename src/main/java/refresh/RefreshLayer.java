package refresh;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 刷新视图
 */
public interface RefreshLayer {

    /**
     * 设置下拉刷新
     * @param enabled 是否启用下拉刷新功能
     * @return RefreshLayer
     */
    @NonNull
    RefreshLayer setRefreshEnabled(boolean enabled);

    /**
     * The ViewGroup behind this layer; annotated as never null.
     */
    @NonNull
    ViewGroup getLayout();

}
