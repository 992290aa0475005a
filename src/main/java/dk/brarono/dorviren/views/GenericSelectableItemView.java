/*
 * A selectable row with a title, an optional second text, an info icon and a checkmark icon. Its
 * setters fill the texts, choose and tint the info icon, and attach click callbacks. When its
 * drawable or visibility is set through this class, the info icon is tinted by multiplication with
 * the secondary brand color. The second text can carry a disclosure drawable on the side that
 * follows text direction.
 */
package dk.brarono.dorviren.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class GenericSelectableItemView extends BaseLayoutView {

    @BindView(R.id.itemLayout) public FrameLayout itemLayout;

    @BindView(R.id.titleText) public TextView titleText;
    @BindView(R.id.secondText) public TextView secondText;

    @BindView(R.id.infoIcon) public ImageView infoIcon;
    @BindView(R.id.checkmarkIcon) public ImageView checkmarkIcon;

    /**
     * Each click setter below routes only one of these methods, so one object may be passed to
     * both setters.
     */
    public interface GenericItemViewListener {
        void onItemClicked();
        void onInfoIconClicked();
    }

    public GenericSelectableItemView(Context context) {
        super(context);
    }

    public GenericSelectableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_generic_selectable;
    }

    /**
     * Unlike setInfoIconDrawable, this does not call tintIcon, so the image keeps its own colors.
     */
    public void setIcon(int resId) {
        infoIcon.setImageResource(resId);
    }

    public void setInfoIconDrawable(int icon) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), icon);
        infoIcon.setImageDrawable(drawable);

        tintIcon(infoIcon);
    }

    /**
     * Re-applies the tint to whatever drawable is present; if there is no drawable, tintIcon does
     * nothing.
     */
    public void setInfoIconVisibility(int visibility) {
        infoIcon.setVisibility(visibility);

        tintIcon(infoIcon);
    }

    /**
     * Each call replaces the icon's previous click listener, and the listener is captured as
     * given.
     */
    public void setOnInfoIconClickListener(final GenericItemViewListener listener) {
        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInfoIconClicked();
            }
        });
    }

    public void setOnItemClickListener(final GenericItemViewListener listener) {
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked();
            }
        });
    }

    /**
     * Also forces the second text visible, so it can reappear after being hidden.
     */
    public void setSecondText(String defaultSelectedText) {
        secondText.setVisibility(VISIBLE);
        secondText.setText(defaultSelectedText);
    }

    /**
     * Expects a color resource id rather than a color value, and resolves it through the
     * resources.
     */
    public void setSecondTextColor(int color) {
        secondText.setTextColor(this.getResources().getColor(color));
    }

    /**
     * Takes the side from the is_left_to_right boolean resource: right when true, left otherwise.
     * Any other compound drawables on the text are cleared.
     */
    public void setSecondTextDisclosure(int idDrawable) {
        boolean isLeftToRight = getResources().getBoolean(R.bool.is_left_to_right);
        Drawable drawable = getResources().getDrawable(idDrawable);

        if (isLeftToRight) {
            secondText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            secondText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    @SuppressLint("ResourceAsColor")
    public void setSecondTextDisclosureArrow() {
        boolean isLeftToRight = getResources().getBoolean(R.bool.is_left_to_right);

        if (isLeftToRight) {
            Drawable drawable = getResources().getDrawable(R.drawable.disclosure_arrow_right);
            drawable.setTint(ContextCompat.getColor(getContext(), R.color.content_color));
            secondText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.disclosure_arrow_left);
            drawable.setTint(ContextCompat.getColor(getContext(), R.color.content_color));
            secondText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    public void setText(String text) {
        titleText.setText(text);
    }

    /**
     * Multiplies the drawable's colors by brand_color_secondary, and leaves an icon with no
     * drawable untouched.
     */
    public void tintIcon(ImageView icon) {
        final int color = ContextCompat.getColor(getContext(), R.color.brand_color_secondary);
        if (icon.getDrawable() != null) {
            icon.getDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }
}
