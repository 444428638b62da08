/*
 * Renders HomeContent items as show cards on the home screen. Before inflating the show layout,
 * creation clears focus inside the row's content view. Binding reuses the view and changes only
 * its image, taken from videoImage.
 */
package com.selvebex.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.R;
import androidx.leanback.widget.Presenter;

import com.selvebex.model.HomeContent;
import com.selvebex.stream.databinding.ShowItemBinding;
import com.selvebex.util.GlideApp;

public class HomeShowPresenter extends Presenter
{
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        // The row_content id comes from leanback's resources. A parent with no such descendant
        // makes findViewById return null, so clearFocus throws.
        parent.findViewById(R.id.row_content).clearFocus();

        // The root is left unattached, so the row container can add it.
        ShowItemBinding itemBinding = ShowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Presenter.ViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item)
    {
        ShowItemBinding itemBinding = ShowItemBinding.bind(viewHolder.view);
        // A non-HomeContent item throws ClassCastException at this cast.
        HomeContent homeContent = (HomeContent) item;

        // A null videoImage throws; an empty one clears the recycled view's old image.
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
     * Nothing is undone here; the card keeps its image until the next bind.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
