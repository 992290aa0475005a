/*
 * Shows the page at the URL given at construction in a CustomPageView's web view, with JavaScript
 * enabled, and keeps link navigation inside that web view.
 */
package dk.brarono.dorviren.j.webpage;

import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dk.brarono.dorviren.presenters.BasePresenter;
import dk.brarono.dorviren.views.main.CustomPageView;

public class WebPagePresenter extends BasePresenter<CustomPageView> {

    private String url;
    private CustomPageView pageView;

    public WebPagePresenter(String url) {
        this.url = url;
    }

    @Override
    public void bind(CustomPageView view) {
        pageView = view;
        // The client is set before loadUrl so that the first page's finish already hides the
        // progress bar and reveals the web view.
        view.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every followed link in this web
                // view rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("CustomPage", "onPageFinished: finished loading " + url);
                pageView.progress.setVisibility(View.GONE);
                pageView.webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors are only logged; the visibility changes happen only in onPageFinished.
                Log.d("CustomPage", "onReceivedError: " + error.toString());
            }

        });
        view.webView.getSettings().setJavaScriptEnabled(true);
        view.webView.loadUrl(url);
    }
}
