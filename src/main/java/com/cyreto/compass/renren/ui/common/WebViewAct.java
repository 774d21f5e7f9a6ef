/*
 * Keeps the parent's layout and title handling and overrides only initializeView, so the page is
 * loaded from the extra "url" instead of inline HTML.
 */
package com.cyreto.compass.renren.ui.common;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;

/**
 * 打开网页（extra "url"），标题为extra "title"
 */
public class WebViewAct extends WebContentViewAct {

    @Override
    protected void initializeView() {
        WebViewWithProgress wvContent = findViewById(R.id.wvContent);
        wvContent.loadUrl(getIntent().getStringExtra("url"));
    }
}
