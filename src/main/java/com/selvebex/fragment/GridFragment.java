/*
 * Shows items in a five-column Leanback vertical grid and forwards clicks on any item to a
 * listener set by the parent fragment. onCreate installs the grid presenter, and onViewCreated
 * adjusts the grid view, installs an adapter that uses WatchlistPresenter and hooks up the click
 * forwarding. Parents fill the grid through bindWatchlist, which reuses the current adapter, or
 * bindFootball, which swaps in a new adapter with FootballPresenter. The rootAdapter field is
 * shared by both bind methods.
 */
package com.selvebex.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.R;
import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.leanback.widget.VerticalGridView;

import com.selvebex.model.Football;
import com.selvebex.model.Watchlist;
import com.selvebex.presenter.FootballPresenter;
import com.selvebex.presenter.WatchlistPresenter;

import java.util.ArrayList;

public class GridFragment extends VerticalGridSupportFragment {

    ArrayObjectAdapter rootAdapter;
    ItemClickListener itemClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VerticalGridPresenter gridPresenter;
        // The second argument turns focus dimming off; shadows are also turned off below.
        gridPresenter = new VerticalGridPresenter(2, false);
        gridPresenter.setShadowEnabled(false);
        gridPresenter.setNumberOfColumns(5);
        setGridPresenter(gridPresenter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // R here is the Leanback R, so browse_grid is the grid view inside Leanback's own fragment
        // layout.
        VerticalGridView verticalGridView = view.findViewById(R.id.browse_grid);
        verticalGridView.requestFocus();
        // The top padding is set to the left padding value, so a left padding of 48 gives a top
        // padding of 48; right and bottom stay unchanged.
        verticalGridView.setPadding(verticalGridView.getPaddingLeft(),
                verticalGridView.getPaddingLeft(), verticalGridView.getPaddingRight(),
                verticalGridView.getPaddingBottom());
        ViewGroup.LayoutParams params = verticalGridView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        verticalGridView.setLayoutParams(params);
        // The grid starts with the watchlist presenter until bindFootball replaces the adapter.
        rootAdapter = new ArrayObjectAdapter(new WatchlistPresenter());
        setAdapter(rootAdapter);
        // Clicks go straight to itemClickListener, so it must be set before the first click or
        // this throws.
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) ->
                itemClickListener.onItemClicked(item));
    }

    public void bindWatchlist(ArrayList<Watchlist> watchList) {
        // Clearing first makes each call replace the items rather than append; an empty list
        // leaves the grid empty.
        rootAdapter.clear();
        if (!watchList.isEmpty()) {
            rootAdapter.addAll(0, watchList);
        }
    }

    public void bindFootball(ArrayList<Football> footballList) {
        // A new adapter is created on each call, so earlier items are dropped and the football
        // presenter draws the new ones.
        rootAdapter = new ArrayObjectAdapter(new FootballPresenter());
        setAdapter(rootAdapter);
        rootAdapter.addAll(0, footballList);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClicked(Object item);
    }
}
