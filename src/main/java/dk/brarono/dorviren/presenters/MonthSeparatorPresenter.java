/*
 * Renders a separator header in a sticky-header list, identified by the key passed at
 * construction. When no date is set it shows the given header text and hides the secondary text.
 * In that case the star icon is shown only for the key -1.
 */
package dk.brarono.dorviren.presenters;

import android.view.View;

import dk.brarono.dorviren.views.SeparatorItemView;

import app.list.sticky.header.HeaderItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MonthSeparatorPresenter extends BasePresenter<SeparatorItemView> implements HeaderItem {

    private long key;
    private String title;
    private Calendar date;

    final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM");
    final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

    public MonthSeparatorPresenter(String header, long key) {
        this.title = header;
        this.key = key;
    }

    @Override
    public long getHeaderId() {
        return this.key;
    }

    @Override
    public void bind(SeparatorItemView view) {

        // The star is hidden up front so it ends up visible only in the key -1 case.
        view.recents_star_icon.setVisibility(View.GONE);

        if(this.date != null){
            view.title.setText(monthFormat.format(this.date.getTime()));
            view.today.setText(yearFormat.format(this.date.getTime()));

        }else{
            view.title.setText(this.title);

            view.today.setVisibility(View.GONE);
            if (this.key == -1) {
                view.recents_star_icon.setVisibility(View.VISIBLE);
            }
        }
    }
}
