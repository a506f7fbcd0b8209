/*
 * Shows BakersPercent records in a RecyclerView: one row per record with its name and formatted
 * date, and a spinner row wherever the list holds null. getItemViewType picks type 0 or 1 from the
 * list given to the constructor, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it. Taps and long taps go through the static clickListener and
 * longClickListener. The holder casts these to BakersPercentageListActivity, then either opens the
 * detail screen or asks before deleting.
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
import com.telveto.dramemex.ui.BakersPercentageDetailActivity;
import com.telveto.dramemex.ui.BakersPercentageListActivity;

import java.util.ArrayList;

import app.dramemex.ui.BakersPercentageDeleteConfirmListener;
import app.recipe.dao.BakersPercent;
import app.dramemex.util.DateFormatter;

public class BakersPercentageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shares the caller's list by reference, so the owner and the adapter see the same entries; a
     * null entry marks a loading row.
     */
    public final ArrayList<BakersPercent> items;
    /**
     * Static, so one listener serves every instance of this adapter; while it is null, tapping a
     * row does nothing.
     */
    public static BakersPercentageClickListener clickListener;
    /**
     * Also static and shared by every instance; while it is null, a long press is left unhandled.
     */
    public static BakersPercentageLongClickListener longClickListener;

    public BakersPercentageAdapter(ArrayList<BakersPercent> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets a record holder and type 1 a progress holder, both from the same row layout.
        // Any other type yields null, but getItemViewType returns only 0 or 1.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_bakers_pct, parent, false);
            return new BakersPercentageAdapter.BakersPercentageViewHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_bakers_pct, parent, false);
            return new BakersPercentageAdapter.BakersPercentageProgressViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BakersPercentageAdapter.BakersPercentageViewHolder) {
            final BakersPercentageAdapter.BakersPercentageViewHolder vh = (BakersPercentageAdapter.BakersPercentageViewHolder) holder;
            final BakersPercent item = items.get(position);
            vh.nameView.setText(item.name);
            // Parses the stored date string, then prints it again as month/day/year with a 24-hour
            // clock time.
            vh.dateView.setText(DateFormatter.format(DateFormatter.parse(item.date), "MM/dd/yyyy HH:mm"));
        } else if (holder instanceof BakersPercentageAdapter.BakersPercentageProgressViewHolder) {
            BakersPercentageAdapter.BakersPercentageProgressViewHolder vh = (BakersPercentageProgressViewHolder) holder;
            // Indeterminate mode keeps the bar animating without a progress value.
            vh.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a record's id shifts whenever rows before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks getItemViewType for a row and
        // never reaches the null list.
        return (items == null ? 0 : items.size());
    }

    // a null entry stands for a loading row (type 1), anything else is a record row (type 0)
    @Override
    public int getItemViewType(int position) {
        return (items.get(position) == null) ? 1 : 0;
    }

    public static class BakersPercentageViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        public TextView nameView;
        public TextView dateView;

        public BakersPercentageViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.tv_name);
            dateView = v.findViewById(R.id.tv_date);
            // The holder itself handles both kinds of press on the whole row view.
            v.setOnClickListener(this);
            // enable delete on tap-and-hold
            v.setOnLongClickListener(this);
        }

        public void onClick(View v) {
            if (clickListener == null) return;

            // The value from getAdapterPosition() indexes the activity's own items list, not this adapter's. Both
            // lists must hold the same entries in the same order.
            int position = getAdapterPosition();
            BakersPercentageListActivity activity = (BakersPercentageListActivity) clickListener;
            Intent intent = new Intent(activity, BakersPercentageDetailActivity.class);
            // The chosen record's id goes to the detail screen under the key extra.id.
            intent.putExtra("extra.id", activity.items.get(position).id);
            activity.startActivity(intent);
        }

        public boolean onLongClick(View v) {

            if (longClickListener == null) return false;

            int position = getAdapterPosition();
            BakersPercentageListActivity activity = (BakersPercentageListActivity) longClickListener;
            // The listener gets the activity and the pressed position, so it knows which row the
            // confirm dialog is about.
            activity.showConfirmDialog(1, activity.getString(R.string.confirm_delete), R.string.cancel, R.string.ok,
                    new BakersPercentageDeleteConfirmListener(activity, position));
            // Returning true consumes the long press, so the plain click handler does not also run
            // for it.
            return true;
        }

    }

    public static class BakersPercentageProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public BakersPercentageProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    // set by the list activity; a click casts it back to that activity
    public interface BakersPercentageClickListener {
    }

    // set by the list activity; a long click casts it back to that activity
    public interface BakersPercentageLongClickListener {
    }
}
