/*
 * Presents Show items as poster cards in the show layout. onCreateViewHolder inflates the view
 * once, and onBindViewHolder reuses it and sets only its image from showPoster.
 */
package com.selvebex.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.selvebex.model.Show;
import com.selvebex.stream.databinding.ShowItemBinding;
import com.selvebex.util.GlideApp;

public class ShowPresenter extends Presenter
{
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The root is not attached on inflation; the row container attaches it.
        ShowItemBinding itemBinding = ShowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Presenter.ViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Child views are found again from the reused root each time.
        ShowItemBinding itemBinding = ShowItemBinding.bind(viewHolder.view);
        // A non-Show item throws ClassCastException here.
        Show show = (Show) item;

        // A null showPoster throws; an empty one clears the image of the view's previous item.
        if (!show.showPoster.isEmpty())
        {
            GlideApp.with(viewHolder.view.getContext())
                    .load(show.showPoster)
                    .into(itemBinding.image);
        }
        else
        {
            GlideApp.with(viewHolder.view.getContext()).clear(itemBinding.image);
        }
    }

    /**
     * Nothing is cleared on unbind, so the poster persists until rebinding.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
