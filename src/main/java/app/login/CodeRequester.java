/*
 * Model contract for requesting an SMS code, answered asynchronously through a DataCallback.
 */
package app.login;

import app.mvp.DataCallback;
import mvp.Model;

public interface CodeRequester extends Model {
    void requestSmsCode(String userId, String gameId, String nonce, String signature, DataCallback<CodeResult> callback);
}
