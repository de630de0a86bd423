// Stand-in for the kotlin-android-extensions views of layout fragment_exams_list: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_exams_list

import ixvirio.togyah.app.R

/**
 * Each view of this layout is exposed to both Activity and Fragment code under one name, with ids
 * resolved from ixvirio.togyah.app.R. Every read performs a fresh findViewById. Fragment reads go
 * through requireView(), which throws IllegalStateException before the view is created or after it
 * is destroyed. error_case_view is declared with the same type in other packages, so importing
 * more than one of them makes it ambiguous.
 */
val android.app.Activity.cl_ongoing: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_ongoing)
val androidx.fragment.app.Fragment.cl_ongoing: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.cl_ongoing)
val android.app.Activity.error_case_view: drarorex.library.widgets.ErrorCaseView get() = findViewById(R.id.error_case_view)
val androidx.fragment.app.Fragment.error_case_view: drarorex.library.widgets.ErrorCaseView get() = requireView().findViewById(R.id.error_case_view)
val android.app.Activity.examsListRv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.examsListRv)
val androidx.fragment.app.Fragment.examsListRv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.examsListRv)
/**
 * Each text update through this property repeats the lookup, so a caller that updates it
 * repeatedly should keep the reference.
 */
val android.app.Activity.expires_on: android.widget.TextView get() = findViewById(R.id.expires_on)
val androidx.fragment.app.Fragment.expires_on: android.widget.TextView get() = requireView().findViewById(R.id.expires_on)
val android.app.Activity.layout_pp: android.widget.LinearLayout get() = findViewById(R.id.layout_pp)
val androidx.fragment.app.Fragment.layout_pp: android.widget.LinearLayout get() = requireView().findViewById(R.id.layout_pp)
val android.app.Activity.ll_sub_test_container: android.widget.LinearLayout get() = findViewById(R.id.ll_sub_test_container)
val androidx.fragment.app.Fragment.ll_sub_test_container: android.widget.LinearLayout get() = requireView().findViewById(R.id.ll_sub_test_container)
/**
 * This is a plain View type, so only visibility and other View methods are available without a
 * cast.
 */
val android.app.Activity.nested_scroll_empty_case: android.view.View get() = findViewById(R.id.nested_scroll_empty_case)
val androidx.fragment.app.Fragment.nested_scroll_empty_case: android.view.View get() = requireView().findViewById(R.id.nested_scroll_empty_case)
val android.app.Activity.test_name: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.test_name)
val androidx.fragment.app.Fragment.test_name: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.test_name)
val android.app.Activity.tv_test_small_details: android.widget.TextView get() = findViewById(R.id.tv_test_small_details)
val androidx.fragment.app.Fragment.tv_test_small_details: android.widget.TextView get() = requireView().findViewById(R.id.tv_test_small_details)
val android.app.Activity.iv_test_attempted: android.widget.ImageView get() = findViewById(R.id.iv_test_attempted)
val androidx.fragment.app.Fragment.iv_test_attempted: android.widget.ImageView get() = requireView().findViewById(R.id.iv_test_attempted)
/**
 * Once this package is imported, month and date exist as names on every Activity and Fragment. A
 * local variable, or a member property of the receiving class with the same name, takes precedence
 * over these extensions and hides them.
 */
val android.app.Activity.month: android.widget.TextView get() = findViewById(R.id.month)
val androidx.fragment.app.Fragment.month: android.widget.TextView get() = requireView().findViewById(R.id.month)
val android.app.Activity.date: android.widget.TextView get() = findViewById(R.id.date)
val androidx.fragment.app.Fragment.date: android.widget.TextView get() = requireView().findViewById(R.id.date)
