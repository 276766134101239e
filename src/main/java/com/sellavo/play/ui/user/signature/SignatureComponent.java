/*
 * Injection entry point that SignatureBaseActivity calls through a cast of generatedComponent.
 */
package com.sellavo.play.ui.user.signature;

public interface SignatureComponent {
  void inject(SignatureActivity activity);
}
