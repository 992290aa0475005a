// Written by hand in place of the kotlin-android-extensions plugin's output for
// res/layout/fragment_select_instructor.xml, which this build does not run: the synthetic view
// properties that SelectInstructorFragment reads.
package kotlinx.android.synthetic.main.fragment_select_instructor

import com.dorviren.genericapp.R

val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!

val androidx.fragment.app.Fragment.searchView: androidx.appcompat.widget.SearchView
    get() = requireView().findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView)!!

val androidx.fragment.app.Fragment.text_clear: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.text_clear)!!

val androidx.fragment.app.Fragment.progress: android.widget.ProgressBar
    get() = requireView().findViewById<android.widget.ProgressBar>(R.id.progress)!!

val androidx.fragment.app.Fragment.text_empty: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.text_empty)!!
