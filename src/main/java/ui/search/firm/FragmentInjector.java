/*
 * The generated component is cast to this to inject a search firm fragment.
 */
package ui.search.firm;

import com.sellavo.play.ui.search.result.firm.SearchFirmFragment;

public interface FragmentInjector {
    void injectFragment(SearchFirmFragment fragment);
}
