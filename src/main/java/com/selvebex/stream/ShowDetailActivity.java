/*
 * Shows the detail screen for one show. onCreate reads the show id from the launching intent,
 * makes sure a ListFragment sits in the list_other container, then calls onRequest, which either
 * fetches the detail or shows the no-internet state. On a reply, getShowDetail stores the Show in
 * showDetail and calls setDataToView, which fills the poster, name and description, the info chips
 * built by setInfo, and the fragment's related lists. The pending call is kept in callback so
 * onDestroy can cancel it, and the try-again button reruns onRequest from the error state.
 */
package com.selvebex.stream;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.RequestOptions;
import com.selvebex.adapter.InfoAdapter;
import com.selvebex.callback.ShowDetailCallback;
import com.selvebex.fragment.ListFragment;
import com.selvebex.model.Cast;
import com.selvebex.model.Episode;
import com.selvebex.model.Genre;
import com.selvebex.model.Info;
import com.selvebex.model.Show;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.databinding.ActivityShowDetailBinding;
import com.selvebex.util.API;
import com.selvebex.util.GeneralUtils;
import com.selvebex.util.GlideApp;
import com.selvebex.util.NetworkUtils;
import com.selvebex.util.State;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowDetailActivity extends FragmentActivity {
    /**
     * Holds the related-content fragment. It is looked up in the fragment manager first, so a
     * recreated activity reuses the restored fragment instead of adding a second one.
     */
    ListFragment otherListFragment;
    Show showDetail;
    String showId;
    ActivityShowDetailBinding viewBinding;
    /**
     * Holds the latest request. Each getShowDetail call overwrites it, and only that call is
     * cancelled in onDestroy.
     */
    Call<ShowDetailCallback> callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityShowDetailBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        this.showId = getIntent().getStringExtra("Id");
        // Starts as an empty Show so showDetail is not null before the reply arrives; onResponse
        // replaces it with the server's object.
        this.showDetail = new Show();
        this.otherListFragment = (ListFragment) getSupportFragmentManager().findFragmentById(R.id.list_other);
        if (this.otherListFragment == null) {
            this.otherListFragment = new ListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.list_other, this.otherListFragment).commit();
        }
        onRequest();
    }

    private void onRequest() {
        if (NetworkUtils.isConnected(this)) {
            getShowDetail();
        } else {
            showErrorState(State.STATE_NO_INTERNET);
        }
    }

    private void getShowDetail() {
        showProgress(true);
        // Builds the request body from a fresh API object serialized to a JSON tree, then adds
        // show_id and user_id; the whole JSON text is Base64-encoded before it is passed to the
        // endpoint.
        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());
        jsObj.addProperty("show_id", this.showId);
        jsObj.addProperty("user_id", MyApplication.getInstance().getLoginInfo().userId);
        ApiInterface apiInterface = RestAdapter.createAPI();
        callback = apiInterface.getShowDetail(API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<ShowDetailCallback>() {
            @Override
            public void onResponse(Call<ShowDetailCallback> call, Response<ShowDetailCallback> response) {
                ShowDetailActivity.this.showProgress(false);
                // Retrofit leaves body() null for an unsuccessful HTTP status, so those replies
                // also fall through to the API error state.
                ShowDetailCallback resp = response.body();
                if (resp != null) {
                    ShowDetailActivity.this.showDetail = resp.showDetail;
                    ShowDetailActivity.this.setDataToView();
                    return;
                }
                ShowDetailActivity.this.showErrorState(State.STATE_ERROR_IN_API);
            }

            @Override
            public void onFailure(Call<ShowDetailCallback> call, Throwable t) {
                // Cancelling from onDestroy also lands here; skipping cancelled calls leaves the
                // views of a closing screen untouched.
                if (!call.isCanceled()) {
                    ShowDetailActivity.this.showProgress(false);
                    ShowDetailActivity.this.showErrorState(State.STATE_ERROR_IN_API);
                }
            }
        });
    }

    private void setDataToView() {
        // Calls isEmpty directly, so showPoster, like showDescription and showImdbRating later,
        // must be non-null in the parsed reply.
        if (!this.showDetail.showPoster.isEmpty()) {
            ViewGroup.LayoutParams layoutParams = this.viewBinding.cvIv.getLayoutParams();
            // The poster card is sized to 20% of the screen width and 22% of its height.
            layoutParams.width = GeneralUtils.getWidthInPercent(this, 20);
            layoutParams.height = GeneralUtils.getHeightInPercent(this, 22);
            // Loads the same poster twice: once blurred (radius 15, sampling 3) as the backdrop,
            // and once sharp in the card.
            GlideApp.with(this).load(this.showDetail.showPoster).apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 3))).into(this.viewBinding.ivBg);
            GlideApp.with(this).load(this.showDetail.showPoster).into(this.viewBinding.ivContent);
        }
        this.viewBinding.tvName.setText(this.showDetail.showName);
        // Gives initial focus to the info row, so D-pad navigation starts there once content is
        // visible.
        this.viewBinding.rvInfo.requestFocus();
        // An empty description hides the text view and attaches no click listener; otherwise a
        // click opens the full text in a dialog.
        if (this.showDetail.showDescription.isEmpty()) {
            this.viewBinding.tvDesc.setVisibility(View.GONE);
        } else {
            this.viewBinding.tvDesc.setText(GeneralUtils.html2text(this.showDetail.showDescription));
            this.viewBinding.tvDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GeneralUtils.descriptionDialog(ShowDetailActivity.this, ShowDetailActivity.this.showDetail.showName, ShowDetailActivity.this.showDetail.showDescription);
                }
            });
        }
        setInfo();
        // Hands the whole Show to the fragment, which builds its own rows; clicks on those rows
        // come back through onOtherItemClick.
        this.otherListFragment.bindShowOtherData(this.showDetail);
        this.otherListFragment.setItemClickListener(new ListFragment.ItemClickListener() {
            @Override
            public void onItemClicked(Object obj) {
                ShowDetailActivity.this.onOtherItemClick(obj);
            }
        });
    }

    // Opens the detail screen matching the clicked cast member, show or episode.
    private void onOtherItemClick(Object o) {
        // Any object other than Cast, Show or Episode is ignored. A cast member's id is sent under
        // the key "adId", together with its isActor flag.
        if (o instanceof Cast) {
            Cast cast = (Cast) o;
            Intent intentDetails = new Intent(this, CastDetailActivity.class);
            // With CLEAR_TOP, an existing instance of the target screen higher in the back stack is
            // reused and everything above it is cleared instead of stacking duplicates.
            intentDetails.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentDetails.putExtra("adId", cast.castId);
            intentDetails.putExtra("isActor", cast.isActor);
            startActivity(intentDetails);
        } else if (o instanceof Show) {
            Show show = (Show) o;
            // A related show opens another instance of this same screen, keyed by the same "Id"
            // extra that onCreate reads.
            Intent intent = new Intent(this, ShowDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Id", show.showId);
            startActivity(intent);
        } else if (o instanceof Episode) {
            Episode episode = (Episode) o;
            Intent intent = new Intent(this, EpisodeDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Id", episode.episodeId);
            startActivity(intent);
        }
    }

    /**
     * Chips are added in this order: the language (always, even if empty), the content rating if
     * present, one per genre, then the IMDb rating flagged true. Example: "English", no rating,
     * genres Drama and Crime, IMDb "8.1" gives four chips, with only the last one flagged.
     */
    private void setInfo() {
        ArrayList<Info> listInfo = new ArrayList<>();
        listInfo.add(new Info(this.showDetail.showLanguage, false));
        // Only the content rating is checked for null; the other fields are assumed to be present.
        if (this.showDetail.showContentRating != null && !this.showDetail.showContentRating.isEmpty()) {
            listInfo.add(new Info(this.showDetail.showContentRating, false));
        }
        Iterator<Genre> it = this.showDetail.genreList.iterator();
        while (it.hasNext()) {
            Genre genre = it.next();
            listInfo.add(new Info(genre.genreName, false));
        }
        // The IMDb value "0" is treated the same as no rating, so no chip is shown for it.
        if (!this.showDetail.showImdbRating.isEmpty() && !this.showDetail.showImdbRating.equals("0")) {
            listInfo.add(new Info(this.showDetail.showImdbRating, true));
        }
        this.viewBinding.rvInfo.setAdapter(new InfoAdapter(this, listInfo));
    }

    private void showProgress(boolean show) {
        if (show) {
            // The spinner and the content are never shown together.
            this.viewBinding.progressBar.setVisibility(View.VISIBLE);
            this.viewBinding.rootContent.setVisibility(View.GONE);
            return;
        }
        this.viewBinding.progressBar.setVisibility(View.GONE);
        this.viewBinding.rootContent.setVisibility(View.VISIBLE);
    }

    private void showErrorState(int state) {
        // Hides both the spinner and the content so only the state view shows. changeStateInfo
        // fills its image, title and message for the given state code.
        this.viewBinding.progressBar.setVisibility(View.GONE);
        this.viewBinding.rootContent.setVisibility(View.GONE);
        this.viewBinding.incState.errorState.setVisibility(View.VISIBLE);
        GeneralUtils.changeStateInfo(this, state, this.viewBinding.incState.ivState, this.viewBinding.incState.tvError, this.viewBinding.incState.tvErrorMsg);
        // Sets the listener again on each call, replacing the previous one, so a single tap
        // triggers one retry.
        this.viewBinding.incState.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDetailActivity.this.onTryAgainClick(view);
            }
        });
    }

    private void onTryAgainClick(View v) {
        // Hides the error view before retrying. onRequest then either shows the spinner or brings
        // this view back with the no-internet state.
        this.viewBinding.incState.errorState.setVisibility(View.GONE);
        onRequest();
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
