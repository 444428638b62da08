/*
 * Builds the rows of a leanback browse list for many screens of the app. Each bind method turns
 * one model object or list into horizontal ListRows and appends them to the single rootAdapter
 * that onViewCreated attaches. Every row gets its own item presenter and usually a header. Only
 * bindSearch clears the adapter first; the other bind methods only add, so rows from repeated
 * calls pile up after the earlier ones. A click on any item in any row goes to the one
 * ItemClickListener set by the host, with the raw model object as the argument.
 */
package com.selvebex.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;

import com.selvebex.model.Cast;
import com.selvebex.model.CastDetail;
import com.selvebex.model.CategorySport;
import com.selvebex.model.CategoryTv;
import com.selvebex.model.Episode;
import com.selvebex.model.Home;
import com.selvebex.model.HomeContent;
import com.selvebex.model.HomeSec;
import com.selvebex.model.LangGenreMovie;
import com.selvebex.model.LangGenreShow;
import com.selvebex.model.Movie;
import com.selvebex.model.Page;
import com.selvebex.model.Recent;
import com.selvebex.model.Search;
import com.selvebex.model.Season;
import com.selvebex.model.Show;
import com.selvebex.model.Sport;
import com.selvebex.model.Tv;
import com.selvebex.presenter.CastPresenter;
import com.selvebex.presenter.EpisodePresenter;
import com.selvebex.presenter.HomeFootballPresenter;
import com.selvebex.presenter.HomeMoviePresenter;
import com.selvebex.presenter.HomeShowPresenter;
import com.selvebex.presenter.MoviePresenter;
import com.selvebex.presenter.RecentPresenter;
import com.selvebex.presenter.SettingPresenter;
import com.selvebex.presenter.ShowPresenter;
import com.selvebex.presenter.SportPresenter;
import com.selvebex.presenter.TvPresenter;
import com.selvebex.stream.R;

import java.util.ArrayList;

public class ListFragment extends RowsSupportFragment {

