/*
 * Immutable named encoding value: two instances are equal exactly when their names are equal, and
 * create is the only way to build one.
 */
package app.message2;

import java.util.Objects;

public final class Encoding {
  private final String name;

  private Encoding(String name) {
    // A null name fails here, so equals and hashCode never meet a null name.
    Objects.requireNonNull(name, "name is null");
    this.name = name;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Encoding)) {
      return false;
    }
    Encoding other = (Encoding) obj;
    return this.name.equals(other.name);
  }

  public static Encoding create(String name) {
    return new Encoding(name);
  }

  public String getName() {
    return name;
  }

  @Override
  public int hashCode() {
    // XOR with a fixed constant still gives equal names equal hashes.
    return name.hashCode() ^ 0xf4243;
  }

  @Override
  public String toString() {
    return "Encoding{" + "name=\"" + name + "\"" + "}";
  }
}
