/*
 * Renders Football match cards in the football layout. A card shows the league logo and the two
 * team logos, plus league name, status, team names, date and time. onCreateViewHolder makes the
 * view once, and onBindViewHolder overwrites every slot on each reuse, so no value from an earlier
 * match can remain. The three logo checks run in order, so a null in an earlier logo field stops
 * the rest of the bind before any text is set.
 */
package com.selvebex.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.selvebex.model.Football;
import com.selvebex.stream.databinding.FootballItemBinding;
import com.selvebex.util.GlideApp;

public class FootballPresenter extends Presenter
{
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        // The root is not attached here; the row container attaches the view it receives.
        FootballItemBinding itemBinding = FootballItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Presenter.ViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item)
    {
        // The binding is rebuilt from the recycled root each time, so the same ids are looked up
        // on every bind.
        FootballItemBinding itemBinding = FootballItemBinding.bind(viewHolder.view);
        // Items must be Football instances, or the cast throws ClassCastException.
        Football football = (Football) item;

        // Each logo loads independently. An empty URL clears that slot of the image from the
        // view's previous binding, and a null one throws.
        if (!football.leagueLogo.isEmpty())
        {
            GlideApp.with(viewHolder.view.getContext())
                    .load(football.leagueLogo)
                    .into(itemBinding.ivLeague);
        }
        else
        {
            GlideApp.with(viewHolder.view.getContext()).clear(itemBinding.ivLeague);
        }

        if (!football.teamOneLogo.isEmpty())
        {
            GlideApp.with(viewHolder.view.getContext())
                    .load(football.teamOneLogo)
                    .into(itemBinding.ivTeamOne);
        }
        else
        {
            GlideApp.with(viewHolder.view.getContext()).clear(itemBinding.ivTeamOne);
        }

        if (!football.teamTwoLogo.isEmpty())
        {
            GlideApp.with(viewHolder.view.getContext())
                    .load(football.teamTwoLogo)
                    .into(itemBinding.ivTeamTwo);
        }
        else
        {
            GlideApp.with(viewHolder.view.getContext()).clear(itemBinding.ivTeamTwo);
        }

        // The six text views are set unconditionally, so each one replaces the text of the view's
        // previous match.
        itemBinding.tvLeagueName.setText(football.leagueName);
        itemBinding.tvStatus.setText(football.status);
        itemBinding.tvTeamOne.setText(football.teamOneName);
        itemBinding.tvTeamTwo.setText(football.teamTwoName);
        itemBinding.tvDate.setText(football.date);
        itemBinding.tvTime.setText(football.time);
    }

    /**
     * Nothing is cleared on unbind; images and texts remain until the next bind overwrites them.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
