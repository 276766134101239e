/*
 * Concrete ApiResult type carrying an AccessToken as its data.
 */
package app.login;

import bean.ApiResult;

public class AccessTokenResult extends ApiResult<AccessToken> {
}
