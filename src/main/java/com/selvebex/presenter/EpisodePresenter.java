/*
 * Shows Episode items as cards built from the shared show layout. Each bind fills only the image
 * slot and sets no text. The created view is reused for later items, and the bind step replaces or
 * clears its image.
 */
package com.selvebex.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.selvebex.model.Episode;
import com.selvebex.stream.databinding.ShowItemBinding;
import com.selvebex.util.GlideApp;

public class EpisodePresenter extends Presenter
{
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without attaching, because the row container adds the root view itself.
        ShowItemBinding itemBinding = ShowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Presenter.ViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The child views are found again from the reused root on every bind rather than being
        // cached in the holder.
        ShowItemBinding itemBinding = ShowItemBinding.bind(viewHolder.view);
        // Only Episode objects may reach this presenter; another type throws ClassCastException.
        Episode episode = (Episode) item;

        // A null episodeImage throws; an empty one clears the recycled view's previous image.
        if (!episode.episodeImage.isEmpty())
        {
            GlideApp.with(viewHolder.view.getContext())
                    .load(episode.episodeImage)
                    .into(itemBinding.image);
        }
        else
        {
            GlideApp.with(viewHolder.view.getContext()).clear(itemBinding.image);
        }
    }

    /**
     * An unbound view keeps its last image until it is bound again.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
