/*
 * A base presenter whose bind stores the view and its context for subclasses; the view must not be
 * null.
 */
package dk.brarono.dorviren.j.viewbinder;

import android.content.Context;
import android.view.View;

import dk.brarono.dorviren.presenters.BasePresenter;

public abstract class ViewBinder<T extends View,D> extends BasePresenter<T> {

    protected Context context;
    protected T view;

    @Override
    public void bind(T view) {
        context = view.getContext();
        this.view = view;
    }
}
