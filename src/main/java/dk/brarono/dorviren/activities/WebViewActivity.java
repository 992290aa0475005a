/*
 * Loads the URL passed under BUNDLE_URL into the layout's WebView, with JavaScript on, and hides
 * the progress bar when a page finishes. Tour360Activity reuses the key to open its page here.
 */
package dk.brarono.dorviren.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;

/**
 * Shows one web page (such as the configured forgot-password page) under a toolbar with a back
 * arrow. The page's links open inside the same view.
 */
public class WebViewActivity extends BaseActivity {
	/**
	 * Protected, so subclasses write their URL extra under the same key that onCreate reads.
	 */
	protected static final String BUNDLE_URL = "bundle_url";

	public static Intent createIntent(Context context, String url) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra(BUNDLE_URL, url);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final ProgressBar progressBar = findViewById(R.id.progressBar);
		WebView webView = findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		// Setting any WebViewClient keeps followed links inside this view instead of handing them
		// to a browser.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// This runs for each finished page, so after the first load the bar stays gone.
				progressBar.setVisibility(View.GONE);
			}
		});
		webView.loadUrl(getIntent().getStringExtra(BUNDLE_URL));
	}

	@Override
	protected AnalyticsScreen getTrackingScreen() {
		return null;
	}

	@Override
	protected int getTitleResId() {
		return -1;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_web_view;
	}
}
