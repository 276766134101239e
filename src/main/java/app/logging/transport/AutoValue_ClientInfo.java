/*
 * Immutable pair of a client type and an optional AndroidClientInfo, built through the nested
 * Builder and compared by value.
 */
package app.logging.transport;

final class AutoValue_ClientInfo extends ClientInfo {

  private final ClientInfo.ClientType clientType;

  private final AndroidClientInfo androidClientInfo;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ClientInfo by reading its getters, where null fields equal only null.
    // androidClientInfo is compared with its own field-by-field equals.
    if (o instanceof ClientInfo) {
      ClientInfo that = (ClientInfo) o;
      return ((this.clientType == null) ? (that.getClientType() == null) : this.clientType.equals(that.getClientType()))
           && ((this.androidClientInfo == null) ? (that.getAndroidClientInfo() == null) : this.androidClientInfo.equals(that.getAndroidClientInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null the hash is 1 * 1000003 * 1000003 with int wrap-around, which is
    // -721379959. Non-null fields XOR in their hash after each multiply.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (clientType == null) ? 0 : this.clientType.hashCode();
    h$ *= 1000003;
    h$ ^= (androidClientInfo == null) ? 0 : this.androidClientInfo.hashCode();
    return h$;
  }

  /**
   * Called only from Builder.build.
   */
  private AutoValue_ClientInfo(
      ClientInfo.ClientType clientType,
      AndroidClientInfo androidClientInfo) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }

  @Override
  public AndroidClientInfo getAndroidClientInfo() {
    return androidClientInfo;
  }

  @Override
  public ClientInfo.ClientType getClientType() {
    return clientType;
  }

  @Override
  public String toString() {
    return "ClientInfo{"
         + "clientType=" + clientType + ", "
         + "androidClientInfo=" + androidClientInfo
        + "}";
  }

  /**
   * Setters return the builder for chaining, and build takes the current values without checks, so
   * unset fields come out null.
   */
  static final class Builder extends ClientInfoBuilder {
    private ClientInfo.ClientType clientType;
    private AndroidClientInfo androidClientInfo;
    Builder() {
    }

    @Override
    public ClientInfo build() {
      return new AutoValue_ClientInfo(
          this.clientType,
          this.androidClientInfo);
    }

    @Override
    public ClientInfo.ClientInfoBuilder setAndroidClientInfo(AndroidClientInfo androidClientInfo) {
      this.androidClientInfo = androidClientInfo;
      return this;
    }

    @Override
    public ClientInfo.ClientInfoBuilder setClientType(ClientInfo.ClientType clientType) {
      this.clientType = clientType;
      return this;
    }
  }

}
