/*
 * Builds and shows an AlertDialog from an AlertDialogConfig, an immutable holder of the title, the
 * message, two button labels and their listeners. Callers such as BookingDialogHelper fill in a
 * config and pass it to the shared INSTANCE.
 */
package app.shared.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Yes/no dialogs: a title, a message and two buttons with their listeners. A button without a
 * listener just closes the dialog.
 */
public final class DialogHelper {

    public static final DialogHelper INSTANCE = new DialogHelper();

    private DialogHelper() {
    }

    /**
     * Shows the dialog at once and returns it, so the caller can dismiss it later. A null listener
     * is accepted, and that button then just dismisses the dialog.
     */
    public final AlertDialog show(Context context, AlertDialogConfig config) {
        return new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setMessage(config.getMessage())
                .setPositiveButton(config.getPositiveButton(), config.getPositiveListener())
                .setNegativeButton(config.getNegativeButton(), config.getNegativeListener())
                .show();
    }

    /**
     * Every field is final and set once in the constructor, so one config can back several
     * dialogs.
     */
    public static final class AlertDialogConfig {
        private final String title;
        private final String message;
        private final String positiveButton;
        private final String negativeButton;
        private final DialogInterface.OnClickListener positiveListener;
        private final DialogInterface.OnClickListener negativeListener;

        public AlertDialogConfig(String title, String message, String positiveButton, String negativeButton,
                                 DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
            this.title = title;
            this.message = message;
            this.positiveButton = positiveButton;
            this.negativeButton = negativeButton;
            this.positiveListener = positiveListener;
            this.negativeListener = negativeListener;
        }

        // Bit 32 of mask: no negative listener
        public AlertDialogConfig(String title, String message, String positiveButton, String negativeButton,
                                 DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener,
                                 int mask, DefaultConstructorMarker marker) {
            // With mask 32, a negative listener that was passed in is replaced by null; with mask
            // 0 it is kept. No other bit changes any field.
            this(title, message, positiveButton, negativeButton, positiveListener, (mask & 32) != 0 ? null : negativeListener);
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getPositiveButton() {
            return positiveButton;
        }

        public String getNegativeButton() {
            return negativeButton;
        }

        public DialogInterface.OnClickListener getPositiveListener() {
            return positiveListener;
        }

        /**
         * Null when no listener was given or mask bit 32 was set; the negative button then only
         * closes the dialog.
         */
        public DialogInterface.OnClickListener getNegativeListener() {
            return negativeListener;
        }
    }
}
