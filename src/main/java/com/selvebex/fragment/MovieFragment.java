/*
 * The movies screen fetches movies grouped by language and genre, plus a slider, in one request
 * that carries no user id. onCreateView finds or adds the child ListFragment, sets a click
 * listener that opens the movie detail screen, and calls onRequest. onRequest checks connectivity
 * before getMovies runs. On success the child gets the grouped list and the banner gets the
 * slides. A failure or an empty body shows the error panel, whose retry reruns onRequest. The call
 * is stored so onDestroyView can cancel it.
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
import com.selvebex.callback.MovieListCallback;
import com.selvebex.model.Movie;
import com.selvebex.model.Slider;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.MovieDetailActivity;
import com.selvebex.stream.R;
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

public class MovieFragment extends Fragment {

    FragmentMovieBinding viewBinding;
    ListFragment listFragment;
    /**
     * The in-flight movie request. It is replaced on each retry and cancelled in onDestroyView.
     */
    Call<MovieListCallback> callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = FragmentMovieBinding.inflate(inflater, container, false);

        // Reuses a ListFragment the child manager restored, so a recreated screen does not add a
        // second one to the container.
        listFragment = (ListFragment) getChildFragmentManager().findFragmentById(R.id.list_fragment);
        if (listFragment == null) {
            listFragment = new ListFragment();
            getChildFragmentManager().beginTransaction().add(R.id.list_fragment, listFragment).commit();
        }
        listFragment.setItemClickListener((item) -> {
            // Every clicked item is cast to Movie, so the child is expected to hold only Movie
            // items on this screen.
            Movie movie = (Movie) item;

            Intent intentDetails = new Intent(requireActivity(), MovieDetailActivity.class);
            intentDetails.putExtra("Id", movie.movieId);
            startActivity(intentDetails);
        });
        onRequest();
        return viewBinding.getRoot();
    }

    private void onRequest() {
        if (NetworkUtils.isConnected(requireActivity()))
            getMovies();
        else
            showErrorState(State.STATE_NO_INTERNET);
    }

    private void getMovies() {
        showProgress(true);
        // The body is only the serialized fields of a new API object, sent as Base64 of the JSON
        // text. No user id is added here.
        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());
        ApiInterface apiInterface = RestAdapter.createAPI();
        callback = apiInterface.getMovieListByLangGenre(API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<MovieListCallback>() {
            @Override
            public void onResponse(@NonNull Call<MovieListCallback> call, @NonNull Response<MovieListCallback> response) {
                // Progress is hidden before the body check, so a null body leads straight to the
                // error panel.
                showProgress(false);

                MovieListCallback resp = response.body();
                if (resp != null) {
                    // The list is bound before the slider. If there are slides, setSlider's
                    // requestFocus then moves focus to the banner.
                    listFragment.bindMovieData(resp.langGenreList);
                    setSlider(resp.sliderList);
                } else
                    showErrorState(State.STATE_ERROR_IN_API);
            }

            @Override
            public void onFailure(@NonNull Call<MovieListCallback> call, @NonNull Throwable t) {
                // A call is cancelled only in onDestroyView, so a cancelled call leaves the gone
                // view untouched.
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }
        });
    }

    private void setSlider(ArrayList<Slider> listSlider) {
        // With no slides, the banner group is hidden and the guideline moves to 5% of the layout,
        // so the rows start near the top.
        if (!listSlider.isEmpty()) {
            SliderAdapter sliderAdapter = new SliderAdapter(requireActivity(), listSlider, true);
            viewBinding.rvSlider.setAdapter(sliderAdapter);
            viewBinding.rvSlider.requestFocus();
        } else {
            viewBinding.guidelineBanner.setGuidelinePercent((float) 0.05);
            viewBinding.grpSlider.setVisibility(View.GONE);
        }
    }

    /**
     * Progress and content replace each other. The error panel is shown or hidden only by
     * showErrorState and its retry button.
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
        // Fills the panel's icon, title and message for the given state code.
        GeneralUtils.changeStateInfo(requireActivity(), state, viewBinding.incState.ivState, viewBinding.incState.tvError, viewBinding.incState.tvErrorMsg);

        // Replaced on each call. Retry hides the panel and reruns the connectivity check, so being
        // offline again shows the no-internet state again.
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
