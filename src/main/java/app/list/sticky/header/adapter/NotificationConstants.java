/*
 * Supplies the sticky headers for a PresenterAdapter. The header library asks getHeaderId for each
 * position, and rows that report the same id get the same header. Header presenters registered
 * with addHeader sit in a map under that id. onBindViewHolder looks up the presenter for a
 * position, builds its view with PresenterAdapter.createView and binds it inside a plain
 * FrameLayout container.
 */
package app.list.sticky.header.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import app.list.sticky.header.HeaderItem;
import common.list.recycler.item.IdentifiableItem;
import dk.brarono.dorviren.presenters.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The section headers of a PresenterAdapter's list. A row sits under the header whose id equals
 * the row's header id (HeaderItem) or item id (IdentifiableItem); each header is a presenter.
 */
public class NotificationConstants implements StickyHeadersAdapter<NotificationConstants.HeaderViewHolder> {

    private final PresenterAdapter<? extends BasePresenter> adapter;
    /**
     * Keyed by header id; a presenter that is neither a HeaderItem nor an IdentifiableItem is
     * stored under NO_ID.
     */
    private final Map<Long, BasePresenter> headers = new HashMap<>();

    public NotificationConstants(PresenterAdapter<? extends BasePresenter> adapter) {
        this.adapter = adapter;
    }

    /**
     * A header added again under the same id replaces the earlier one.
     */
    public void addHeader(BasePresenter header) {
        headers.put(idOf(header), header);
    }

    private static long idOf(Object item) {
        if (item instanceof HeaderItem) return ((HeaderItem) item).getHeaderId();
        if (item instanceof IdentifiableItem) return ((IdentifiableItem) item).getItemId();
        // Items of neither kind get NO_ID (-1), so such rows can only match a header registered
        // under NO_ID.
        return RecyclerView.NO_ID;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HeaderViewHolder(container);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        FrameLayout container = (FrameLayout) holder.itemView;
        // A holder is reused for other positions, so the previous header view is removed first. A
        // position with no registered header leaves the container empty.
        container.removeAllViews();
        BasePresenter header = headers.get(getHeaderId(position));
        if (header == null) return;
        // A new view is built on every bind rather than reused from the previous one.
        View view = PresenterAdapter.createView(container.getContext(), header.getViewClass());
        header.bind(view);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public long getHeaderId(int position) {
        return idOf(adapter.getItem(position));
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
