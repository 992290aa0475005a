package app.shared.util

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.dorviren.genericapp.R
import com.google.android.material.snackbar.Snackbar

/**
 * Shows an error at the bottom of the screen, on the destructive brand colour. Without a message
 * the generic error text is shown.
 */
object ErrorHelper {

    fun showError(context: Context, view: View, message: String?) {
        val snackbar = Snackbar.make(view, message ?: context.getString(R.string.error_message_generic), Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(context, R.color.brand_color_destructive))
        snackbar.show()
    }
}
