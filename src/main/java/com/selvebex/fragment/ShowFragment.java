/*
 * Loads the show catalogue from the server and shows it as a banner slider above a list held in a
 * child ListFragment, and opens the detail screen for a tapped show. onCreateView builds the
 * binding and the child list, then onRequest checks the network and either calls getShows or shows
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
import com.selvebex.callback.ShowListCallback;
import com.selvebex.model.Show;
import com.selvebex.model.Slider;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.R;
import com.selvebex.stream.ShowDetailActivity;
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

public class ShowFragment extends Fragment {
    /**
     * the binding is replaced on every onCreateView, so each view lookup below goes to the newest
     * layout
     */
    FragmentMovieBinding viewBinding;
    ListFragment listFragment;
    /**
     * the request in flight, kept so onDestroyView can cancel it; each retry overwrites it
     */
    Call<ShowListCallback> callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = FragmentMovieBinding.inflate(inflater, container, false);

        // after the activity is recreated the child manager restores the list by itself, so it is
        // looked up first and only added when absent, which keeps two lists from stacking in one
        // container
        listFragment = (ListFragment) getChildFragmentManager().findFragmentById(R.id.list_fragment);
        if (listFragment == null) {
            listFragment = new ListFragment();
            getChildFragmentManager().beginTransaction().add(R.id.list_fragment, listFragment).commit();
        }

        // the listener is set on both the found and the new child; each clicked item is cast to
        // Show, so this list must only be bound with show data
        listFragment.setItemClickListener(item -> {
            Show show = (Show) item;
            Intent intentDetails = new Intent(requireActivity(), ShowDetailActivity.class);
            // the detail screen receives the show id under the key Id
            intentDetails.putExtra("Id", show.showId);
            startActivity(intentDetails);
        });

        // the data is fetched once for each created view
        onRequest();

        return viewBinding.getRoot();
    }

    private void onRequest() {
        // with no connection no call is made and the no-internet panel shows at once; the retry
        // button comes back through here, so the check runs again
        if (NetworkUtils.isConnected(requireActivity())) {
            getShows();
        } else {
            showErrorState(State.STATE_NO_INTERNET);
        }
    }

    private void getShows() {
        showProgress(true);

        // the request body is the JSON tree of a new API object, turned to a string and passed
        // through API.toBase64 before it is sent
        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());

        ApiInterface apiInterface = RestAdapter.createAPI();
        callback = apiInterface.getShowListByLangGenre(API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<ShowListCallback>() {
            @Override
            public void onResponse(Call<ShowListCallback> call, Response<ShowListCallback> response) {
                // the content group is made visible first and is hidden again by showErrorState if
                // the body is missing
                showProgress(false);
                // Retrofit gives a null body for a non-2xx reply, which is shown here as an API
                // error
                ShowListCallback resp = response.body();
                if (resp != null) {
                    listFragment.bindShowData(resp.langGenreList);
                    setSlider(resp.sliderList);
                } else {
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }

            @Override
            public void onFailure(Call<ShowListCallback> call, Throwable t) {
                // a call cancelled by onDestroyView also lands here and is skipped, since the view
                // it would change is gone
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }
        });
    }

    private void setSlider(ArrayList<Slider> listSlider) {
        // with no banners the guideline moves up to 5% and the slider group is hidden, so the list
        // takes the space above
        if (!listSlider.isEmpty()) {
            SliderAdapter sliderAdapter = new SliderAdapter(requireActivity(), listSlider, true);
            viewBinding.rvSlider.setAdapter(sliderAdapter);
            viewBinding.rvSlider.requestFocus();
        } else {
            viewBinding.guidelineBanner.setGuidelinePercent(0.05F);
            viewBinding.grpSlider.setVisibility(View.GONE);
        }
    }

    private void showProgress(boolean show) {
        // only the spinner and the content group are switched; the error panel is left as it is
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

        // the panel's image and both texts are set from the state code
        GeneralUtils.changeStateInfo(requireActivity(), state,
                viewBinding.incState.ivState, viewBinding.incState.tvError, viewBinding.incState.tvErrorMsg);
        // the listener is set anew on each error, replacing the last one; it hides the panel and
        // goes back through onRequest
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
