/*
 * Loads a dashboard record for the logged-in user and fills the profile, plan, last-invoice and
 * transaction views. onCreateView inflates the binding and calls onRequest, which sends no request
 * when offline and shows the no-internet state instead. getDashboard shows the spinner, builds the
 * request body and enqueues the call; a usable reply is stored in the dashboard field and drawn by
 * setDataToView, and anything else shows the error panel. The retry button on that panel runs
 * onRequest again. The stored call is shared with onDestroyView, which cancels it, and onFailure
 * skips all UI work for a cancelled call.
 */
package com.selvebex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.selvebex.adapter.TransactionAdapter;
import com.selvebex.callback.DashboardCallback;
import com.selvebex.model.Dashboard;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.MyApplication;
import com.selvebex.stream.R;
import com.selvebex.stream.databinding.FragmentDashboardBinding;
import com.selvebex.util.API;
import com.selvebex.util.GeneralUtils;
import com.selvebex.util.GlideApp;
import com.selvebex.util.NetworkUtils;
import com.selvebex.util.State;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFragment extends Fragment {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before
     * inflation.
     */
    FragmentDashboardBinding viewBinding;
    /**
     * Set from the reply just before setDataToView, which reads it without a null check.
     */
    Dashboard dashboard;
    /**
     * Holds the latest request so onDestroyView can cancel it; each retry replaces it.
     */
    Call<DashboardCallback> callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentDashboardBinding.inflate(inflater, container, false);
        onRequest();
        return viewBinding.getRoot();
    }

    private void onRequest() {
        if (NetworkUtils.isConnected(requireActivity())) {
            getDashboard();
        } else {
            showErrorState(State.STATE_NO_INTERNET);
        }
    }

    private void getDashboard() {
        showProgress(true);
        Gson gson = new Gson();
        // Serializes the fields of a fresh API object into a JSON tree; the cast requires that
        // tree to be a JSON object.
        JsonObject jsObj = (JsonObject) gson.toJsonTree(new API());
        // Adds the user id on top of those fields; a null login info would throw here before any
        // request is made.
        jsObj.addProperty("user_id", MyApplication.getInstance().getLoginInfo().userId);
        ApiInterface apiInterface = RestAdapter.createAPI();
        // The whole JSON string goes through API.toBase64 and is sent as the single argument.
        callback = apiInterface.getDashboard(API.toBase64(jsObj.toString()));
        callback.enqueue(new Callback<DashboardCallback>() {
            @Override
            public void onResponse(@NonNull Call<DashboardCallback> call, @NonNull Response<DashboardCallback> response) {
                // showProgress(false) makes the content group visible, and the error branch then
                // hides it again, so this call must come before showErrorState.
                showProgress(false);
                // Retrofit gives a null body for non-2xx replies, which takes the error branch.
                DashboardCallback resp = response.body();
                if (resp != null && !resp.dashboard.isEmpty()) {
                    // Only the first dashboard entry is used; an empty list reaches the error
                    // state.
                    dashboard = resp.dashboard.get(0);
                    setDataToView();
                } else {
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }

            @Override
            public void onFailure(@NonNull Call<DashboardCallback> call, @NonNull Throwable t) {
                // Cancelling in onDestroyView reports here as a failure; returning early keeps the
                // destroyed view's binding untouched.
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorState(State.STATE_ERROR_IN_API);
                }
            }

        });
    }

    private void setDataToView() {
        viewBinding.cvTop.requestFocus();
        viewBinding.textName.setText(dashboard.userName);
        viewBinding.textEmail.setText(dashboard.userEmail);
        // With an empty image string Glide is not called and the avatar keeps its layout image; a
        // null string would throw.
        if (!dashboard.userImage.isEmpty()) {
            GlideApp.with(requireActivity()).load(dashboard.userImage)
                    .into(viewBinding.imageAvtar);
        }
        // Each text field falls back to the n_a string when empty, so an empty plan shows that
        // string and a non-empty one is shown as is.
        viewBinding.textCurrentPlan.setText(dashboard.currentPlan.isEmpty()
                ? getString(R.string.n_a) : dashboard.currentPlan);
        // The expire_on string is a format whose argument is the date or the n_a fallback.
        viewBinding.textExpiresOn.setText(getString(R.string.expire_on, dashboard.expiresOn.isEmpty()
                ? getString(R.string.n_a) : dashboard.expiresOn));
        viewBinding.textLsDate.setText(dashboard.lastInvoiceDate.isEmpty()
                ? getString(R.string.n_a) : dashboard.lastInvoiceDate);
        viewBinding.textLsPlan.setText(dashboard.lastInvoicePlan.isEmpty()
                ? getString(R.string.n_a) : dashboard.lastInvoicePlan);
        viewBinding.textLsAmount.setText(dashboard.lastInvoiceAmount.isEmpty()
                ? getString(R.string.n_a) : dashboard.lastInvoiceAmount);
        // With no transactions the list is hidden and a placeholder shown; otherwise only the
        // adapter is set and both views keep their current visibility.
        if (dashboard.listTransaction.isEmpty()) {
            viewBinding.rvTransaction.setVisibility(View.GONE);
            viewBinding.tvNoTransaction.setVisibility(View.VISIBLE);
        } else {
            TransactionAdapter adapter = new TransactionAdapter(requireActivity(), dashboard.listTransaction);
            viewBinding.rvTransaction.setAdapter(adapter);
        }
    }

    /**
     * Swaps only the spinner and the content group; the error panel is left as it is.
     */
    private void showProgress(boolean show) {
        if (show) {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            viewBinding.grpContent.setVisibility(View.GONE);
        } else {
            viewBinding.progressBar.setVisibility(View.GONE);
            viewBinding.grpContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the spinner and content, then lets GeneralUtils fill the icon, title and message for
     * the given state.
     */
    private void showErrorState(int state) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.grpContent.setVisibility(View.GONE);
        viewBinding.incState.errorState.setVisibility(View.VISIBLE);
        GeneralUtils.changeStateInfo(requireActivity(), state, viewBinding.incState.ivState,
                viewBinding.incState.tvError, viewBinding.incState.tvErrorMsg);
        // The listener is set again on each call and replaces the previous one; it hides the panel
        // before onRequest so a new error can show it again.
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
