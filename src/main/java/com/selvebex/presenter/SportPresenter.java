/*
 * Renders Sport items as image cards using the shared show layout. Creation inflates the view
 * once, and each bind replaces or clears its image from sportImage. No text is set.
 */
package com.selvebex.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.selvebex.model.Sport;
import com.selvebex.stream.databinding.ShowItemBinding;
import com.selvebex.util.GlideApp;

public class SportPresenter extends Presenter
{
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToParent is false because the row container adds the view.
        ShowItemBinding itemBinding = ShowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Presenter.ViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The binding is rebuilt per bind rather than stored in the holder.
        ShowItemBinding itemBinding = ShowItemBinding.bind(viewHolder.view);
        // Only Sport objects may be bound; others throw ClassCastException.
        Sport sport = (Sport) item;

        // A null sportImage throws; an empty one clears the recycled view's prior image.
        if (!sport.sportImage.isEmpty())
        {
            GlideApp.with(viewHolder.view.getContext())
                    .load(sport.sportImage)
                    .into(itemBinding.image);
        }
        else
        {
            GlideApp.with(viewHolder.view.getContext()).clear(itemBinding.image);
        }
    }

    /**
     * The image remains on an unbound card until it is rebound.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
