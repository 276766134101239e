package app.login;

/** Host for AuthorizeFragment; gives it access to the LoginManager. */
public class SdkHolder implements AuthorizeFragment.ActivityHost {
  public final LoginManager sdk;

  public SdkHolder(LoginManager sdk) {
    this.sdk = sdk;
  }
}
