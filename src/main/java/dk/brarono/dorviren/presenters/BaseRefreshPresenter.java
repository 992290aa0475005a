/*
 * Binds a refreshable view, keeps it in the protected field and forwards its refresh gesture to
 * the listener given to attach; stopRefreshing hides the indicator and needs attach first.
 */
package dk.brarono.dorviren.presenters;

import dk.brarono.dorviren.views.BaseRefreshableLayout;

public abstract class BaseRefreshPresenter<T extends BaseRefreshableLayout> extends BasePresenter<T>
{
    protected T view;
    private RefreshListener refreshListener;

    public void attach(T view, RefreshListener refreshListener)
    {
        bind(view);
        this.view = view;

        this.refreshListener = refreshListener;

        view.setOnRefreshListener(() -> BaseRefreshPresenter.this.refreshListener.onRefresh());
    }

    public void stopRefreshing()
    {
        view.setRefreshing(false);
    }

    public interface RefreshListener
    {
        void onRefresh();
    }
}
