/*
 * View callbacks for the status check: logged in, limited, or failed.
 */
package app.login;

import mvp.BaseView;

public interface LoginView extends BaseView {

    void onSuccess(UserInfo2 userInfo);

    void onLimitReached(UserInfo2 userInfo);

    void onFailure(int code, String msg);

}
