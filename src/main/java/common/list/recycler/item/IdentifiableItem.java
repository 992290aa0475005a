package common.list.recycler.item;

/**
 * A list row with an id of its own. Inside a sectioned list the id names the section header the
 * row sits under.
 */
public interface IdentifiableItem {

    long getItemId();
}
