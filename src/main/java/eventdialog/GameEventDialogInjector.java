package eventdialog;

import com.sellavo.play.ui.game.detail.info.bigevent.GameEventDialog;

/**
 * Hilt_GameEventDialog casts its generated component to this type to inject the events dialog.
 */
public interface GameEventDialogInjector {
    void inject(GameEventDialog dialog);
}
