// Stand-in for the kotlin-android-extensions views of layout fragment_school_chooser_new: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_school_chooser_new

import drarorex.library.R

/**
 * requireView() throws IllegalStateException when the fragment has no view, so reading any of
 * these properties before onCreateView returns or after onDestroyView runs fails rather than
 * giving null. The lookup also repeats on every read, since nothing is cached, so code that uses
 * one view many times may keep it in a local.
 */
val androidx.fragment.app.Fragment.city_layout_school: android.widget.LinearLayout get() = requireView().findViewById(R.id.city_layout_school)
val androidx.fragment.app.Fragment.cityHeader_school: android.widget.TextView get() = requireView().findViewById(R.id.cityHeader_school)
val androidx.fragment.app.Fragment.edit_city_school: android.widget.TextView get() = requireView().findViewById(R.id.edit_city_school)
val androidx.fragment.app.Fragment.header_layout_school: android.widget.LinearLayout get() = requireView().findViewById(R.id.header_layout_school)
/**
 * Declared as plain View, so only View members are reachable without a cast. The ids in this file
 * resolve through drarorex.library.R, not the app module's R.
 */
val androidx.fragment.app.Fragment.Indicator_school: android.view.View get() = requireView().findViewById(R.id.Indicator_school)
val androidx.fragment.app.Fragment.layoutList_school: android.widget.LinearLayout get() = requireView().findViewById(R.id.layoutList_school)
/**
 * The declared type becomes findViewById's type argument, and Kotlin casts the result to it. A
 * layout holding another class under this id fails with ClassCastException at the read. An id
 * missing from the layout gives null, which the non-null return type turns into a
 * NullPointerException.
 */
val androidx.fragment.app.Fragment.page_title_school: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.page_title_school)
val androidx.fragment.app.Fragment.schoolResultsLoader: android.widget.ProgressBar get() = requireView().findViewById(R.id.schoolResultsLoader)
val androidx.fragment.app.Fragment.schoolsRecycler: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.schoolsRecycler)
/**
 * An EditText, so callers reach its editable text and listeners directly. Each read returns the
 * same view instance as long as the fragment keeps the same view tree.
 */
val androidx.fragment.app.Fragment.search_bar_school: android.widget.EditText get() = requireView().findViewById(R.id.search_bar_school)
val androidx.fragment.app.Fragment.search_layout_school: android.widget.LinearLayout get() = requireView().findViewById(R.id.search_layout_school)
val androidx.fragment.app.Fragment.selection_text_school: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.selection_text_school)
val androidx.fragment.app.Fragment.skip_school_details: android.widget.TextView get() = requireView().findViewById(R.id.skip_school_details)
val androidx.fragment.app.Fragment.zerocase_text_header: android.widget.TextView get() = requireView().findViewById(R.id.zerocase_text_header)
val androidx.fragment.app.Fragment.zerocase_text_msg: android.widget.TextView get() = requireView().findViewById(R.id.zerocase_text_msg)
