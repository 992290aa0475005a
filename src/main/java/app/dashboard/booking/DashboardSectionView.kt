/*
 * Builds a vertical dashboard section by inflating its layout into itself and exposing the header,
 * content area, bottom button and its label as public views for callers to fill. A frame-animation
 * loader starts as soon as the view is constructed. Callers call hideLoader once their content is
 * ready.
 */
package app.dashboard.booking

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.R

class DashboardSectionView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    var loader: ImageView
    var content: LinearLayout
    var buttonBottom: FrameLayout
    var headerText: TextView
    var buttonBottomText: TextView
    private var animation: AnimationDrawable? = null

    init {
        val sectionView = LayoutInflater.from(context)
                .inflate(R.layout.view_dashboard_section, this, true)

        orientation = LinearLayout.VERTICAL

        loader = sectionView.findViewById(R.id.loader)!!
        content = sectionView.findViewById(R.id.content)!!
        buttonBottom = sectionView.findViewById(R.id.buttonBottom)!!
        headerText = sectionView.findViewById(R.id.dashboardHeaderText)!!
        buttonBottomText = sectionView.findViewById(R.id.dashboardButtonBottomText)!!

        loader.setBackgroundResource(R.drawable.loader_animation)
        // The background is read back after setBackgroundResource so that the cast finds the
        // animation drawable that was just assigned.
        animation = sectionView.findViewById<ImageView>(R.id.loader)!!.background as AnimationDrawable
        animation?.start()
    }

    fun hideLoader() {
        animation?.stop()
        // GONE rather than INVISIBLE, so the loader no longer takes up space in the section.
        loader.visibility = View.GONE
    }

}
