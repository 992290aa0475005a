// Stand-in for com.eowise:recyclerview-stickyheaders (served only for the old support library):
// reserves room above the first row of each section and draws that section's header there.
package com.eowise.recyclerview.stickyheaders;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeadersItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadersAdapter<RecyclerView.ViewHolder> headersAdapter;
    private final boolean overlay;

    @SuppressWarnings("unchecked")
    StickyHeadersItemDecoration(StickyHeadersAdapter<?> headersAdapter, boolean overlay) {
        this.headersAdapter = (StickyHeadersAdapter<RecyclerView.ViewHolder>) headersAdapter;
        this.overlay = overlay;
    }

    private boolean startsSection(int position) {
        return position == 0 || headersAdapter.getHeaderId(position) != headersAdapter.getHeaderId(position - 1);
    }

    private View header(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = headersAdapter.onCreateViewHolder(list);
        headersAdapter.onBindViewHolder(holder, position);
        View view = holder.itemView;
        int width = list.getWidth() > 0 ? list.getWidth() : list.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView list, RecyclerView.State state) {
        int position = list.getChildAdapterPosition(view);
        if (!overlay && position != RecyclerView.NO_POSITION && startsSection(position)) {
            outRect.top = header(list, position).getMeasuredHeight();
        }
    }

    /**
     * Unlike the library, which keeps the top section's header pinned at the list's top, this stub
     * draws each header only above its section's first visible row, so the header scrolls away
     * with that row.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView list, RecyclerView.State state) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int position = list.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !startsSection(position)) continue;
            View view = header(list, position);
            canvas.save();
            canvas.translate(child.getLeft(), child.getTop() - (overlay ? 0 : view.getMeasuredHeight()));
            view.draw(canvas);
            canvas.restore();
        }
    }
}
