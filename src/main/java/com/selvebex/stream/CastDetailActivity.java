/*
 * Shows an actor's or director's details from an id and an actor flag taken from the intent.
 * onCreate makes sure a ListFragment is attached, then onRequest checks the network and calls
 * getCastDetail, whose reply goes to setDataToView to fill the views and pass the detail to the
 * fragment. showProgress and showErrorState switch between a spinner, the content and an error
 * panel whose retry button runs onRequest again. The pending call is kept in a field so onDestroy
 * can cancel it, and onFailure then leaves the views alone.
 */
package com.selvebex.stream;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selvebex.callback.CastDetailCallback;
import com.selvebex.fragment.ListFragment;
import com.selvebex.model.CastDetail;
import com.selvebex.model.Movie;
import com.selvebex.model.Show;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.databinding.ActivityCastDetailBinding;
import com.selvebex.util.API;
import com.selvebex.util.GeneralUtils;
import com.selvebex.util.GlideApp;
import com.selvebex.util.NetworkUtils;
import com.selvebex.util.State;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CastDetailActivity extends FragmentActivity {

    ActivityCastDetailBinding viewBinding;
    /**
     * Kept in a field so onDestroy can cancel a request still in flight.
     */
    Call<CastDetailCallback> callback;
    String adId;
    CastDetail castDetail;
    ListFragment listContentFragment;
    /**
     * Chooses both the endpoint and the request key; the false default means a director.
     */
    boolean isActor = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityCastDetailBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        Intent intent = getIntent();
        adId = intent.getStringExtra("adId");
        isActor = intent.getBooleanExtra("isActor", false);
        // Gives the field an object before any reply arrives; setDataToView only runs after the
        // reply replaces it.
        castDetail = new CastDetail();
        // After recreation the fragment manager may already hold the fragment, so a new one is
        // added only when none is found, avoiding a second copy in the container.
        listContentFragment = (ListFragment) getSupportFragmentManager().findFragmentById(R.id.listContentFragment);
        if (listContentFragment == null) {
            listContentFragment = new ListFragment();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.listContentFragment, listContentFragment).commit();
        }

        onRequest();
    }

    private void onRequest() {
        if (NetworkUtils.isConnected(this)) {
            getCastDetail();
        } else {
            // 1: no network connection
            showErrorState(State.STATE_NO_INTERNET);
        }
    }

    private void getCastDetail() {
        showProgress(true);

        // The payload starts from a serialized API object, then gets the id under a key chosen by
        // isActor; an actor id "12" adds a_id: "12", a director id adds d_id instead.
        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());
        jsObj.addProperty(isActor ? "a_id" : "d_id", adId);

        ApiInterface apiInterface = RestAdapter.createAPI();
        // The same flag picks the route, keeping the key and the endpoint matched.
        callback = apiInterface.getCastDetail(isActor ? "actor_details" :
                "director_details", API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<CastDetailCallback>() {
            @Override
            public void onResponse(Call<CastDetailCallback> call, Response<CastDetailCallback> response) {

                showProgress(false);

                // Retrofit gives a null body for non-2xx replies or an empty body, and both cases
                // show the API error state.
                CastDetailCallback resp = response.body();
                if (resp != null) {
                    castDetail = resp.castDetail;
                    setDataToView();
                } else {
                    // 2: request failed
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }

            @Override
            public void onFailure(Call<CastDetailCallback> call, Throwable t) {

                // A call cancelled in onDestroy also lands here, and skipping the views then
                // avoids updating a screen that is gone.
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }
        });
    }

    private void setDataToView() {
        viewBinding.tvName.setText(castDetail.castName);
        viewBinding.tvName.requestFocus();

        // The image loads only when the URL is non-empty; otherwise ivCast keeps whatever the
        // layout set.
        if (!castDetail.castImage.isEmpty()) {
            GlideApp.with(getApplicationContext()).load(castDetail.castImage).into(viewBinding.ivCast);
        }

        viewBinding.tvBirthDay.setText(castDetail.castBirthDate.isEmpty() ? getString(R.string.not_added) : castDetail.castBirthDate);
        // Besides an empty value, the literal text "null" is also treated as no birthplace.
        if (castDetail.castPlaceOfBirth.equals("null") || castDetail.castPlaceOfBirth.isEmpty()) {
            viewBinding.tvBirthPlace.setText(getString(R.string.not_added));
        } else {
            viewBinding.tvBirthPlace.setText(castDetail.castPlaceOfBirth);
        }
        // The bio is shown as plain text made from HTML, while the dialog below receives the raw
        // bio.
        viewBinding.tvBio.setText(castDetail.castBio.isEmpty() ? getString(R.string.not_added) : GeneralUtils.html2text(castDetail.castBio));

        // An empty bio cannot take focus, so focus navigation skips a field with nothing to open.
        if (castDetail.castBio.isEmpty()) {
            viewBinding.tvBio.setFocusable(false);
        } else {
            viewBinding.tvBio.setOnClickListener(view ->
                    GeneralUtils.descriptionDialog(this, castDetail.castName, castDetail.castBio));
        }

        // The fragment builds its rows from the whole cast detail.
        listContentFragment.bindContentByCast(castDetail);
        listContentFragment.setItemClickListener((item) -> {
            if (item instanceof Movie) {
                Movie movie = (Movie) item;
                Intent intent = new Intent(this, MovieDetailActivity.class);
                // If that detail screen is already in the task, the activities above it are
                // cleared, so moving between cast and titles does not keep stacking screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Id", movie.movieId);
                startActivity(intent);
            } else if (item instanceof Show) {
                Show show = (Show) item;
                Intent intent = new Intent(this, ShowDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Id", show.showId);
                startActivity(intent);
            }
        });
    }

    /**
     * The spinner and the content are never visible together.
     */
    private void showProgress(boolean show) {
        if (show) {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            viewBinding.rootContent.setVisibility(View.GONE);
        } else {
            viewBinding.progressBar.setVisibility(View.GONE);
            viewBinding.rootContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the spinner and the content are hidden, leaving only the error panel with its icon and
     * text.
     */
    private void showErrorState(int state) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.rootContent.setVisibility(View.GONE);
        viewBinding.incState.errorState.setVisibility(View.VISIBLE);

        GeneralUtils.changeStateInfo(this, state, viewBinding.incState.ivState,
                viewBinding.incState.tvError, viewBinding.incState.tvErrorMsg);

        // The panel is hidden before retrying; onRequest then shows either the spinner or the
        // error panel again.
        viewBinding.incState.btnTryAgain.setOnClickListener(view -> {
            viewBinding.incState.errorState.setVisibility(View.GONE);
            onRequest();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a reply that comes once the screen is gone has nothing to show on
        if (callback != null) {
            callback.cancel();
        }
    }
}
