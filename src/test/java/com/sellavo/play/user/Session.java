package com.sellavo.play.user;

import static org.junit.Assert.assertNotNull;

import app.repository.LoginRepository;
import app.repository.RepositoryProvider;

import com.sellavo.play.model.entity.LoginResultBean;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.model.entity.base.BaseResp;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import stubs.server.BackendServer;
import user.UserManager;

/**
 * Signs a test account in the way the email login screen does: the app's login repository asks
 * the backend stand-in for a code, the code the stand-in issued is entered, and the account it
 * returns is handed to the app's UserManager.
 */
final class Session {

    private Session() {
    }

    /** Signs in with the email (a new account on first use) and returns the signed-in user. */
    static UserInfo signIn(BackendServer server, String email) throws InterruptedException {
        LoginRepository login = RepositoryProvider.getInstance().getSearchRepository();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> login.getEmailCode(email, cont));
        String code = server.issuedCode(email);
        assertNotNull("the stand-in issued a code for " + email, code);
        @SuppressWarnings("unchecked")
        BaseResp<LoginResultBean> resp = (BaseResp<LoginResultBean>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> login.emailLogin(email, code, (Continuation) cont));
        UserInfo user = resp.getResult().getUserInfo();
        UserManager.getInstance().login(user);
        return user;
    }

    /** Leaves the app signed out, as a fresh install is. */
    static void signOut() {
        UserManager.getInstance().setUserInfo(null);
    }
}
