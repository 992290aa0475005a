/*
 * A payment row with a name, a value and an optional third line, built either from a Payment,
 * whose period becomes the third line, or from plain strings. Both constructors go through
 * setContent. It fills the texts, optionally bolds them, sets vertical padding from dimension ids,
 * and hides the third line as the isNullOrEmpty check decides.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.dorviren.entities.Payment;
import dk.dorviren.entities.config.Period;

import app.session.FormatUtils;

import java.text.SimpleDateFormat;

public class IndividualPaymentView extends BaseLayoutView {

    @BindView(R.id.root) protected LinearLayout root;
    @BindView(R.id.name) protected TextView name;
    @BindView(R.id.value) protected TextView value;
    @BindView(R.id.value2) protected TextView value2;

    public IndividualPaymentView(Context context, Payment payment, boolean showTopPadding) {
        super(context);

        Period period = payment.getPeriod();

        // There are three outcomes. No period gives an empty string, a period missing either end
        // gives null, and a full period gives two dd/MM/yyyy dates joined by " - ".
        String formattedPeriod = "";

        if (period == null) {
            formattedPeriod = "";
        } else if (period.getStart() == null || period.getEnd() == null) {
            formattedPeriod = null;
        } else {
            // SimpleDateFormat built from a pattern alone uses the default locale and time zone,
            // so the shown day follows the device settings.
            String startDate = new SimpleDateFormat("dd/MM/yyyy")
                    .format(period.getStart().getTime());
            String endDate = new SimpleDateFormat("dd/MM/yyyy")
                    .format(period.getEnd().getTime());
            formattedPeriod = String.format("%s - %s", startDate, endDate);
        }

        // Payment rows are never bold. The top padding is padding_medium_small only when
        // showTopPadding is true, otherwise -1, which yields zero; the bottom always gets
        // padding_medium_small.
        setContent(payment.getName(), payment.getPriceFormatted(), formattedPeriod, false, showTopPadding ? R.dimen.padding_medium_small : -1, R.dimen.padding_medium_small);
    }

    public IndividualPaymentView(Context context, String name, String value, String value2, boolean bold, int topPaddingId, int bottomPaddingId) {
        super(context);

        setContent(name, value, value2, bold, topPaddingId, bottomPaddingId);
    }

    private void setContent(String name, String value, String value2, boolean bold, int topPaddingId, int bottomPaddingId) {
        this.name.setText(name);
        this.value.setText(value);

        if (bold) {
            this.name.setTypeface(null, Typeface.BOLD);
            this.value.setTypeface(null, Typeface.BOLD);
        }

        // -1 means no padding on that edge. Any other id is resolved with getDimension and
        // truncated to whole pixels, while the left and right padding keep their current values.
        root.setPadding(root.getPaddingLeft(),
                topPaddingId != -1 ? (int) getResources().getDimension(topPaddingId) : 0,
                root.getPaddingRight(),
                bottomPaddingId != -1 ? (int) getResources().getDimension(bottomPaddingId) : 0
        );

        if (FormatUtils.isNullOrEmpty(value2)) {
            this.value2.setVisibility(GONE);
        } else {
            this.value2.setVisibility(VISIBLE);
            this.value2.setText(value2);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_individual_payment;
    }
}
