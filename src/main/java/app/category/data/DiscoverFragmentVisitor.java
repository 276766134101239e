/*
 * Callback contract that receives the DiscoverFragment once it is attached.
 */
package app.category.data;

public interface DiscoverFragmentVisitor {
    void onAttached(DiscoverFragment hiltBaseFragment);
}
