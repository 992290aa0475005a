/*
 * Shows a modal error alert from a fragment, with a localized title, an OK button and a message
 * chosen from the supplied error details. The $default variant lets callers omit any of the three
 * optional arguments by flagging them in a bit mask.
 */
package app.session;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.ids.StringResources;
import dk.dorviren.entities.ServerError;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogsKt {
    public static void showError(Fragment fragment, ServerError error, Throwable throwable, String message) {
        Intrinsics.checkNotNullParameter(fragment, "$this$showError");

        Context ctx = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle((CharSequence) ResourcesKt.appStrings().get(StringResources.error_message_title));
        builder.setPositiveButton(android.R.string.ok, null);

        // Precedence is server error, then throwable, then the caller's message, then a generic
        // string. A non-null error wins even when its own message is null.
        if (error != null) {
            message = error.getMessage();
        } else if (throwable != null) {
            message = throwable.getMessage();
        } else if (message == null) {
            message = ResourcesKt.appStrings().get(StringResources.error_message_generic);
        }
        builder.setMessage(message);

        Dialog dialog = builder.create();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(this\u2026Config)\n        .create()");
        dialog.show();
    }

    // Replaces the arguments flagged in mask with their default (null) values.
    public static void showError$default(Fragment fragment, ServerError error, Throwable throwable, String message,
                                         int mask, Object marker) {
        // Bit 1 clears error, bit 2 clears throwable and bit 4 clears message; a mask of 6 keeps
        // only the server error.
        showError(fragment, (mask & 1) != 0 ? null : error, (mask & 2) != 0 ? null : throwable,
                (mask & 4) != 0 ? null : message);
    }
}
