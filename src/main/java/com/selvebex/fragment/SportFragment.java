/*
 * Loads the sport categories from the server and shows them as a banner slider above a list held
 * in a child ListFragment, and opens the detail screen for a tapped sport. onCreateView builds the
 * binding and the child list, then onRequest checks the network and either calls getSport or shows
 * the no-internet panel. One reply feeds both the list and setSlider, while showProgress and
 * showErrorState switch between the spinner, the content group and the error panel. The pending
 * call is kept in a field so onDestroyView can cancel it.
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

import com.selvebex.adapter.SliderAdapter;
import com.selvebex.callback.SportListCallback;
import com.selvebex.model.Slider;
import com.selvebex.model.Sport;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.R;
import com.selvebex.stream.SportDetailActivity;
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

public class SportFragment extends Fragment {
    /**
     * replaced on every onCreateView; all view work below goes through the current one
     */
    FragmentMovieBinding viewBinding;
    ListFragment listFragment;
    /**
     * the request in flight, kept only for cancelling in onDestroyView and overwritten by each
     * retry
     */
    Call<SportListCallback> callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = FragmentMovieBinding.inflate(inflater, container, false);

        // a child list restored after recreation is reused, and a new one is added only when none
        // is found, so the container never holds two
        listFragment = (ListFragment) getChildFragmentManager().findFragmentById(R.id.list_fragment);
        if (listFragment == null) {
            listFragment = new ListFragment();
            getChildFragmentManager().beginTransaction().add(R.id.list_fragment, listFragment).commit();
        }

        // each clicked item is cast to Sport, so this list must only be bound with sport category
        // data; the listener is attached whether the child was found or new
        listFragment.setItemClickListener(item -> {
            Sport sport = (Sport) item;
            Intent intentDetails = new Intent(requireActivity(), SportDetailActivity.class);
            // the detail screen gets the sport id under the key Id
            intentDetails.putExtra("Id", sport.sportId);
            startActivity(intentDetails);
        });

        // one request is sent for each created view
        onRequest();

        return viewBinding.getRoot();
    }

    private void onRequest() {
        // offline, no call is made and the no-internet panel shows straight away; retry returns
        // here, so connectivity is checked again each time
        if (NetworkUtils.isConnected(requireActivity())) {
            getSport();
        } else {
            showErrorState(State.STATE_NO_INTERNET);
        }
    }

    private void getSport() {
        showProgress(true);

        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());

        ApiInterface apiInterface = RestAdapter.createAPI();
        callback = apiInterface.getSportListByCategory(API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<SportListCallback>() {
            @Override
            public void onResponse(Call<SportListCallback> call, Response<SportListCallback> response) {
                // content is shown before the body is checked; showErrorState hides it again when
                // the body is null
                showProgress(false);
                // a non-2xx reply leaves the body null in Retrofit and ends in the API error panel
                SportListCallback resp = response.body();
                if (resp != null) {
                    listFragment.bindSportData(resp.categoryList);
                    // the same reply fills the category list and the slider
                    setSlider(resp.sliderList);
                } else {
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }

            @Override
            public void onFailure(Call<SportListCallback> call, Throwable t) {
                // cancelled calls from onDestroyView reach here too and are ignored, as their view
                // is gone
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }
        });
    }

    private void setSlider(ArrayList<Slider> listSlider) {
        // an empty banner list hides the slider group and pulls the guideline up to 5%, giving the
        // room to the list
        if (!listSlider.isEmpty()) {
            SliderAdapter sliderAdapter = new SliderAdapter(requireActivity(), listSlider, true);
            viewBinding.rvSlider.setAdapter(sliderAdapter);
            // once the slider has items, focus moves to it
            viewBinding.rvSlider.requestFocus();
        } else {
            viewBinding.guidelineBanner.setGuidelinePercent(0.05F);
            viewBinding.grpSlider.setVisibility(View.GONE);
        }
    }

    private void showProgress(boolean show) {
        // the error panel is not touched here, only the spinner and the content group
        if (show) {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            viewBinding.grpContent.setVisibility(View.GONE);
        } else {
            viewBinding.progressBar.setVisibility(View.GONE);
            viewBinding.grpContent.setVisibility(View.VISIBLE);
        }
    }

    private void showErrorState(int state) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.grpContent.setVisibility(View.GONE);
        viewBinding.incState.errorState.setVisibility(View.VISIBLE);

        // the image and both texts on the panel follow the state code
        GeneralUtils.changeStateInfo(requireActivity(), state,
                viewBinding.incState.ivState, viewBinding.incState.tvError, viewBinding.incState.tvErrorMsg);
        // each error sets a new listener in place of the old; it hides the panel and calls
        // onRequest again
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
