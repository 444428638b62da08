/*
 * Renders Recent items as image-only cards using the shared show layout. The view made in
 * onCreateViewHolder is reused, and each onBindViewHolder swaps in or clears the image for the
 * current item.
 */
package com.selvebex.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.selvebex.model.Recent;
import com.selvebex.stream.databinding.ShowItemBinding;
import com.selvebex.util.GlideApp;

public class RecentPresenter extends Presenter
{
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToParent is false; the row container attaches the root itself.
        ShowItemBinding itemBinding = ShowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Presenter.ViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The binding is recreated from the recycled root, repeating the child lookups on each
        // bind.
        ShowItemBinding itemBinding = ShowItemBinding.bind(viewHolder.view);
        // The adapter must supply Recent objects, or this cast throws ClassCastException.
        Recent recent = (Recent) item;

        // A null videoImage throws; an empty one skips loading and clears a recycled card's
        // previous image.
        if (!recent.videoImage.isEmpty())
        {
            GlideApp.with(viewHolder.view.getContext())
                    .load(recent.videoImage)
                    .into(itemBinding.image);
        }
        else
        {
            GlideApp.with(viewHolder.view.getContext()).clear(itemBinding.image);
        }
    }

    /**
     * An unbound card keeps its image until its next bind.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
