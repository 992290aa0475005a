/*
 * Session history row that inflates view_session_history and exposes its activity, date, place,
 * show-up texts and colour dot as fields filled during construction.
 */
package dk.dorviren.common.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;
import dk.brarono.dorviren.ViewIds;

public class SessionHistoryView extends BaseLayoutView {

    @Override
    protected int getLayoutResource() {
        return R.layout.view_session_history;
    }

    /**
     * Protected one-argument constructor: no AttributeSet variant, so it cannot be created from
     * layout XML.
     */
    protected SessionHistoryView(Context context) {
        super(context);
    }

    /**
     * Assigned during the base constructor, so adding an initializer here would overwrite the
     * bound view once super returns.
     */
    @BindView(ViewIds.activityText)
    public TextView activityText;

    @BindView(ViewIds.dateText)
    public TextView dateText;

    @BindView(ViewIds.placeText)
    public TextView placeText;

    @BindView(ViewIds.colorDotImage)
    public ImageView colorDotImage;

    @BindView(ViewIds.showUpText)
    public TextView showUpText;

}
