package app.core.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Confirmation dialogs: a title, a message, a positive button that runs the listener and a
 * negative button that only closes the dialog.
 */
object AlertDialogHelper {

    data class Config(
        val title: String,
        val message: String,
        val positiveButton: String,
        val negativeButton: String,
        val onPositiveClick: DialogInterface.OnClickListener
    )

    fun show(context: Context, config: Config): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(config.title)
            .setMessage(config.message)
            .setPositiveButton(config.positiveButton, config.onPositiveClick)
            .setNegativeButton(config.negativeButton) { dialog, _ -> dialog.dismiss() }
            .show()
}
