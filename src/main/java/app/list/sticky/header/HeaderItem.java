package app.list.sticky.header;

/**
 * A list row or a section header that belongs to a sticky-header section. Rows and their header
 * share one id.
 */
public interface HeaderItem {

    long getHeaderId();
}
