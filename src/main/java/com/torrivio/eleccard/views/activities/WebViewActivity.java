/*
 * Shows a web page inside the app, chosen by the "viewid" string that the starting intent carries.
 * onCreate configures the WebView and header and reads that string. onResume maps the string to a
 * title and an address, can swap the address's host for a configured one, and loads the page only
 * the first time. Links followed inside the page stay in the same WebView.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.HeaderBar;

/**
 * 网页H5
 * */
 

public class WebViewActivity  extends AppCompatActivity{
    @BindView(R.id.headerBar)
    HeaderBar headerBar;
    @BindView(R.id.wv_webview)
    WebView wv_webview;
    /**
     * Holds the intent's "viewid" extra; it is read once in onCreate and switched on in every
     * onResume.
     */
    String viewid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        wv_webview.getSettings().setDomStorageEnabled(true);//开启DOM
        wv_webview.getSettings().setBuiltInZoomControls(true);
        wv_webview.getSettings().setUseWideViewPort(true);
        wv_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_webview.getSettings().setLoadWithOverviewMode(true);
        wv_webview.getSettings().setJavaScriptEnabled(true);
        // Loading each clicked address in this same view and returning true keeps navigation
        // inside the WebView instead of handing it to another app.
        wv_webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        headerBar=new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        // Appending an empty string turns a missing extra into the text "null", so the switch in
        // onResume never receives null and falls to the default case instead of throwing.
        viewid = getIntent().getStringExtra("viewid")+"";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This news-list address is the starting value, so the first case and the default need not
        // set it.
        String url = "http://hrss.yangzhou.gov.cn/yzrsj/gzdt/rsj_list.shtml";
        switch (viewid){
            case "人社动态":
                headerBar.setTitle("人社动态");
                break;
            case "人社政策":
                headerBar.setTitle("人社政策");
                url = "http://hrss.yangzhou.gov.cn/yzrsj/zcfg/rsj_list.shtml";
                break;
            case "有奖答题":
                headerBar.setTitle("有奖答题");
                url = "http://qjf.yzcn.net/zhrs2020/indexpc.asp";
                break;
            case "服务网点":
                headerBar.setTitle("服务网点");
                url = "http://203.0.113.10:8080/yzrs/tab2.html";
                break;
            case "合作银行":
                headerBar.setTitle("合作银行");
                url = "http://203.0.113.10:8080/yzrs/tab1.html";
                break;
            case "查档案":
                headerBar.setTitle("查档案");
                url = "http://www.yzjob.net.cn/queryarchives.shtml";
                break;
            case "补贴申请":
                headerBar.setTitle("补贴申请");
                url = "http://203.0.113.20:8181/yzcyjy/portal/apply";
                break;
            case "查成绩":
                headerBar.setTitle("查成绩");
                url = "http://www.yzrsks.com/Exam/Score/ScoreQueryMore.aspx";
                break;
            default:
                headerBar.setTitle("人社动态");
                break;
        }
        // The setting eleccard.web_url (scheme, host and port) stands in for each page's own site.
        String site = System.getProperty("eleccard.web_url");
        if (wv_webview.getUrl() == null)
            wv_webview.loadUrl(site == null ? url : url.replaceFirst("^http://[^/]+", site));
    }
}
