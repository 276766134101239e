/*
 * Empty view marker that LoginStatusPresenter implements alongside its presenter role.
 */
package app.login;

import mvp.View;

public interface StatusView extends View {
}
