package app.session

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dorviren.genericapp.R
import com.google.android.material.snackbar.Snackbar
import dk.dorviren.entities.ServerError

/**
 * Short messages at the bottom of a fragment's screen, anchored to a view: errors on the destructive
 * brand colour, other messages on the primary one. Without a message text, the generic error text is
 * shown.
 */
object MessageHelper {

    @JvmStatic
    @JvmOverloads
    fun showError(context: Context, view: View, message: String? = null) {
        show(context, view, message, R.color.brand_color_destructive)
    }

    @JvmStatic
    fun showError(context: Context, view: View, error: ServerError?) {
        showError(context, view, error?.message)
    }

    @JvmStatic
    @JvmOverloads
    fun showMessage(context: Context, view: View, message: String? = null) {
        show(context, view, message, R.color.brand_color_primary)
    }

    /**
     * Marks an input field as invalid: the field shows the error text and takes the focus.
     */
    @JvmStatic
    @JvmOverloads
    fun showInputError(context: Context, input: EditText, message: String? = null) {
        input.error = message ?: context.getString(R.string.error_message_invalid_input)
        input.requestFocus()
    }

    private fun show(context: Context, view: View, message: String?, @ColorRes backgroundColorRes: Int) {
        val snackbar = Snackbar.make(view, message ?: context.getString(R.string.error_message_generic), Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
        snackbar.show()
    }
}
