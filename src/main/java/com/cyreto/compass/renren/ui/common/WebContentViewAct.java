/*
 * Renders an HTML string passed in the intent, with no network request. The title and the content
 * come from the extras "title" and "content", and a missing extra gives null.
 */
package com.cyreto.compass.renren.ui.common;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;

/**
 * 显示一段HTML内容（extra "content"），标题为extra "title"
 */
public class WebContentViewAct extends BaseAppActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_web_content, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initializeView() {
        WebViewWithProgress wvContent = findViewById(R.id.wvContent);
        // Loaded in initializeView, so the content is in place as soon as the view is set up;
        // WebViewAct overrides only this step.
        wvContent.loadContent(getIntent().getStringExtra("content"));
    }

    @Override
    protected void loadDataFromServer() {
    }
}
