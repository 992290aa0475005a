package app.base.extensions

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The query text of this search view, sent on every change (and on submit) while the flow is
 * collected. The listener is removed when collection ends.
 */
fun SearchView.queryTextChanges(): Flow<String> = callbackFlow {
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            trySend(newText.orEmpty())
            return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            trySend(query.orEmpty())
            return true
        }
    })
    awaitClose { setOnQueryTextListener(null) }
}
