package com.sellavo.play.game;

import static org.junit.Assert.assertTrue;

import app.network.NetworkManager;
import app.repository.LoginRepository;

import com.sellavo.play.model.entity.LoginResultBean;
import com.sellavo.play.model.entity.base.BaseResp;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendServer;
import user.UserManager;

/** Signs a test user in with an email code, through the app's own login repository and user manager. */
public final class TestAccounts {

    private TestAccounts() {
    }

    /** Signs in (creating the account on first use) and returns the user's id. */
    public static long signIn(BackendServer server, String email) throws InterruptedException {
        LoginRepository repo = new LoginRepository(NetworkManager.getInstance().getApiService());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.getEmailCode(email, cont));
        String code = server.issuedCode(email);
        BaseResp<?> resp = (BaseResp<?>) BuildersKt.<Object>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repo.emailLogin(email, code, cont));
        assertTrue(resp.getMsg(), resp.isSuccess());
        UserManager.getInstance().login(((LoginResultBean) resp.getResult()).getUserInfo());
        return UserManager.getInstance().getUid();
    }
}
