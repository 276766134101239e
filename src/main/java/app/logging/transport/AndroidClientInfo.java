/*
 * Describes the device and app build behind a log event as a value type with twelve getters and a
 * matching builder. builder() returns the concrete AutoValue_AndroidClientInfo.Builder; each
 * setter returns the builder, so calls chain, and build() produces the finished instance.
 */
package app.logging.transport;

/**
 * Device and build details sent with log events; every field may be null.
 */
public abstract class AndroidClientInfo {

    /**
     * A boxed Integer rather than int, so the SDK version can be left unset as null.
     */
    public abstract Integer getSdkVersion();

    public abstract String getModel();

    public abstract String getHardware();

    public abstract String getDevice();

    public abstract String getProduct();

    public abstract String getOsBuild();

    public abstract String getManufacturer();

    public abstract String getFingerprint();

    public abstract String getLocale();

    public abstract String getCountry();

    public abstract String getMccMnc();

    public abstract String getApplicationBuild();

    public static Builder builder() {
        return new AutoValue_AndroidClientInfo.Builder();
    }

    /**
     * Sets the details one by one; unset ones stay null.
     */
    public abstract static class Builder {

        public abstract Builder setSdkVersion(Integer sdkVersion);

        public abstract Builder setModel(String model);

        public abstract Builder setHardware(String hardware);

        public abstract Builder setDevice(String device);

        public abstract Builder setProduct(String product);

        public abstract Builder setOsBuild(String osBuild);

        public abstract Builder setManufacturer(String manufacturer);

        public abstract Builder setFingerprint(String fingerprint);

        public abstract Builder setLocale(String locale);

        public abstract Builder setCountry(String country);

        public abstract Builder setMccMnc(String mccMnc);

        public abstract Builder setApplicationBuild(String applicationBuild);

        /**
         * Ends the chain and returns an AndroidClientInfo holding the values given to the setters.
         */
        public abstract AndroidClientInfo build();
    }
}
