/*
 * Base for list pages hosted by MyCollectionActivity. It declares the count, select-all,
 * deselect-all and delete-selected operations that each page must implement. observeViewModel
 * looks up the host's R.id.right text view, so rightTextView stays null until that call.
 * getMyCollectionActivity casts the host and throws ClassCastException under any other activity.
 */
package com.sellavo.play.ui.user.collection;

import android.widget.TextView;

import com.sellavo.play.R;
import com.sellavo.play.arch.items.ListViewModel;

import app.ui.items.PageFragment;

public abstract class CollectionListFragment<T extends ListViewModel> extends PageFragment<T> {

    public TextView rightTextView;

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        rightTextView = requireActivity().findViewById(R.id.right);
    }

    public MyCollectionActivity getMyCollectionActivity(){
        return (MyCollectionActivity)requireActivity();
    }

    public abstract int getItemCount();

    public abstract int getSelectedCount();

    public abstract void deleteSelected();

    public abstract void deselectAll();

    public abstract void selectAll();
}
