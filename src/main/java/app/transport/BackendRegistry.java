package app.transport;

/**
 * Looks up the backend registered under a name.
 */
public interface BackendRegistry {

    /**
     * Null when no backend has that name.
     */
    TransportBackend get(String backendName);
}
