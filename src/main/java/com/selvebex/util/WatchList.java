/*
 * Adds or removes a post in the logged-in user's watchlist as soon as it is constructed. The
 * constructor checks the login state: when logged in, it posts a Base64-encoded request and shows
 * a blocking progress dialog; otherwise, it only shows a toast. On a response with a body, it
 * reads the server message, reports it to the listener and shows it as a toast.
 */
package com.selvebex.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.MyApplication;
import com.selvebex.stream.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WatchList {


    MyApplication myApplication;
    Activity mActivity;
    ProgressDialog pDialog;
    boolean isAdd;
    String postId;
    String postType;
    WatchListClickListener watchListClickListener;

    /**
     * All work starts from the constructor, so building an instance is enough to send the request;
     * it is not kept or reused.
     */
    public WatchList(Activity activity, boolean isAdd, String postId, String postType, WatchListClickListener watchListClickListener) {
        this.isAdd = isAdd;
        mActivity = activity;
        this.postId = postId;
        this.postType = postType;
        this.watchListClickListener = watchListClickListener;
        pDialog = new ProgressDialog(activity);
        myApplication = MyApplication.getInstance();
        if (myApplication.isLogin()) {
            applyWatch();
        } else {
            Toast.makeText(mActivity, mActivity.getString(R.string.login_first_watch_list), Toast.LENGTH_SHORT).show();

        }
    }
    private void applyWatch() {
        showProgressDialog();

        // The payload starts from a serialized API object, then gets the post and user fields
        // added before being Base64-encoded.
        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());
        jsObj.addProperty("post_type", postType);
        jsObj.addProperty("post_id", postId);
        jsObj.addProperty("user_id", myApplication.getLoginInfo().userId);

        ApiInterface apiInterface = RestAdapter.createAPI();
        // When isAdd is true the action sent is watchlist_remove, otherwise watchlist_add; the
        // listener below receives the negated flag as the new state.
        Call<JsonObject> callback = apiInterface.addRemoveWatchlist(isAdd ? "watchlist_remove" : "watchlist_add", API.toBase64(jsObj.toString()));

        callback.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissProgressDialog();
                JsonObject resp = response.body();
                // A response with no body only closes the dialog; neither the listener nor the
                // toast is called.
                if (resp != null) {
                    // The message is the msg field of the first element in the VIDEO_STREAMING_APP
                    // array.
                    String msg = resp.getAsJsonArray("VIDEO_STREAMING_APP").get(0).getAsJsonObject().get("msg").getAsString();
                    watchListClickListener.onItemClick(!isAdd,msg);
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure hides the dialog and says so; the listener is not called, as
                // nothing changed.
                dismissProgressDialog();
                Toast.makeText(mActivity, mActivity.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void showProgressDialog() {
        pDialog.setMessage(mActivity.getString(R.string.loading));
        pDialog.setIndeterminate(false);
        // Not cancelable, so the user cannot dismiss it before the call returns.
        pDialog.setCancelable(false);
        pDialog.show();
    }

    private void dismissProgressDialog() {
        // Checks isShowing so that dismissing it twice does nothing.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    public interface WatchListClickListener {
        /**
         * Receives whether the post is now in the watchlist and the server message.
         */
        public void onItemClick(boolean isAdded, String msg);
    }
}
