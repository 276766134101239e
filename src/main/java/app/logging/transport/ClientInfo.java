package app.logging.transport;

/**
 * Which kind of client sent a batch of log events, with its Android details.
 */
public abstract class ClientInfo {

    /**
     * Kind of client; only Android clients send from this app.
     */
    public enum ClientType {
        UNKNOWN,
        ANDROID_FIREBASE
    }

    public abstract ClientType getClientType();

    public abstract AndroidClientInfo getAndroidClientInfo();

    public static ClientInfoBuilder builder() {
        return new AutoValue_ClientInfo.Builder();
    }

    /**
     * Sets the two parts; unset parts stay null.
     */
    public abstract static class ClientInfoBuilder {

        public abstract ClientInfoBuilder setClientType(ClientType clientType);

        public abstract ClientInfoBuilder setAndroidClientInfo(AndroidClientInfo androidClientInfo);

        public abstract ClientInfo build();
    }
}
