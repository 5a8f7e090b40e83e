/*
 * Shows the follow-up questionnaire page in a WebView. onCreate binds the view, sets the header
 * and then calls initViews. initViews enables JavaScript and DOM storage, allows network images
 * and loads, keeps link navigation inside the WebView, and loads the questionnaire address.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class SatisfactionWebActivity extends AppCompatActivity {

    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satisfaction_web);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("随访问卷");
        headerBar.setDefaultBackIcon();
        initViews();
    }

    private void initViews() {
        getIntent().getStringExtra("WebUrl");
        WebSettings webSettings = mWebView.getSettings();
        // DOM storage and JavaScript are switched on before any page is loaded, so they apply from
        // the first load.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                System.out.println("shouldOverrideUrlLoading---------------------------");
                // Returning false lets the WebView load the requested page itself instead of
                // passing it to another app.
                return false;
            }
        });
        // The address comes from the "eleccard.satisfaction_url" system property, with a built-in
        // default when that property is not set.
        mWebView.loadUrl(System.getProperty("eleccard.satisfaction_url", "http://www.vendor.example/"));
    }
}
