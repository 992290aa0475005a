/*
 * Fills a UserFieldItemView with a field's title and value and, for editable fields only, makes
 * the row clickable with the theme's selectable background and a disclosure icon, sending clicks
 * to the listener. A single shared instance is used, as it holds no state.
 */
package app.userfields.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dk.dorviren.common.views.UserFieldItemView;
import dk.dorviren.entities.UserField;

import com.dorviren.genericapp.R;
import app.session.SdkUtils;

public final class UserFieldBinder {

	public static final UserFieldBinder instance = new UserFieldBinder();

	private UserFieldBinder() {
	}

	private final Drawable resolveSelectableBackground(Context context, int resourceIdentifier) {
		TypedArray typedArray = context.obtainStyledAttributes(new int[]{resourceIdentifier});
		Drawable background = typedArray.getDrawable(0);
		// recycle hands the TypedArray back; the drawable has already been read from it.
		typedArray.recycle();
		return background;
	}

	public final void bind(UserFieldItemView fieldItemView, final UserField field, final OnUserFieldClickListener listener) {
		TextView userFieldTitle = fieldItemView.userFieldTitle;
		userFieldTitle.setText(field.getTitle());
		TextView userFieldValue = fieldItemView.userFieldValue;
		userFieldValue.setText(field.getValue());
		// Non-editable fields leave click state, background and disclosure as the view already had
		// them.
		if (field.isEditable()) {
			// setBackground needs API 16, so older versions keep the view's existing background.
			if (SdkUtils.isApiAtLeast(16)) {
				Context context = fieldItemView.getContext();
				fieldItemView.setBackground(resolveSelectableBackground(context, R.attr.selectableItemBackground));
			}
			fieldItemView.setClickable(true);
			ImageView disclosure = fieldItemView.disclosure;
			disclosure.setVisibility(View.VISIBLE);
			fieldItemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					// The listener may be null; the row then still looks clickable but a click
					// does nothing.
					if (listener != null) {
						listener.onUserFieldClick(field);
					}
				}
			});
		}
	}

	public interface OnUserFieldClickListener {
		void onUserFieldClick(UserField field);
	}
}
