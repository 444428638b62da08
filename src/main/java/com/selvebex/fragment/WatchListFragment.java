/*
 * Loads the signed-in user's watchlist into a grid held in a child GridFragment and opens the
 * right detail screen for a tapped entry. Unlike the list screens, no request is sent from
 * onCreateView: onResume calls onRequest each time the screen comes back, so the grid is reloaded
 * after returning from a detail screen. getWatchList adds the user id to the request body, and the
 * reply either fills the grid or shows the empty, network or API error panel through
 * showErrorState. The pending call is kept so onDestroyView can cancel it.
 */
package com.selvebex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvebex.callback.WatchListCallback;
import com.selvebex.model.Watchlist;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.MyApplication;
import com.selvebex.stream.R;
import com.selvebex.stream.databinding.FragmentWatchlistBinding;
import com.selvebex.util.API;
import com.selvebex.util.GeneralUtils;
import com.selvebex.util.NetworkUtils;
import com.selvebex.util.State;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WatchListFragment extends Fragment {
    FragmentWatchlistBinding viewBinding;
    GridFragment gridFragment;
    /**
     * the request in flight; onDestroyView cancels it and each reload overwrites it
     */
    Call<WatchListCallback> callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = FragmentWatchlistBinding.inflate(inflater, container, false);

        // a grid restored with the activity is reused and a new one is added only when none is
        // found, so the container never holds two
        gridFragment = (GridFragment) getChildFragmentManager().findFragmentById(R.id.list_fragment);
        if (gridFragment == null) {
            gridFragment = new GridFragment();
            getChildFragmentManager().beginTransaction().add(R.id.list_fragment, gridFragment).commit();
        }

        // items are cast to Watchlist; show entries open the episode, so a postType of Shows picks
        // the Episode screen and passes episodeId, while, for example, a Movie entry opens the
        // Movie screen with its postId
        gridFragment.setItemClickListener(item -> {
            Watchlist watchlist = (Watchlist) item;
            Intent intentDetails = new Intent(requireActivity(), GeneralUtils.detailActivity(watchlist.postType.equals("Shows") ? "Episode" : watchlist.postType));
            intentDetails.putExtra("Id", watchlist.postType.equals("Shows") ? watchlist.episodeId : watchlist.postId);
            startActivity(intentDetails);
        });

        return viewBinding.getRoot();
    }

    private void onRequest() {
        // offline, no call is made and the no-internet panel shows; both retry and onResume come
        // through here
        if (NetworkUtils.isConnected(requireActivity())) {
            getWatchList();
        } else {
            showErrorState(State.STATE_NO_INTERNET);
        }
    }

    private void getWatchList() {
        showProgress(true);

        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());
        // the request carries the logged-in user's id, which the movie and sport screens do not
        // send
        jsObj.addProperty("user_id", MyApplication.getInstance().getLoginInfo().userId);

        ApiInterface apiInterface = RestAdapter.createAPI();
        callback = apiInterface.getWatchlist(API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<WatchListCallback>() {
            @Override
            public void onResponse(Call<WatchListCallback> call, Response<WatchListCallback> response) {
                showProgress(false);
                WatchListCallback resp = response.body();
                if (resp != null) {
                    // a watchlist with no items shows the empty panel in place of an empty grid
                    if (resp.watchList.isEmpty()) {
                        showErrorState(State.STATE_EMPTY);
                    } else {
                        // the grid is only bound when there is at least one entry
                        gridFragment.bindWatchlist(resp.watchList);
                    }
                } else {
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }

            @Override
            public void onFailure(Call<WatchListCallback> call, Throwable t) {
                // a call cancelled by onDestroyView also arrives here and is ignored, since its
                // view is gone
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }
        });
    }

    private void showProgress(boolean show) {
        // the grid's container is switched with the spinner; the error panel is left alone
        if (show) {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            viewBinding.listFragment.setVisibility(View.GONE);
        } else {
            viewBinding.progressBar.setVisibility(View.GONE);
            viewBinding.listFragment.setVisibility(View.VISIBLE);
        }
    }

    private void showErrorState(int state) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.listFragment.setVisibility(View.GONE);
        viewBinding.incState.errorState.setVisibility(View.VISIBLE);
        // focus moves to the retry button so it is selected while the panel shows
        viewBinding.incState.btnTryAgain.requestFocus();

        GeneralUtils.changeStateInfo(requireActivity(), state,
                viewBinding.incState.ivState, viewBinding.incState.tvError, viewBinding.incState.tvErrorMsg);
        // each error sets a new listener over the old one; it hides the panel and runs onRequest
        // again
        viewBinding.incState.btnTryAgain.setOnClickListener(view -> {
            viewBinding.incState.errorState.setVisibility(View.GONE);
            onRequest();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // the grid is set in onCreateView, so this only runs once a view exists, and it runs on
        // every resume
        if (gridFragment != null) {
            // as the retry button does, an error shown before leaves with the new request
            viewBinding.incState.errorState.setVisibility(View.GONE);
            // the whole watchlist is fetched again, so entries changed on another screen show up
            // on return
            onRequest();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // a reply that comes once the view is gone has nothing to show on
        if (callback != null) {
            callback.cancel();
        }
    }
}
