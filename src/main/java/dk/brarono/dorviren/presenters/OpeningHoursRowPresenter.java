/*
 * Fills one opening-hours row with up to two periods: each period's days label goes in its column
 * header, and each of its hour strings becomes its own OpeningHoursItemView below it.
 */
package dk.brarono.dorviren.presenters;

import dk.dorviren.entities.OpenHoursPeriod;
import dk.brarono.dorviren.views.OpeningHoursItemView;
import dk.brarono.dorviren.views.OpeningHoursRowView;

public class OpeningHoursRowPresenter extends BasePresenter<OpeningHoursRowView>
{
    private OpenHoursPeriod firstPeriod;
    private OpenHoursPeriod secondPeriod;

    public OpeningHoursRowPresenter(OpenHoursPeriod firstPeriod, OpenHoursPeriod secondPeriod)
    {
        this.firstPeriod = firstPeriod;
        this.secondPeriod = secondPeriod;
    }

    @Override
    public void bind(OpeningHoursRowView view)
    {
        view.openingHoursPeriod1Days.setText(firstPeriod.getDays());

        // Item views are appended without clearing the column, so each bind expects a fresh row
        // view, which CenterDetailsPresenter creates for every row.
        for (String hour : firstPeriod.getHours())
        {
            OpeningHoursItemPresenter openingHoursItemPresenter = new OpeningHoursItemPresenter(hour);
            OpeningHoursItemView itemView = new OpeningHoursItemView(view.getContext());
            openingHoursItemPresenter.bind(itemView);

            view.openingHoursPeriod1.addView(itemView);
        }

        // A null second period, used for the last row when the count is odd, leaves the second
        // column as it was.
        if (secondPeriod != null)
        {
            view.openingHoursPeriod2Days.setText(secondPeriod.getDays());

            for (String hour : secondPeriod.getHours())
            {
                OpeningHoursItemPresenter openingHoursItemPresenter = new OpeningHoursItemPresenter(hour);
                OpeningHoursItemView itemView = new OpeningHoursItemView(view.getContext());
                openingHoursItemPresenter.bind(itemView);

                view.openingHoursPeriod2.addView(itemView);
            }
        }
    }
}
