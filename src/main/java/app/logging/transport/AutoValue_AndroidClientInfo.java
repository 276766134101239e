/*
 * Immutable value holding twelve optional device and build descriptors for the logging transport.
 * Values are collected through the nested Builder's chained setters and passed in declaration
 * order to the private constructor by build. No field is checked, so any field left unset stays
 * null. equals, hashCode and toString walk the fields in the same order, and equals reads the
 * other side through getters, so it can match any AndroidClientInfo and not only this class.
 */
package app.logging.transport;

final class AutoValue_AndroidClientInfo extends AndroidClientInfo {

  /**
   * sdkVersion is boxed, so like the string fields it can be null instead of defaulting to 0.
   */
  private final Integer sdkVersion;

  private final String model;

  private final String hardware;

  private final String device;

  private final String product;

  private final String osBuild;

  private final String manufacturer;

  private final String fingerprint;

  private final String locale;

  private final String country;

  private final String mccMnc;

  private final String applicationBuild;

  /**
   * Two instances are equal when all twelve fields match pairwise, where null equals only null.
   * Non-null values use their own equals, so string comparison is case-sensitive.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test also rejects null, returning false without calling any getter.
    if (o instanceof AndroidClientInfo) {
      AndroidClientInfo that = (AndroidClientInfo) o;
      // Fields are compared in declaration order, and && stops at the first mismatch.
      return ((this.sdkVersion == null) ? (that.getSdkVersion() == null) : this.sdkVersion.equals(that.getSdkVersion()))
           && ((this.model == null) ? (that.getModel() == null) : this.model.equals(that.getModel()))
           && ((this.hardware == null) ? (that.getHardware() == null) : this.hardware.equals(that.getHardware()))
           && ((this.device == null) ? (that.getDevice() == null) : this.device.equals(that.getDevice()))
           && ((this.product == null) ? (that.getProduct() == null) : this.product.equals(that.getProduct()))
           && ((this.osBuild == null) ? (that.getOsBuild() == null) : this.osBuild.equals(that.getOsBuild()))
           && ((this.manufacturer == null) ? (that.getManufacturer() == null) : this.manufacturer.equals(that.getManufacturer()))
           && ((this.fingerprint == null) ? (that.getFingerprint() == null) : this.fingerprint.equals(that.getFingerprint()))
           && ((this.locale == null) ? (that.getLocale() == null) : this.locale.equals(that.getLocale()))
           && ((this.country == null) ? (that.getCountry() == null) : this.country.equals(that.getCountry()))
           && ((this.mccMnc == null) ? (that.getMccMnc() == null) : this.mccMnc.equals(that.getMccMnc()))
           && ((this.applicationBuild == null) ? (that.getApplicationBuild() == null) : this.applicationBuild.equals(that.getApplicationBuild()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, with
    // null counting as 0; int overflow wraps silently. With all fields null the result is 1000003
    // to the 12th power truncated to 32 bits. Because every step multiplies the earlier ones, the
    // same value placed in different fields gives different hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (sdkVersion == null) ? 0 : this.sdkVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (model == null) ? 0 : this.model.hashCode();
    h$ *= 1000003;
    h$ ^= (hardware == null) ? 0 : this.hardware.hashCode();
    h$ *= 1000003;
    h$ ^= (device == null) ? 0 : this.device.hashCode();
    h$ *= 1000003;
    h$ ^= (product == null) ? 0 : this.product.hashCode();
    h$ *= 1000003;
    h$ ^= (osBuild == null) ? 0 : this.osBuild.hashCode();
    h$ *= 1000003;
    h$ ^= (manufacturer == null) ? 0 : this.manufacturer.hashCode();
    h$ *= 1000003;
    h$ ^= (fingerprint == null) ? 0 : this.fingerprint.hashCode();
    h$ *= 1000003;
    h$ ^= (locale == null) ? 0 : this.locale.hashCode();
    h$ *= 1000003;
    h$ ^= (country == null) ? 0 : this.country.hashCode();
    h$ *= 1000003;
    h$ ^= (mccMnc == null) ? 0 : this.mccMnc.hashCode();
    h$ *= 1000003;
    h$ ^= (applicationBuild == null) ? 0 : this.applicationBuild.hashCode();
    return h$;
  }

  /**
   * Private: instances come only from Builder.build, which passes the arguments in exactly this
   * order.
   */
  private AutoValue_AndroidClientInfo(
      Integer sdkVersion,
      String model,
      String hardware,
      String device,
      String product,
      String osBuild,
      String manufacturer,
      String fingerprint,
      String locale,
      String country,
      String mccMnc,
      String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  /**
   * Accessors return the stored references directly; every field is final and set once in the
   * constructor.
   */
  @Override
  public String getApplicationBuild() {
    return applicationBuild;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getDevice() {
    return device;
  }

  @Override
  public String getFingerprint() {
    return fingerprint;
  }

  @Override
  public String getHardware() {
    return hardware;
  }

  @Override
  public String getLocale() {
    return locale;
  }

  @Override
  public String getManufacturer() {
    return manufacturer;
  }

  @Override
  public String getMccMnc() {
    return mccMnc;
  }

  @Override
  public String getModel() {
    return model;
  }

  @Override
  public String getOsBuild() {
    return osBuild;
  }

  @Override
  public String getProduct() {
    return product;
  }

  @Override
  public Integer getSdkVersion() {
    return sdkVersion;
  }

  /**
   * Lists every field as name=value in declaration order, and null fields print as "null".
   */
  @Override
  public String toString() {
    return "AndroidClientInfo{"
         + "sdkVersion=" + sdkVersion + ", "
         + "model=" + model + ", "
         + "hardware=" + hardware + ", "
         + "device=" + device + ", "
         + "product=" + product + ", "
         + "osBuild=" + osBuild + ", "
         + "manufacturer=" + manufacturer + ", "
         + "fingerprint=" + fingerprint + ", "
         + "locale=" + locale + ", "
         + "country=" + country + ", "
         + "mccMnc=" + mccMnc + ", "
         + "applicationBuild=" + applicationBuild
        + "}";
  }

  /**
   * Mutable collector for the twelve values. Each setter returns the builder for chaining, and a
   * repeated setter call keeps only the last value.
   */
  static final class Builder extends AndroidClientInfo.Builder {
    private Integer sdkVersion;
    private String model;
    private String hardware;
    private String device;
    private String product;
    private String osBuild;
    private String manufacturer;
    private String fingerprint;
    private String locale;
    private String country;
    private String mccMnc;
    private String applicationBuild;
    Builder() {
    }

    @Override
    public AndroidClientInfo build() {
      // Each call creates a new instance from the current values, so later setter calls leave
      // instances already built unchanged.
      return new AutoValue_AndroidClientInfo(
          this.sdkVersion,
          this.model,
          this.hardware,
          this.device,
          this.product,
          this.osBuild,
          this.manufacturer,
          this.fingerprint,
          this.locale,
          this.country,
          this.mccMnc,
          this.applicationBuild);
    }

    @Override
    public AndroidClientInfo.Builder setApplicationBuild(String applicationBuild) {
      this.applicationBuild = applicationBuild;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setCountry(String country) {
      this.country = country;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setDevice(String device) {
      this.device = device;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setFingerprint(String fingerprint) {
      this.fingerprint = fingerprint;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setHardware(String hardware) {
      this.hardware = hardware;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setLocale(String locale) {
      this.locale = locale;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setManufacturer(String manufacturer) {
      this.manufacturer = manufacturer;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setMccMnc(String mccMnc) {
      this.mccMnc = mccMnc;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setModel(String model) {
      this.model = model;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setOsBuild(String osBuild) {
      this.osBuild = osBuild;
      return this;
    }

    @Override
    public AndroidClientInfo.Builder setProduct(String product) {
      this.product = product;
      return this;
    }

    /**
     * Takes a boxed Integer, so null is accepted and clears a previously set version.
     */
    @Override
    public AndroidClientInfo.Builder setSdkVersion(Integer sdkVersion) {
      this.sdkVersion = sdkVersion;
      return this;
    }
  }

}
