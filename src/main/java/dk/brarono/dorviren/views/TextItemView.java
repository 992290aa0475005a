/*
 * A layout-backed view that shows one piece of text: it inflates view_text_item, and setText
 * writes into the item_text TextView that the generated binding fills from that layout.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class TextItemView extends BaseLayoutView {
    @Override
    protected int getLayoutResource() {
        return R.layout.view_text_item;
    }

    @BindView(R.id.item_text)
    protected TextView item_text;
    
    public TextItemView(Context context) {
        super(context);
    }

    public TextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * item_text must already be bound when this runs, otherwise the call fails on a null field.
     */
    public void setText(String string) {
        item_text.setText(string);
    }
}
