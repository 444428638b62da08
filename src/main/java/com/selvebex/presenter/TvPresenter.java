/*
 * Shows Tv items as image cards in the shared show layout. The holder's view is made once and
 * reused, and each bind either loads tvImage into it or clears it.
 */
package com.selvebex.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.selvebex.model.Tv;
import com.selvebex.stream.databinding.ShowItemBinding;
import com.selvebex.util.GlideApp;

public class TvPresenter extends Presenter
{
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without attaching; the row container takes care of that.
        ShowItemBinding itemBinding = ShowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Presenter.ViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Lookups of the child views repeat on every bind from the recycled root.
        ShowItemBinding itemBinding = ShowItemBinding.bind(viewHolder.view);
        // A non-Tv item throws ClassCastException at this cast.
        Tv tv = (Tv) item;

        // A null tvImage throws; an empty one clears the old image from a reused card.
        if (!tv.tvImage.isEmpty())
        {
            GlideApp.with(viewHolder.view.getContext())
                    .load(tv.tvImage)
                    .into(itemBinding.image);
        }
        else
        {
            GlideApp.with(viewHolder.view.getContext()).clear(itemBinding.image);
        }
    }

    /**
     * Unbind leaves the image in place until the next bind.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
