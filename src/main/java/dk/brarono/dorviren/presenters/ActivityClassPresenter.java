/*
 * Presents one activity class as a row in a sticky-header list. It pairs the class with the user's
 * booking for it, which is null when there is none, and with the number of the date section the
 * row belongs to. The view is redrawn on bind and again whenever refresh is called, for example
 * after setBooking. refresh does nothing until a view is bound.
 */
package dk.brarono.dorviren.presenters;

import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Booking;
import dk.brarono.dorviren.views.ActivityClassItemView;

import app.list.sticky.header.HeaderItem;

public class ActivityClassPresenter extends BasePresenter<ActivityClassItemView> implements HeaderItem {

    private ActivityClassItemView.ActivityClassItemListener listener;
    private ActivityClass activityClass;
    private Booking booking;
    private ActivityClassItemView view;
    private long position;

    public ActivityClassPresenter(ActivityClassItemView.ActivityClassItemListener listener, ActivityClass activityClass,  Booking booking, long position) {
        this.activityClass = activityClass;
        this.listener = listener;
        this.booking = booking;
        this.position = position;
    }

    @Override
    public long getHeaderId() {
        // The header id is the section number given at construction, so rows created with the same
        // number sit under one sticky header.
        return this.position;
    }

    @Override
    public void bind(ActivityClassItemView view) {
        this.view = view;
        this.refresh();
    }

    public ActivityClass getActivityClass() {
        return this.activityClass;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public void refresh() {
        if (this.view != null) this.view.setContent(this.listener, this.activityClass, this.booking);
    }

}
