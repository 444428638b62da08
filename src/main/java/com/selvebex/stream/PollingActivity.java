/*
 * Runs only for a logged-in user and asks the server every 30 seconds whether this user's session
 * is still valid. When the server reports re_start 0, it clears the login and device-limit flags
 * in the application object, opens the main screen in a new task and finishes the rest of this
 * task.
 */
package com.selvebex.stream;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.selvebex.rest.ApiInterface;
import com.selvebex.rest.RestAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PollingActivity extends FragmentActivity {
    CompositeDisposable disposables;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MyApplication myApplication = MyApplication.getInstance();
        // When nobody is logged in no polling starts and disposables stays null, which is why
        // onDestroy checks it.
        if(myApplication.isLogin()){
            disposables = new CompositeDisposable();
            final ApiInterface apiInterface = RestAdapter.createAPI();
            // The first check runs at once. A failed request resumes as empty, so a network error
            // skips that tick instead of ending the polling.
            disposables.add(Observable.interval(0,30, TimeUnit.SECONDS, Schedulers.io())
                    .flatMap(aLong -> apiInterface.getPollingStatus(myApplication.getLoginInfo().userId, myApplication.getLoginInfo().userSessionName)
                            .subscribeOn(Schedulers.io())
                            .onErrorResumeNext(Observable.empty()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(polling -> {
                        Log.e("log", "-->");
                        // Any other re_start value leaves the session alone until the next check.
                        if(polling.re_start==0){
                            runOnUiThread(() -> Toast.makeText(this,getString(R.string.remote_logout),Toast.LENGTH_SHORT).show());
                            myApplication.setLogin(false);
                            myApplication.setDeviceLimit(false);
                            Intent intent = new Intent(PollingActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // finishAffinity removes every activity in this task, so Back cannot
                            // reach screens from the logged-out session.
                            ActivityCompat.finishAffinity(PollingActivity.this);
                        }
                    }, throwable -> Log.e("error", throwable.getMessage() + "")));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("destroy", "-->");
        if(disposables!=null)
            disposables.clear();
    }
}
