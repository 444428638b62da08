/*
 * Runs a search as the user types, using a Handler to debounce the input. Each text change
 * restarts a 300 ms delay, and when the delay expires a non-empty text is sent as one request. The
 * result fills a child ListFragment with rows of movies, shows, sports and TV. The callback field
 * holds the request in flight; the next search and onDestroyView both cancel it so an older reply
 * cannot be shown. Clicking a result opens the matching detail activity, passing the item's id as
 * the "Id" extra.
 */
package com.selvebex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selvebex.callback.SearchListCallback;
import com.selvebex.model.Movie;
import com.selvebex.model.Show;
import com.selvebex.model.Sport;
import com.selvebex.model.Tv;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.MovieDetailActivity;
import com.selvebex.stream.R;
import com.selvebex.stream.ShowDetailActivity;
import com.selvebex.stream.SportDetailActivity;
import com.selvebex.stream.TvDetailActivity;
import com.selvebex.stream.databinding.FragmentSearchBinding;
import com.selvebex.util.API;
import com.selvebex.util.GeneralUtils;
import com.selvebex.util.NetworkUtils;
import com.selvebex.util.State;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends Fragment {
    /**
     * Message code for the delayed search; removeMessages uses it to drop the pending search on
     * each keystroke.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    private static final long AUTO_COMPLETE_DELAY = 300;
    FragmentSearchBinding viewBinding;
    ListFragment listFragment;
    /**
     * The request in flight, null until the first search. It is kept so that the next search or
     * the view teardown can cancel it.
     */
    Call<SearchListCallback> callback;
    /**
     * Holds the latest text. It is written on every change and read when the delayed message runs,
     * so the search uses the text as of the last keystroke.
     */
    String searchText;
    private Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewBinding = FragmentSearchBinding.inflate(inflater, container, false);

        // On recreation the child fragment manager restores the earlier ListFragment, so it is
        // reused rather than added a second time. The click listener is set again each time
        // because it is a plain field.
        listFragment = (ListFragment) getChildFragmentManager().findFragmentById(R.id.list_fragment);
        if (listFragment == null) {
            listFragment = new ListFragment();
            getChildFragmentManager().beginTransaction().add(R.id.list_fragment, listFragment).commit();
        }
        listFragment.setItemClickListener(item -> {
            Class<?> aClass;
            String id;
            // bindSearch only adds Movie, Show, Sport and Tv items, so an item that is none of the
            // first three is taken to be Tv.
            if (item instanceof Movie) {
                Movie movie = (Movie) item;
                aClass = MovieDetailActivity.class;
                id = movie.movieId;
            } else if (item instanceof Show) {
                Show show = (Show) item;
                aClass = ShowDetailActivity.class;
                id = show.showId;
            } else if (item instanceof Sport) {
                Sport sport = (Sport) item;
                aClass = SportDetailActivity.class;
                id = sport.sportId;
            } else {
                Tv tv = (Tv) item;
                aClass = TvDetailActivity.class;
                id = tv.tvId;
            }
            Intent intentDetails = new Intent(requireActivity(), aClass);
            intentDetails.putExtra("Id", id);
            startActivity(intentDetails);
        });

        viewBinding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {
                // Restart the delay so only the last keystroke triggers a search
                searchText = charSequence.toString();
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        handler = new Handler((msg) -> {
            if (msg.what == TRIGGER_AUTO_COMPLETE) {
                // Empty text, such as after the field is cleared, sends no request and leaves the
                // previous results on screen.
                if (!searchText.isEmpty()) {
                    onRequest(searchText);
                }
            }
            return false;
        });

        return viewBinding.getRoot();
    }

    private void onRequest(String searchText) {
        if (NetworkUtils.isConnected(requireActivity()))
            getSearchAll(searchText);
        else
            showErrorState(State.STATE_NO_INTERNET);
    }

    private void getSearchAll(String searchText) {
        showProgress(true);

        // The request body is built from the fields of a new API object plus search_text, then
        // sent Base64-encoded through API.toBase64.
        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());
        jsObj.addProperty("search_text", searchText);

        ApiInterface apiInterface = RestAdapter.createAPI();
        // the reply to an earlier text must not overwrite this one's
        if (callback != null) {
            callback.cancel();
        }
        callback = apiInterface.getSearch(API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<SearchListCallback>() {
            @Override
            public void onResponse(Call<SearchListCallback> call, Response<SearchListCallback>
                    response) {
                showProgress(false);
                SearchListCallback resp = response.body();
                // A null body, which Retrofit gives for a non-success HTTP code, shows the API
                // error state.
                if (resp != null) {
                    // The empty state is shown only when all four lists are empty; one result in
                    // any list is enough to show the rows.
                    if (resp.search.movieList.isEmpty() && resp.search.showList.isEmpty() &&
                            resp.search.sportList.isEmpty() && resp.search.tvList.isEmpty())
                        showErrorState(State.STATE_EMPTY);
                    else {
                        // Hides the state view left by an earlier error or empty result before the
                        // new rows replace the old ones.
                        viewBinding.incState.errorState.setVisibility(View.GONE);
                        listFragment.bindSearch(resp.search);
                    }
                } else
                    showErrorState(State.STATE_ERROR_IN_API);
            }

            @Override
            public void onFailure(Call<SearchListCallback> call, Throwable t) {
                // Retrofit also reports a cancelled call through onFailure. Those calls are
                // skipped so that a cancelled search does not hide the newer search's progress or
                // show an error.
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
            viewBinding.listFragment.setVisibility(View.GONE);
        } else {
            viewBinding.progressBar.setVisibility(View.GONE);
            viewBinding.listFragment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the progress bar and the list and shows the state view, whose image and texts
     * GeneralUtils.changeStateInfo picks from the State code. The try-again button stays hidden
     * because a new search starts by typing.
     */
    private void showErrorState(int state) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.listFragment.setVisibility(View.GONE);
        viewBinding.incState.errorState.setVisibility(View.VISIBLE);
        GeneralUtils.changeStateInfo(requireActivity(), state, viewBinding.incState.ivState,
                viewBinding.incState.tvError, viewBinding.incState.tvErrorMsg);
        viewBinding.incState.btnTryAgain.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending delayed search so it cannot fire after the view and its binding are
        // gone.
        handler.removeMessages(TRIGGER_AUTO_COMPLETE);
        // a reply that comes once the view is gone has nothing to show on
        if (callback != null) {
            callback.cancel();
        }
    }
}
