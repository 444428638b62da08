/*
 * Shows Page items as settings entries. Each entry's icon is a bundled drawable picked from its
 * pageId, and its label is pageTitle. Nothing is loaded over the network, and every bind sets both
 * the icon and the text.
 */
package com.selvebex.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.selvebex.model.Page;
import com.selvebex.stream.R;
import com.selvebex.stream.databinding.SettingItemBinding;

public class SettingPresenter extends Presenter
{
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated unattached, since the row container adds the root.
        SettingItemBinding itemBinding = SettingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Presenter.ViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        SettingItemBinding itemBinding = SettingItemBinding.bind(viewHolder.view);
        // Items must be Page objects; other types throw ClassCastException.
        Page page = (Page) item;

        // A String switch compares with equals, so a null pageId throws NullPointerException.
        switch (page.pageId)
        {
            case "2":
                itemBinding.image.setImageResource(R.drawable.ic_terms_of_use);
                break;
            case "3":
                itemBinding.image.setImageResource(R.drawable.ic_privacy_policy);
                break;
            case "4":
                itemBinding.image.setImageResource(R.drawable.ic_faq);
                break;
            // Id "1" and any id not listed share the user icon, so every branch sets an icon and a
            // recycled view never keeps the old one.
            case "1":
            default:
                itemBinding.image.setImageResource(R.drawable.ic_user);
                break;
        }

        // The title is written on each bind, replacing the previous entry's label.
        itemBinding.tvName.setText(page.pageTitle);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
