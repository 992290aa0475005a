/*
 * Click listener that holds one search parameter and one callback, and forwards that same
 * parameter on every click. The callback is only dereferenced on click, so a null one fails then.
 */
package dk.brarono.dorviren.ui;

import android.view.View;

import dk.dorviren.entities.config.SearchParameters;

final class SearchParameterClickListener implements View.OnClickListener {

    final SearchParameterBinder.SearchParameterListener listener;
    final SearchParameters searchParameter;

    SearchParameterClickListener(SearchParameterBinder.SearchParameterListener listener, SearchParameters searchParameter) {
        this.listener = listener;
        this.searchParameter = searchParameter;
    }

    @Override
    public final void onClick(View view) {
        listener.onSearchParameterClicked(searchParameter);
    }
}
