/*
 * List item that wraps one HomeDynamicBean shown as a reply and exposes its game's download data
 * through IDownloadInfo, plus a first-show flag.
 */
package com.sellavo.play.model.entity.home.user;

import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.download.IDownloadInfo;

public class ItemReplyInfo implements IDownloadInfo {

    private HomeDynamicBean dynamicBean;
    /**
     * Starts true and stays true until setFirstShow changes it.
     */
    private boolean isFirstShow = true;

    public ItemReplyInfo(HomeDynamicBean dynamicBean) {
        this.dynamicBean = dynamicBean;
    }

    @Override
    public DownloadBean getDownloadInfo() {
        // Returns null when there is no bean or the bean has no game info, so callers must handle
        // a missing download.
        if (dynamicBean != null && dynamicBean.getGameInfo() != null) {
            return dynamicBean.getGameInfo().getDownloadInfo();
        }
        return null;
    }

    public HomeDynamicBean getDynamicBean() {
        return dynamicBean;
    }

    public boolean isFirstShow() {
        return isFirstShow;
    }

    public void setFirstShow(boolean firstShow) {
        isFirstShow = firstShow;
    }
}
