/*
 * The settings screen fetches a list of pages into a child ListFragment and opens each page's
 * title and content in a dialog on click. There is no slider: the progress and error states show
 * and hide the child's container itself. onCreateView finds or adds the child and calls onRequest,
 * which checks connectivity before getSetting runs. On success the container gets focus. A failure
 * or an empty body shows the error panel, whose retry reruns onRequest.
 */
package com.selvebex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvebex.callback.SettingCallback;
import com.selvebex.model.Page;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.R;
import com.selvebex.stream.databinding.FragmentSettingBinding;
import com.selvebex.util.API;
import com.selvebex.util.GeneralUtils;
import com.selvebex.util.NetworkUtils;
import com.selvebex.util.State;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingFragment extends Fragment {

    FragmentSettingBinding viewBinding;
    ListFragment listFragment;
    /**
     * The in-flight settings request. It is replaced on each retry and cancelled in onDestroyView.
     */
    Call<SettingCallback> callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = FragmentSettingBinding.inflate(inflater, container, false);

        // Reuses a ListFragment the child manager restored, so a recreated screen keeps a single
        // child in the container.
        listFragment = (ListFragment) getChildFragmentManager().findFragmentById(R.id.list_fragment);
        if (listFragment == null) {
            listFragment = new ListFragment();
            getChildFragmentManager().beginTransaction().add(R.id.list_fragment, listFragment).commit();
        }
        listFragment.setItemClickListener((item) -> {
            // Every clicked item is cast to Page, so the child is expected to hold only Page items
            // here.
            Page page = (Page) item;

            // The page opens in a dialog over this screen instead of starting another activity.
            GeneralUtils.descriptionDialog(requireActivity(), page.pageTitle, page.pageContent);
        });
        onRequest();
        return viewBinding.getRoot();
    }

    private void onRequest() {
        if (NetworkUtils.isConnected(requireActivity()))
            getSetting();
        else
            showErrorState(State.STATE_NO_INTERNET);
    }

    private void getSetting() {
        showProgress(true);
        // The body is only the serialized fields of a new API object, sent as Base64 of the JSON
        // text, with no user id.
        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());
        ApiInterface apiInterface = RestAdapter.createAPI();
        callback = apiInterface.getSetting(API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<SettingCallback>() {
            @Override
            public void onResponse(@NonNull Call<SettingCallback> call, @NonNull Response<SettingCallback> response) {
                // Progress is hidden first, so a null body switches straight from progress to the
                // error panel.
                showProgress(false);

                SettingCallback resp = response.body();
                if (resp != null) {
                    listFragment.bindSetting(resp.pageList);
                    // With no slider to take focus, the list container is given focus after
                    // binding so D-pad input lands on the pages.
                    viewBinding.listFragment.requestFocus();
                } else
                    showErrorState(State.STATE_ERROR_IN_API);
            }

            @Override
            public void onFailure(@NonNull Call<SettingCallback> call, @NonNull Throwable t) {
                // Only onDestroyView cancels the call, so a cancelled call has no view left to
                // update.
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }
        });
    }

    /**
     * Here the child's container, not a content group, is what replaces the progress bar.
     */
    private void showProgress(boolean show) {
        if (show) {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            viewBinding.listFragment.setVisibility(View.GONE);
        } else {
            viewBinding.progressBar.setVisibility(View.GONE);
            viewBinding.listFragment.setVisibility(View.VISIBLE);
        }
    }

    private void showErrorState(int state) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.listFragment.setVisibility(View.GONE);
        viewBinding.incState.errorState.setVisibility(View.VISIBLE);
        // Fills the panel's icon, title and message for the given state code.
        GeneralUtils.changeStateInfo(requireActivity(), state, viewBinding.incState.ivState, viewBinding.incState.tvError, viewBinding.incState.tvErrorMsg);

        // Replaced on each call. Retry hides the panel and reruns the connectivity check, so being
        // offline still shows the no-internet state.
        viewBinding.incState.btnTryAgain.setOnClickListener(view -> {
            viewBinding.incState.errorState.setVisibility(View.GONE);
            onRequest();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // a reply that comes once the view is gone has nothing to show on
        if (callback != null) {
            callback.cancel();
        }
    }
}
