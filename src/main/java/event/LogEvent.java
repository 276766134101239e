package event;

import com.sellavo.play.model.entity.base.BaseResp;

/**
 * EventBus event asking to log a page's load: its path and the response it got.
 */
public class LogEvent {
    private final String path;
    private final BaseResp resp;

    public LogEvent(String path, BaseResp resp) {
        this.path = path;
        this.resp = resp;
    }

    public String getPath() {
        return path;
    }

    public BaseResp getResp() {
        return resp;
    }
}
