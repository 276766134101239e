/*
 * ApiResult subtype whose data is a CodeInfo, as LoginManager.onLoginSuccess receives.
 */
package app.login;

import bean.ApiResult;

public class CodeResult extends ApiResult<CodeInfo> {
}
