// Stand-in for com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler (stickyheaders, not served):
// hands the layout manager the adapter's items, so it can tell the headers apart.
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

public interface StickyHeaderHandler {
    List<?> getAdapterData();
}
