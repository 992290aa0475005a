/*
 * Selectable color chip. setContent fills in a color's name and tint, stores the color as the
 * chip's tag and records the listener. A click then toggles the chip's selected state and reports
 * the tagged color together with the new state.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.dorviren.entities.Color;
import dk.brarono.dorviren.widgets.TintedFrameLayout;
import dk.brarono.dorviren.widgets.TintedTextView;

public class ColorItemView extends BaseLayoutView {

    @BindView(R.id.itemLayout)
    public TintedFrameLayout itemLayout;
    @BindView(R.id.colorText)
    public TintedTextView colorText;

    /**
     * Set only by setContent, so a click before that call finds it null.
     */
    private ColorSelectorListener listener;

    public interface ColorSelectorListener {
        void onColorSelected(Color color, boolean isFilter);
    }

    public ColorItemView(Context context) {
        super(context);
    }

    public ColorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_color;
    }

    @OnClick(R.id.itemLayout)
    protected void onColorClicked(View view) {
        // The color comes from the clicked view's tag, which setContent stores on itemLayout, so a
        // click reports whichever color was set last.
        final Color color = (Color)view.getTag();
        view.setSelected(!view.isSelected());
        // Reports the state after the toggle, so a chip that was selected reports false.
        this.listener.onColorSelected(color, view.isSelected());
    }

    public void setContent(ColorSelectorListener listener, Color color, boolean isSelected) {
        this.listener = listener;

        // Strip the trailing two hex digits before parsing the color
        final String hexColor = color.getHex().substring(0, color.getHex().length() - 2);

        this.colorText.setText(color.getName());
        // The substring above throws if the hex has fewer than two characters, and parseColor
        // throws for text it cannot read; for example #FF8800FF becomes #FF8800.
        this.colorText.setTintColor(android.graphics.Color.parseColor(hexColor));

        // The initial selected state comes from the caller, so a reused chip shows the new color's
        // state rather than the result of earlier clicks.
        this.itemLayout.setSelected(isSelected);
        this.itemLayout.setTag(color);
    }
}
