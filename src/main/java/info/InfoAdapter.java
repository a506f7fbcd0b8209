/*
 * Feeds a RecyclerView with a mixed list of date, text and licence items. Each position's view
 * type comes from the first registered delegate that claims the item. Creating and binding a view
 * then look that delegate up again by the type number.
 */
package info;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telveto.dramemex.R;

import java.util.ArrayList;

import app.adapter.AdapterDelegate;
import app.adapter.AdapterDelegatesManager;
import items.InfoDateItem;
import items.InfoTextItem;
import items.LicenseItem;

/**
 * Lists date, text and licence items, each through the delegate registered for its view type.
 */
public class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<Object> items;
    /**
     * Holds the three delegates; all three lookups below go through its delegates collection.
     */
    public final AdapterDelegatesManager<ArrayList<Object>> delegatesManager = new AdapterDelegatesManager<>();

    public InfoAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
        delegatesManager
                .addDelegate(new InfoItemDelegate(0, InfoDateItem.class, R.layout.list_item_info_date))
                .addDelegate(new InfoItemDelegate(1, InfoTextItem.class, R.layout.list_item_info_text))
                .addDelegate(new InfoItemDelegate(2, LicenseItem.class, R.layout.list_item_license));
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates are tried in the collection's index order, so if two claimed the same item,
        // the first would win.
        for (int i = 0; i < delegatesManager.delegates.size(); i++) {
            AdapterDelegate<ArrayList<Object>> delegate = delegatesManager.delegates.valueAt(i);
            if (delegate.isForViewType(items, position)) {
                return delegate.getViewType();
            }
        }
        // An item of any other class stops the list with this exception rather than showing
        // nothing.
        throw new IllegalArgumentException("No AdapterDelegate for the item at position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a value that getViewType returned, so this lookup finds the same delegate
        // that matched.
        return delegatesManager.delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the type stored on the holder instead of asking the delegates again.
        delegatesManager.delegates.get(holder.getItemViewType()).onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
