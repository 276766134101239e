package gamelist;

import com.sellavo.play.arch.items.ListViewModel;

import firmlist.ItemsFragment;

/**
 * Hilt base of the followed-games page: the same set-up as the followed-firms page. The games page
 * has no injected members, so the component is asked for nothing.
 */
public abstract class GameItemsFragment<VM extends ListViewModel> extends ItemsFragment<VM> {

    @Override
    protected void inject() {
    }
}
