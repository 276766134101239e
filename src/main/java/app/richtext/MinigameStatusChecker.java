/*
 * Maps a minigame status code to an availability answer, showing a different string resource for
 * each of the two unavailable codes; every other value passes.
 */
package app.richtext;

import com.sellavo.play.R;
import com.hjq.toast.ToastUtils;

/**
 * 记录 H5小游戏 的不可用的类型
 */
public class MinigameStatusChecker {

    /**
     * 状态为 2 或 3 时提示并返回 false，否则返回 true
     */
    public static boolean checkAvailable(Integer isTmpUnavailable) {
        if(isTmpUnavailable == 2) {
            ToastUtils.show(R.string.minigame_remove);
            return false;
        } else if(isTmpUnavailable == 3) {
            ToastUtils.show(R.string.minigame_tba);
            return false;
        }

        return true;
    }

}
