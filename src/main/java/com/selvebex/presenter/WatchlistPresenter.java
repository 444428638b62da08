/*
 * Renders Watchlist entries as image cards using the shared show layout. Binding shows only
 * postImage, and the entry's ids, type and title stay unused by this view. Each bind on a reused
 * view replaces or clears the image.
 */
package com.selvebex.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.selvebex.model.Watchlist;
import com.selvebex.stream.databinding.ShowItemBinding;
import com.selvebex.util.GlideApp;

public class WatchlistPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The root is inflated unattached so the row container can add it.
        ShowItemBinding itemBinding = ShowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Presenter.ViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The binding is recreated from the reused root on each bind.
        ShowItemBinding itemBinding = ShowItemBinding.bind(viewHolder.view);
        // Only Watchlist objects are expected; others throw ClassCastException.
        Watchlist watchlist = (Watchlist) item;

        // A postImage that is null, for example from a missing JSON key, throws; an empty one
        // clears the previous image.
        if (!watchlist.postImage.isEmpty())
        {
            GlideApp.with(viewHolder.view.getContext())
                    .load(watchlist.postImage)
                    .into(itemBinding.image);
        }
        else
        {
            GlideApp.with(viewHolder.view.getContext()).clear(itemBinding.image);
        }
    }

    /**
     * Nothing is released; the card keeps its image until rebound.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
