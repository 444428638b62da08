/*
 * Shows home-screen HomeContent items as football match cards, reusing the football layout: league
 * logo, two team logos and six text fields. Unlike the plain football presenter, creating a view
 * first clears focus inside the row's content view. Each bind then fills every image and text slot
 * of the recycled view. The logo checks run before any text is set, so a null logo aborts the bind
 * with the card's texts unchanged.
 */
package com.selvebex.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.R;
import androidx.leanback.widget.Presenter;

import com.selvebex.model.HomeContent;
import com.selvebex.stream.databinding.FootballItemBinding;
import com.selvebex.util.GlideApp;

public class HomeFootballPresenter extends Presenter {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        // Runs once per new view, before inflation. findViewById searches parent and its
        // descendants for the leanback row_content id; if none is found it returns null and
        // clearFocus throws.
        parent.findViewById(R.id.row_content).clearFocus();

        // Inflated unattached, since the row container adds the root view itself.
        FootballItemBinding itemBinding = FootballItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Presenter.ViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item)
    {
        // Child views are looked up again from the reused root on every bind.
        FootballItemBinding itemBinding = FootballItemBinding.bind(viewHolder.view);
        // This presenter expects HomeContent items; any other type throws ClassCastException.
        HomeContent homeContent = (HomeContent) item;

        // Null logo strings throw; empty ones skip loading and clear any image from a recycled
        // view.
        if (!homeContent.leagueLogo.isEmpty())
        {
            GlideApp.with(viewHolder.view.getContext())
                    .load(homeContent.leagueLogo)
                    .into(itemBinding.ivLeague);
        }
        else
        {
            GlideApp.with(viewHolder.view.getContext()).clear(itemBinding.ivLeague);
        }

        if (!homeContent.teamOneLogo.isEmpty())
        {
            GlideApp.with(viewHolder.view.getContext())
                    .load(homeContent.teamOneLogo)
                    .into(itemBinding.ivTeamOne);
        }
        else
        {
            GlideApp.with(viewHolder.view.getContext()).clear(itemBinding.ivTeamOne);
        }

        if (!homeContent.teamTwoLogo.isEmpty())
        {
            GlideApp.with(viewHolder.view.getContext())
                    .load(homeContent.teamTwoLogo)
                    .into(itemBinding.ivTeamTwo);
        }
        else
        {
            GlideApp.with(viewHolder.view.getContext()).clear(itemBinding.ivTeamTwo);
        }

        // Every text field is written on each bind, so a reused card shows only the current item's
        // text.
        itemBinding.tvLeagueName.setText(homeContent.leagueName);
        itemBinding.tvStatus.setText(homeContent.status);
        itemBinding.tvTeamOne.setText(homeContent.teamOneName);
        itemBinding.tvTeamTwo.setText(homeContent.teamTwoName);
        itemBinding.tvDate.setText(homeContent.date);
        itemBinding.tvTime.setText(homeContent.time);
    }

    /**
     * Unbind leaves the card untouched; its contents persist until rebound.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
