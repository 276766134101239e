/*
 * Member-injection entry point that BindingHiltFragment.inject casts its component to.
 */
package dorriren;

public interface DorriRenComponent {
  void inject(DorriRenFragment fragment);
}
