/*
 * Injection entry point that TransferBaseActivity calls through a cast of generatedComponent.
 */
package com.sellavo.play.ui.user.popcorn.transfer;

public interface TransferComponent {
  void inject(TransferActivity activity);
}
