package event;

/**
 * Posts the outcome of a purchase made in the payment dialog (see {@link PayEvent}).
 */
public class PayEventHelper {

    public static void postPayResult(boolean success, long gameId) {
        PayEvent.post(success, gameId);
    }
}
