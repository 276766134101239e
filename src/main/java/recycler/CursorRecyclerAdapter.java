package recycler;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows are the rows of a cursor. Subclasses bind and type a row with
 * the cursor already moved to it; ids come from the cursor's "_id" column, so they are stable.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor cursor;

    private int rowIdColumn;

    protected CursorRecyclerAdapter(Cursor cursor) {
        setHasStableIds(true);
        swapCursor(cursor);
    }

    protected abstract void onBindViewHolder(VH holder, Cursor cursor);

    protected abstract int getItemViewType(int position, Cursor cursor);

    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        moveTo(position);
        onBindViewHolder(holder, cursor);
    }

    @Override
    public int getItemViewType(int position) {
        moveTo(position);
        return getItemViewType(position, cursor);
    }

    @Override
    public int getItemCount() {
        return isDataValid() ? cursor.getCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        moveTo(position);
        return cursor.getLong(rowIdColumn);
    }

    /**
     * Shows the rows of another cursor; the old one is not closed, it belongs to whoever loaded
     * it. Null empties the list.
     */
    public void swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return;
        }
        if (newCursor != null) {
            cursor = newCursor;
            rowIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
            notifyDataSetChanged();
        } else {
            notifyItemRangeRemoved(0, getItemCount());
            cursor = null;
            rowIdColumn = -1;
        }
    }

    private boolean isDataValid() {
        return cursor != null && !cursor.isClosed();
    }

    private void moveTo(int position) {
        if (!isDataValid()) {
            throw new IllegalStateException("Cannot read row " + position + " without a valid cursor");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position);
        }
    }
}
