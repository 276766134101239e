/*
 * Marker view interface with no methods, used as LoginManager's presenter type.
 */
package app.login;

import mvp.View;

public interface AuthView extends View {


}
