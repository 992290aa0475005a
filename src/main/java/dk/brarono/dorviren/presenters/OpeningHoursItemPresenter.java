/*
 * Puts one opening-hours text line into an OpeningHoursItemView's text field when bound.
 */
package dk.brarono.dorviren.presenters;

import dk.brarono.dorviren.views.OpeningHoursItemView;

public class OpeningHoursItemPresenter extends BasePresenter<OpeningHoursItemView>
{
    private String text;

    public OpeningHoursItemPresenter(String text)
    {
        this.text = text;
    }

    @Override
    public void bind(OpeningHoursItemView view)
    {
        view.openingHoursText.setText(text);
    }
}
