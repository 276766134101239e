package com.sellavo.play.message;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.network.NetworkManager;
import app.repository.LoginRepository;

import com.sellavo.play.model.entity.LoginResultBean;
import com.sellavo.play.model.entity.base.BaseResp;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import stubs.server.BackendServer;
import user.UserManager;

/**
 * Signs a test user in the way the email login screen does: the code request, the code from the
 * stand-in's outbox, the verification, then the account handed to the app's user manager.
 */
public final class SignIn {

    private SignIn() {
    }

    public static void asEmail(BackendServer server, String email) throws InterruptedException {
        LoginRepository repo = new LoginRepository(NetworkManager.getInstance().getApiService());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.getEmailCode(email, cont));
        String code = server.issuedCode(email);
        assertNotNull("a code was issued for " + email, code);
        BaseResp<LoginResultBean> resp = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repo.emailLogin(email, code, (kotlin.coroutines.Continuation) cont));
        assertTrue(resp.getMsg(), resp.isSuccess());
        UserManager.getInstance().login(resp.getResult().getUserInfo());
    }
}
