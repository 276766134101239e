/*
 * Filters a list of activity notices down to those that have a skip object whose title is
 * non-empty, collecting them into a new list and leaving the input list unchanged.
 */
package app.common;

import android.text.TextUtils;

import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.model.entity.gamedetail.detail.ActiveNotice;

import java.util.ArrayList;
import java.util.List;

public class ActiveNoticeFilter {
    /**
     * 过滤活动公告，skip为空或skip标题为空时过滤掉
     */
    public static List<ActiveNotice> filterValidNotices(List<ActiveNotice> sourceNotices) {
        // Both paths return a fresh ArrayList and never the argument, so callers can modify the
        // result without touching the source list.
        if (ListUtils.isEmpty(sourceNotices)) return new ArrayList<>();

        List<ActiveNotice> filterRet = new ArrayList<>();
        for (ActiveNotice sourceNotice : sourceNotices) {
            if (sourceNotice.getSkip() == null) {
                continue;
            }
            if (TextUtils.isEmpty(sourceNotice.getSkip().getTitle())) {
                continue;
            }
            filterRet.add(sourceNotice);
        }
        return filterRet;
    }
}
