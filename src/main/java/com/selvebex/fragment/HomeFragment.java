/*
 * The home screen hosts a slider banner and a child ListFragment of content rows, and routes item
 * clicks to detail screens. onCreateView finds or adds the child, sets its click listener, then
 * calls onRequest, which checks connectivity and either calls getHome or shows the no-internet
 * state. getHome shows progress and sends the user's encoded request. On success it fills the
 * slider and passes the home payload to the child. A failure or an empty body shows the error
 * panel, whose retry button runs onRequest again. The pending call is kept in a field so
 * onDestroyView can cancel it.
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
import com.selvebex.callback.HomeCallback;
import com.selvebex.model.HomeContent;
import com.selvebex.model.Movie;
import com.selvebex.model.Recent;
import com.selvebex.model.Show;
import com.selvebex.model.Slider;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.MovieDetailActivity;
import com.selvebex.stream.MyApplication;
import com.selvebex.stream.R;
import com.selvebex.stream.ShowDetailActivity;
import com.selvebex.stream.databinding.FragmentHomeBinding;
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

public class HomeFragment extends Fragment {

    FragmentHomeBinding viewBinding;
    ListFragment listFragment;
    /**
     * The in-flight home request. It is replaced on each retry and cancelled in onDestroyView.
     */
    Call<HomeCallback> callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = FragmentHomeBinding.inflate(inflater, container, false);

        // After the fragment is recreated, the child manager may already hold a restored
        // ListFragment. Looking it up first keeps a second one from being added to the same
        // container.
        listFragment = (ListFragment) getChildFragmentManager().findFragmentById(R.id.list_fragment);
        if (listFragment == null) {
            listFragment = new ListFragment();
            // The child fragment is created once, unless the manager restored it, and gets its data
            // only after getHome returns.
            getChildFragmentManager().beginTransaction().add(R.id.list_fragment, listFragment).commit();
        }
        // Set on each onCreateView, including when the child was restored. Clicked items can be
        // one of four model types, and each has its own id field and target screen.
        listFragment.setItemClickListener((item) -> {
            if (item instanceof HomeContent) {
                HomeContent homeContent = (HomeContent) item;

                // HomeContent carries its own videoType, so GeneralUtils.detailActivity picks the
                // screen. Movie and Show go to fixed screens below.
                Intent intentDetails = new Intent(requireActivity(), GeneralUtils.detailActivity(homeContent.videoType));
                intentDetails.putExtra("Id", homeContent.videoId);
                startActivity(intentDetails);
            } else if (item instanceof Movie) {
                Movie movie = (Movie) item;

                Intent intentDetails = new Intent(requireActivity(), MovieDetailActivity.class);
                intentDetails.putExtra("Id", movie.movieId);
                startActivity(intentDetails);
            } else if (item instanceof Show) {
                Show show = (Show) item;

                Intent intentDetails = new Intent(requireActivity(), ShowDetailActivity.class);
                intentDetails.putExtra("Id", show.showId);
                startActivity(intentDetails);
            } else if (item instanceof Recent) {
                Recent recent = (Recent) item;

                // Recently watched shows open the episode rather than the show
                Intent intentDetails = new Intent(requireActivity(), GeneralUtils.detailActivity(recent.videoType.equals("Shows") ? "Episode" : recent.videoType));
                // For example, a Recent with videoType Shows sends its episodeId under Id to the
                // Episode screen, while one with videoType Movies sends its videoId to the screen
                // for Movies.
                intentDetails.putExtra("Id", recent.videoType.equals("Shows") ? recent.episodeId : recent.videoId);
                startActivity(intentDetails);
            }
        });
        onRequest();
        return viewBinding.getRoot();
    }

    private void onRequest() {
        if (NetworkUtils.isConnected(requireActivity()))
            getHome();
        else
            showErrorState(State.STATE_NO_INTERNET);
    }

    private void getHome() {
        showProgress(true);
        // The body starts as the fields of a new API object turned into a JSON tree, gets the
        // logged-in user's id added, and is sent as Base64 of that JSON text. getLoginInfo must
        // return a login at this point.
        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());
        jsObj.addProperty("user_id", MyApplication.getInstance().getLoginInfo().userId);
        ApiInterface apiInterface = RestAdapter.createAPI();
        // Stored in the field so onDestroyView can cancel it.
        callback = apiInterface.getHome(API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<HomeCallback>() {
            @Override
            public void onResponse(@NonNull Call<HomeCallback> call, @NonNull Response<HomeCallback> response) {
                // Progress is hidden before the body is checked, so a null body goes from progress
                // straight to the error panel.
                showProgress(false);

                HomeCallback resp = response.body();
                if (resp != null) {
                    setSlider(resp.home.sliderList);
                    // resp.home must be non-null. Its slider list feeds the banner, and the whole
                    // home object goes to the child for the content rows.
                    listFragment.bindHomeData(resp.home);
                } else
                    showErrorState(State.STATE_ERROR_IN_API);
            }

            @Override
            public void onFailure(@NonNull Call<HomeCallback> call, @NonNull Throwable t) {
                // In this class a call is cancelled only from onDestroyView, so a cancelled call
                // has no view to update and the UI is left alone.
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }
        });
    }

    private void setSlider(ArrayList<Slider> listSlider) {
        // With no slides, the banner group is hidden and the guideline moves to 5% of the layout,
        // so the content rows start near the top instead of below an empty banner.
        if (!listSlider.isEmpty()) {
            // Passing true makes the pager loop. Focus then goes to the banner, so D-pad input
            // starts there.
            SliderAdapter sliderAdapter = new SliderAdapter(requireActivity(), listSlider, true);
            viewBinding.rvSlider.setAdapter(sliderAdapter);
            viewBinding.rvSlider.requestFocus();
        } else {
            viewBinding.guidelineBanner.setGuidelinePercent((float) 0.05);
            viewBinding.grpSlider.setVisibility(View.GONE);
        }
    }

    /**
     * Progress and content replace each other. The error panel is not touched here, so callers
     * that need it hidden do that themselves.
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

    private void showErrorState(int state) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.grpContent.setVisibility(View.GONE);
        viewBinding.incState.errorState.setVisibility(View.VISIBLE);
        // Fills the panel's icon, title and message for the given state code, such as
        // State.STATE_NO_INTERNET or State.STATE_ERROR_IN_API.
        GeneralUtils.changeStateInfo(requireActivity(), state, viewBinding.incState.ivState, viewBinding.incState.tvError, viewBinding.incState.tvErrorMsg);

        // The listener is replaced on each call. It hides the panel and reruns the connectivity
        // check, so a retry while still offline brings the no-internet state back.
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
