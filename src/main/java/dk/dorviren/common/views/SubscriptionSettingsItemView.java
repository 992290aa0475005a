/*
 * Subscription row that inflates item_subscription and exposes an icon, four texts and a
 * start-time container as fields filled during construction.
 */
package dk.dorviren.common.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;
import dk.brarono.dorviren.ViewIds;

public class SubscriptionSettingsItemView extends BaseLayoutView {

    /**
     * Public one-argument constructor; there is no AttributeSet variant for XML inflation.
     */
    public SubscriptionSettingsItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_subscription;
    }

    /**
     * Filled by binding inside the base constructor, so none of these fields may get an
     * initializer, which would run afterwards and replace the view.
     */
    @BindView(ViewIds.subscriptionIcon)
    public ImageView subscriptionIcon;

    @BindView(ViewIds.subscriptionDetailsText)
    public TextView subscriptionDetailsText;

    @BindView(ViewIds.subscriptionValidFromText)
    public TextView subscriptionValidFromText;

    @BindView(ViewIds.subscriptionPriceText)
    public TextView subscriptionPriceText;

    @BindView(ViewIds.subscriptionPriceUpText)
    public TextView subscriptionPriceUpText;

    /**
     * Declared as LinearLayout, so the layout element with this id must be a LinearLayout or a
     * subclass, or binding fails.
     */
    @BindView(ViewIds.startTimeLayout)
    public LinearLayout startTimeLayout;

}
