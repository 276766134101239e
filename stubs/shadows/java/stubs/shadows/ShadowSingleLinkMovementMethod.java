package stubs.shadows;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Gives {@link LinkMovementMethod#getInstance()} back its one shared instance, as Android has it.
 * Robolectric's own shadow makes a new one on every call, so a view that sets the movement method
 * inside its own setText (TextView sets the text again when the method changes) never stops.
 */
@Implements(LinkMovementMethod.class)
public class ShadowSingleLinkMovementMethod {

    private static LinkMovementMethod instance;

    @Implementation
    protected static MovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkMovementMethod();
        }
        return instance;
    }
}
