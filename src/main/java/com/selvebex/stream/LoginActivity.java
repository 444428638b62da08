/*
 * Shows a TV sign-in screen with a short code from the server and a QR code of the login page
 * address, then polls the server every ten seconds until that code is confirmed. getCode fetches a
 * code, shows it and starts a 120-second countdown whose finish fetches a fresh one, so tvCode
 * changes over time. requestParameter reads tvCode at each poll, so every poll sends whichever
 * code is current. On a confirmed status the login info goes into the application object and the
 * user moves on to the device screen or the main screen. Requests and the timer are released in
 * onDestroy.
 */
package com.selvebex.stream;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.selvebex.model.Code;
import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.databinding.ActivityLoginBinding;
import com.selvebex.util.API;
import com.selvebex.util.CountDownTimer;
import com.selvebex.util.GlideApp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import net.codecision.glidebarcode.model.Barcode;

public class LoginActivity extends FragmentActivity {
    ActivityLoginBinding viewBinding;
    CompositeDisposable disposables;
    CountDownTimer countDownTimer;
    /**
     * Empty until the first code arrives, and polls made before then still send it as tv_code.
     */
    String tvCode = "";
    String loginUrl;
    MyApplication myApplication;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        myApplication = MyApplication.getInstance();
        loginUrl =  "https://app.videohub.example/tv-login";
        viewBinding.tvWeb.setText(loginUrl);
        disposables = new CompositeDisposable();
        Barcode barcode = new Barcode(loginUrl, BarcodeFormat.QR_CODE);
        GlideApp.with(this)
                .load(barcode)
                .into(viewBinding.ivQr);
        getCode();
        final ApiInterface apiInterface = RestAdapter.createAPI();
        // The interval fires its first tick at once, so the first poll can run before getCode's
        // reply sets tvCode. A failing request becomes an empty Observable inside flatMap, so that
        // tick yields nothing and the ten-second polling goes on instead of ending on the first
        // network error.
        disposables.add(Observable.interval(0,10, TimeUnit.SECONDS, Schedulers.io())
                .flatMap(aLong -> apiInterface.getTvLoginStatus(requestParameter())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(Observable.empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(polling -> {
                    // Only status 1 counts as confirmed, and any other value leaves polling
                    // running for the next tick.
                    if(polling.status==1){
                        myApplication.setLogin(true);
                        myApplication.setLoginInfo(polling);
                        if(polling.isDeviceLimitReached){
                            myApplication.setDeviceLimit(true);
                            Intent intent = new Intent(LoginActivity.this, DeviceActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            // finishAffinity closes every activity in this task, so Back from the
                            // device screen cannot return to login or to screens before it.
                            ActivityCompat.finishAffinity(this);
                        }else{
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            Toast.makeText(this, polling.userMsg,Toast.LENGTH_SHORT).show();
                            // signed in, the code needs no more polling and Back no login screen
                            finish();

                        }

                    }
                }, throwable -> {
                }));
    }

    /**
     * Builds the poll body from the fields Gson serialises out of a new API object, plus the
     * current code and the device's brand and model. The result is Base64-encoded by API.toBase64
     * and rebuilt on each tick.
     */
    private String requestParameter(){
        Gson gson = new Gson();
        JsonElement je = gson.toJsonTree(new API());
        JsonObject jsObj = (JsonObject) je;

        jsObj.addProperty("tv_code", tvCode);
        jsObj.addProperty("brand", Build.BRAND );
        jsObj.addProperty("model", Build.MODEL);
        jsObj.addProperty("platform", "Android OS");

        return API.toBase64(jsObj .toString());
    }
    /**
     * Hides the code group behind the progress bar until the request completes. The body carries
     * only the API object's fields, with no code or device details.
     */
    private void getCode(){
        showProgress(true);
        ApiInterface apiInterface = RestAdapter.createAPI();
        Gson gson = new Gson();
        JsonElement je = gson.toJsonTree(new API());
        JsonObject jsObj = (JsonObject) je;
        Observable<Code> pollingObservable;
        pollingObservable = apiInterface.getTvLoginCode(API
                .toBase64(jsObj.toString()));
        pollingObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Code>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // a code that comes once the screen is gone starts no countdown
                        disposables.add(d);
                    }
                    @Override
                    public void onNext(Code code) {
                        // Storing the code here is what later polls send, and starting the
                        // countdown here begins a 120-second lifetime for each code received.
                        tvCode = code.tvCode;
                        viewBinding.tvCode.setText(tvCode);
                        startExpireTime();

                    }
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(LoginActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                        // without a code there is nothing to sign in with; Login can be opened again
                        finish();
                    }
                    @Override
                    public void onComplete() {
                        // Reached after onNext, so the code is already filled in when the group
                        // becomes visible, and the emptied expiry text is refilled by the timer's
                        // next tick.
                        showProgress(false);
                    }

                });
    }

    private void showProgress(boolean show){
        if(show){
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            viewBinding.grpCode.setVisibility(View.GONE);
        }else{
            viewBinding.progressBar.setVisibility(View.GONE);
            viewBinding.grpCode.setVisibility(View.VISIBLE);
            viewBinding.tvCodeExpire.setText("");
        }
    }
    /**
     * When the 120 seconds run out, onFinish calls getCode, which shows progress and replaces the
     * code, so codes keep rotating for as long as the screen lives.
     */
    private void startExpireTime(){
        countDownTimer = new CountDownTimer(120, TimeUnit.SECONDS) {
            public void onTick(long l) {
                // The tick value goes to formatElapsedTime, which reads it as seconds, so 95 would
                // show as 01:35.
                viewBinding.tvCodeExpire.setText(getString(R.string.code_expire, DateUtils.formatElapsedTime(l)));
            }
            public void onFinish() {
               getCode();
            }
        };
        countDownTimer.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the polling stream and any code request still pending, since both were
        // added to this container.
        disposables.clear();
        // the timer only exists once a code has been received
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
