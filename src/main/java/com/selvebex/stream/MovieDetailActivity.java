/*
 * Shows one movie's details, fetched by the id passed in the "Id" extra, and offers trailer, play
 * and watch-list actions. onCreate keeps or adds the list fragment and calls onRequest, which
 * checks connectivity before getMovieDetail sends a Base64 request through Retrofit. A non-null
 * reply stores the movie and purchase flag, and setDataToView then fills the views, the info
 * chips, the related lists and the button handlers. Play goes through an access check, then
 * setPlayer picks a player activity from the movie type, and getPlayerData builds quality and
 * subtitle choices for the generic player. A missing body, a failed call or no network shows an
 * error state whose retry button runs onRequest again.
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
import com.selvebex.callback.MovieDetailCallback;
import com.selvebex.fragment.ListFragment;
import com.selvebex.model.Cast;
import com.selvebex.model.Genre;
import com.selvebex.model.Info;
import com.selvebex.model.Movie;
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieDetailActivity extends FragmentActivity {
    ActivityMovieDetailBinding viewBinding;
    /**
     * Held so onDestroy can cancel a request still in flight.
     */
    Call<MovieDetailCallback> callback;
    String movieId;
    /**
     * An empty movie until the server's detail replaces it in onResponse.
     */
    Movie movieDetail;

    /**
     * Set from the reply and checked together with movieAccess before playback is allowed.
     */
    boolean isPurchased = false;
    ListFragment otherListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityMovieDetailBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        movieId = getIntent().getStringExtra("Id");
        movieDetail = new Movie();
        // After recreation the fragment manager has already restored the fragment in this
        // container, so it is reused instead of a second one being added.
        otherListFragment = (ListFragment) getSupportFragmentManager().findFragmentById(R.id.list_other);
        if (otherListFragment == null) {
            otherListFragment = new ListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.list_other, otherListFragment).commit();
        }
        onRequest();
    }

    /**
     * Also the retry path from the error state, so connectivity is checked again on each attempt.
     */
    private void onRequest(){
        if (NetworkUtils.isConnected(this)) {
            getMovieDetail();
        } else {
            showErrorState(State.STATE_NO_INTERNET);
        }
    }
    private void getMovieDetail(){
        showProgress(true);
        Gson gson = new Gson();
        JsonElement je = gson.toJsonTree(new API());
        JsonObject jsObj = (JsonObject) je;
        jsObj.addProperty("movie_id", movieId);
        // Reads the user id from the login info stored in the application object.
        jsObj.addProperty("user_id", MyApplication.getInstance().getLoginInfo().userId);

        ApiInterface apiInterface = RestAdapter.createAPI();
        callback = apiInterface.getMovieDetail(API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<MovieDetailCallback>() {
            @Override
            public void onResponse(Call<MovieDetailCallback> call, Response<MovieDetailCallback> response) {
                // A reply without a body, as Retrofit gives for unsuccessful HTTP codes, is
                // treated as an API error rather than passed to setDataToView.
                showProgress(false);
                MovieDetailCallback resp = response.body();
                if (resp != null) {
                    movieDetail = resp.movieDetail;
                    isPurchased = resp.isPurchased;
                    setDataToView();
                }else{
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }

            @Override
            public void onFailure(Call<MovieDetailCallback> call, Throwable t) {
                // Cancelling in onDestroy also lands here, and skipping that case leaves the views
                // of a closing screen alone.
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }
        });
    }

    private void setDataToView(){
        if(!movieDetail.movieImage.isEmpty()){
                // The poster card is sized to 20% of screen width and 22% of screen height, and
                // both images load only when an image URL exists.
                ViewGroup.LayoutParams layoutParams = viewBinding.cvIv.getLayoutParams();
                layoutParams.width = GeneralUtils.getWidthInPercent(this,20);
                layoutParams.height = GeneralUtils.getHeightInPercent(this,22);
                // The same image goes into the background blurred (radius 15, sampling 3) and into
                // the poster unblurred.
                GlideApp.with(this)
                        .load(movieDetail.movieImage)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 3)))
                        .into(viewBinding.ivBg);
                GlideApp.with(this)
                        .load(movieDetail.movieImage)
                        .into(viewBinding.ivContent);

        }
        viewBinding.tvName.setText(movieDetail.movieTitle);
        // An empty description hides the text. Otherwise the view shows HTML turned into plain
        // text, and a click opens a dialog with the title and the raw description.
        if(movieDetail.movieDescription.isEmpty()){
            viewBinding.tvDesc.setVisibility(View.GONE);
        }else{
            viewBinding.tvDesc.setText(GeneralUtils.html2text(movieDetail.movieDescription));
            viewBinding.tvDesc.setOnClickListener(view->GeneralUtils.descriptionDialog(this, movieDetail.movieTitle, movieDetail.movieDescription));
        }

        setInfo();
        // The fragment builds its rows from this same movie, and one listener tells cast entries
        // from related movies by their runtime type.
        otherListFragment.bindMovieOtherData(movieDetail);
        otherListFragment.setItemClickListener(item -> {
            if (item instanceof Cast) {
                Cast cast = (Cast) item;
                Intent intentDetails = new Intent(MovieDetailActivity.this, CastDetailActivity.class);
                intentDetails.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The cast id travels as "adId", with isActor to tell the cast screen which kind
                // of person it is.
                intentDetails.putExtra("adId", cast.castId);
                intentDetails.putExtra("isActor", cast.isActor);
                startActivity(intentDetails);
            } else if (item instanceof Movie) {
                Movie movie = (Movie) item;
                Intent intent = new Intent(this, MovieDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // A related movie opens a new instance of this screen with its own id, which runs
                // the whole fetch again.
                intent.putExtra("Id", movie.movieId);
                startActivity(intent);
            }
        });
        // The trailer button is made visible only when a trailer URL exists, and setFocusBtn uses
        // the same test.
        if(!movieDetail.movieTrailer.isEmpty()){
            viewBinding.tvPlayTrailer.setVisibility(View.VISIBLE);
        }

        setFocusBtn();
        viewBinding.tvPlayTrailer.setOnClickListener(view -> {
            String trailerUrl = movieDetail.movieTrailer;
            Intent intent = new Intent();
            // YouTube and Vimeo trailers go to their own players with only the extracted video id.
            // Any other URL goes to the generic player as a trailer setting.
            if(PlayerUtil.isYoutubeUrl(trailerUrl)){
                intent.setClass(this, YtPlayerActivity.class);
                intent.putExtra("videoId", PlayerUtil.getVideoIdFromYoutubeUrl(trailerUrl));
            }else if(PlayerUtil.isVimeoUrl(trailerUrl)){
                intent.setClass(this, VimeoPlayerActivity.class);
                intent.putExtra("videoId", PlayerUtil.getVideoIdFromVimeoUrl(trailerUrl));
            }else{
                intent.setClass(this, PlayerActivity.class);
                intent.putExtra("playerData", getPlayerDataTrailer());
            }
            startActivity(intent);
        });

        // The play button is hidden when there is no stream URL or the movie is upcoming, and
        // setFocusBtn mirrors this.
        if(movieDetail.movieUrl.isEmpty() || movieDetail.isUpcoming){
            viewBinding.tvPlay.setVisibility(View.GONE);
        }
        viewBinding.tvPlay.setOnClickListener(view -> {
            // Any access value other than exactly "Free" needs a purchase. For example, "Paid"
            // with isPurchased false shows the premium dialog and opens no player.
            if(!movieDetail.movieAccess.equals("Free") && !isPurchased){
                GeneralUtils.premiumDialog(this, movieDetail.movieTitle, movieDetail.movieImage);
            }else {
                // changeType may rewrite the type from the URL, and the result is stored on
                // movieDetail because setPlayer switches on that field.
                movieDetail.movieType = PlayerUtil.changeType(movieDetail.movieType, movieDetail.movieUrl);
                setPlayer();
            }
        });
    }
    /**
     * Initial focus goes to the trailer if present, otherwise play if shown, otherwise the watch-list
     * button, whose margin is removed because the buttons before it are absent.
     */
    private void setFocusBtn(){
        if(!movieDetail.movieTrailer.isEmpty()){
            viewBinding.tvPlayTrailer.requestFocus();
        }else if(!movieDetail.movieUrl.isEmpty() && !movieDetail.isUpcoming){
            viewBinding.tvPlay.requestFocus();
        }else {
            GeneralUtils.goneMargin(viewBinding.tvWatchlist.getId(),viewBinding.rootContent);
            viewBinding.tvWatchlist.requestFocus();
        }
    }
    /**
     * Matches movieType case-sensitively: Local, URL and HLS use the generic player with quality
     * and subtitle data, Embed gets the raw URL, and YouTube and Vimeo get an extracted video id.
     */
    private void setPlayer(){
        Intent intentPlay = new Intent();
        // A type that no case matches opens no player; a toast says so.
        switch (movieDetail.movieType){
            case "Local":
            case "URL":
            case "HLS":
                intentPlay.setClass(this, PlayerActivity.class);
                intentPlay.putExtra("playerData", getPlayerData());
                break;
            case "Embed":
                intentPlay.setClass(this, EmbeddedPlayerActivity.class);
                intentPlay.putExtra("streamUrl", movieDetail.movieUrl );
                break;
            case "Youtube":
                intentPlay.setClass(this, YtPlayerActivity.class);
                intentPlay.putExtra("videoId", PlayerUtil.getVideoIdFromYoutubeUrl(movieDetail.movieUrl));
                break;
            case "Vimeo":
                intentPlay.setClass(this, VimeoPlayerActivity.class);
                intentPlay.putExtra("videoId",PlayerUtil.getVideoIdFromVimeoUrl(movieDetail.movieUrl));
                break;
            default:
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                return;
        }
        startActivity(intentPlay);
    }

    /**
     * Builds info chips in a fixed order: views, release date, duration, content rating, language,
     * each genre, then IMDb rating. Views, duration and rating are skipped when null or empty,
     * while release date and language are added unchecked.
     */
    private void setInfo(){
        ArrayList<Info> listInfo = new ArrayList<>();
        if(movieDetail.movieView!=null && !movieDetail.movieView.isEmpty()){
            String string = getString(R.string.views, movieDetail.movieView);
            listInfo.add(new Info(string, false));
        }
        String movieReleaseDate = movieDetail.movieReleaseDate;
        listInfo.add(new Info(movieReleaseDate, false));

        if(movieDetail.movieDuration!=null && !movieDetail.movieDuration.isEmpty()){
            String movieDuration = movieDetail.movieDuration;
            listInfo.add(new Info(movieDuration, false));
        }
        if(movieDetail.movieContentRating!=null && !movieDetail.movieContentRating.isEmpty()){
            String movieContentRating = movieDetail.movieContentRating;
            listInfo.add(new Info(movieContentRating, false));
        }
        String movieLanguage = movieDetail.movieLanguage;
        listInfo.add(new Info(movieLanguage, false));
        for (Genre genre: movieDetail.genreList){
            String genreName = genre.genreName;
            listInfo.add(new Info(genreName, false));
        }

        // An IMDb value of "0" counts as no rating, and only this chip is flagged true for the
        // adapter.
        if(!movieDetail.movieImdbRating.isEmpty() && !movieDetail.movieImdbRating.equals("0")){
            String movieImdbRating = movieDetail.movieImdbRating;
            listInfo.add(new Info(movieImdbRating, true));
        }

        viewBinding.rvInfo.setAdapter(new InfoAdapter(this, listInfo));
        // The label follows isWatchList, and the click passes the current state, the movie id and
        // the "Movies" kind to WatchList. Its callback stores the new state and refreshes the
        // label, so the next click works from the updated value.
        viewBinding.tvWatchlistLbl.setText(getString(movieDetail.isWatchList?  R.string.remove_from_watch_list: R.string.add_to_watch_list));
        viewBinding.tvWatchlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new WatchList(MovieDetailActivity.this, movieDetail.isWatchList, movieId,
                        "Movies", (isAddWatchList, message) -> {
                    movieDetail.isWatchList = isAddWatchList;
                    viewBinding.tvWatchlistLbl.setText(getString(movieDetail.isWatchList?  R.string.remove_from_watch_list: R.string.add_to_watch_list));
                });
            }
        });

    }
    private void showProgress(boolean show){
        if(show){
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            viewBinding.rootContent.setVisibility(View.GONE);
        }else {
            viewBinding.progressBar.setVisibility(View.GONE);
            viewBinding.rootContent.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Hides both progress and content so only the state panel shows, with icon and texts chosen by
     * pos. Retry hides the panel and starts over through onRequest.
     */
    private void showErrorState(int pos){
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.rootContent.setVisibility(View.GONE);
        viewBinding.incState.errorState.setVisibility(View.VISIBLE);
        GeneralUtils.changeStateInfo(this, pos, viewBinding.incState.ivState,
                viewBinding.incState.tvError, viewBinding.incState.tvErrorMsg);
        viewBinding.incState.btnTryAgain.setOnClickListener(view -> {
            viewBinding.incState.errorState.setVisibility(View.GONE);
            onRequest();
        });
    }
    /**
     * Only the trailer flag and URL are set, so the generic player gets no quality or subtitle
     * lists for trailers.
     */
    private PlayerSetting getPlayerDataTrailer(){
        PlayerSetting playerSetting = new PlayerSetting();
        playerSetting.isTrailer = true;
        playerSetting.trailerUrl = movieDetail.movieTrailer;
        return playerSetting;
    }
    /**
     * Each list starts with entry "0": the main URL for quality and "off" with an empty URL for
     * subtitles. Entries 1 to 3 are added only for non-empty URLs and keep their fixed ids, so a
     * movie with just a 720p link gets ids 0 and 2. A flag stays true only if at least one extra
     * entry exists.
     */
    private PlayerSetting getPlayerData(){
        PlayerSetting playerSetting = new PlayerSetting();
        playerSetting.isQuality = movieDetail.isQuality;
        playerSetting.isSubtitle = movieDetail.isSubTitle;

        ArrayList<QualitySubtitle> listQuality = new ArrayList<>();
        listQuality.add(new QualitySubtitle("0", getString(R.string.quality_default), movieDetail.movieUrl));
        if(movieDetail.isQuality){
            if(!movieDetail.quality480.isEmpty()){
                listQuality.add(new QualitySubtitle("1", getString(R.string.quality_480p), movieDetail.quality480));
            }
            if(!movieDetail.quality720.isEmpty()){
                listQuality.add(new QualitySubtitle("2", getString(R.string.quality_720p), movieDetail.quality720));
            }
            if(!movieDetail.quality1080.isEmpty()){
                listQuality.add(new QualitySubtitle("3", getString(R.string.quality_1080p), movieDetail.quality1080));
            }
            if(movieDetail.quality480.isEmpty() && movieDetail.quality720.isEmpty() && movieDetail.quality1080.isEmpty()){
                playerSetting.isQuality = false;
            }
        }
        playerSetting.setListQuality(listQuality);

        ArrayList<QualitySubtitle> listSubtitle = new ArrayList<>();
        listSubtitle.add( new QualitySubtitle("0", getString(R.string.off_sub_title), ""));
        if(movieDetail.isSubTitle){
            if(!movieDetail.subTitleUrl1.isEmpty()){
                listSubtitle.add(new QualitySubtitle("1", movieDetail.subTitleLanguage1, movieDetail.subTitleUrl1));
            }
            if(!movieDetail.subTitleUrl2.isEmpty()){
                listSubtitle.add(new QualitySubtitle("2", movieDetail.subTitleLanguage2, movieDetail.subTitleUrl2));
            }
            if(!movieDetail.subTitleUrl3.isEmpty()){
                listSubtitle.add(new QualitySubtitle("3", movieDetail.subTitleLanguage3, movieDetail.subTitleUrl3));
            }
            if(movieDetail.subTitleUrl1.isEmpty() && movieDetail.subTitleUrl2.isEmpty() && movieDetail.subTitleUrl3.isEmpty()){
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
