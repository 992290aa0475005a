// Stand-in for com.eowise:recyclerview-stickyheaders (served only for the old support library):
// builds the decoration that shows a section header above the first row of each section.
package com.eowise.recyclerview.stickyheaders;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeadersBuilder {
    private StickyHeadersAdapter<?> headersAdapter;
    private boolean overlay;

    public StickyHeadersBuilder setAdapter(RecyclerView.Adapter<?> adapter) {
        return this;
    }

    public StickyHeadersBuilder setRecyclerView(RecyclerView recyclerView) {
        return this;
    }

    public StickyHeadersBuilder setStickyHeadersAdapter(StickyHeadersAdapter<?> headersAdapter, boolean overlay) {
        this.headersAdapter = headersAdapter;
        this.overlay = overlay;
        return this;
    }

    public StickyHeadersItemDecoration build() {
        return new StickyHeadersItemDecoration(headersAdapter, overlay);
    }
}
