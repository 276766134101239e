package init;

/**
 * Told how the login started through the SDK ended.
 */
public interface InitCallback {

    /**
     * @param success whether a user is logged in
     * @param code    the result code
     * @param user    the logged-in user as the SDK caches it, or null
     */
    void onResult(boolean success, int code, Object user);

    /**
     * The login stopped before it could finish.
     */
    void onFail(int code, String message);
}
