/*
 * ApiResult subtype whose data is a UserInfo2 from a status check.
 */
package app.login;

import bean.ApiResult;

public class UserInfoResult extends ApiResult<UserInfo2> {
}
