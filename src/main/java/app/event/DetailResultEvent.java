package app.event;

import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo;

/**
 * Carries the finished game detail response of the visitor page.
 */
public class DetailResultEvent {
    private final BaseResp<GameDetailInfo> resp;

    public DetailResultEvent(BaseResp<GameDetailInfo> resp) {
        this.resp = resp;
    }

    public BaseResp<GameDetailInfo> getResp() {
        return resp;
    }
}
