/*
 * Presents HomeContent items as movie poster cards on the home screen. Creating a view first
 * clears focus inside the row's content view, then inflates the movie layout. Binding fills only
 * the image slot from videoImage and sets no text.
 */
package com.selvebex.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.R;
import androidx.leanback.widget.Presenter;

import com.selvebex.model.HomeContent;
import com.selvebex.stream.databinding.MovieItemBinding;
import com.selvebex.util.GlideApp;

public class HomeMoviePresenter extends Presenter
{
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        // Looks up the leanback row_content view under parent; if parent holds no such view, the
        // lookup yields null and this call throws.
        parent.findViewById(R.id.row_content).clearFocus();

        // attachToParent is false because the row container adds the returned view itself.
        MovieItemBinding itemBinding = MovieItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Presenter.ViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item)
    {
        MovieItemBinding itemBinding = MovieItemBinding.bind(viewHolder.view);
        // Items must be HomeContent, or ClassCastException is thrown.
        HomeContent homeContent = (HomeContent) item;
        
        // Only the videoImage field is used for this card; null throws, and empty clears the
        // previous image.
        if (!homeContent.videoImage.isEmpty())
        {
            GlideApp.with(viewHolder.view.getContext())
                    .load(homeContent.videoImage)
                    .into(itemBinding.image);
        }
        else
        {
            GlideApp.with(viewHolder.view.getContext()).clear(itemBinding.image);
        }
    }

    /**
     * Unbinding does nothing, so the old image stays until the view is bound again.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
