/*
 * Pairs a user id with that user's counters, both set once in the constructor. The counter object
 * is kept by reference, so later changes to it show through getNumBean.
 */
package app.event;

import com.sellavo.play.model.entity.home.user.HomeDynamicPageInfo;

/**
 * Carries the dynamic counters of a user's home page.
 */
public class DynamicCountEvent {
    private final long userId;
    private final HomeDynamicPageInfo.NumBean numBean;

    public DynamicCountEvent(long userId, HomeDynamicPageInfo.NumBean numBean) {
        this.userId = userId;
        this.numBean = numBean;
    }

    public long getUserId() {
        return userId;
    }

    public HomeDynamicPageInfo.NumBean getNumBean() {
        return numBean;
    }
}
