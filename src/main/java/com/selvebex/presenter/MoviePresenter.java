/*
 * Shows Movie items as poster cards in the movie layout. Each view is created once and then
 * rebound for successive items, and every bind replaces or clears its poster. No text is set.
 */
package com.selvebex.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.selvebex.model.Movie;
import com.selvebex.stream.databinding.MovieItemBinding;
import com.selvebex.util.GlideApp;

public class MoviePresenter extends Presenter
{
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Not attached on inflation, because the row container adds the view.
        MovieItemBinding itemBinding = MovieItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Presenter.ViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // View lookups are repeated on each bind because the binding is not cached in the holder.
        MovieItemBinding itemBinding = MovieItemBinding.bind(viewHolder.view);
        // Only Movie objects are accepted; others throw ClassCastException.
        Movie movie = (Movie) item;

        // A null moviePoster throws; an empty string clears whatever image the reused view last
        // held.
        if (!movie.moviePoster.isEmpty())
        {
            GlideApp.with(viewHolder.view.getContext())
                    .load(movie.moviePoster)
                    .into(itemBinding.image);
        }
        else
        {
            GlideApp.with(viewHolder.view.getContext()).clear(itemBinding.image);
        }
    }

    /**
     * The poster stays in place until the view is rebound.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
