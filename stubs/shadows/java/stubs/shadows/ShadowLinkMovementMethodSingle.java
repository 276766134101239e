package stubs.shadows;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric, stands in for {@link LinkMovementMethod#getInstance()} as Android has it: one
 * shared instance. Robolectric's own shadow hands out a new one each call, and a text view that
 * sets the movement method from its setText then never sees the method unchanged and recurses.
 */
@Implements(LinkMovementMethod.class)
public class ShadowLinkMovementMethodSingle {

    private static MovementMethod instance;

    @Implementation
    protected static MovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkMovementMethod();
        }
        return instance;
    }
}
