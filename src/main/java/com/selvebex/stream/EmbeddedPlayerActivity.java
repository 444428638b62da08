/*
 * Loads one web page in a WebView, hiding the spinner when the page has finished. The URL comes
 * from getStreamUrl, which subclasses such as VimeoPlayerActivity override to build it another
 * way.
 */
package com.selvebex.stream;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.selvebex.stream.databinding.ActivityEmbeddedPlayerBinding;

/**
 * Plays an embedded stream: the page in the extra "streamUrl", in a WebView, with the progress bar
 * until it has loaded.
 */
public class EmbeddedPlayerActivity extends FragmentActivity {
    ActivityEmbeddedPlayerBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityEmbeddedPlayerBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // Page scripts are enabled, and media may start without a user gesture, so the embedded
        // player can start playing by itself.
        viewBinding.webView.getSettings().setJavaScriptEnabled(true);
        viewBinding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        viewBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                viewBinding.progressBar.setVisibility(View.GONE);
            }
        });
        viewBinding.webView.loadUrl(getStreamUrl());
    }

    /**
     * Subclasses replace this to derive the URL from other extras.
     */
    protected String getStreamUrl() {
        return getIntent().getStringExtra("streamUrl");
    }
}
