/*
 * Holds a list of presenters and turns each presenter's view class into a RecyclerView view type.
 * getItemViewType gives each distinct class an index in viewTypes the first time it sees that
 * class, and onCreateViewHolder maps the index back to the class to build the view by reflection.
 * addItem, insertItem, removeItem and clearItems change only the list and send no change
 * notifications, so callers notify the adapter themselves.
 */
package app.list.sticky.header.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dk.brarono.dorviren.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists presenters. Each row's view is built from its presenter's view class (a view with a
 * Context constructor) and handed to the presenter's bind.
 */
public class PresenterAdapter<T extends BasePresenter> extends RecyclerView.Adapter<PresenterAdapter.PresenterViewHolder> {

    private final Context context;
    private final List<T> items = new ArrayList<>();
    /**
     * The index in this list is the view type. Entries are only appended, so a type number stays
     * tied to its class for as long as the adapter lives.
     */
    private final List<Class<? extends View>> viewTypes = new ArrayList<>();

    public PresenterAdapter(Context context) {
        this.context = context;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void insertItem(int index, T item) {
        items.add(index, item);
    }

    public void removeItem(T item) {
        items.remove(item);
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void clearItems() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Positions are the stable ids: rows may share their section id, so that can't be used here.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends View> viewClass = items.get(position).getViewClass();
        // Example: presenters with view classes A, B, A at positions 0, 1, 2 give types 0, 1, 0.
        int type = viewTypes.indexOf(viewClass);
        if (type < 0) {
            viewTypes.add(viewClass);
            type = viewTypes.size() - 1;
        }
        return type;
    }

    @Override
    public PresenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createView(context, viewTypes.get(viewType));
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PresenterViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(PresenterViewHolder holder, int position) {
        // The view may already have been bound by another presenter of the same view class, so
        // bind must set every field it shows.
        items.get(position).bind(holder.itemView);
    }

    static View createView(Context context, Class<? extends View> viewClass) {
        try {
            return viewClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            // A class without a public Context constructor, or whose constructor throws, ends here
            // as an unchecked exception.
            throw new IllegalStateException("Cannot create " + viewClass.getName(), e);
        }
    }

    public static class PresenterViewHolder extends RecyclerView.ViewHolder {

        public PresenterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
