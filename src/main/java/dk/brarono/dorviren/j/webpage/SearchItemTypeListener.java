/*
 * A callback that receives the search item type a user selects.
 */
package dk.brarono.dorviren.j.webpage;

import dk.dorviren.misc.constants.SearchItemType;

public interface SearchItemTypeListener {
    void onItemTypeSelected(SearchItemType type);
}
