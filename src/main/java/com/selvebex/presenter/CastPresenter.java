/*
 * Turns Cast items into leanback cards. onCreateViewHolder inflates the cast layout once per
 * holder, and onBindViewHolder then fills that reused view with each shown item's photo and name.
 * No per-holder state is kept between the two calls.
 */
package com.selvebex.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.selvebex.model.Cast;
import com.selvebex.stream.databinding.CastItemBinding;
import com.selvebex.util.GlideApp;

public class CastPresenter extends Presenter
{
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToParent is false because the row container adds the returned root view itself.
        CastItemBinding itemBinding = CastItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Presenter.ViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The binding is not stored in the holder, so each bind looks the child views up again
        // from the reused root.
        CastItemBinding itemBinding = CastItemBinding.bind(viewHolder.view);
        // The row's adapter must hold only Cast objects; any other type throws ClassCastException
        // here.
        Cast cast = (Cast) item;

        // An empty image string skips the load, but a null castImage throws here. A recycled view
        // is cleared of whatever image it showed before.
        if (!cast.castImage.isEmpty())
        {
            GlideApp.with(viewHolder.view.getContext())
                    .load(cast.castImage)
                    .into(itemBinding.image);
        }
        else
        {
            GlideApp.with(viewHolder.view.getContext()).clear(itemBinding.image);
        }

        // The name is set on every bind, so a recycled card never keeps the previous item's text.
        itemBinding.tvName.setText(cast.castName);
    }

    /**
     * Nothing is released here; a view's image stays until the next bind loads or clears it.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
