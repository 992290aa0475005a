/*
 * Inflates the terms dialog layout and exposes its web view, done button text and progress bar as
 * public fields; loading content and handling the button happen outside this class.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class TermAndConditionsDialogView extends BaseLayoutView {

    @BindView(R.id.webView)
    public WebView webView;

    @BindView(R.id.buttonDone)
    public TextView done;

    @BindView(R.id.progressBar)
    public ProgressBar progress;

    public TermAndConditionsDialogView(Context context) {
        super(context);
    }

    public TermAndConditionsDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_dialog_terms;
    }

}
