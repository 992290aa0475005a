/*
 * Fills the center details screen from one Center: name, address, phone, navigation, email,
 * manager, panorama tour and an opening-hours table. bind stores the view before it builds the
 * opening hours, because getOpenDays reads the view's context to get the ordered short day names.
 * Consecutive days with equal hours are merged into periods, and the periods are laid out two per
 * row through OpeningHoursRowPresenter. Click actions go to the CenterDetailsListener given at
 * construction.
 */
package dk.brarono.dorviren.presenters;

import android.view.View;

import com.dorviren.genericapp.R;
import com.google.android.gms.maps.model.LatLng;

import dk.dorviren.entities.Center;
import dk.dorviren.entities.OpenDay;
import dk.dorviren.entities.OpenHoursPeriod;
import dk.dorviren.entities.config.Media;
import dk.brarono.dorviren.views.CenterDetailsView;
import dk.brarono.dorviren.views.OpeningHoursRowView;

import app.session.ObjectChecks;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CenterDetailsPresenter extends BasePresenter<CenterDetailsView>
{
    private Center center;
    private CenterDetailsListener listener;
    private CenterDetailsView view;

    public CenterDetailsPresenter(CenterDetailsListener listener, Center center)
    {
        this.listener = listener;
        this.center = center;
    }

    /**
     * Appends one period covering openDays from firstIndex to lastIndex. Its label is a single day
     * or "first - last", and its hours are taken from the first day of the run, which the caller
     * has already checked against the rest.
     */
    private void addOpeningPeriod(List<OpenHoursPeriod> periodList, List<OpenDay> openDays, int firstIndex, int lastIndex)
    {
        String days = capitalizeDay(openDays.get(firstIndex).getDay());

        if (lastIndex != firstIndex)
        {
            days += " - " + capitalizeDay(openDays.get(lastIndex).getDay());
        }

        periodList.add(new OpenHoursPeriod(days, openDays.get(firstIndex).getFormattedOpeningHours()));
    }

    /**
     * Upper-cases only the first character; the day needs at least one character, since
     * substring(0, 1) throws on an empty string.
     */
    private String capitalizeDay(String day)
    {
        return day.substring(0, 1).toUpperCase() + day.substring(1);
    }

    private void bindOpeningHours(CenterDetailsView view)
    {
        List<OpenDay> openDays = getOpenDays();
        // Old rows are removed first so that binding again does not stack a second table.
        view.openingHoursLayout.removeAllViews();

        // With no days the header is hidden and the layout stays empty.
        if (ObjectChecks.isEmpty(openDays))
        {
            view.openingHoursHeader.setVisibility(View.GONE);
            return;
        }

        int index;
        int hoursIndex = 0;
        int lastIndex = 0;
        List<OpenHoursPeriod> periodList = new ArrayList<>();
        int openSize = openDays.size();

        // A single day never enters the loop below, which starts at index 1, so it is added here.
        if (openSize == 1)
        {
            addOpeningPeriod(periodList, openDays, 0, 0);
        }
        // hoursIndex marks the start of the current run and lastIndex the day before the current
        // one. A special day, or hours that differ from the run's first day, close the run and
        // start a new one, and the final day always closes the last run. Example: days 0-4 alike
        // and days 5 and 6 different give the periods [0..4], [5] and [6].
        for (index = 1; index < openSize; index++)
        {
            OpenDay openDay = openDays.get(index);

            if (openDay.isSpecialDay() || !openDay.hasSameOpeningHours(openDays.get(hoursIndex)))
            {
                addOpeningPeriod(periodList, openDays, hoursIndex, lastIndex);
                hoursIndex = index;
            }

            if (index == openSize - 1)
            {
                addOpeningPeriod(periodList, openDays, hoursIndex, index);
            }

            lastIndex = index;
        }

        int size = periodList.size();

        // Periods go two per row: 3 periods give row (0, 1) and row (2, null), and the row
        // presenter leaves the second column empty for null.
        for (int i = 0; i < size; i++)
        {
            if (i % 2 == 0)
            {
                OpenHoursPeriod period1 = periodList.get(i);
                OpenHoursPeriod period2 = i + 1 < size ? periodList.get(i + 1) : null;
                OpeningHoursRowPresenter openingHoursRowPresenter = new OpeningHoursRowPresenter(period1, period2);
                OpeningHoursRowView rowView = new OpeningHoursRowView(view.getContext());
                openingHoursRowPresenter.bind(rowView);

                view.openingHoursLayout.addView(rowView);
            }
        }
    }

    @Override
    public void bind(CenterDetailsView view)
    {
        this.view = view;

        if (center.getName() != null)
        {
            view.centerName.setText(center.getName());
        }
        view.address.setText(center.getAddress() + "\n" + center.getZipCode() + " " + center.getCityName());

        // The phone item is shown here and hidden again below when there is no phone, so a reused
        // view is reset either way.
        view.centerPhoneItem.setVisibility(View.VISIBLE);
        if (!ObjectChecks.isNull(center.getPhone()))
        {
            view.centerPhoneText.setText(center.getPhone());
            view.centerPhoneItem.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.onPhoneClicked(center.getPhone());
                }
            });
        }
        else
        {
            view.centerPhoneItem.setVisibility(View.GONE);
        }

        if (!ObjectChecks.isNull(center.getLatLgn()))
        {
            view.centerNavigation.setVisibility(View.VISIBLE);
            view.centerNavigation.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onNavigate(center.getLatLgn());
                    }
                }
            });
        }
        else
        {
            // INVISIBLE, unlike the GONE used for the other items, keeps the navigation button's
            // space in the layout.
            view.centerNavigation.setVisibility(View.INVISIBLE);
        }

        if (!ObjectChecks.isNull(center.getEmail()))
        {
            view.centerEmailText.setText(center.getEmail());
            view.centerEmailItem.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.onEmailClicked(center.getEmail());
                }
            });
        }
        else
        {
            view.centerEmailItem.setVisibility(View.GONE);
        }

        if (!ObjectChecks.isNull(center.getManager()))
        {
            view.centerManagerText.setText(center.getManager());
        }
        else
        {
            view.centerManagerItem.setVisibility(View.GONE);
        }

        bindOpeningHours(view);

        // The tour layout starts hidden and is shown only when a media entry has the id
        // "panorama"; with several such entries, the last listener set wins.
        view.layoutTour.setVisibility(View.GONE);
        for (final Media media : center.getMedia())
        {
            if (media.getId().contentEquals("panorama"))
            {
                view.layoutTour.setVisibility(View.VISIBLE);
                view.textTour.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (listener != null)
                        {
                            listener.onPanoramaClicked(media.getPanoramaId());
                        }
                    }
                });
            }
        }
    }

    /**
     * Orders the opening-hours keys by the days_short resource array: for each short day name,
     * every key containing its lower-case form is added. Keys matching no name are dropped, and a
     * key matching two names is added twice. A null map gives an empty list. Needs bind to have
     * set the view, since the names come from its resources.
     */
    public List<OpenDay> getOpenDays()
    {
        List<OpenDay> openDays = new ArrayList<>();
        if (center.getOpeningHours() != null)
        {
            Set<String> keys = center.getOpeningHours().keySet();
            String[] days = view.getContext().getResources().getStringArray(R.array.days_short);
            for (String day : days)
            {
                for (String key : keys)
                {
                    if (key.contains(day.toLowerCase()))
                    {
                        openDays.add(new OpenDay(key, center.getOpeningHours().get(key)));
                    }
                }
            }

        }
        return openDays;
    }

    public interface CenterDetailsListener
    {
        void onNavigate(LatLng position);

        void onPhoneClicked(String phoneNumber);

        void onEmailClicked(String email);

        void onPanoramaClicked(String panoramaId);
    }
}
