package app.session;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Compound drawables for a TextView, each at its intrinsic size. The $default method stands for
 * the defaulted parameters: a set bit in mask gives that side no drawable (1 left, 2 top, 4 right,
 * 8 bottom).
 */
public final class ViewExtensionsKt2 {

    private ViewExtensionsKt2() {
    }

    public static final void setCompoundDrawables(TextView textView, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public static void setCompoundDrawables$default(TextView textView, Drawable left, Drawable top, Drawable right, Drawable bottom, int mask, Object marker) {
        setCompoundDrawables(textView, (mask & 1) != 0 ? null : left, (mask & 2) != 0 ? null : top, (mask & 4) != 0 ? null : right, (mask & 8) != 0 ? null : bottom);
    }
}
