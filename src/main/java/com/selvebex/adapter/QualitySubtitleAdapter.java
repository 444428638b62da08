/*
 * Shows a list of QualitySubtitle entries as rows with their titles, reports taps to a listener by
 * position, and marks one chosen row. A tap does not change the selection by itself: the listener
 * receives the position and the caller decides whether to call select. select stores the chosen
 * position and rebinds every row, and onBindViewHolder compares each row's position with it to
 * decide the row's look. setOnItemClickListener must be called before the first tap, because the
 * click handler calls the listener directly.
 */
package com.selvebex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvebex.model.QualitySubtitle;
import com.selvebex.stream.databinding.QualitySubtitleItemBinding;

import java.util.ArrayList;

public class QualitySubtitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored as given, not copied, so later changes to it show up in
     * getItemCount and in binding.
     */
    ArrayList<QualitySubtitle> listQs;
    private RvOnClickListener clickListener;
    Activity activity;
    // Selected row, -1 while nothing is selected
    private int row_index = -1;

    public QualitySubtitleAdapter(Activity activity, ArrayList<QualitySubtitle> listQs) {
        this.activity = activity;
        this.listQs = listQs;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        QualitySubtitleItemBinding viewBinding;

        public ViewHolder(QualitySubtitleItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but with attachToParent false,
        // because RecyclerView attaches the view itself.
        return new ViewHolder(QualitySubtitleItemBinding.inflate(this.activity.getLayoutInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final QualitySubtitle info = this.listQs.get(position);
        viewHolder.viewBinding.tvName.setText(info.qsTitle);
        viewHolder.viewBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time; select's full rebind refreshes it.
                clickListener.onItemClick(position);
            }
        });
        if (this.row_index == position) {
            viewHolder.viewBinding.ivCheck.setVisibility(View.VISIBLE);
            viewHolder.viewBinding.rootLayout.setActivated(true);
            // The return skips the reset below, so only the selected row keeps its check mark and
            // activated state.
            viewHolder.viewBinding.rootLayout.requestFocus();
            return;
        }
        // Recycled views must be cleared, also once select(-1) cleared the selection, or an old
        // check mark would show on the wrong row.
        viewHolder.viewBinding.ivCheck.setVisibility(View.GONE);
        viewHolder.viewBinding.rootLayout.setActivated(false);
    }

    @Override
    public int getItemCount() {
        return this.listQs.size();
    }

    public void select(int position) {
        this.row_index = position;
        // Rebinds all rows so the old row is cleared too. For example, select(2) after select(0)
        // hides row 0's check and shows row 2's.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RvOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface RvOnClickListener {
        void onItemClick(int position);
    }
}
