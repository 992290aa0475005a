/*
 * Presents a single text row whose text comes from a TextProvider and is re-read on every bind and
 * refresh. setTextProvider must be called before bind, which reads the provider at once. A click
 * listener only takes effect if it is set before bind. The header id is always 0, so every
 * instance falls under the same sticky header.
 */
package dk.brarono.dorviren.presenters;

import android.view.View;

import dk.brarono.dorviren.views.TextItemView;

import app.list.sticky.header.HeaderItem;

public class TextPresenter extends BasePresenter<TextItemView> implements HeaderItem {

    public interface TextProvider {
        String getText();
    }

    private View.OnClickListener clickListener;
    private TextProvider textProvider;
    private TextItemView view;

    public TextPresenter(int count) {
    }

    @Override
    public long getHeaderId() {
        return 0;
    }

    @Override
    public void bind(TextItemView view) {
        this.view = view;
        view.setText(textProvider.getText());
        if (this.clickListener != null) this.view.setOnClickListener(this.clickListener);
    }

    public TextItemView getView() {
        return view;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTextProvider(TextProvider textProvider) {
        this.textProvider = textProvider;
    }

    /**
     * Requires bind to have run, since it writes the provider's current text into the bound view.
     */
    public void refresh() {
        this.view.setText(this.textProvider.getText());
    }

}
