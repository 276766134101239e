package app.login;

import mvp.Callback;
import mvp.Model;

/**
 * Model side of the status check; LoginStatusPresenter casts its model to this type.
 */
public interface UserInfoFetcher extends Model {

    void fetchUserInfo(Callback<UserInfoResult> callback);
}
