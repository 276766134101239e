package app.login;

import app.result.ErrorResult;

/**
 * Told when the SDK start-up fails; success goes through the init callback of {@link HykbSdk}.
 */
public interface InitListener {

    void onFailure(ErrorResult result);
}
