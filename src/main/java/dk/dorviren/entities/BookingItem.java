package dk.dorviren.entities;

import java.util.Date;

/**
 * A row of a booking list: its view type and the date it is sorted and grouped by.
 */
public interface BookingItem {
    int getViewType();

    Date getDate();
}
