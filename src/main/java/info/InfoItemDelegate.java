/*
 * Binds plain-text rows in a delegate-based list. Each delegate claims the positions whose object
 * has exactly its item class, inflates its own row layout, and copies the item's text into that
 * row's text view. The match uses class equality rather than instanceof, so a subclass such as
 * InfoDateItem needs its own delegate and a delegate for InfoTextItem does not take it.
 */
package info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveto.dramemex.R;

import java.util.ArrayList;

import app.adapter.AbstractAdapterDelegate;
import items.InfoTextItem;

/**
 * Shows the items of exactly one item class in the given row layout.
 */
public class InfoItemDelegate extends AbstractAdapterDelegate<ArrayList<Object>> {
    public final Class<? extends InfoTextItem> itemClass;
    public final int layout;

    public InfoItemDelegate(int viewType, Class<? extends InfoTextItem> itemClass, int layout) {
        super(viewType);
        this.itemClass = itemClass;
        this.layout = layout;
    }

    @Override
    public boolean isForViewType(ArrayList<Object> list, int position) {
        return list.get(position).getClass() == itemClass;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing false for attachToRoot applies the parent's layout params but leaves attaching
        // the row to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new InfoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ArrayList<Object> list, int position, RecyclerView.ViewHolder holder) {
        ((InfoViewHolder) holder).textView.setText(((InfoTextItem) list.get(position)).text);
    }

    public static class InfoViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public InfoViewHolder(View v) {
            super(v);
            // Every layout given to this delegate must contain a view with id tv_text, or binding
            // has no text view to fill.
            textView = v.findViewById(R.id.tv_text);
        }
    }
}
