package pay;

/**
 * How the SDK settles a purchase. Only real payment exists so far.
 */
public enum PayType {
    /** The user pays through one of the payment channels. */
    PAY
}
