/*
 * Holds one compile-time int constant; callers inline it, so changing it requires recompiling
 * them.
 */
package app.resources;

public final class ResourceIds {

   public static final int resourceId = 2131363221;

}
