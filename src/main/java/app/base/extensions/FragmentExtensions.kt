package app.base.extensions

import androidx.fragment.app.Fragment
import app.session.ErrorDialogsKt
import dk.dorviren.entities.ServerError

/**
 * Shows the server's error message in an error dialog; without an error the generic text.
 */
fun showError(fragment: Fragment, serverError: ServerError?) {
    ErrorDialogsKt.showError(fragment, serverError, null, null)
}
