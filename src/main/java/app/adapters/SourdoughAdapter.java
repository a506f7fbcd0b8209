/*
 * Shows Sourdough records in a RecyclerView. Each non-null entry becomes a row with the record's
 * name and date, and each null entry becomes a loading row with an indeterminate spinner. The row
 * count and type come from the constructor's list, and the holder built for each type is filled in
 * onBindViewHolder. Both static listeners are cast to SourdoughListActivity. A tap opens
 * SourdoughDetailActivity with the record's id, and a long press opens a delete confirmation tied
 * to the row position.
 */
package app.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.SourdoughDetailActivity;
import com.telveto.dramemex.ui.SourdoughListActivity;

import java.util.ArrayList;

import app.dramemex.ui.SourdoughDeleteListener;
import app.recipe.dao.Sourdough;
import app.dramemex.util.DateFormatter;

public class SourdoughAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference to the caller's list; null entries are placeholders for loading rows.
     */
    public final ArrayList<Sourdough> items;
    /**
     * A static field, so every SourdoughAdapter shares it; with it null, taps are ignored.
     */
    public static SourdoughClickListener clickListener;
    public static SourdoughLongClickListener longClickListener;

    public SourdoughAdapter(ArrayList<Sourdough> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 inflate the same row layout and differ only in the holder class; other
        // types return null.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_bakers_pct, parent, false);
            return new SourdoughViewHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_bakers_pct, parent, false);
            return new SourdoughProgressViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SourdoughViewHolder) {
            final SourdoughViewHolder vh = (SourdoughViewHolder) holder;
            final Sourdough item = items.get(position);
            vh.nameView.setText(item.name);
            // Converts the stored date text into month/day/year plus 24-hour time for display.
            vh.dateView.setText(DateFormatter.format(DateFormatter.parse(item.date), "MM/dd/yyyy HH:mm"));
        } else if (holder instanceof SourdoughProgressViewHolder) {
            SourdoughProgressViewHolder vh = (SourdoughProgressViewHolder) holder;
            // Starts the spinner's endless animation, since a loading row has no progress value.
            vh.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {

    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable for a record across inserts or
        // removals.
        return position;
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty, so RecyclerView asks for no rows and getItemViewType never
        // sees the null list.
        return (items == null ? 0 : items.size());
    }

    // a null entry stands for a loading row (type 1), anything else is a record row (type 0)
    @Override
    public int getItemViewType(int position) {
        return (items.get(position) == null) ? 1 : 0;
    }

    public static class SourdoughViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        public TextView nameView;
        public TextView dateView;

        public SourdoughViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.tv_name);
            dateView = v.findViewById(R.id.tv_date);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        public void onClick(View v) {
            if (clickListener == null) return;

            // The value from getAdapterPosition() indexes the activity's items list, not this adapter's. Both lists
            // must hold the same order.
            int position = getAdapterPosition();
            SourdoughListActivity activity = (SourdoughListActivity) clickListener;
            Intent intent = new Intent(activity, SourdoughDetailActivity.class);
            // Reads from the activity's sourdoughs list, which must line up with this adapter's
            // items position by position.
            intent.putExtra("extra.id", activity.sourdoughs.get(position).id);
            activity.startActivity(intent);
        }

        public boolean onLongClick(View v) {

            // With no listener the long press is reported as unhandled.
            if (longClickListener == null) return false;

            int position = getAdapterPosition();
            SourdoughListActivity activity = (SourdoughListActivity) longClickListener;
            activity.showConfirmDialog(1, activity.getString(R.string.confirm_delete), R.string.cancel, R.string.ok,
                    new SourdoughDeleteListener(activity, position));
            // Consuming the long press stops the row's tap handler from also firing.
            return true;
        }

    }

    public static class SourdoughProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public SourdoughProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    // set by the list activity; a click casts it back to that activity
    public interface SourdoughClickListener {
    }

    // set by the list activity; a long click casts it back to that activity
    public interface SourdoughLongClickListener {
    }

}
