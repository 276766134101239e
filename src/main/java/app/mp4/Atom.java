package app.mp4;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.exoplayer2.util.ParsableByteArray;

abstract class Atom {

  /**
   * The atom type.
   */
  public final int type;

  public Atom(int type) {
    this.type = type;
  }

  /**
   * Converts an integer atom type to the corresponding four character string.
   */
  public static String typeToString(int type) {
    // Takes bytes from most to least significant. For example, 0x66747970 gives "ftyp".
    return "" + ((char) ((type >> 24) & 0xFF))
        + ((char) ((type >> 16) & 0xFF))
        + ((char) ((type >> 8) & 0xFF))
        + ((char) (type & 0xFF));
  }

  /**
   * Parses the version number out of the additional integer component of a full atom.
   */
  public static int getVersion(int atomFullInt) {
    // Top 8 bits. For example, 0x01000002 gives version 1.
    return (atomFullInt >> 24) & 0xFF;
  }

  /**
   * Parses the atom flags out of the additional integer component of a full atom.
   */
  public static int getFlags(int atomFullInt) {
    // Low 24 bits. For example, 0x01000002 gives flags 2.
    return (atomFullInt) & 0xFFFFFF;
  }

  @Override
  public String toString() {
    return typeToString(type);
  }

  /**
   * An MP4 atom that is a leaf, meaning it cannot contain other atoms, only data.
   */
  static final class LeafAtom extends Atom {

    /**
     * The data of this atom.
     */
    public final ParsableByteArray data;

    public LeafAtom(int type, ParsableByteArray data) {
      super(type);
      this.data = data;
    }
  }

  /**
   * An MP4 atom that can contain other atoms.
   */
  static final class ContainerAtom extends Atom {

    /**
     * The size of this container atom.
     */
    public final long size;

    /**
     * The leaf child atoms of this atom.
     */
    public final List<LeafAtom> leaves;

    /**
     * The container child atoms of this atom.
     */
    public final List<ContainerAtom> containers;

    public ContainerAtom(int type, long size) {
      super(type);
      this.size = size;
      // Both child lists start empty and are filled only through addLeaf and addContainer.
      leaves = new ArrayList<>();
      containers = new ArrayList<>();
    }

    public void addLeaf(LeafAtom leaf) {
      leaves.add(leaf);
    }

    public void addContainer(ContainerAtom container) {
      containers.add(container);
    }

    /**
     * Returns a leaf child of this atom with the given type, or {@code null} if no such child exists.
     */
    @Nullable
    public LeafAtom getLeaf(int type) {
      // Linear scan that returns the first match in insertion order. Later children of the same
      // type are never returned.
      int childrenSize = leaves.size();
      for (int i = 0; i < childrenSize; i++) {
        LeafAtom atom = leaves.get(i);
        if (atom.type == type) {
          return atom;
        }
      }
      return null;
    }

    /**
     * Returns a container child of this atom with the given type, or {@code null} if no such child
     * exists.
     */
    @Nullable
    public ContainerAtom getContainer(int type) {
      // Same first-match rule as getLeaf.
      int childrenSize = containers.size();
      for (int i = 0; i < childrenSize; i++) {
        ContainerAtom atom = containers.get(i);
        if (atom.type == type) {
          return atom;
        }
      }
      return null;
    }

    @Override
    public String toString() {
      String atomName = typeToString(type);
      String leaves = Arrays.toString(this.leaves.toArray());
      String containers = Arrays.toString(this.containers.toArray());

      // 22 is the length of " leaves: " (9) plus " containers: " (13). It only presizes the
      // builder.
      StringBuilder sb = new StringBuilder(22 + atomName.length() + leaves.length() + containers.length());
      sb.append(atomName);
      sb.append(" leaves: ");
      sb.append(leaves);
      sb.append(" containers: ");
      sb.append(containers);
      return sb.toString();
    }
  }
}
