package app.session

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.dorviren.genericapp.R

/**
 * Window state that screens change and give back: the soft keyboard and the status bar.
 */
object FragmentHelper {

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Gives the status bar the theme's colour (colorPrimaryDark) and light icons back.
     */
    @JvmStatic
    fun setStatusBarForDefaultAppearance(activity: Activity) {
        val window = activity.window
        window.statusBarColor = ContextCompat.getColor(activity, R.color.brand_color_primary)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /**
     * Before another screen is shown: the keyboard is closed and the status bar looks as by default.
     */
    @JvmStatic
    fun reset(activity: Activity) {
        hideKeyboard(activity)
        setStatusBarForDefaultAppearance(activity)
    }
}
