// Stand-in for com.brandongogetap.stickyheaders.StickyLayoutManager (stickyheaders, not served): a
// vertical LinearLayoutManager that lays the list out and pins the header (an item of the handler's
// data that is a StickyHeader) of the topmost row over the list's top; the next header pushes it up.
// The pinned copy is only drawn: touches go to the rows beneath it.
package com.brandongogetap.stickyheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

import java.util.List;

public class StickyLayoutManager extends LinearLayoutManager {
    private final StickyHeaderHandler headerHandler;

    private final RecyclerView.ItemDecoration pinnedHeader = new RecyclerView.ItemDecoration() {
        private RecyclerView.ViewHolder holder;

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null || getChildCount() == 0) {
                return;
            }
            int header = getPosition(getChildAt(0));
            while (header >= 0 && !isHeader(header)) {
                header--;
            }
            // the handler's data may be ahead of the adapter while a new list is diffed
            if (header < 0 || header >= adapter.getItemCount()) {
                return;
            }
            int type = adapter.getItemViewType(header);
            if (holder == null || holder.getItemViewType() != type) {
                holder = adapter.createViewHolder(parent, type);
            }
            adapter.bindViewHolder(holder, header);
            View view = holder.itemView;
            view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            int top = 0;
            for (int i = 1; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int position = getPosition(child);
                if (position > header && isHeader(position)) {
                    top = Math.min(0, child.getTop() - view.getHeight());
                    break;
                }
            }
            canvas.save();
            canvas.translate(0, top);
            view.draw(canvas);
            canvas.restore();
        }
    };

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context, LinearLayoutManager.VERTICAL, false);
        this.headerHandler = headerHandler;
    }

    private boolean isHeader(int position) {
        List<?> data = headerHandler.getAdapterData();
        return position < data.size() && data.get(position) instanceof StickyHeader;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(pinnedHeader);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(pinnedHeader);
    }
}
