/*
 * Shows a web page whose address was stored in preferences under "myUrl". It reads the address
 * once, when the view is set up. The back button closes the screen.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shows the page MainActivity.openUrl stored under "myUrl".
 */
public class UrlActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.web_view)
    public WebView web_view;

    @Override
    public int getLayout() {
        return R.layout.activity_url;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        // Scripts are enabled for the page loaded below.
        web_view.getSettings().setJavaScriptEnabled(true);
        // A plain client keeps followed links inside this screen
        web_view.setWebViewClient(new WebViewClient());
        // The address is read only here, so a later change to "myUrl" does not reload an open
        // screen.
        web_view.loadUrl(PreferenceUtil.getString("myUrl", ""));
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back button is routed here, and it just closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