    /**
     * Receives every item click. The host sets it through setItemClickListener, and this must
     * happen before the first click because the handler in onViewCreated calls it directly.
     */
    ItemClickListener itemClickListener;
    /**
     * One row presenter is shared by all rows. The constructor argument 2 is the leanback focus
     * zoom factor FocusHighlight.ZOOM_FACTOR_MEDIUM, applied to the focused card.
     */
    ListRowPresenter listRowPresenter = new ListRowPresenter(2) {
        @Override
        public boolean isUsingDefaultListSelectEffect() {
            return false;
        }

        // Returning false drops the default shadow leanback draws under row items.
        @Override
        public boolean isUsingDefaultShadow() {
            return false;
        }
    };
    /**
     * Root list of rows; each entry is a ListRow whose own adapter holds the items. It is created
     * with the fragment and only attached in onViewCreated, so everything added to it is shown
     * once the view attaches.
     */
    ArrayObjectAdapter rootAdapter = new ArrayObjectAdapter(listRowPresenter);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAdapter(rootAdapter);
        // The click callback ignores the row and view holders and forwards only the item. That
        // item is the model object a bind method added, for example a Movie, a Cast or a Page.
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            itemClickListener.onItemClicked(item);
        });
    }

    /**
     * Adds up to three fixed rows, then one row per home section, in this order: recently watched,
     * upcoming movies, upcoming shows, then homeSecList in list order. A fixed row is skipped when
     * its list is empty, but a section row is added even when its contentList is empty. Example: 2
     * recent items, no upcoming movies, 1 upcoming show and 3 sections give 5 rows.
     */
    public void bindHomeData(Home home) {
        if (!home.recentlyWatchedList.isEmpty()) {
            ArrayObjectAdapter listRowRecentAdapter = new ArrayObjectAdapter(new RecentPresenter());
            for (Recent recent : home.recentlyWatchedList) {
                listRowRecentAdapter.add(recent);
            }
            HeaderItem header = new HeaderItem(getString(R.string.recently_watched));
            rootAdapter.add(new ListRow(header, listRowRecentAdapter));
        }

        if (!home.upComingMovieList.isEmpty()) {
            ArrayObjectAdapter listRowMovieAdapter = new ArrayObjectAdapter(new MoviePresenter());
            for (Movie movie : home.upComingMovieList) {
                listRowMovieAdapter.add(movie);
            }
            HeaderItem header = new HeaderItem(getString(R.string.up_coming_movie));
            rootAdapter.add(new ListRow(header, listRowMovieAdapter));
        }

        if (!home.upComingShowList.isEmpty()) {
            ArrayObjectAdapter listRowShowAdapter = new ArrayObjectAdapter(new ShowPresenter());
            for (Show show : home.upComingShowList) {
                listRowShowAdapter.add(show);
            }
            HeaderItem header = new HeaderItem(getString(R.string.up_coming_show));
            rootAdapter.add(new ListRow(header, listRowShowAdapter));
        }

        // All three adapters are made for each section, but only the one that matches homeType is
        // filled and added; the other two are dropped.
        for (HomeSec homeSec : home.homeSecList) {
            ArrayObjectAdapter listRowMovieAdapter = new ArrayObjectAdapter(new HomeMoviePresenter());
            ArrayObjectAdapter listRowShowAdapter = new ArrayObjectAdapter(new HomeShowPresenter());
            ArrayObjectAdapter listRowFootballAdapter = new ArrayObjectAdapter(
                    new HomeFootballPresenter());
            // homeType is compared case-sensitively with "Movie" and "Football". Every other
            // value, including "movie", falls to the show presenter branch. HomeContent items are
            // added as they are; only the presenter differs between branches.
            if (homeSec.homeType.equals("Movie")) {
                for (HomeContent homeContent : homeSec.contentList) {
                    listRowMovieAdapter.add(homeContent);
                }
                HeaderItem header = new HeaderItem(homeSec.homeTitle);
                rootAdapter.add(new ListRow(header, listRowMovieAdapter));
            } else if (homeSec.homeType.equals("Football")) {
                for (HomeContent homeContent : homeSec.contentList) {
                    listRowFootballAdapter.add(homeContent);
                }
                HeaderItem header = new HeaderItem(homeSec.homeTitle);
                rootAdapter.add(new ListRow(header, listRowFootballAdapter));
            } else {
                for (HomeContent homeContent : homeSec.contentList) {
                    listRowShowAdapter.add(homeContent);
                }
                HeaderItem header = new HeaderItem(homeSec.homeTitle);
                rootAdapter.add(new ListRow(header, listRowShowAdapter));
            }
        }
    }

    /**
     * Adds one MoviePresenter row per language or genre, headed by its name, in list order. There
     * is no empty check here, so a group with no movies still adds an empty row with a header.
     */
    public void bindMovieData(ArrayList<LangGenreMovie> langGenreList) {
        for (LangGenreMovie langGenreMovie : langGenreList) {
            ArrayObjectAdapter listRowMovieAdapter = new ArrayObjectAdapter(new MoviePresenter());
            for (Movie movie : langGenreMovie.movieList) {
                listRowMovieAdapter.add(movie);
            }
            HeaderItem header = new HeaderItem(langGenreMovie.langGenreName);
            rootAdapter.add(new ListRow(header, listRowMovieAdapter));
        }
    }

    /**
     * Follows the same pattern as bindMovieData with ShowPresenter; a group with an empty showList
     * still adds a row.
     */
    public void bindShowData(ArrayList<LangGenreShow> langGenreList) {
        for (LangGenreShow langGenreMovie : langGenreList) {
            ArrayObjectAdapter listRowShowAdapter = new ArrayObjectAdapter(new ShowPresenter());
            for (Show show : langGenreMovie.showList) {
                listRowShowAdapter.add(show);
            }
            HeaderItem header = new HeaderItem(langGenreMovie.langGenreName);
            rootAdapter.add(new ListRow(header, listRowShowAdapter));
        }
    }

    /**
     * Adds one SportPresenter row per category, headed by categoryName, even when that category's
     * sportList is empty.
     */
    public void bindSportData(ArrayList<CategorySport> categoryList) {
        for (CategorySport categorySport : categoryList) {
            ArrayObjectAdapter listRowSportAdapter = new ArrayObjectAdapter(new SportPresenter());
            for (Sport sport : categorySport.sportList) {
                listRowSportAdapter.add(sport);
            }
            HeaderItem header = new HeaderItem(categorySport.categoryName);
            rootAdapter.add(new ListRow(header, listRowSportAdapter));
        }
    }

    /**
     * Adds one TvPresenter row per category, headed by categoryName, with no empty check on
     * tvList.
     */
    public void bindTvData(ArrayList<CategoryTv> categoryList) {
        for (CategoryTv categorySport : categoryList) {
            ArrayObjectAdapter listRowTvAdapter = new ArrayObjectAdapter(new TvPresenter());
            for (Tv tv : categorySport.tvList) {
                listRowTvAdapter.add(tv);
            }
            HeaderItem header = new HeaderItem(categorySport.categoryName);
            rootAdapter.add(new ListRow(header, listRowTvAdapter));
        }
    }

    /**
     * Adds the director, cast and similar rows in that order, each only if its list has entries,
     * so the result is zero to three rows.
     */
    public void bindMovieOtherData(Movie movieDetail) {
        if (!movieDetail.directorList.isEmpty()) {
            ArrayObjectAdapter listRowDirectorAdapter = new ArrayObjectAdapter(new CastPresenter());
            for (Cast cast : movieDetail.directorList) {
                listRowDirectorAdapter.add(cast);
            }
            String title = getString(R.string.director);
            HeaderItem header = new HeaderItem(title);
            rootAdapter.add(new ListRow(header, listRowDirectorAdapter));
        }

        if (!movieDetail.actorList.isEmpty()) {
            ArrayObjectAdapter listRowCastCrewAdapter = new ArrayObjectAdapter(new CastPresenter());
            for (Cast cast : movieDetail.actorList) {
                // The flag is set on the caller's own Cast objects, so it stays set after this
                // method returns. Directors share the Cast type and CastPresenter but are left
                // unchanged.
                cast.isActor = true;
                listRowCastCrewAdapter.add(cast);
            }
            String title = getString(R.string.cast);
            HeaderItem header = new HeaderItem(title);
            rootAdapter.add(new ListRow(header, listRowCastCrewAdapter));
        }

        if (!movieDetail.similarMovieList.isEmpty()) {
            ArrayObjectAdapter listRowSimilarAdapter = new ArrayObjectAdapter(new MoviePresenter());
            for (Movie movie : movieDetail.similarMovieList) {
                listRowSimilarAdapter.add(movie);
            }
            // The similar_movie string is formatted with the movie title. The show, sport and TV
            // methods below reuse the same resource, each with its own title.
            String title = getString(R.string.similar_movie, movieDetail.movieTitle);
            HeaderItem header = new HeaderItem(title);
            rootAdapter.add(new ListRow(header, listRowSimilarAdapter));
        }
    }

    /**
     * Adds one episode row per season first, headed by seasonName and added even when the season
     * has no episodes. The director, cast and similar rows follow, each only when its list is
     * non-empty. Example: 2 seasons, some directors, no actors and some similar shows give 4 rows.
     */
    public void bindShowOtherData(Show showDetail) {
        for (Season season : showDetail.seasonList) {
            ArrayObjectAdapter listRowEpisodeAdapter = new ArrayObjectAdapter(new EpisodePresenter());
            for (Episode episode : season.episodeList) {
                listRowEpisodeAdapter.add(episode);
            }
            String seasonName = season.seasonName;
            HeaderItem header = new HeaderItem(seasonName);
            rootAdapter.add(new ListRow(header, listRowEpisodeAdapter));
        }

        if (!showDetail.directorList.isEmpty()) {
            ArrayObjectAdapter listRowDirectorAdapter = new ArrayObjectAdapter(new CastPresenter());
            for (Cast cast : showDetail.directorList) {
                listRowDirectorAdapter.add(cast);
            }
            String title = getString(R.string.director);
            HeaderItem header = new HeaderItem(title);
            rootAdapter.add(new ListRow(header, listRowDirectorAdapter));
        }

        if (!showDetail.actorList.isEmpty()) {
            ArrayObjectAdapter listRowCastCrewAdapter = new ArrayObjectAdapter(new CastPresenter());
            for (Cast cast : showDetail.actorList) {
                // Marks each actor on the shared model object, as bindMovieOtherData does.
                cast.isActor = true;
                listRowCastCrewAdapter.add(cast);
            }
            String title = getString(R.string.cast);
            HeaderItem header = new HeaderItem(title);
            rootAdapter.add(new ListRow(header, listRowCastCrewAdapter));
        }

        if (!showDetail.similarShowList.isEmpty()) {
            ArrayObjectAdapter listRowSimilarAdapter = new ArrayObjectAdapter(new ShowPresenter());
            for (Show show : showDetail.similarShowList) {
                listRowSimilarAdapter.add(show);
            }
            String title = getString(R.string.similar_movie, showDetail.showName);
            HeaderItem header = new HeaderItem(title);
            rootAdapter.add(new ListRow(header, listRowSimilarAdapter));
        }
    }

    /**
     * Adds the more-episodes row first, then the director and cast rows, each only when its list
     * is non-empty.
     */
    public void bindEpisodeOtherData(Episode episodeDetail) {
        if (!episodeDetail.moreEpisodeList.isEmpty()) {
            ArrayObjectAdapter listRowSimilarAdapter = new ArrayObjectAdapter(new EpisodePresenter());
            for (Episode episode : episodeDetail.moreEpisodeList) {
                listRowSimilarAdapter.add(episode);
            }
            // Two format arguments are passed to more_episode in this order: the show name, then
            // the season name.
            String title = getString(R.string.more_episode, episodeDetail.showName,
                    episodeDetail.seasonName);
            HeaderItem header = new HeaderItem(title);
            rootAdapter.add(new ListRow(header, listRowSimilarAdapter));
        }

        if (!episodeDetail.directorList.isEmpty()) {
            ArrayObjectAdapter listRowDirectorAdapter = new ArrayObjectAdapter(new CastPresenter());
            for (Cast cast : episodeDetail.directorList) {
                listRowDirectorAdapter.add(cast);
            }
            String title = getString(R.string.director);
            HeaderItem header = new HeaderItem(title);
            rootAdapter.add(new ListRow(header, listRowDirectorAdapter));
        }

        if (!episodeDetail.actorList.isEmpty()) {
            ArrayObjectAdapter listRowCastCrewAdapter = new ArrayObjectAdapter(new CastPresenter());
            for (Cast cast : episodeDetail.actorList) {
                cast.isActor = true;
                listRowCastCrewAdapter.add(cast);
            }
            String title = getString(R.string.cast);
            HeaderItem header = new HeaderItem(title);
            rootAdapter.add(new ListRow(header, listRowCastCrewAdapter));
        }
    }

    /**
     * Adds at most one row of similar sports, and only when that list is non-empty.
     */
    public void bindSportOtherData(Sport sportDetail) {
        if (!sportDetail.similarSportList.isEmpty()) {
            ArrayObjectAdapter listRowSimilarAdapter = new ArrayObjectAdapter(new SportPresenter());
            for (Sport sport : sportDetail.similarSportList) {
                listRowSimilarAdapter.add(sport);
            }
            String title = getString(R.string.similar_movie, sportDetail.sportTitle);
            HeaderItem header = new HeaderItem(title);
            rootAdapter.add(new ListRow(header, listRowSimilarAdapter));
        }
    }

    /**
     * Adds at most one row of similar Tv items with TvPresenter, and only when the list is
     * non-empty.
     */
    public void bindTvOtherData(Tv tvDetail) {
        if (!tvDetail.similarTvList.isEmpty()) {
            ArrayObjectAdapter listRowSimilarAdapter = new ArrayObjectAdapter(new TvPresenter());
            for (Tv tv : tvDetail.similarTvList) {
                listRowSimilarAdapter.add(tv);
            }
            String title = getString(R.string.similar_movie, tvDetail.tvTitle);
            HeaderItem header = new HeaderItem(title);
            rootAdapter.add(new ListRow(header, listRowSimilarAdapter));
        }
    }

    /**
     * Adds the TV shows row before the movies row, each only if its list is non-empty.
     */
    public void bindContentByCast(CastDetail castDetail) {
        if (!castDetail.showList.isEmpty()) {
            ArrayObjectAdapter listRowShowAdapter = new ArrayObjectAdapter(new ShowPresenter());
            for (Show show : castDetail.showList) {
                listRowShowAdapter.add(show);
            }
            HeaderItem header = new HeaderItem(getString(R.string.menu_tv_shows));
            rootAdapter.add(new ListRow(header, listRowShowAdapter));
        }

        if (!castDetail.movieList.isEmpty()) {
            ArrayObjectAdapter listRowMovieAdapter = new ArrayObjectAdapter(new MoviePresenter());
            for (Movie movie : castDetail.movieList) {
                listRowMovieAdapter.add(movie);
            }
            HeaderItem header = new HeaderItem(getString(R.string.menu_movies));
            rootAdapter.add(new ListRow(header, listRowMovieAdapter));
        }
    }

    /**
     * Clearing first makes each new result replace the previous rows instead of piling up after
     * them. The method then adds the movies, shows, sports and live TV rows in that order,
     * skipping empty lists. If all four lists are empty, the list ends up blank.
     */
    public void bindSearch(Search search) {
        rootAdapter.clear();
        if (!search.movieList.isEmpty()) {
            ArrayObjectAdapter listRowMovieAdapter = new ArrayObjectAdapter(new MoviePresenter());
            for (Movie movie : search.movieList) {
                listRowMovieAdapter.add(movie);
            }
            HeaderItem header = new HeaderItem(getString(R.string.menu_movies));
            rootAdapter.add(new ListRow(header, listRowMovieAdapter));
        }

        if (!search.showList.isEmpty()) {
            ArrayObjectAdapter listRowShowAdapter = new ArrayObjectAdapter(new ShowPresenter());
            for (Show show : search.showList) {
                listRowShowAdapter.add(show);
            }
            HeaderItem header = new HeaderItem(getString(R.string.menu_tv_shows));
            rootAdapter.add(new ListRow(header, listRowShowAdapter));
        }

        if (!search.sportList.isEmpty()) {
            ArrayObjectAdapter listRowSportAdapter = new ArrayObjectAdapter(new SportPresenter());
            for (Sport sport : search.sportList) {
                listRowSportAdapter.add(sport);
            }
            HeaderItem header = new HeaderItem(getString(R.string.menu_sport));
            rootAdapter.add(new ListRow(header, listRowSportAdapter));
        }

        if (!search.tvList.isEmpty()) {
            ArrayObjectAdapter listRowTvAdapter = new ArrayObjectAdapter(new TvPresenter());
            for (Tv tv : search.tvList) {
                listRowTvAdapter.add(tv);
            }
            HeaderItem header = new HeaderItem(getString(R.string.menu_live_tv));
            rootAdapter.add(new ListRow(header, listRowTvAdapter));
        }
    }

    /**
     * Adds one headerless row of Page items, built with the ListRow constructor that takes no
     * HeaderItem. Nothing is added for an empty list.
     */
    public void bindSetting(ArrayList<Page> pageList) {
        if (!pageList.isEmpty()) {
            ArrayObjectAdapter listRowSettingAdapter = new ArrayObjectAdapter(new SettingPresenter());
            for (Page movie : pageList) {
                listRowSettingAdapter.add(movie);
            }

            ListRow row = new ListRow(listRowSettingAdapter);
            rootAdapter.add(row);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for item clicks. The argument is the untyped model object, so implementations check
     * its type with instanceof, as SearchFragment does.
     */
    public interface ItemClickListener {
        void onItemClicked(Object item);
    }
}
