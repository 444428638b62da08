/*
 * Shows the detail screen for one live TV channel. It uses the same fetch, error, retry and cancel
 * flow as the other detail screens: the id comes from the intent, onRequest checks connectivity,
 * and the reply fills tvDetail and isPurchased before setDataToView runs. A channel can offer up
 * to three stream URLs, each with its own play button. initPlayer checks access and then setPlayer
 * chooses a player screen for the URL that was pressed. For HLS, the native player gets the URL
 * through the trailer fields of PlayerSetting.
 */
package com.selvebex.stream;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.RequestOptions;
import com.selvebex.adapter.InfoAdapter;
import com.selvebex.callback.TvDetailCallback;
import com.selvebex.fragment.ListFragment;
import com.selvebex.model.Info;
import com.selvebex.model.PlayerSetting;
import com.selvebex.model.Tv;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.databinding.ActivityTvDetailBinding;
import com.selvebex.util.API;
import com.selvebex.util.GeneralUtils;
import com.selvebex.util.GlideApp;
import com.selvebex.util.NetworkUtils;
import com.selvebex.util.PlayerUtil;
import com.selvebex.util.State;
import com.selvebex.util.WatchList;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TvDetailActivity extends FragmentActivity {

    ActivityTvDetailBinding viewBinding;
    /**
     * Reassigned on each fetch, so onDestroy cancels the newest call.
     */
    Call<TvDetailCallback> callback;
    ListFragment otherListFragment;
    /**
     * An empty Tv until the reply replaces it in onResponse.
     */
    Tv tvDetail;
    String tvId;
    /**
     * Set from the reply; initPlayer opens a player only when this is true or the access value is
     * exactly "Free".
     */
    boolean isPurchased = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityTvDetailBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        tvId = getIntent().getStringExtra("Id");
        tvDetail = new Tv();
        // Reused when the fragment manager restored it on recreation; added only when absent, so
        // the container never holds two copies.
        otherListFragment = (ListFragment) getSupportFragmentManager().findFragmentById(R.id.list_other);
        if (otherListFragment == null) {
            otherListFragment = new ListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.list_other,otherListFragment).commit();
        }

        onRequest();

    }

    private void onRequest() {
        if (NetworkUtils.isConnected(this)) {
            getTvDetail();
        } else {
            showErrorState(State.STATE_NO_INTERNET);
        }
    }

    private void getTvDetail() {
        showProgress(true);
        // The body is the API object's fields as JSON plus tv_id and user_id, Base64-encoded as a
        // single argument.
        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());
        jsObj.addProperty("tv_id", tvId);
        jsObj.addProperty("user_id", MyApplication.getInstance().getLoginInfo().userId);
        ApiInterface apiInterface = RestAdapter.createAPI();
        callback = apiInterface.getTvDetail(API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<TvDetailCallback>() {
            @Override
            public void onResponse(Call<TvDetailCallback> call, Response<TvDetailCallback> response) {
                showProgress(false);
                TvDetailCallback resp = response.body();
                // A null body, from a non-success status or an empty payload, is shown as an API
                // error.
                if (resp != null) {
                    tvDetail = resp.tvDetail;
                    isPurchased = resp.isPurchased;
                    setDataToView();
                } else {
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }

            @Override
            public void onFailure(Call<TvDetailCallback> call, Throwable t) {
                // A cancel from onDestroy lands here and is ignored, so a closed screen's views
                // are left alone.
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }
        });
    }

    private void setDataToView() {

        // With an image, the card is sized to 20% width and 22% height, and the URL is loaded
        // blurred (radius 15, sampling 3) into the background and unchanged into the card.
        if (!tvDetail.tvImage.isEmpty()) {
            ViewGroup.LayoutParams layoutParams = viewBinding.cvIv.getLayoutParams();
            layoutParams.width = GeneralUtils.getWidthInPercent(this, 20);
            layoutParams.height = GeneralUtils.getHeightInPercent(this, 22);
            GlideApp.with(this).load(tvDetail.tvImage)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 3)))
                    .into(viewBinding.ivBg);
            GlideApp.with(this).load(tvDetail.tvImage)
                    .into(viewBinding.ivContent);
        }

        // The first play button takes focus whether or not the primary URL is empty.
        viewBinding.tvPlay.requestFocus();
        viewBinding.tvName.setText(tvDetail.tvTitle);
        if (tvDetail.tvDescription.isEmpty()) {
            viewBinding.tvDesc.setVisibility(View.GONE);
        } else {
            viewBinding.tvDesc.setText(GeneralUtils.html2text(tvDetail.tvDescription));
            viewBinding.tvDesc.setOnClickListener(view ->
                    GeneralUtils.descriptionDialog(TvDetailActivity.this,
                            tvDetail.tvTitle,
                            tvDetail.tvDescription));
        }
        setInfo();

        // Related channels start a fresh TvDetailActivity with CLEAR_TOP, which under the default
        // launch mode replaces this instance; items that are not Tv instances are ignored.
        otherListFragment.bindTvOtherData(tvDetail);
        otherListFragment.setItemClickListener(item -> {
            if(item instanceof Tv){
                Tv tv = (Tv) item;
                Intent intent = new Intent(this, TvDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Id", tv.tvId);
                startActivity(intent);
            }
        });

        // The second and third play buttons are only made visible here, when their URLs are
        // non-empty, and are never hidden again in this code.
        if (!tvDetail.tvURL2.isEmpty()){
            viewBinding.tvPlay2.setVisibility(View.VISIBLE);
        }

        if (!tvDetail.tvURL3.isEmpty()){
            viewBinding.tvPlay3.setVisibility(View.VISIBLE);
        }

        // Each button passes its own URL, so the access check and type resolution run per press.
        viewBinding.tvPlay.setOnClickListener(view -> {
            initPlayer(tvDetail.tvURL);
        });
        viewBinding.tvPlay2.setOnClickListener(view -> {
            initPlayer(tvDetail.tvURL2);
        });
        viewBinding.tvPlay3.setOnClickListener(view -> {
            initPlayer(tvDetail.tvURL3);
        });

    }

    private void initPlayer(String streamUrl){
        // The type rewritten by changeType is stored on tvDetail.tvType, and that stored value is
        // the input to the next press, whichever button it comes from.
        if (tvDetail.tvAccess.equals("Free") || isPurchased) {
            tvDetail.tvType = PlayerUtil.changeType(tvDetail.tvType, streamUrl);
            setPlayer(streamUrl);
        } else {
            GeneralUtils.premiumDialog(TvDetailActivity.this, tvDetail.tvTitle, tvDetail.tvImage);
        }
    }


    private void setPlayer(String streamUrl) {
        Intent intentPlay = new Intent();
        // Only "HLS" uses the native player here; a type not listed opens no player, and a toast
        // says so.
        switch (tvDetail.tvType){
            case "HLS":
                intentPlay.setClass(TvDetailActivity.this, PlayerActivity.class);
                intentPlay.putExtra("playerData", getPlayerData(streamUrl));
                break;
            // Embed gets the raw URL; Youtube and Vimeo get an id parsed out of the URL that was
            // pressed.
            case "Embed":
                intentPlay.setClass(TvDetailActivity.this, EmbeddedPlayerActivity.class);
                intentPlay.putExtra("streamUrl", streamUrl);
                break;
            case "Youtube":
                intentPlay.setClass(TvDetailActivity.this, YtPlayerActivity.class);
                intentPlay.putExtra("videoId", PlayerUtil.getVideoIdFromYoutubeUrl(streamUrl));
                break;
            case "Vimeo":
                intentPlay.setClass(TvDetailActivity.this, VimeoPlayerActivity.class);
                intentPlay.putExtra("videoId", PlayerUtil.getVideoIdFromVimeoUrl(streamUrl));
                break;
            default:
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                return;
        }
        startActivity(intentPlay);
    }

    private void setInfo(){
        ArrayList<Info> listInfo = new ArrayList<>();

        // Holds only the optional views entry followed by the category; no date or duration is
        // shown for channels.
        if (tvDetail.tvView != null && !tvDetail.tvView.isEmpty()) {
            String views = getString(R.string.views, tvDetail.tvView);
            listInfo.add(new Info(views, false));
        }

        String category = tvDetail.tvCategory;
        listInfo.add(new Info(category, false));
        viewBinding.rvInfo.setAdapter(new InfoAdapter(this, listInfo));

        // Same toggle as other detail screens, but with the "LiveTV" kind. The callback's state
        // replaces the flag and the label follows it.
        viewBinding.tvWatchlistLbl.setText(getString(tvDetail.isWatchList ? R.string.remove_from_watch_list : R.string.add_to_watch_list));
        viewBinding.tvWatchlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new WatchList(TvDetailActivity.this,
                        tvDetail.isWatchList,tvId, "LiveTV"
                    , (aBoolean, message) -> {
                        tvDetail.isWatchList =  aBoolean;
                        viewBinding.tvWatchlistLbl.setText(getString(tvDetail.isWatchList ? R.string.remove_from_watch_list : R.string.add_to_watch_list));
                    });
            }
        });

    }

    /**
     * Marks the setting as a trailer and puts the chosen stream URL in trailerUrl. No quality or
     * subtitle lists are built.
     */
    private PlayerSetting getPlayerData(String url) {
        PlayerSetting playerSetting = new PlayerSetting();
        playerSetting.isTrailer = true;
        playerSetting.trailerUrl = url;
        return playerSetting;
    }

    /**
     * Switches between the progress bar and the content; only one of them is visible at a time.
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
     * Hides both the progress bar and the content, fills the state view from the code, and wires
     * retry to hide the error and call onRequest again.
     */
    private void showErrorState(int state) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.rootContent.setVisibility(View.GONE);
        viewBinding.incState.errorState.setVisibility(View.VISIBLE);
        GeneralUtils.changeStateInfo(this, state, viewBinding.incState.ivState,
                viewBinding.incState.tvError,
                viewBinding.incState.tvErrorMsg);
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
