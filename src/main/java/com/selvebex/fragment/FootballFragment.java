/*
 * Fetches the list of football matches and shows them in a child GridFragment, opening
 * FootballDetailActivity with the match id when an item is clicked. It reuses the watchlist
 * layout, whose list_fragment container holds the grid. onCreateView finds or adds the grid, wires
 * the click listener and calls onRequest, which checks connectivity before calling
 * getFootballMatches. A reply with matches is handed to gridFragment.bindFootball; an empty list
 * and a missing body lead to two different error states. Progress, error and retry follow the same
 * pattern as the other fragments, and onDestroyView cancels the stored call so onFailure skips the
 * UI for it.
 */
package com.selvebex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.selvebex.callback.FootballListCallback;
import com.selvebex.model.Football;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.FootballDetailActivity;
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

public class FootballFragment extends Fragment {

    FragmentWatchlistBinding viewBinding;
    /**
     * Kept so the network callback can hand the match list to the grid.
     */
    GridFragment gridFragment;
    Call<FootballListCallback> callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentWatchlistBinding.inflate(inflater, container, false);
        // The lookup comes first so that a GridFragment restored by the child fragment manager is
        // reused instead of a second one being added.
        gridFragment = (GridFragment) getChildFragmentManager().findFragmentById(R.id.list_fragment);
        if (gridFragment == null) {
            gridFragment = new GridFragment();
            // commit() runs later, but setItemClickListener below only stores a field, so it can
            // be called on the new fragment at once.
            getChildFragmentManager().beginTransaction().add(R.id.list_fragment, gridFragment).commit();
        }
        gridFragment.setItemClickListener(item -> {
            // The cast holds because this fragment only binds the grid through bindFootball, so
            // every item is a Football.
            Football football = (Football) item;
            Intent intentDetails = new Intent(requireActivity(), FootballDetailActivity.class);
            // The detail screen receives the match id under the key "Id".
            intentDetails.putExtra("Id", football.matchId);
            startActivity(intentDetails);
        });
        onRequest();
        return viewBinding.getRoot();
    }

    private void onRequest() {
        if (NetworkUtils.isConnected(requireActivity())) {
            getFootballMatches();
        } else {
            showErrorState(State.STATE_NO_INTERNET);
        }
    }

    private void getFootballMatches() {
        showProgress(true);
        Gson gson = new Gson();
        // Unlike the dashboard request, no user id is added; only the API object's own fields are
        // sent.
        JsonObject jsObj = (JsonObject) gson.toJsonTree(new API());
        ApiInterface apiInterface = RestAdapter.createAPI();
        callback = apiInterface.getFootballList(API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<FootballListCallback>() {
            @Override
            public void onResponse(@NonNull Call<FootballListCallback> call, @NonNull Response<FootballListCallback> response) {
                showProgress(false);
                FootballListCallback resp = response.body();
                // A non-null body with an empty list shows the empty state, while a null body
                // shows the API error state.
                if (resp != null) {
                    if (resp.footballList.isEmpty()) {
                        showErrorState(State.STATE_EMPTY);
                    } else {
                        gridFragment.bindFootball(resp.footballList);
                    }
                } else {
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }

            @Override
            public void onFailure(@NonNull Call<FootballListCallback> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }
        });
    }

    private void showProgress(boolean show) {
        if (show) {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            // The whole child-fragment container is hidden, not just its grid.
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
        // Focus moves to the retry button so it can be pressed without first navigating to it.
        viewBinding.incState.btnTryAgain.requestFocus();
        GeneralUtils.changeStateInfo(requireActivity(),state,viewBinding.incState.ivState,
                viewBinding.incState.tvError,viewBinding.incState.tvErrorMsg);
        viewBinding.incState.btnTryAgain.setOnClickListener(view -> {
            viewBinding.incState.errorState.setVisibility(View.GONE);
            onRequest();
        });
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
