package stubs.shadows;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in, under Robolectric, for a device that has Google Play services installed. The real
 * check looks for the services app and its Google signature, which a JVM has not, and answers
 * "invalid"; this stand-in answers that the services are there, so sign-in goes on to Google's
 * sign-in screen, whose answer a test plays.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
