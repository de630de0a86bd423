// Stand-in for the kotlin-android-extensions views of layout item_sub_test_layout (inside a view): one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.item_sub_test_layout.view

import ixvirio.togyah.app.R

/**
 * With a View receiver the search starts at that view and covers only it and its descendants.
 * Called on one list row, it therefore finds that row's child and not a same-id view in another
 * row. No fragment or activity state is needed, so these work wherever a row view exists.
 */
val android.view.View.cl_ongoing: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_ongoing)
/**
 * Shares its name with the Activity and Fragment properties for fragment_test_series. The receiver
 * type decides which one applies, so a View in scope selects this one.
 */
val android.view.View.error_case_view: drarorex.library.widgets.ErrorCaseView get() = findViewById(R.id.error_case_view)
val android.view.View.examsListRv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.examsListRv)
val android.view.View.expires_on: android.view.View get() = findViewById(R.id.expires_on)
val android.view.View.layout_pp: android.widget.LinearLayout get() = findViewById(R.id.layout_pp)
val android.view.View.ll_sub_test_container: android.widget.LinearLayout get() = findViewById(R.id.ll_sub_test_container)
val android.view.View.nested_scroll_empty_case: android.view.View get() = findViewById(R.id.nested_scroll_empty_case)
/**
 * A missing id yields null and then a NullPointerException at the read, so a row layout lacking
 * test_name fails as soon as it is touched.
 */
val android.view.View.test_name: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.test_name)
val android.view.View.tv_test_small_details: android.widget.TextView get() = findViewById(R.id.tv_test_small_details)
val android.view.View.tv_sub_test_paper_name: android.widget.TextView get() = findViewById(R.id.tv_sub_test_paper_name)
val android.view.View.tv_sub_test_small_details: android.widget.TextView get() = findViewById(R.id.tv_sub_test_small_details)
val android.view.View.iv_sub_test_paper: android.widget.ImageView get() = findViewById(R.id.iv_sub_test_paper)
