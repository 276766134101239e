package app.event;

import android.os.Bundle;
import com.sellavo.play.model.entity.LoginResultBean;

/**
 * Posted after a login finished, with the route to open afterwards and its extras.
 */
public class LoginResultEvent {
    private final LoginResultBean loginResult;
    private final String route;
    private final Bundle routeExtra;

    public LoginResultEvent(LoginResultBean loginResult, String route, Bundle routeExtra) {
        this.loginResult = loginResult;
        this.route = route;
        this.routeExtra = routeExtra;
    }

    public LoginResultBean getLoginResult() {
        return loginResult;
    }

    public String getRoute() {
        return route;
    }

    public Bundle getRouteExtra() {
        return routeExtra;
    }
}
