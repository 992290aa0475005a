/*
 * Renders the sticky date header for one day of search results. The title is the full weekday and
 * date, capitalized, and a today marker is shown only when that day is the current date.
 * getHeaderId returns the section number given at construction, which matches the rows placed
 * under this header.
 */
package dk.brarono.dorviren.presenters;

import android.view.View;

import dk.brarono.dorviren.views.SeparatorItemView;

import app.session.FormatUtils;
import app.list.sticky.header.HeaderItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateSeparatorPresenter extends BasePresenter<SeparatorItemView> implements HeaderItem {

    private Calendar date;
    private long position;
    /**
     * Formats with the device's default locale, so weekday and month names follow the language in
     * use; bind capitalizes the result.
     */
    private DateFormat dateFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy");

    public DateSeparatorPresenter(Calendar dateEntry, long position) {
        this.date = dateEntry;
        this.position = position;
    }

    @Override
    public long getHeaderId() {
        return this.position;
    }

    @Override
    public void bind(SeparatorItemView view) {
        String title = dateFormat.format(date.getTime());

        if (FormatUtils.isSameDay(date, Calendar.getInstance())) {
            view.today.setVisibility(View.VISIBLE);
        } else {
            view.today.setVisibility(View.GONE);
        }

        view.title.setText(FormatUtils.capitalize(title));
    }
}
