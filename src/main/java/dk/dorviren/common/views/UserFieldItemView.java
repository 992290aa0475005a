/*
 * User-field row that inflates item_user_field and exposes title and value texts plus a disclosure
 * image as fields filled during construction.
 */
package dk.dorviren.common.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;
import dk.brarono.dorviren.ViewIds;

public class UserFieldItemView extends BaseLayoutView {

    /**
     * Public one-argument constructor without an AttributeSet variant, so it is built in code, not
     * from layout XML.
     */
    public UserFieldItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_user_field;
    }

    /**
     * Assigned inside the base constructor; an initializer added here would run after super and
     * replace the bound view.
     */
    @BindView(ViewIds.userFieldTitle)
    public TextView userFieldTitle;

    @BindView(ViewIds.userFieldValue)
    public TextView userFieldValue;

    @BindView(ViewIds.disclosure)
    public ImageView disclosure;

}
