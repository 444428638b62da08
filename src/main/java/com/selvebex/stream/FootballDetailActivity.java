/*
 * Shows the detail screen for one football match. onCreate reads the match id and calls onRequest,
 * which fetches the match detail over Retrofit or shows the no-internet state. The reply fills
 * ftDetail and isPurchased, which setDataToView, initPlayer and setPlayer read afterwards. Up to
 * three stream buttons each send their own URL through initPlayer, which checks access, updates
 * urlType and then picks a player activity. The pending call is kept so onDestroy can cancel it.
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
import com.selvebex.callback.FootballDetailCallback;
import com.selvebex.model.Football;
import com.selvebex.model.Info;
import com.selvebex.model.PlayerSetting;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.databinding.ActivityFootballDetailBinding;
import com.selvebex.util.API;
import com.selvebex.util.GeneralUtils;
import com.selvebex.util.GlideApp;
import com.selvebex.util.NetworkUtils;
import com.selvebex.util.PlayerUtil;
import com.selvebex.util.State;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballDetailActivity extends FragmentActivity {
    ActivityFootballDetailBinding viewBinding;
    /**
     * Holds the request still in flight so onDestroy can cancel it; each retry replaces it.
     */
    Call<FootballDetailCallback> callback;
    /**
     * Starts as an empty Football so it is never null before the reply, then is replaced with the
     * server's match in onResponse.
     */
    Football ftDetail;
    String matchId;
    boolean isPurchased = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityFootballDetailBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        matchId = getIntent().getStringExtra("Id");
        ftDetail = new Football();

        onRequest();
    }

    private void onRequest() {
        if (NetworkUtils.isConnected(this)) {
            getFootballDetail();
        } else {
            showErrorState(State.STATE_NO_INTERNET);
        }
    }

    private void getFootballDetail() {
        showProgress(true);
        // The body is the serialised API object plus match_id and user_id, sent as one
        // Base64-encoded string.
        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());
        jsObj.addProperty("match_id", matchId);
        jsObj.addProperty("user_id", MyApplication.getInstance().getLoginInfo().userId);
        ApiInterface apiInterface = RestAdapter.createAPI();
        callback = apiInterface.getFootballDetail(API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<FootballDetailCallback>() {
            @Override
            public void onResponse(Call<FootballDetailCallback> call, Response<FootballDetailCallback> response) {
                // Progress is hidden first; a reply with no parsed body, as Retrofit gives for
                // error responses, shows the API-error panel.
                showProgress(false);
                FootballDetailCallback resp = response.body();
                if (resp != null) {
                    ftDetail = resp.footBallDetail;
                    isPurchased = resp.isPurchased;
                    setDataToView();
                } else {
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }

            @Override
            public void onFailure(Call<FootballDetailCallback> call, Throwable t) {
                // Cancelling from onDestroy arrives here too and is skipped, so no views change
                // after the screen has closed.
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }
        });
    }

    private void setDataToView() {
        // The banner is loaded twice, blurred (radius 15, sampling 3) into the background and
        // plain into the content card.
        if (!ftDetail.banner.isEmpty()) {
            ViewGroup.LayoutParams layoutParams = viewBinding.cvIv.getLayoutParams();
            layoutParams.width = GeneralUtils.getWidthInPercent(this, 20);
            layoutParams.height = GeneralUtils.getHeightInPercent(this, 22);
            GlideApp
                    .with(this)
                    .load(ftDetail.banner)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 3)))
                    .into(viewBinding.ivBg);
            GlideApp
                    .with(this)
                    .load(ftDetail.banner)
                    .into(viewBinding.ivContent);
        }

        // The first play button takes focus no matter what, since this code never hides it; the
        // second and third are made visible only when url2 and url3 are non-empty.
        viewBinding.tvPlay.requestFocus();

        // The title is built from both team names through a string resource and is reused as the
        // description dialog title and the premium dialog title.
        String vs = getString(R.string.foot_ball_match_name, ftDetail.teamOneName, ftDetail.teamTwoName);
        viewBinding.tvName.setText(vs);

        if (ftDetail.description.isEmpty()) {
            viewBinding.tvDesc.setVisibility(View.GONE);
        } else {
            viewBinding.tvDesc.setText(GeneralUtils.html2text(ftDetail.description));
            // The description itself is clickable here and opens the raw text in a dialog, because
            // there is no separate read-more button.
            viewBinding.tvDesc.setOnClickListener(view -> GeneralUtils.descriptionDialog(this, vs, ftDetail.description));

        }

        setInfo();

        if (!ftDetail.url2.isEmpty())
            viewBinding.tvPlay2.setVisibility(View.VISIBLE);

        if (!ftDetail.url3.isEmpty())
            viewBinding.tvPlay3.setVisibility(View.VISIBLE);

        // Each button passes its own URL, so the access check, type change and player choice below
        // work on that stream alone.
        viewBinding.tvPlay.setOnClickListener(view -> initPlayer(ftDetail.url1));

        viewBinding.tvPlay2.setOnClickListener(view -> initPlayer(ftDetail.url2));

        viewBinding.tvPlay3.setOnClickListener(view -> initPlayer(ftDetail.url3));
    }

    private void initPlayer(String streamUrl) {
        // Any access value other than exactly "Free" needs a purchase; otherwise the premium
        // dialog is shown and no player starts.
        if (!ftDetail.access.equals("Free") && !isPurchased) {
            GeneralUtils.premiumDialog(this, viewBinding.tvName.getText().toString(), ftDetail.banner);
        } else {
            // urlType is rewritten on each press from its current value and the chosen URL, and
            // setPlayer switches on the result.
            ftDetail.urlType = PlayerUtil.changeType(ftDetail.urlType, streamUrl);
            setPlayer(streamUrl);
        }
    }

    /**
     * Unlike the episode screen, Local and URL types fall to the default case here.
     */
    private void setPlayer(String url) {
        Intent intentPlay = new Intent();
        // Only HLS goes to the generic player here; a type not listed opens no player, and a toast
        // says so.
        switch (ftDetail.urlType) {
            case "HLS":
                intentPlay.setClass(this, PlayerActivity.class);
                intentPlay.putExtra("playerData", getPlayerData(url));
                break;
            case "Embed":
                intentPlay.setClass(this, EmbeddedPlayerActivity.class);
                intentPlay.putExtra("streamUrl", url);
                break;
            case "Youtube":
                intentPlay.setClass(this, YtPlayerActivity.class);
                intentPlay.putExtra("videoId", PlayerUtil.getVideoIdFromYoutubeUrl(url));
                break;
            case "Vimeo":
                intentPlay.setClass(this, VimeoPlayerActivity.class);
                intentPlay.putExtra("videoId", PlayerUtil.getVideoIdFromVimeoUrl(url));
                break;
            default:
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                return;
        }
        startActivity(intentPlay);
    }

    /**
     * The match stream goes to the player as a trailer: isTrailer is true, trailerUrl holds the
     * stream, and no quality or subtitle lists are set.
     */
    private PlayerSetting getPlayerData(String streamUrl) {
        PlayerSetting playerSetting = new PlayerSetting();
        playerSetting.isTrailer = true;
        playerSetting.trailerUrl = streamUrl;
        return playerSetting;
    }

    /**
     * The league is always the first chip, even when empty; date and time are wrapped in their
     * string resources and added only when present.
     */
    private void setInfo() {
        final ArrayList<Info> listInfo = new ArrayList<>();

        String leagueName = ftDetail.leagueName;
        listInfo.add(new Info(leagueName, false));

        if (ftDetail.date != null && !ftDetail.date.isEmpty()) {
            String dateText = getString(R.string.date, ftDetail.date);
            listInfo.add(new Info(dateText, false));
        }

        if (ftDetail.time != null && !ftDetail.time.isEmpty()) {
            String timeText = getString(R.string.time, ftDetail.time);
            listInfo.add(new Info(timeText, false));
        }

        InfoAdapter infoAdapter = new InfoAdapter(this, listInfo);

        viewBinding.rvInfo.setAdapter(infoAdapter);
    }

    /**
     * Progress and content are never shown together; the error panel is left to showErrorState and
     * the retry listener.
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
     * Hides progress and content and shows the state panel, with its texts chosen from the code.
     * Retry hides the panel and runs onRequest again.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a reply that comes once the screen is gone has nothing to show on
        if (callback != null) {
            callback.cancel();
        }
    }
}
