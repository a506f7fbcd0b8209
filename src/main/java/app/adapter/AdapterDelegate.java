package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Delegate that handles adapter operations for a single view type.
 *
 * @param <T> the type of the backing data
 */
public interface AdapterDelegate<T> {

    /**
     * Checks whether this delegate is the delegate for the given position in the data set.
     * @param list the backing data
     * @param position the position in the data set
     * @return true if this delegate handles the position
     */
    boolean isForViewType(T list, int position);

    /**
     * Returns the view type of this delegate.
     * @return the view type
     */
    int getViewType();

    /**
     * Creates a view holder.
     * @param parent parent view
     * @return created view holder
     */
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    /**
     * Binds a view holder.
     * @param list backing data
     * @param position the position in the adapter
     * @param holder the view holder
     */
    void onBindViewHolder(T list, int position, RecyclerView.ViewHolder holder);
}
