/*
 * Orders Message items newest first. Swapping the arguments to compareValues reverses the natural
 * date order, so messages with a null sent time sort last.
 */
package dk.brarono.dorviren.booking.dashboard;

import dk.dorviren.entities.Message;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MessageSentTimeDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((Message) t2).getMessageSentTime(), ((Message) t).getMessageSentTime());
    }
}
