/*
 * Holds a single compile-time int constant, resId, for code that refers to it by name.
 */
package app.res;

public final class ResIds {
  public static final int resId = 2131558560;
}
