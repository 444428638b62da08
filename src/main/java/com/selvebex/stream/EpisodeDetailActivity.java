/*
 * Shows the detail screen for one episode. onCreate reads the episode id from the intent, makes
 * sure a ListFragment sits in list_other, and calls onRequest, which either fetches the detail
 * over Retrofit or shows the no-internet state. A reply stores the episode and its purchase flag
 * in fields that setDataToView, setInfo, setPlayer and getPlayerData all read, so those run only
 * after the reply has arrived. Clicks on play, trailer, watchlist and list items open other
 * activities, and the error panel's retry button goes back through onRequest. The pending call is
 * kept in a field so onDestroy can cancel it.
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
import com.selvebex.callback.EpisodeDetailCallback;
import com.selvebex.fragment.ListFragment;
import com.selvebex.model.Cast;
import com.selvebex.model.Episode;
import com.selvebex.model.Genre;
import com.selvebex.model.Info;
import com.selvebex.model.PlayerSetting;
import com.selvebex.model.QualitySubtitle;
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

public class EpisodeDetailActivity extends FragmentActivity {

    ActivityMovieDetailBinding viewBinding;
    /**
     * Holds the request still in flight so onDestroy can cancel it; each retry replaces it.
     */
    Call<EpisodeDetailCallback> callback;
    /**
     * Starts as an empty Episode so the field is never null before the reply, then is replaced
     * with the server's episode in onResponse; every view method reads it.
     */
    Episode episodeDetail;
    ListFragment otherListFragment;
    String episodeId;
    /**
     * Together with episodeAccess, decides whether Play opens a player or the premium dialog.
     */
    boolean isPurchased = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityMovieDetailBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        episodeId = getIntent().getStringExtra("Id");
        episodeDetail = new Episode();
        // Reuses a fragment the manager already holds for list_other, for example after the
        // activity is recreated, so a second copy is not added on top of it.
        otherListFragment = (ListFragment) getSupportFragmentManager().findFragmentById(R.id.list_other);
        if (otherListFragment == null) {
            otherListFragment = new ListFragment();

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.list_other, otherListFragment)
                    .commit();
        }

        onRequest();
    }

    private void onRequest() {
        // Connectivity is checked before any request, so an offline start goes straight to the
        // no-internet panel without touching Retrofit.
        if (NetworkUtils.isConnected(this)) {
            getShowDetail();
        } else {
            showErrorState(State.STATE_NO_INTERNET);
        }
    }

    private void getShowDetail() {

        showProgress(true);
        // The request body starts as the fields of a new API object serialised by Gson, gains
        // episode_id and user_id, and is sent as one Base64-encoded string.
        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());
        jsObj.addProperty("episode_id", episodeId);
        jsObj.addProperty("user_id", MyApplication.getInstance().getLoginInfo().userId);
        ApiInterface apiInterface = RestAdapter.createAPI();
        callback = apiInterface.getEpisodeDetail(API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<EpisodeDetailCallback>() {
            @Override
            public void onResponse(Call<EpisodeDetailCallback> call, Response<EpisodeDetailCallback> response) {
                // Progress is hidden before the body is checked; a reply with no parsed body,
                // which Retrofit gives for error responses, falls through to the API-error panel.
                showProgress(false);
                EpisodeDetailCallback resp = response.body();
                if (resp != null) {
                    episodeDetail = resp.episodeDetail;
                    isPurchased = resp.isPurchased;
                    setDataToView();
                } else {
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }

            @Override
            public void onFailure(Call<EpisodeDetailCallback> call, Throwable t) {
                // Cancelling from onDestroy also lands here, and that case is skipped so the views
                // are not touched after the screen has closed.
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }
        });
    }


    private void setDataToView() {
        // The same image is loaded twice: blurred (radius 15, sampling 3) into the background and
        // plain into the content card, whose size comes from the GeneralUtils width and height
        // helpers given 20 and 22.
        if (!episodeDetail.episodeImage.isEmpty()) {
            ViewGroup.LayoutParams layoutParams = viewBinding.cvIv.getLayoutParams();
            layoutParams.width = GeneralUtils.getWidthInPercent(this, 20);
            layoutParams.height = GeneralUtils.getHeightInPercent(this, 22);
            GlideApp
                    .with(this)
                    .load(episodeDetail.episodeImage)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 3)))
                    .into(viewBinding.ivBg);
            GlideApp
                    .with(this)
                    .load(episodeDetail.episodeImage)
                    .into(viewBinding.ivContent);
        }

        viewBinding.tvName.setText(episodeDetail.episodeTitle);

        if (episodeDetail.episodeDescription.isEmpty()) {
            viewBinding.tvDesc.setVisibility(View.GONE);
            viewBinding.tvReadMore.setVisibility(View.GONE);
        } else {
            viewBinding.tvDesc.setText(GeneralUtils.html2text(episodeDetail.episodeDescription));
            // getLayout is null until the TextView has been laid out, and in that case tvReadMore
            // keeps the visibility from the layout file.
            if (viewBinding.tvDesc.getLayout() != null) {
                viewBinding.tvReadMore.setVisibility(GeneralUtils.isEllipsized(viewBinding.tvDesc) ? View.VISIBLE : View.GONE);
            }

            // The dialog gets the raw description, not the html2text version shown inline.
            viewBinding.tvReadMore.setOnClickListener(view -> GeneralUtils.descriptionDialog(this, episodeDetail.episodeTitle, episodeDetail.episodeDescription));
        }

        setInfo();

        otherListFragment.bindEpisodeOtherData(episodeDetail);

        // Cast items open CastDetailActivity and Episode items open a new copy of this activity
        // with the clicked id; any other item type does nothing.
        otherListFragment.setItemClickListener(item -> {
            if (item instanceof Cast) {
                Cast cast = (Cast) item;
                Intent intentDetails = new Intent(this, CastDetailActivity.class);
                // CLEAR_TOP closes the activities above an existing instance of the target in the
                // task instead of stacking another one on them.
                intentDetails.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentDetails.putExtra("adId", cast.castId);
                intentDetails.putExtra("isActor", cast.isActor);
                startActivity(intentDetails);
            } else if (item instanceof Episode) {
                Episode episode = (Episode) item;
                Intent intent = new Intent(this, EpisodeDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Id", episode.episodeId);
                startActivity(intent);
            }
        });

        // The trailer button is only ever made visible here, never hidden, so without a trailer it
        // keeps its visibility from the layout file.
        if (!episodeDetail.seasonTrailer.isEmpty()) {
            viewBinding.tvPlayTrailer.setVisibility(View.VISIBLE);
        }

        // Called after the visibility changes above, so focus lands on a button that is actually
        // on screen.
        setFocusBtn();
        // YouTube and Vimeo links go to their own players as a video id; any other URL goes to
        // PlayerActivity as a trailer setting.
        viewBinding.tvPlayTrailer.setOnClickListener(view -> {
            String trailerUrl = episodeDetail.seasonTrailer;
            Intent intent = new Intent();
            if (PlayerUtil.isYoutubeUrl(trailerUrl)) {
                intent.setClass(EpisodeDetailActivity.this, YtPlayerActivity.class);
                intent.putExtra("videoId", PlayerUtil.getVideoIdFromYoutubeUrl(trailerUrl));
            } else if (PlayerUtil.isVimeoUrl(trailerUrl)) {
                intent.setClass(EpisodeDetailActivity.this, VimeoPlayerActivity.class);
                intent.putExtra("videoId", PlayerUtil.getVideoIdFromVimeoUrl(trailerUrl));
            } else {
                intent.setClass(this, PlayerActivity.class);
                intent.putExtra("playerData", getPlayerDataTrailer());
            }
            startActivity(intent);
        });

        if (episodeDetail.episodeUrl.isEmpty()) {
            viewBinding.tvPlay.setVisibility(View.GONE);
        }
        viewBinding.tvPlay.setOnClickListener(view -> {
            // Any access value other than exactly "Free" counts as paid unless purchased; for
            // example, access "Paid" with isPurchased false shows the premium dialog.
            if (!episodeDetail.episodeAccess.equals("Free") && !isPurchased) {
                GeneralUtils.premiumDialog(this, episodeDetail.episodeTitle, episodeDetail.episodeImage);
            } else {
                // episodeType is replaced with what PlayerUtil.changeType returns for the current
                // type and URL, and setPlayer switches on that stored value.
                episodeDetail.episodeType = PlayerUtil.changeType(episodeDetail.episodeType, episodeDetail.episodeUrl);
                setPlayer();
            }
        });
    }

    /**
     * Focus goes to the first action available, in the order trailer, play, watchlist; when
     * neither URL exists, GeneralUtils.goneMargin is applied to the watchlist button inside
     * rootContent before it takes focus.
     */
    private void setFocusBtn() {
        if (!episodeDetail.seasonTrailer.isEmpty()) {
            viewBinding.tvPlayTrailer.requestFocus();
        } else if (!episodeDetail.episodeUrl.isEmpty()) {
            viewBinding.tvPlay.requestFocus();
        } else {
            GeneralUtils.goneMargin(viewBinding.tvWatchlist.getId(), viewBinding.rootContent);
            viewBinding.tvWatchlist.requestFocus();
        }
    }

    /**
     * Local, URL and HLS share PlayerActivity with quality and subtitle lists, Embed passes the
     * raw URL, and YouTube and Vimeo pass only an extracted video id.
     */
    private void setPlayer() {
        Intent intentPlay = new Intent();
        // A type outside these six cases opens no player; a toast says so.
        switch (episodeDetail.episodeType) {
            case "Local":
            case "URL":
            case "HLS":
                intentPlay.setClass(this, PlayerActivity.class);
                intentPlay.putExtra("playerData", getPlayerData());
                break;
            case "Embed":
                intentPlay.setClass(this, EmbeddedPlayerActivity.class);
                intentPlay.putExtra("streamUrl", episodeDetail.episodeUrl);
                break;
            case "Youtube":
                intentPlay.setClass(this, YtPlayerActivity.class);
                intentPlay.putExtra("videoId", PlayerUtil.getVideoIdFromYoutubeUrl(episodeDetail.episodeUrl));
                break;
            case "Vimeo":
                intentPlay.setClass(this, VimeoPlayerActivity.class);
                intentPlay.putExtra("videoId", PlayerUtil.getVideoIdFromVimeoUrl(episodeDetail.episodeUrl));
                break;
            default:
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                return;
        }
        startActivity(intentPlay);
    }

    /**
     * Builds the rvInfo chips in a fixed order: views, release date, duration, content rating,
     * language, genres, IMDb rating. The release date and language are added even when empty, and
     * only the IMDb chip is flagged true.
     */
    private void setInfo() {
        final ArrayList<Info> listInfo = new ArrayList<>();

        if (episodeDetail.episodeView != null && !episodeDetail.episodeView.isEmpty()) {
            String viewsText = getString(R.string.views, episodeDetail.episodeView);
            listInfo.add(new Info(viewsText, false));
        }

        String episodeReleaseDate = episodeDetail.episodeReleaseDate;
        listInfo.add(new Info(episodeReleaseDate, false));

        if (episodeDetail.episodeDuration != null && !episodeDetail.episodeDuration.isEmpty()) {
            String episodeDuration = episodeDetail.episodeDuration;
            listInfo.add(new Info(episodeDuration, false));
        }

        if (episodeDetail.showContentRating != null && !episodeDetail.showContentRating.isEmpty()) {
            String showContentRating = episodeDetail.showContentRating;
            listInfo.add(new Info(showContentRating, false));
        }

        String showLanguage = episodeDetail.showLanguage;
        listInfo.add(new Info(showLanguage, false));

        for (Genre genre : episodeDetail.genreList) {
            String genreName = genre.genreName;
            listInfo.add(new Info(genreName, false));
        }

        // A rating of "0" counts as no rating and is left out.
        if (!episodeDetail.episodeImdbRating.isEmpty() && !episodeDetail.episodeImdbRating.equals("0")) {
            String episodeImdbRating = episodeDetail.episodeImdbRating;
            listInfo.add(new Info(episodeImdbRating, true));
        }

        InfoAdapter infoAdapter = new InfoAdapter(this, listInfo);

        viewBinding.rvInfo.setAdapter(infoAdapter);

        viewBinding.tvWatchlistLbl.setText(getString(episodeDetail.isWatchList ? R.string.remove_from_watch_list : R.string.add_to_watch_list));

        // Sends the current isWatchList state, the episode id and the type "Shows" to WatchList;
        // the flag its callback returns becomes the new state and sets the label, so a second
        // press toggles back.
        viewBinding.tvWatchlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new WatchList(EpisodeDetailActivity.this, episodeDetail.isWatchList, episodeId, "Shows", (isAddWatchList, message) -> {
                            episodeDetail.isWatchList = isAddWatchList;
                            viewBinding.tvWatchlistLbl.setText(episodeDetail.isWatchList ? getString(R.string.remove_from_watch_list) : getString(R.string.add_to_watch_list));
                        }
                );
            }
        });

    }

    /**
     * Progress and content are never shown together; the error panel is not touched here, which is
     * why the retry listener hides it before requesting again.
     */
    private void showProgress(boolean flag) {
        if (flag) {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            viewBinding.rootContent.setVisibility(View.GONE);
        } else {
            viewBinding.progressBar.setVisibility(View.GONE);
            viewBinding.rootContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both progress and content and shows the state panel, with icon and texts chosen by
     * changeStateInfo from the code. Retry hides the panel and runs onRequest again, which can
     * come back here.
     */
    private void showErrorState(int code) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.rootContent.setVisibility(View.GONE);
        viewBinding.incState.errorState.setVisibility(View.VISIBLE);

        GeneralUtils.changeStateInfo(this, code, viewBinding.incState.ivState, viewBinding.incState.tvError, viewBinding.incState.tvErrorMsg);
        viewBinding.incState.btnTryAgain.setOnClickListener(view -> {
            viewBinding.incState.errorState.setVisibility(View.GONE);
            onRequest();
        });
    }

    /**
     * Only isTrailer and trailerUrl are set; every other PlayerSetting field keeps its default.
     */
    private PlayerSetting getPlayerDataTrailer() {
        PlayerSetting playerSetting = new PlayerSetting();
        playerSetting.isTrailer = true;
        playerSetting.trailerUrl = episodeDetail.seasonTrailer;
        return playerSetting;
    }

    /**
     * Quality entry "0" always holds episodeUrl, and entries for the non-empty 480, 720 and 1080
     * URLs follow only when isQuality is set. The ids are fixed rather than renumbered: with only
     * quality720 set the list is [0 default, 2 720p]. isQuality is switched off when all three are
     * empty. Subtitles work the same way, with an "off" entry 0 whose URL is empty.
     */
    private PlayerSetting getPlayerData() {
        PlayerSetting playerSetting = new PlayerSetting();
        playerSetting.isQuality = episodeDetail.isQuality;
        playerSetting.isSubtitle = episodeDetail.isSubTitle;
        //Add Quality list
        final ArrayList<QualitySubtitle> listQuality = new ArrayList<>();
        listQuality.add(new QualitySubtitle("0", getString(R.string.quality_default), episodeDetail.episodeUrl));
        if (episodeDetail.isQuality) {
            if (!episodeDetail.quality480.isEmpty())
                listQuality.add(new QualitySubtitle("1", getString(R.string.quality_480p), episodeDetail.quality480));
            if (!episodeDetail.quality720.isEmpty())
                listQuality.add(new QualitySubtitle("2", getString(R.string.quality_720p), episodeDetail.quality720));
            if (!episodeDetail.quality1080.isEmpty())
                listQuality.add(new QualitySubtitle("3", getString(R.string.quality_1080p), episodeDetail.quality1080));
            if (episodeDetail.quality480.isEmpty() &&
                    episodeDetail.quality720.isEmpty() &&
                    episodeDetail.quality1080.isEmpty()) {
                playerSetting.isQuality = false;
            }
        }
        playerSetting.setListQuality(listQuality);

        //Add Subtitle list
        final ArrayList<QualitySubtitle> listSubtitle = new ArrayList<>();
        listSubtitle.add(new QualitySubtitle("0", getString(R.string.off_sub_title), ""));
        if (episodeDetail.isSubTitle) {
            if (!episodeDetail.subTitleUrl1.isEmpty())
                listSubtitle.add(new QualitySubtitle("1", episodeDetail.subTitleLanguage1, episodeDetail.subTitleUrl1));
            if (!episodeDetail.subTitleUrl2.isEmpty())
                listSubtitle.add(new QualitySubtitle("2", episodeDetail.subTitleLanguage2, episodeDetail.subTitleUrl2));
            if (!episodeDetail.subTitleUrl3.isEmpty())
                listSubtitle.add(new QualitySubtitle("3", episodeDetail.subTitleLanguage3, episodeDetail.subTitleUrl3));
            if (episodeDetail.subTitleUrl1.isEmpty() &&
                    episodeDetail.subTitleUrl2.isEmpty() &&
                    episodeDetail.subTitleUrl3.isEmpty()) {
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
