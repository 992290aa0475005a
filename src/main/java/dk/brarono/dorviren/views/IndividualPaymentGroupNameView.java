/*
 * A heading view that shows a payment group's name, set once at construction.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class IndividualPaymentGroupNameView extends BaseLayoutView {

    @BindView(R.id.group_name) protected TextView name;

    public IndividualPaymentGroupNameView(Context context, String groupName) {
        super(context);

        // Needs name to be bound by the time super(context) returns; otherwise this call throws a
        // NullPointerException.
        name.setText(groupName);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_individual_payment_group_name;
    }
}
