/*
 * Payment row view that inflates view_payment and exposes its icon, name and add-payment button as
 * fields filled during construction.
 */
package dk.dorviren.common.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;
import dk.brarono.dorviren.ViewIds;

public class PaymentView extends BaseLayoutView {

    @Override
    protected int getLayoutResource() {
        return R.layout.view_payment;
    }

    /**
     * The only constructor is protected and takes no AttributeSet, so only this package or
     * subclasses create it, and not from layout XML.
     */
    protected PaymentView(Context context) {
        super(context);
    }

    @BindView(ViewIds.icon) protected ImageView icon;
    @BindView(ViewIds.name) protected TextView name;
    @BindView(ViewIds.buttonAddPayment) protected TextView addPaymentButton;

}
