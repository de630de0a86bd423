// Stand-in for the kotlin-android-extensions views of layout fragment_exams_home: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_exams_home

import ixvirio.togyah.app.R

/**
 * Activity and Fragment code get the same names for this layout's views, each pair resolving one
 * id from ixvirio.togyah.app.R. Reads are uncached lookups, and the Fragment form throws
 * IllegalStateException through requireView() when the fragment has no view. A wrong widget class
 * or an absent id fails when the property is read. back_button, error_case_view and appbar are
 * also declared in other packages, so the imported package picks which declaration is used.
 */
val android.app.Activity.back_button: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.back_button)
val androidx.fragment.app.Fragment.back_button: androidx.appcompat.widget.AppCompatImageView get() = requireView().findViewById(R.id.back_button)
/**
 * The returned type is the androidx Toolbar, so only Toolbar methods are available without a cast.
 */
val android.app.Activity.collapsing_toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.collapsing_toolbar)
val androidx.fragment.app.Fragment.collapsing_toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.collapsing_toolbar)
val android.app.Activity.error_case_view: drarorex.library.widgets.ErrorCaseView get() = findViewById(R.id.error_case_view)
val androidx.fragment.app.Fragment.error_case_view: drarorex.library.widgets.ErrorCaseView get() = requireView().findViewById(R.id.error_case_view)
val android.app.Activity.exam_tabs: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.exam_tabs)
val androidx.fragment.app.Fragment.exam_tabs: com.google.android.material.tabs.TabLayout get() = requireView().findViewById(R.id.exam_tabs)
val android.app.Activity.ll_target_year: android.widget.LinearLayout get() = findViewById(R.id.ll_target_year)
val androidx.fragment.app.Fragment.ll_target_year: android.widget.LinearLayout get() = requireView().findViewById(R.id.ll_target_year)
/**
 * This is a plain View type, so it is suited to showing and hiding through visibility. Any other
 * use needs a cast.
 */
val android.app.Activity.loading_view_layout: android.view.View get() = findViewById(R.id.loading_view_layout)
val androidx.fragment.app.Fragment.loading_view_layout: android.view.View get() = requireView().findViewById(R.id.loading_view_layout)
val android.app.Activity.tv_test_count: android.widget.TextView get() = findViewById(R.id.tv_test_count)
val androidx.fragment.app.Fragment.tv_test_count: android.widget.TextView get() = requireView().findViewById(R.id.tv_test_count)
val android.app.Activity.tv_toolbar_set_year: android.widget.TextView get() = findViewById(R.id.tv_toolbar_set_year)
val androidx.fragment.app.Fragment.tv_toolbar_set_year: android.widget.TextView get() = requireView().findViewById(R.id.tv_toolbar_set_year)
/**
 * This is the ViewPager from androidx.viewpager, not ViewPager2, so it takes a PagerAdapter rather
 * than a RecyclerView adapter.
 */
val android.app.Activity.view_pager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.view_pager)
val androidx.fragment.app.Fragment.view_pager: androidx.viewpager.widget.ViewPager get() = requireView().findViewById(R.id.view_pager)
val android.app.Activity.image_test: android.widget.ImageView get() = findViewById(R.id.image_test)
val androidx.fragment.app.Fragment.image_test: android.widget.ImageView get() = requireView().findViewById(R.id.image_test)
val android.app.Activity.appbar: com.google.android.material.appbar.AppBarLayout get() = findViewById(R.id.appbar)
val androidx.fragment.app.Fragment.appbar: com.google.android.material.appbar.AppBarLayout get() = requireView().findViewById(R.id.appbar)
val android.app.Activity.header: android.widget.LinearLayout get() = findViewById(R.id.header)
val androidx.fragment.app.Fragment.header: android.widget.LinearLayout get() = requireView().findViewById(R.id.header)
/**
 * Activity already has getTitle(), which Kotlin exposes as the property title, and a member always
 * wins over an extension. On an Activity receiver, title therefore reads the activity's
 * CharSequence title, not this TextView. Only the Fragment form below reaches the view.
 */
val android.app.Activity.title: android.widget.TextView get() = findViewById(R.id.title)
val androidx.fragment.app.Fragment.title: android.widget.TextView get() = requireView().findViewById(R.id.title)
val android.app.Activity.name: android.widget.TextView get() = findViewById(R.id.name)
val androidx.fragment.app.Fragment.name: android.widget.TextView get() = requireView().findViewById(R.id.name)
