/*
 * Builds and shows an information dialog with a header, a message, an optional icon and confirm
 * and cancel buttons. showInfoDialog stores the resource ids and the confirm listener.
 * buildAndShow then creates an InfoDialogView, fills it through bind and wraps it in an
 * AlertDialog whose window background turns transparent on show. Each button runs its listener and
 * then dismisses the dialog.
 */
package dk.brarono.dorviren.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dk.dorviren.entities.Status;

public class InfoDialog extends BaseDialog<InfoDialogView> {

    private Status status;
    private int headerRes;
    private int messageRes;
    private Object[] messageArgs;
    /**
     * -1 means no icon; bind shows the icon only for values above -1.
     */
    private int iconRes = -1;
    private int confirmTextRes;
    private AlertDialog dialog;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    /**
     * A confirmText of 0 or less keeps the confirm label from the layout.
     */
    public static void showInfoDialog(Activity activity, int header, int message, int confirmText, int iconRes, View.OnClickListener confirmListener) {
        InfoDialog dialog = new InfoDialog(activity, header, message, iconRes);
        dialog.confirmListener = confirmListener;
        dialog.confirmTextRes = confirmText;
        buildAndShow(activity, dialog);
    }

    private InfoDialog(Activity activity, int header, int message, int iconRes) {
        this.activity = activity;
        headerRes = header;
        messageRes = message;
        this.iconRes = iconRes;
    }

    private static void buildAndShow(Activity activity, InfoDialog dialog) {
        InfoDialogView infoDialogView = new InfoDialogView(activity);
        dialog.view = infoDialogView;
        // bind runs before the AlertDialog is created, so dialog is still null at that point; the
        // click handlers read it later, once clicks can happen.
        dialog.bind(infoDialogView);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(infoDialogView);
        dialog.dialog = builder.create();

        // Replaces the window background with a transparent one each time the dialog is shown, so
        // only the custom view's own drawing is visible.
        dialog.dialog.setOnShowListener(dialogShow ->
            dialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT))
        );

        dialog.dialog.show();
    }

    @Override
    public void bind(InfoDialogView dialogView) {

        // With a status, the header appears only for a positive resource id and the message comes
        // from the status text. Without one, the header is always shown and the message is the
        // string resource formatted with messageArgs.
        if (status != null) {
            if (headerRes > 0) {
                dialogView.dialogHeader.setVisibility(View.VISIBLE);
                dialogView.dialogHeader.setText(headerRes);
            } else {
                dialogView.dialogHeader.setVisibility(View.GONE);
            }

            dialogView.dialogMessage.setText(status.getText());
        } else {
            dialogView.dialogHeader.setVisibility(View.VISIBLE);
            dialogView.dialogHeader.setText(headerRes);
            String messageText = activity.getString(messageRes);
            messageText = String.format(messageText, messageArgs);

            dialogView.dialogMessage.setText(messageText);
        }
        if (confirmTextRes > 0) {
            dialogView.confirm.setText(confirmTextRes);
        }

        // The cancel button stays hidden unless a cancel listener is set.
        if (cancelListener != null) {
            dialogView.cancel.setVisibility(View.VISIBLE);
            dialogView.cancel.setOnClickListener(v -> {
                cancelListener.onClick(v);
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
        } else {
            dialogView.cancel.setVisibility(View.GONE);
        }

        // Confirm always dismisses the dialog, even when no confirm listener is set.
        dialogView.confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        if (iconRes > -1) {
            dialogView.icon.setImageResource(iconRes);
            dialogView.icon.setVisibility(View.VISIBLE);
        } else {
            dialogView.icon.setVisibility(View.GONE);
        }
    }
}
