/*
 * Gives typed references to the main screen's navigation entries and its content container. Unlike
 * a layout with its own root, inflate places the layout's views directly inside the caller's
 * parent and then binds that parent, so getRoot returns the caller's ViewGroup. bind checks each
 * required id in order and throws a NullPointerException naming the first one it cannot find. bind
 * performs no cast, so any view that contains all the ids can be bound.
 */
package com.selvebex.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvebex.stream.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the view passed to bind, which after inflate is the caller's parent, not a view
   * created from the layout; it is typed as plain View for that reason.
   */
  @NonNull
  private final View rootView;

  /**
   * A leanback BrowseFrameLayout, which lets code intercept focus search and child focus requests
   * for the navigation bar.
   */
  @NonNull
  public final BrowseFrameLayout blfNavBar;

  @NonNull
  public final TextView btnFootball;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnLiveTV;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnMovies;

  @NonNull
  public final TextView btnProfile;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final TextView btnSport;

  @NonNull
  public final TextView btnTvShow;

  @NonNull
  public final TextView btnWatchlist;

  @NonNull
  public final FrameLayout container;

  /**
   * Only bind calls this, after confirming that each of the 14 child views exists.
   */
  private ActivityMainBinding(@NonNull View rootView, @NonNull BrowseFrameLayout blfNavBar,
      @NonNull TextView btnFootball, @NonNull TextView btnHome, @NonNull TextView btnLiveTV,
      @NonNull TextView btnLogin, @NonNull TextView btnLogout, @NonNull TextView btnMovies,
      @NonNull TextView btnProfile, @NonNull TextView btnSearch, @NonNull TextView btnSetting,
      @NonNull TextView btnSport, @NonNull TextView btnTvShow, @NonNull TextView btnWatchlist,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.blfNavBar = blfNavBar;
    this.btnFootball = btnFootball;
    this.btnHome = btnHome;
    this.btnLiveTV = btnLiveTV;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnMovies = btnMovies;
    this.btnProfile = btnProfile;
    this.btnSearch = btnSearch;
    this.btnSetting = btnSetting;
    this.btnSport = btnSport;
    this.btnTvShow = btnTvShow;
    this.btnWatchlist = btnWatchlist;
    this.container = container;
  }

  /**
   * When reached through inflate, this is the parent that was passed in, so removing it from the
   * hierarchy also removes the caller's own container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is annotated NonNull but checked explicitly, since annotations are not enforced at run
   * time and a null would otherwise fail later inside inflate.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, because attachToRoot
    // defaults to true when a parent is given, and it returns parent itself.
    inflater.inflate(R.layout.activity_main, parent);
    // Binds parent rather than the inflate result, because the layout's views now live directly
    // under parent.
    return bind(parent);
  }

  /**
   * The root is stored without a cast, so it may be any View; a missing id throws a
   * NullPointerException naming that id.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      // As in the other bindings, id is reassigned before each lookup so the failure message can
      // name the view that was not found.
      id = R.id.blfNavBar;
      BrowseFrameLayout blfNavBar = ViewBindings.findChildViewById(rootView, id);
      if (blfNavBar == null) {
        break missingId;
      }

      id = R.id.btnFootball;
      TextView btnFootball = ViewBindings.findChildViewById(rootView, id);
      if (btnFootball == null) {
        break missingId;
      }

      id = R.id.btnHome;
      TextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnLiveTV;
      TextView btnLiveTV = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveTV == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnMovies;
      TextView btnMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnMovies == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      TextView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnSport;
      TextView btnSport = ViewBindings.findChildViewById(rootView, id);
      if (btnSport == null) {
        break missingId;
      }

      id = R.id.btnTvShow;
      TextView btnTvShow = ViewBindings.findChildViewById(rootView, id);
      if (btnTvShow == null) {
        break missingId;
      }

      id = R.id.btnWatchlist;
      TextView btnWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchlist == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only if none of the lookups failed.
      return new ActivityMainBinding(rootView, blfNavBar, btnFootball, btnHome, btnLiveTV, btnLogin,
          btnLogout, btnMovies, btnProfile, btnSearch, btnSetting, btnSport, btnTvShow,
          btnWatchlist, container);
    }
    // Only reached by breaking out of the block; id still holds the last id that was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
