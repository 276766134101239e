/*
 * A ViewPager2 adapter whose pages and titles come from one TabItem list, read by position.
 */
package app.tabs;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab pages for ViewPager2.
 *
 */
public class TabPagerAdapter extends FragmentStateAdapter {

    /**
     * The caller's list is kept by reference, not copied, so the item count follows any later
     * changes to that list.
     */
    private List<TabItem> items;

    public TabPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<TabItem> items) {
        super(fragmentActivity);
        this.items = items;
    }

    public TabPagerAdapter(@NonNull Fragment fragment, List<TabItem> items) {
        super(fragment);
        this.items = items;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment already held by the TabItem rather than building a new one.
        return items.get(position).getFragment();
    }

    public List<CharSequence> getTitles() {
        List<CharSequence> list = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            // toString turns each title into a plain String, so styled spans are dropped; a null
            // title throws NullPointerException.
            list.add(items.get(i).getTitle().toString());
        }
        return list;
    }

    public List<TabItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
