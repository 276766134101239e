package event;

import com.sellavo.play.model.entity.base.BaseResp;

/**
 * Posted when a page's data arrived. It is a {@link LogEvent}, so the page load is logged.
 */
public class RouteEvent extends LogEvent {

    public RouteEvent(String path, BaseResp resp) {
        super(path, resp);
    }
}
