/*
 * Add-on row that inflates item_subscription_addon and exposes its title and price texts as fields
 * filled during construction.
 */
package dk.dorviren.common.views;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;
import dk.brarono.dorviren.ViewIds;

public class SubscriptionAddonItemView extends BaseLayoutView {

    /**
     * Public, so code in any package can create it; with no AttributeSet variant it is not usable
     * from layout XML.
     */
    public SubscriptionAddonItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_subscription_addon;
    }

    @BindView(ViewIds.addonTitle)
    public TextView addonTitle;

    @BindView(ViewIds.addonPrice)
    public TextView addonPrice;

}
