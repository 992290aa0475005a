/*
 * Presents one color row: bind hands the color, the selected flag fixed at construction and the
 * selector listener to ColorItemView.setContent.
 */
package dk.brarono.dorviren.presenters;

import dk.dorviren.entities.Color;
import dk.brarono.dorviren.views.ColorItemView;

public class ColorItemPresenter extends BasePresenter<ColorItemView>
{
    private Color color;
    private ColorItemView.ColorSelectorListener listener;
    private boolean selected;

    public ColorItemPresenter(ColorItemView.ColorSelectorListener listener, Color color, boolean selected)
    {
        this.listener = listener;
        this.color = color;
        this.selected = selected;
    }

    @Override
    public void bind(ColorItemView view)
    {
        view.setContent(listener, color, selected);
    }
}
