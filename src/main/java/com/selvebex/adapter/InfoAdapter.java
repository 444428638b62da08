/*
 * Lays out a row of info labels. Each item is drawn as a plain label with a leading dot or in the
 * IMDb layout, chosen by its isImdb flag. getItemViewType picks the type code, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder casts the holder back by the same code, so
 * all three must agree on vTNormal and vTImdb.
 */
package com.selvebex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvebex.model.Info;
import com.selvebex.stream.databinding.InfoImdbItemBinding;
import com.selvebex.stream.databinding.InfoItemBinding;

import java.util.ArrayList;

public class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder gives any value other than
     * vTNormal the IMDb layout.
     */
    private final int vTNormal = 1;
    private final int vTImdb = 2;
    Activity activity;
    ArrayList<Info> listInfo;

    public InfoAdapter(Activity activity, ArrayList<Info> listInfo) {
        this.activity = activity;
        this.listInfo = listInfo;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == vTNormal) {
            return new ViewHolder(InfoItemBinding.inflate(activity.getLayoutInflater(), parent, false));
        } else {
            return new ImdbViewHolder(InfoImdbItemBinding.inflate(activity.getLayoutInflater(), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's own type, so each cast matches the binding that was created for
        // it. The dot check uses the raw position, so for items [IMDb, Drama], Drama sits at
        // position 1 and shows its dot.
        if (holder.getItemViewType() == vTNormal) {
            ViewHolder viewHolder = ((ViewHolder) holder);
            // No separator dot before the first item
            viewHolder.viewBinding.ivDot.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            Info info = listInfo.get(position);
            viewHolder.viewBinding.tvInfoName.setText(info.infoName);
        } else if (holder.getItemViewType() == vTImdb) {
            ImdbViewHolder viewHolder = ((ImdbViewHolder) holder);

            Info info = listInfo.get(position);
            viewHolder.viewBinding.tvImdb.setText(info.infoName);
        }
    }

    @Override
    public int getItemCount() {
        return listInfo.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with [rating, Action, Drama] where only the rating has isImdb set, the
        // types are 2, 1, 1.
        return listInfo.get(position).isImdb ? vTImdb : vTNormal;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        InfoItemBinding viewBinding;

        public ViewHolder(InfoItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }


    private static class ImdbViewHolder extends RecyclerView.ViewHolder {
        InfoImdbItemBinding viewBinding;

        public ImdbViewHolder(InfoImdbItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }
}
