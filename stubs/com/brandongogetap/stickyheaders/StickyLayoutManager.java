// Stand-in for com.brandongogetap.stickyheaders.StickyLayoutManager (stickyheaders, not served): a
// vertical LinearLayoutManager that lays the list out; it keeps the handler that tells the header
// items (StickyHeader) apart, but does not pin them.
package com.brandongogetap.stickyheaders;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

public class StickyLayoutManager extends LinearLayoutManager {
    private final StickyHeaderHandler headerHandler;

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context, LinearLayoutManager.VERTICAL, false);
        this.headerHandler = headerHandler;
    }
}
