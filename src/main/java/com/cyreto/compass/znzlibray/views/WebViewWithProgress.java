/*
 * Adds a 3dp horizontal progress bar as a child at the top-left of the WebView, fed by the chrome
 * client's progress callbacks, and wraps HTML fragments in a page that fits the screen width.
 */
package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top edge while a page loads.
 */
public class WebViewWithProgress extends WebView {
    private ProgressBar progressBar;

    public WebViewWithProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // These layout params give a full-width bar 3dp high at x 0, y 0 inside the WebView.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * getResources().getDisplayMetrics().density), 0, 0));
        getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links in this view instead of handing them to
        // another app.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a later load reports less.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }
        });
    }

    /**
     * Shows an HTML fragment (a rich-text description) fitted to the screen width.
     */
    public void loadContent(String html) {
        // Null html gives an empty body; the viewport tag and the img rule keep wide content
        // within the screen.
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>body{margin:8px;word-wrap:break-word}img{max-width:100%;height:auto}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
