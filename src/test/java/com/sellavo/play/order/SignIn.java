package com.sellavo.play.order;

import app.common.ViewModelUtils;
import app.repository.LoginRepository;
import app.repository.RepositoryProvider;

import com.sellavo.play.AppViewModel;
import com.sellavo.play.model.entity.LoginResultBean;
import com.sellavo.play.model.entity.base.BaseResp;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import stubs.server.BackendServer;
import user.UserManager;

/**
 * Signs a test user in the way the email login screen does: the app's login repository asks the
 * stand-in for a code, sends back the code the stand-in issued, and the session keeps the user.
 */
public final class SignIn {

    private SignIn() {
    }

    public static void as(BackendServer server, String email) throws InterruptedException {
        LoginRepository repository = RepositoryProvider.getInstance().getSearchRepository();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repository.getEmailCode(email, cont));
        String code = server.issuedCode(email);
        @SuppressWarnings("unchecked")
        BaseResp<LoginResultBean> resp = (BaseResp<LoginResultBean>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.emailLogin(email, code, cont));
        UserManager.getInstance().login(resp.getResult().getUserInfo());
    }

    /** Loads the global settings as the start screen does before any page reads them. */
    public static void loadSettings() throws InterruptedException {
        AppViewModel model = ViewModelUtils.get(AppViewModel.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> model.getGlobalConfig(cont));
    }
}
