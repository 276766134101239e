package app.net;

import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

import java.util.List;

import app.common.AnalyticsTracker;

/**
 * Reports the games a list shows as exposure events, one per game with its 1-based position.
 */
public final class ExposureReporter {

    public static final ExposureReporter instance = new ExposureReporter();

    private static final String EVENT_NAME = "game_exposure";

    private ExposureReporter() {
    }

    /**
     * Items that are not games (headers, footers) are skipped but still count for the position.
     */
    public void report(List<?> items) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof GameInfo) {
                BigDataInfo info = new BigDataInfo(EVENT_NAME, (GameInfo) item);
                info.setPlacePos(i + 1);
                AnalyticsTracker.getInstance().track(info);
            }
        }
    }
}
