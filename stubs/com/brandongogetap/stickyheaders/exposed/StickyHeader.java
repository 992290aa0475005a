// Stand-in for com.brandongogetap.stickyheaders.exposed.StickyHeader (stickyheaders, not served):
// marks the list items that are section headers.
package com.brandongogetap.stickyheaders.exposed;

public interface StickyHeader {
}
