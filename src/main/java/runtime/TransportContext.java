package runtime;

import java.util.Arrays;

/**
 * Where events go: the name of the backend that sends them, and extra bytes that backend reads
 * (for example its endpoint).
 */
public final class TransportContext {

    private final String backendName;

    private final byte[] extras;

    public TransportContext(String backendName, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransportContext)) {
            return false;
        }
        TransportContext that = (TransportContext) o;
        return backendName.equals(that.backendName) && Arrays.equals(extras, that.extras);
    }

    @Override
    public int hashCode() {
        return 31 * backendName.hashCode() + Arrays.hashCode(extras);
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ")";
    }
}
