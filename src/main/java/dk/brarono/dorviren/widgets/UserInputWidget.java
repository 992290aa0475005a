/*
 * Form row that shows a label, an edit field with a floating placeholder and an optional divider
 * for one user property. The view fields are bound from the input_view layout by the matching
 * binding class. setText also looks the text up among the property's named values, and getText
 * then returns the matched value instead of the typed text.
 */
package dk.brarono.dorviren.widgets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import butterknife.BindView;

import com.dorviren.genericapp.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import dk.dorviren.common.views.BaseLayoutView;
import dk.dorviren.entities.InputUserProperty;
import dk.dorviren.entities.InputUserPropertyValuesItem;

import app.session.FormatUtils;
import app.session.ObjectChecks;

public class UserInputWidget extends BaseLayoutView {

	private InputUserProperty property;
	private String value;

	@BindView(R.id.layout) protected FrameLayout layout;
	@BindView(R.id.hint) protected TextView hint;
	@BindView(R.id.input) protected MaterialEditText input;
	@BindView(R.id.divider) protected View divider;

	protected UserInputWidget(Context context) {
		super(context);
	}

    @Override
    protected int getLayoutResource() {
        return R.layout.input_view;
    }

    // region Helpers

	private void setHint(String hint) {
		this.hint.setText(hint);
	}

	private void setPlaceholder(String placeholder) {
		input.setHint(placeholder);
		input.setFloatingLabelText(placeholder);
	}

	public String getPropertyId() {
		return property.getId();
	}

	public String getText() {
		// A mapped value wins over the edit field's contents until the next setText; e.g. if an
		// item named Yes has value 1, setText("Yes") makes getText return 1.
		return FormatUtils.isNullOrEmpty(value) ? input.getText().toString() : value;
	}
	// endregion


	public void setDividerVisible(boolean visible) {
		divider.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setHintTextColor(@ColorRes int resId) {
		input.setHintTextColor(getResources().getColor(resId));
		hint.setTextColor(getResources().getColor(resId));
	}

	@Override
	public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
		// Focus events come from the inner edit field, not from this container.
		input.setOnFocusChangeListener(onFocusChangeListener);
	}

	public void setText(String text) {
		this.value = null;
		if (!ObjectChecks.isEmpty(property.getValues())) {

			for (InputUserPropertyValuesItem item : property.getValues()) {
				// The first item whose name equals the text wins; with no match, value stays null.
				if (item.getName().equals(text)) {
					this.value = item.getValue();
					break;
				}
			}

		}
		this.input.setText(text);
	}
}
