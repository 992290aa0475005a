/*
 * Creates ResourceLookup objects that turn a resource id into a boolean, color, drawable, plural
 * string or string. Each lookup wraps a function that captures one Context and resolves the id
 * against it whenever the function is invoked. The app-prefixed variants bind to the application
 * context from App, so they work where no screen is at hand, such as the error dialog title. The
 * others bind to whatever Context a ContextProvider returns when the lookup is created. A new
 * lookup is built on every call.
 */
package app.session;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.base.App;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResourcesKt {
    private static final ResourceLookup<Boolean> createBoolLookup(final Context c) {
        return new ResourceLookup<>(new Function1<Integer, Boolean>() {
            @Override
            public Boolean invoke(Integer resId) {
                // Resources.getBoolean throws Resources.NotFoundException when the id does not
                // exist.
                return c.getResources().getBoolean(resId);
            }
        });
    }

    /**
     * The provider's context is read once here, so the lookup keeps using that context even if the
     * provider later returns another one.
     */
    public static final ResourceLookup<Boolean> bools(ContextProvider $this$bools) {
        Intrinsics.checkNotNullParameter($this$bools, "$this$bools");
        return createBoolLookup($this$bools.requireContext());
    }

    public static final ResourceLookup<Integer> appColors() {
        Context applicationContext = App.Companion.getInstance().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "BaseApplication.instance.applicationContext");
        return createColorLookup(applicationContext);
    }

    private static final ResourceLookup<Integer> createColorLookup(final Context c) {
        return new ResourceLookup<>(new Function1<Integer, Integer>() {
            @Override
            public Integer invoke(Integer resId) {
                // Returns the color as a packed ARGB int, resolved through the captured context.
                return ContextCompat.getColor(c, resId);
            }
        });
    }

    public static final ResourceLookup<Integer> colors(ContextProvider $this$colors) {
        Intrinsics.checkNotNullParameter($this$colors, "$this$colors");
        return createColorLookup($this$colors.requireContext());
    }

    public static final ResourceLookup<Drawable> appDrawables() {
        Context applicationContext = App.Companion.getInstance().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "BaseApplication.instance.applicationContext");
        return createDrawableLookup(applicationContext);
    }

    private static final ResourceLookup<Drawable> createDrawableLookup(final Context c) {
        return new ResourceLookup<>(new Function1<Integer, Drawable>() {
            @Override
            public Drawable invoke(Integer resId) {
                // ContextCompat.getDrawable can return null, so values from this lookup may be
                // null.
                return ContextCompat.getDrawable(c, resId);
            }
        });
    }

    public static final ResourceLookup<Drawable> drawables(ContextProvider $this$drawables) {
        Intrinsics.checkNotNullParameter($this$drawables, "$this$drawables");
        return createDrawableLookup($this$drawables.requireContext());
    }

    /**
     * Public and taking a Context directly, unlike the other factory helpers; the parameter check
     * still reports the name $this$plurals.
     */
    public static final ResourceLookup<PluralString> createPluralLookup(final Context c) {
        Intrinsics.checkNotNullParameter(c, "$this$plurals");
        return new ResourceLookup<>(new Function1<Integer, PluralString>() {
            @Override
            public PluralString invoke(Integer idString) {
                Resources resources = c.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // Each invocation wraps the id with the context's Resources in a new PluralString.
                return new PluralString(resources, idString);
            }
        });
    }

    public static final ResourceLookup<PluralString> plurals(ContextProvider $this$plurals) {
        Intrinsics.checkNotNullParameter($this$plurals, "$this$plurals");
        return createPluralLookup($this$plurals.requireContext());
    }

    public static final ResourceLookup<String> appStrings() {
        Context applicationContext = App.Companion.getInstance().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "BaseApplication.instance.applicationContext");
        return createStringLookup(applicationContext);
    }

    private static final ResourceLookup<String> createStringLookup(final Context c) {
        return new ResourceLookup<>(new Function1<Integer, String>() {
            @Override
            public String invoke(Integer str) {
                return c.getString(str);
            }
        });
    }

    public static final ResourceLookup<String> strings(ContextProvider $this$strings) {
        Intrinsics.checkNotNullParameter($this$strings, "$this$strings");
        return createStringLookup($this$strings.requireContext());
    }

    public static final boolean hasPermission(Context $this$hasPermission, String permission) {
        Intrinsics.checkNotNullParameter($this$hasPermission, "$this$hasPermission");
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Zero is PackageManager.PERMISSION_GRANTED, so any denied result gives false.
        return ContextCompat.checkSelfPermission($this$hasPermission, permission) == 0;
    }
}
