/*
 * Member-injection entry point that HiltCollectionFragment.inject casts its component to.
 */
package mycollection;

public interface MyCollectionActionComponent {
  void inject(MyCollectionActionFragment fragment);
}
