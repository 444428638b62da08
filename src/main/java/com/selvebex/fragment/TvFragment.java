/*
 * Builds the live TV screen: it inflates the view binding, reuses or adds a child ListFragment,
 * and routes a tap on a channel to TvDetailActivity. The channel list is fetched each time the
 * view is created, but only when NetworkUtils reports a connection; otherwise the error panel is
 * shown. A successful reply fills the ListFragment with categories and fills or hides the slider,
 * and a failed or empty reply shows the error panel, whose retry button starts the same check
 * again. The pending Retrofit call is kept in a field so onDestroyView can cancel it.
 */
package com.selvebex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selvebex.adapter.SliderAdapter;
import com.selvebex.callback.TvListCallback;
import com.selvebex.model.Slider;
import com.selvebex.model.Tv;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.R;
import com.selvebex.stream.TvDetailActivity;
import com.selvebex.stream.databinding.FragmentMovieBinding;
import com.selvebex.util.API;
import com.selvebex.util.GeneralUtils;
import com.selvebex.util.NetworkUtils;
import com.selvebex.util.State;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TvFragment extends Fragment {

    FragmentMovieBinding viewBinding;
    ListFragment listFragment;
    /**
     * Holds the most recently enqueued request; each retry replaces it, so only the latest call is
     * cancelled when the view is destroyed.
     */
    Call<TvListCallback> callback;

    public TvFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        viewBinding = FragmentMovieBinding.inflate(inflater, container, false);

        listFragment = (ListFragment) getChildFragmentManager().findFragmentById(R.id.list_fragment);
        if (listFragment == null) {
            listFragment = new ListFragment();
            // A child that the manager restored with this fragment is kept, so a recreated view
            // adds no second instance to the same container.
            getChildFragmentManager().beginTransaction().add(R.id.list_fragment, listFragment).commit();
        }
        // The listener is set again on every view creation; the cast to Tv relies on the list
        // having been filled through bindTvData.
        listFragment.setItemClickListener(item -> {
            Tv tv = (Tv) item;
            Intent intentDetails = new Intent(requireActivity(), TvDetailActivity.class);
            // Only the channel id is passed on, so the detail screen must load the rest itself.
            intentDetails.putExtra("Id", tv.tvId);
            startActivity(intentDetails);
        });

        // Because this runs in onCreateView, coming back to a recreated view fetches the list
        // again.
        onRequest();

        return viewBinding.getRoot();
    }

    private void onRequest() {
        if (NetworkUtils.isConnected(requireActivity()))
            getTv();
        else
            showErrorState(State.STATE_NO_INTERNET);
    }

    /**
     * Progress is shown first, hiding the content group until a reply or failure arrives.
     */
    private void getTv() {
        showProgress(true);

        // get json object
        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());

        // create retrofit api
        ApiInterface apiInterface = RestAdapter.createAPI();
        // The request body is a default API object serialised by Gson to JSON and then
        // Base64-encoded by API.toBase64.
        callback = apiInterface.getTvListByCategory(API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<TvListCallback>() {
            @Override
            public void onResponse(Call<TvListCallback> call, Response<TvListCallback> response) {
                // Progress is cleared before the body is checked, so on a null body showErrorState
                // then hides the content group again.
                showProgress(false);

                TvListCallback resp = response.body();

                // Retrofit gives a null body for non-2xx replies, and those land in the error
                // branch here, not in onFailure.
                if (resp != null) {
                    listFragment.bindTvData(resp.categoryList);

                    setSlider(resp.sliderList);
                } else {
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }

            @Override
            public void onFailure(Call<TvListCallback> call, Throwable t) {
                // Cancelling from onDestroyView reports here as a failure; skipping that case
                // keeps the callback from touching the binding of a view that is gone.
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }
        });
    }

    private void setSlider(ArrayList<Slider> listSlider) {
        // With an empty slider list, the banner guideline moves to 5% of the height and the slider
        // group is removed, so the rest of the content sits near the top.
        if (!listSlider.isEmpty()) {

            SliderAdapter sliderAdapter = new SliderAdapter(requireActivity(), listSlider, true);
            viewBinding.rvSlider.setAdapter(sliderAdapter);
            // Focus goes to the slider only when it has items.
            viewBinding.rvSlider.requestFocus();
        } else {
            viewBinding.guidelineBanner.setGuidelinePercent(0.05f);
            viewBinding.grpSlider.setVisibility(View.GONE);
        }
    }

    /**
     * The progress bar and the content group are always toggled opposite to each other.
     */
    private void showProgress(boolean show) {
        if (show) {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            viewBinding.grpContent.setVisibility(View.GONE);
        } else {
            viewBinding.progressBar.setVisibility(View.GONE);
            viewBinding.grpContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the progress bar and the content are hidden, and GeneralUtils sets the icon, title and
     * message for the given state.
     */
    private void showErrorState(int state) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.grpContent.setVisibility(View.GONE);
        viewBinding.incState.errorState.setVisibility(View.VISIBLE);
        GeneralUtils.changeStateInfo(requireActivity(), state, viewBinding.incState.ivState,
                viewBinding.incState.tvError, viewBinding.incState.tvErrorMsg);

        // Setting the listener replaces any earlier one, so repeated errors never stack handlers;
        // retry goes back through onRequest, so connectivity is checked again.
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
