/*
 * Shows Preferment records in a RecyclerView, giving each record a row with its name and formatted
 * date and each null entry a spinner row. The list passed to the constructor drives the row count
 * and the choice of row type; onCreateViewHolder and onBindViewHolder then build and fill the
 * holder for that type. Presses on a record row go through two static listeners, which are cast
 * back to PrefermentListActivity. A tap opens PrefermentDetailActivity and a long press shows a
 * delete confirmation.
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
import com.telveto.dramemex.ui.PrefermentDetailActivity;
import com.telveto.dramemex.ui.PrefermentListActivity;

import java.util.ArrayList;

import app.dramemex.ui.PrefermentDeleteConfirmListener;
import app.recipe.dao.Preferment;
import app.dramemex.util.DateFormatter;

public class PrefermentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Same list object the caller passed in, not a copy; null entries stand for loading rows.
     */
    public final ArrayList<Preferment> items;

    /**
     * Static fields are shared by every PrefermentAdapter, so setting them from one activity
     * affects all instances.
     */
    public static PrefermentClickListener clickListener;
    public static PrefermentLongClickListener longClickListener;

    public PrefermentAdapter(ArrayList<Preferment> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both row types inflate the same layout; the type alone decides which holder class wraps
        // it, and unknown types return null.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_bakers_pct, parent, false);
            return new PrefermentViewHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_bakers_pct, parent, false);
            return new PrefermentProgressViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PrefermentViewHolder) {
            final PrefermentViewHolder vh = (PrefermentViewHolder) holder;
            final Preferment item = items.get(position);
            vh.nameView.setText(item.name);
            // The date string is parsed, then shown as month/day/year with hours and minutes on a
            // 24-hour clock.
            vh.dateView.setText(DateFormatter.format(DateFormatter.parse(item.date), "MM/dd/yyyy HH:mm"));
        } else if (holder instanceof PrefermentProgressViewHolder) {
            PrefermentProgressViewHolder vh = (PrefermentProgressViewHolder) holder;
            vh.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {

    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so ids are not fixed to records and change as rows move.
        return position;
    }

    @Override
    public int getItemCount() {
        // With a null list the count is zero, and RecyclerView then asks for no row types or
        // bindings.
        return (items == null ? 0 : items.size());
    }

    // a null entry stands for a loading row (type 1), anything else is a record row (type 0)
    @Override
    public int getItemViewType(int position) {
        return (items.get(position) == null) ? 1 : 0;
    }

    public static class PrefermentViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        public TextView nameView;
        public TextView dateView;

        public PrefermentViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.tv_name);
            dateView = v.findViewById(R.id.tv_date);
            v.setOnClickListener(this);
            // Long presses are wired the same way as taps, to this holder.
            v.setOnLongClickListener(this);
        }

        public void onClick(View v) {
            if (clickListener == null) return;

            // The value from getAdapterPosition() indexes the activity's items list, not this adapter's. The two
            // must stay in the same order.
            int position = getAdapterPosition();
            PrefermentListActivity activity = (PrefermentListActivity) clickListener;
            Intent intent = new Intent(activity, PrefermentDetailActivity.class);
            // Sends the record's id to the detail screen as the extra named extra.id.
            intent.putExtra("extra.id", activity.items.get(position).id);
            activity.startActivity(intent);
        }

        public boolean onLongClick(View v) {

            // Returning false leaves the long press unconsumed when no listener is set.
            if (longClickListener == null) return false;

            int position = getAdapterPosition();
            PrefermentListActivity activity = (PrefermentListActivity) longClickListener;
            // The dialog does not delete anything itself; the new listener receives the activity
            // and the position of the pressed row.
            activity.showConfirmDialog(1, activity.getString(R.string.confirm_delete), R.string.cancel, R.string.ok,
                    new PrefermentDeleteConfirmListener(activity, position));
            // Returning true marks the long press as handled, so it is not also treated as a tap.
            return true;
        }

    }

    public static class PrefermentProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public PrefermentProgressViewHolder(View v) {
            super(v);
            // The bar is looked up inside the row view this holder wraps.
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    // set by the list activity; a click casts it back to that activity
    public interface PrefermentClickListener {
    }

    // set by the list activity; a long click casts it back to that activity
    public interface PrefermentLongClickListener {
    }

}
