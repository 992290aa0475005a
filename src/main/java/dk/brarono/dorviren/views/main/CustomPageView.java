/*
 * A screen that shows a page in a WebView with a progress bar and three toolbar buttons. The
 * generated binding routes clicks on the refresh, back and forward buttons to the handlers below,
 * and each handler acts on webView's own history and reload.
 */
package dk.brarono.dorviren.views.main;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class CustomPageView extends BaseLayoutView {
    @Override
    protected int getLayoutResource() {
        return R.layout.main_custom_page;
    }

    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.progressBar)
    public ProgressBar progress;

    public CustomPageView(Context context) {
        super(context);
    }

    public CustomPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @OnClick(R.id.button_refresh)
    protected void onRefreshButtonClicked() {
        // Reloads whatever page webView currently holds, including one reached through back or
        // forward.
        webView.reload();
    }

    @OnClick(R.id.navigate_backward)
    protected void onNavigateBackCliked() {
        // The canGoBack guard makes a click with no earlier history entry do nothing.
        if(webView.canGoBack())
            webView.goBack();
    }

    @OnClick(R.id.navigate_forward)
    protected void onNavigateForwardClicked() {
        // Likewise, a forward click does nothing unless an entry exists ahead of the current one.
        if(webView.canGoForward())
            webView.goForward();
    }
}
