/*
 * Shows the account's devices and handles the device-limit choice through one shared callback.
 * onCreate connects the adapter to listDevice and starts the first request through onRequest. A
 * remote logout from a row and the first list request both enqueue deviceListCallback. The
 * callback either opens MainActivity, once the server says the limit is no longer reached, or
 * refills listDevice in place. showProgress and showErrorState switch between the spinner, the
 * content group and the error block, and the error block's retry runs onRequest again.
 */
package com.selvebex.stream;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selvebex.adapter.DeviceAdapter;
import com.selvebex.callback.DeviceListCallback;
import com.selvebex.model.Device;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.databinding.ActivityDeviceBinding;
import com.selvebex.util.GeneralUtils;
import com.selvebex.util.NetworkUtils;
import com.selvebex.util.State;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shown when a login reached the account's device limit: lists the account's active devices, this
 * one marked, and lets the user log another device out, or this one. Once the limit is no longer
 * reached the main screen opens.
 */
public class DeviceActivity extends FragmentActivity {
    ActivityDeviceBinding viewBinding;
    MyApplication myApplication;
    /**
     * The callback clears and refills this same list object instead of assigning a new one, and
     * then notifies the adapter.
     */
    ArrayList<Device> listDevice = new ArrayList<>();
    DeviceAdapter deviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityDeviceBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        myApplication = MyApplication.getInstance();

        deviceAdapter = new DeviceAdapter(this, listDevice, myApplication.getLoginInfo().userSessionName);
        // A row click ends that device's session on the server. Its answer goes to the same
        // callback as the list request, so it either opens the main screen or replaces the rows.
        deviceAdapter.setOnItemClickListener(position -> {
            showProgress(true);
            RestAdapter.createAPI().userLogoutRemote(myApplication.getLoginInfo().userId,
                    listDevice.get(position).userSessionName).enqueue(deviceListCallback);
        });
        viewBinding.rvDevice.setAdapter(deviceAdapter);
        // MyApplication.logout clears both the login and the device-limit flag. Because of that,
        // MainActivity's check in onCreate does not send the user back here.
        viewBinding.tvLogout.setOnClickListener(view -> {
            myApplication.logout();
            openMain();
        });
        onRequest();
    }

    private void onRequest() {
        // When offline, no request is made and the no-internet state appears. Its retry button
        // calls this method again, so connectivity is checked once more.
        if (NetworkUtils.isConnected(this)) {
            showProgress(true);
            RestAdapter.createAPI().getDeviceList(myApplication.getLoginInfo().userId).enqueue(deviceListCallback);
        } else {
            showErrorState(State.STATE_NO_INTERNET);
        }
    }

    /**
     * Both the list and a remote logout answer with the account's devices and whether the limit is
     * still reached.
     */
    private final Callback<DeviceListCallback> deviceListCallback = new Callback<DeviceListCallback>() {
        @Override
        public void onResponse(Call<DeviceListCallback> call, Response<DeviceListCallback> response) {
            showProgress(false);
            DeviceListCallback resp = response.body();
            // Retrofit gives a null body for an unsuccessful HTTP status as well, so a server
            // error also shows the API error state.
            if (resp == null) {
                showErrorState(State.STATE_ERROR_IN_API);
            } else if (!resp.isDeviceLimitReached) {
                // The flag is stored before MainActivity opens. Without it, MainActivity's
                // onCreate would see the limit still set and redirect back here.
                myApplication.setDeviceLimit(false);
                openMain();
            } else {
                listDevice.clear();
                listDevice.addAll(resp.deviceList);
                deviceAdapter.notifyDataSetChanged();
                // Focus goes to the option that logs this device out, so the refreshed screen has
                // a focused view.
                viewBinding.tvLogout.requestFocus();
            }
        }

        @Override
        public void onFailure(Call<DeviceListCallback> call, Throwable t) {
            // A canceled call leaves the spinner and the screen as they are.
            if (!call.isCanceled()) {
                showProgress(false);
                showErrorState(State.STATE_ERROR_IN_API);
            }
        }
    };

    /**
     * finish removes this screen, so going back from the main screen does not return here.
     */
    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void showProgress(boolean show) {
        // The spinner and the content group are never visible together.
        viewBinding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        viewBinding.grpContent.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * The spinner and the content are both hidden while the error block shows. The retry listener
     * is set again on each call; it hides the block, and onRequest then shows the spinner.
     */
    private void showErrorState(int state) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.grpContent.setVisibility(View.GONE);
        viewBinding.incState.errorState.setVisibility(View.VISIBLE);
        GeneralUtils.changeStateInfo(this, state, viewBinding.incState.ivState,
                viewBinding.incState.tvError, viewBinding.incState.tvErrorMsg);
        viewBinding.incState.btnTryAgain.setOnClickListener(view -> {
            viewBinding.incState.errorState.setVisibility(View.GONE);
            onRequest();
        });
    }
}
