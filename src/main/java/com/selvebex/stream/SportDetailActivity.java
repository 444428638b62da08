/*
 * Shows the detail screen for one sport item. onCreate reads the id from the launching intent,
 * attaches or reuses the related-items fragment, and then calls onRequest, which either fetches
 * the detail or shows the no-internet state. The reply replaces sportDetail and isPurchased, and
 * setDataToView then fills the title, images, description, info row, related list, play button and
 * watchlist button from them. Pressing play checks access, and setPlayer picks a player screen by
 * the stored type. The pending call is kept in a field so onDestroy can cancel it, and the error
 * state's retry button reruns onRequest.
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
import com.selvebex.callback.SportDetailCallback;
import com.selvebex.fragment.ListFragment;
import com.selvebex.model.Info;
import com.selvebex.model.PlayerSetting;
import com.selvebex.model.QualitySubtitle;
import com.selvebex.model.Sport;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.databinding.ActivityMovieDetailBinding;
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

public class SportDetailActivity extends FragmentActivity {

    ActivityMovieDetailBinding viewBinding;
    /**
     * Reassigned on each fetch, so after a retry it holds only the newest call, which is the one
     * onDestroy cancels.
     */
    Call<SportDetailCallback> callback;
    ListFragment otherListFragment;
    /**
     * Starts as an empty Sport so the field is never null before the reply arrives; onResponse
     * swaps in the object from the reply.
     */
    Sport sportDetail;
    String sportId;
    /**
     * Comes from the reply; play opens a player only when this is true or the access value is
     * exactly "Free".
     */
    boolean isPurchased = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityMovieDetailBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        sportId = getIntent().getStringExtra("Id");
        sportDetail = new Sport();
        // The fragment manager can already hold this fragment when the activity is recreated from
        // saved state, so it is looked up first and only added when absent; adding it
        // unconditionally would put a second copy in the container.
        otherListFragment = (ListFragment) getSupportFragmentManager().findFragmentById(R.id.list_other);
        if (otherListFragment == null) {
            otherListFragment = new ListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.list_other,otherListFragment).commit();
        }

        onRequest();

    }

    private void onRequest() {
        // Also the retry entry point from showErrorState, so each retry checks connectivity again
        // before fetching.
        if (NetworkUtils.isConnected(this)) {
            getSportDetail();
        } else {
            showErrorState(State.STATE_NO_INTERNET);
        }
    }

    private void getSportDetail() {
        showProgress(true);
        // The body starts from the fields of a new API object turned into a JSON tree by Gson,
        // then gets the sport and user ids; the whole JSON string is Base64-encoded and sent as
        // the single argument.
        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());
        jsObj.addProperty("sport_id", sportId);
        jsObj.addProperty("user_id", MyApplication.getInstance().getLoginInfo().userId);
        ApiInterface apiInterface = RestAdapter.createAPI();
        callback = apiInterface.getSportDetail(API.toBase64(jsObj.toString()));
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks back on the main thread, so they may touch views directly.
        callback.enqueue(new Callback<SportDetailCallback>() {
            @Override
            public void onResponse(Call<SportDetailCallback> call, Response<SportDetailCallback> response) {
                showProgress(false);
                SportDetailCallback resp = response.body();
                // Retrofit leaves body() null for non-success statuses or an empty payload, and
                // both cases are shown as an API error.
                if (resp != null) {
                    sportDetail = resp.sportDetail;
                    isPurchased = resp.isPurchased;
                    setDataToView();
                } else {
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }

            @Override
            public void onFailure(Call<SportDetailCallback> call, Throwable t) {
                // cancel() in onDestroy also ends up here; skipping the view updates for a
                // cancelled call keeps a closed screen from being changed.
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }
        });
    }

    private void setDataToView() {
        viewBinding.tvName.setText(sportDetail.sportTitle);
        // The card is sized to 20% of the screen width and 22% of its height. The same image URL
        // is then loaded twice: blurred (radius 15, sampling 3) for the background, and unchanged
        // for the foreground card.
        if (!sportDetail.sportImage.isEmpty()) {
            ViewGroup.LayoutParams layoutParams = viewBinding.cvIv.getLayoutParams();
            layoutParams.width = GeneralUtils.getWidthInPercent(this, 20);
            layoutParams.height = GeneralUtils.getHeightInPercent(this, 22);
            GlideApp.with(this).load(sportDetail.sportImage)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 3)))
                    .into(viewBinding.ivBg);
            GlideApp.with(this).load(sportDetail.sportImage)
                    .into(viewBinding.ivContent);
        }

        // An empty description hides the text view. Otherwise the HTML is shown as plain text, and
        // a click opens a dialog that gets the original HTML string.
        if (sportDetail.sportDescription.isEmpty()) {
            viewBinding.tvDesc.setVisibility(View.GONE);
        } else {
            viewBinding.tvDesc.setText(GeneralUtils.html2text(sportDetail.sportDescription));
            viewBinding.tvDesc.setOnClickListener(view ->
                    GeneralUtils.descriptionDialog(SportDetailActivity.this,
                            sportDetail.sportTitle,
                            sportDetail.sportDescription));
        }
        setInfo();
        otherListFragment.bindSportOtherData(sportDetail);
        // The listener is set again after each fetch; items that are not Sport instances are
        // ignored.
        otherListFragment.setItemClickListener(item -> {
            if(item instanceof  Sport){
                Sport sport = (Sport) item;
                Intent intent = new Intent(this, SportDetailActivity.class);
                // Under the default launch mode the running screen is itself a
                // SportDetailActivity, so CLEAR_TOP finishes it and starts a fresh instance with
                // the new id instead of stacking detail screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Id", sport.sportId);
                startActivity(intent);
            }
        });

        // With no stream URL the play button is hidden, the watchlist button's margin is removed
        // so it sits at the start of the row, and it takes focus so key navigation begins on a
        // visible control.
        if(sportDetail.sportUrl.isEmpty()){
            viewBinding.tvPlay.setVisibility(View.GONE);
            GeneralUtils.goneMargin(viewBinding.tvWatchlist.getId(),viewBinding.rootContent);
            viewBinding.tvWatchlist.requestFocus();
        } else {
            viewBinding.tvPlay.requestFocus();
        }
        viewBinding.tvPlay.setOnClickListener(view -> {
            // changeType may rewrite the type from the URL. The result is stored back on
            // sportDetail, so setPlayer switches on the rewritten value.
            if (sportDetail.sportAccess.equals("Free") || isPurchased) {
                sportDetail.sportType = PlayerUtil.changeType(sportDetail.sportType, sportDetail.sportUrl);
                setPlayer();
            } else {
                GeneralUtils.premiumDialog(SportDetailActivity.this, sportDetail.sportTitle, sportDetail.sportImage);
            }

        });
    }

    private void setPlayer() {
        Intent intentPlay = new Intent();
        // Local, URL and HLS share the native player, which gets a PlayerSetting. Embed gets the
        // raw URL, and Youtube and Vimeo get an id parsed out of the URL. Any other type shows a
        // toast and returns before startActivity.
        switch (sportDetail.sportType){
            case "Local":
            case "URL":
            case "HLS":
                intentPlay.setClass(SportDetailActivity.this, PlayerActivity.class);
                intentPlay.putExtra("playerData", getPlayerData());
                break;
            case "Embed":
                intentPlay.setClass(SportDetailActivity.this, EmbeddedPlayerActivity.class);
                intentPlay.putExtra("streamUrl", sportDetail.sportUrl);
                break;
            case "Youtube":
                intentPlay.setClass(SportDetailActivity.this, YtPlayerActivity.class);
                intentPlay.putExtra("videoId", PlayerUtil.getVideoIdFromYoutubeUrl(sportDetail.sportUrl));
                break;
            case "Vimeo":
                intentPlay.setClass(SportDetailActivity.this, VimeoPlayerActivity.class);
                intentPlay.putExtra("videoId", PlayerUtil.getVideoIdFromVimeoUrl(sportDetail.sportUrl));
                break;
            default:
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                return;
        }
        startActivity(intentPlay);
    }

    private void setInfo() {
        ArrayList<Info> listInfo = new ArrayList<>();

        // The list is ordered as views (when present), date, duration (when present), then
        // category. Example: views "120" and an empty duration give three entries: the formatted
        // views text, the date and the category.
        if (sportDetail.sportView != null && !sportDetail.sportView.isEmpty()) {
            String views = getString(R.string.views,sportDetail.sportView);
            listInfo.add(new Info(views, false));
        }
        String date = sportDetail.sportDate;
        listInfo.add(new Info(date, false));
        if (sportDetail.sportDuration != null && !sportDetail.sportDuration.isEmpty()) {
            String duration = sportDetail.sportDuration;
            listInfo.add(new Info(duration, false));
        }
        String category = sportDetail.sportCategory;
        listInfo.add(new Info(category, false));
        viewBinding.rvInfo.setAdapter(new InfoAdapter(this, listInfo));

        // The label mirrors the current flag. Each click builds a WatchList with that flag, the id
        // and the "Sports" kind, and its callback stores the returned state and refreshes the
        // label.
        viewBinding.tvWatchlistLbl.setText(getString(sportDetail.isWatchList ? R.string.remove_from_watch_list : R.string.add_to_watch_list));
        viewBinding.tvWatchlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new WatchList(SportDetailActivity.this,
                        sportDetail.isWatchList,sportId, "Sports"
                    , (aBoolean, message) -> {
                    sportDetail.isWatchList =  aBoolean;
                    viewBinding.tvWatchlistLbl.setText(getString(sportDetail.isWatchList ? R.string.remove_from_watch_list : R.string.add_to_watch_list));
                });
            }
        });

    }

    /**
     * The progress bar and the content are shown one at a time, never both.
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
     * Both the progress bar and the content are hidden, and the included state view gets its icon
     * and texts from the state code.
     */
    private void showErrorState(int state) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.rootContent.setVisibility(View.GONE);
        viewBinding.incState.errorState.setVisibility(View.VISIBLE);
        GeneralUtils.changeStateInfo(this, state, viewBinding.incState.ivState,
                viewBinding.incState.tvError,
                viewBinding.incState.tvErrorMsg);
        // Retry hides the error view, and onRequest then shows progress again or brings the error
        // state back.
        viewBinding.incState.btnTryAgain.setOnClickListener(view -> {
            viewBinding.incState.errorState.setVisibility(View.GONE);
            onRequest();
        });
    }

    /**
     * Builds the player's quality and subtitle menus from the detail.
     */
    private PlayerSetting getPlayerData() {

        PlayerSetting playerSetting = new PlayerSetting();

        playerSetting.isQuality = sportDetail.isQuality;

        playerSetting.isSubtitle = sportDetail.isSubTitle;

        // quality
        ArrayList<QualitySubtitle> listQuality = new ArrayList<>();
        // Entry "0" is always first and carries the main URL. Entries 1–3 keep fixed ids per
        // resolution even when an earlier one is skipped. Example: isQuality true with only the
        // 720 URL set gives [0 default, 2 720p], and isQuality stays true.
        listQuality.add(new QualitySubtitle("0", getString(R.string.quality_default), sportDetail.sportUrl));
        if (sportDetail.isQuality) {
            if (!sportDetail.quality480.isEmpty()) {
                listQuality.add(new QualitySubtitle("1", getString(R.string.quality_480p), sportDetail.quality480));
            }
            if (!sportDetail.quality720.isEmpty()) {
                listQuality.add(new QualitySubtitle("2", getString(R.string.quality_720p), sportDetail.quality720));
            }
            if (!sportDetail.quality1080.isEmpty()) {
                listQuality.add(new QualitySubtitle("3", getString(R.string.quality_1080p), sportDetail.quality1080));
            }

            // If the flag is on but all three URLs are empty, the flag is cleared so the player
            // gets only the default entry.
            if (sportDetail.quality480.isEmpty()
                    && sportDetail.quality720.isEmpty()
                    && sportDetail.quality1080.isEmpty()) {
                playerSetting.isQuality = false;
            }
        }
        playerSetting.setListQuality(listQuality);


        //subtitle
        ArrayList<QualitySubtitle> listSubtitle = new ArrayList<>();
        // The "off" entry with an empty URL always comes first. Subtitle slots 1–3 follow the same
        // rules as quality, including clearing isSubtitle when all three URLs are empty.
        listSubtitle.add(new QualitySubtitle("0", getString(R.string.off_sub_title), ""));
        if (sportDetail.isSubTitle) {
            if (!sportDetail.subTitleUrl1.isEmpty()) {
                listSubtitle.add(new QualitySubtitle("1", sportDetail.subTitleLanguage1, sportDetail.subTitleUrl1));
            }
            if (!sportDetail.subTitleUrl2.isEmpty()) {
                listSubtitle.add(new QualitySubtitle("2", sportDetail.subTitleLanguage2, sportDetail.subTitleUrl2));
            }
            if (!sportDetail.subTitleUrl3.isEmpty()) {
                listSubtitle.add(new QualitySubtitle("3", sportDetail.subTitleLanguage3, sportDetail.subTitleUrl3));
            }

            if (sportDetail.subTitleUrl1.isEmpty()
                    && sportDetail.subTitleUrl2.isEmpty()
                    && sportDetail.subTitleUrl3.isEmpty()) {
                playerSetting.isSubtitle = false;
            }
        }
        playerSetting.setListSubtitle(listSubtitle);

        return playerSetting;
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
