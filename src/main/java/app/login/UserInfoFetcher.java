/*
 * Model contract for fetching user info, which LoginStatusPresenter's model must implement.
 */
package app.login;

import app.mvp.DataCallback;
import mvp.Model;

public interface UserInfoFetcher extends Model {

    void fetchUserInfo(DataCallback<UserInfoResult> callback);
}
