// Stand-in for the kotlin-android-extensions views of layout activity_concepts_v3: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.activity_concepts_v3

import ixvirio.togyah.app.R

/**
 * Each getter keeps nothing and runs the lookup again on every read, so code that reads the same
 * view many times pays for a tree search each time; keep a local reference where that matters.
 * Activity receivers search the activity's content, while Fragment receivers search requireView(),
 * which throws IllegalStateException while the fragment has no view. Fragment properties therefore
 * work only from onCreateView's return until onDestroyView. Ids resolve against
 * ixvirio.togyah.app.R.
 */
val android.app.Activity.app_bar_layout: com.google.android.material.appbar.AppBarLayout get() = findViewById(R.id.app_bar_layout)
/**
 * This uses the same id as the Activity form above. The receiver type picks which one applies, so
 * the two can share a name without clashing.
 */
val androidx.fragment.app.Fragment.app_bar_layout: com.google.android.material.appbar.AppBarLayout get() = requireView().findViewById(R.id.app_bar_layout)
val android.app.Activity.back_button: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.back_button)
val androidx.fragment.app.Fragment.back_button: androidx.appcompat.widget.AppCompatImageView get() = requireView().findViewById(R.id.back_button)
/**
 * This is typed only as View, so callers get visibility and click handling but must cast for
 * anything widget-specific. Any widget the layout puts under this id satisfies the type.
 */
val android.app.Activity.back_button_loading: android.view.View get() = findViewById(R.id.back_button_loading)
val androidx.fragment.app.Fragment.back_button_loading: android.view.View get() = requireView().findViewById(R.id.back_button_loading)
val android.app.Activity.chip_group: android.widget.LinearLayout get() = findViewById(R.id.chip_group)
val androidx.fragment.app.Fragment.chip_group: android.widget.LinearLayout get() = requireView().findViewById(R.id.chip_group)
val android.app.Activity.error_case_view: drarorex.library.widgets.ErrorCaseView get() = findViewById(R.id.error_case_view)
val androidx.fragment.app.Fragment.error_case_view: drarorex.library.widgets.ErrorCaseView get() = requireView().findViewById(R.id.error_case_view)
val android.app.Activity.headerLayout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.headerLayout)
val androidx.fragment.app.Fragment.headerLayout: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.headerLayout)
val android.app.Activity.headerNameTv: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.headerNameTv)
val androidx.fragment.app.Fragment.headerNameTv: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.headerNameTv)
val android.app.Activity.hsw_chip_group: android.widget.LinearLayout get() = findViewById(R.id.hsw_chip_group)
val androidx.fragment.app.Fragment.hsw_chip_group: android.widget.LinearLayout get() = requireView().findViewById(R.id.hsw_chip_group)
val android.app.Activity.loading_view: android.widget.LinearLayout get() = findViewById(R.id.loading_view)
val androidx.fragment.app.Fragment.loading_view: android.widget.LinearLayout get() = requireView().findViewById(R.id.loading_view)
/**
 * This declares ScrollView, while the exam paper preview package gives the same name a
 * NestedScrollView. The imported package decides both the id's R class and the returned type, and
 * star-importing both packages makes the name ambiguous where it is used.
 */
val android.app.Activity.scroll_view: android.widget.ScrollView get() = findViewById(R.id.scroll_view)
val androidx.fragment.app.Fragment.scroll_view: android.widget.ScrollView get() = requireView().findViewById(R.id.scroll_view)
val android.app.Activity.sub_title_text: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.sub_title_text)
val androidx.fragment.app.Fragment.sub_title_text: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.sub_title_text)
val android.app.Activity.title_text: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.title_text)
val androidx.fragment.app.Fragment.title_text: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.title_text)
val android.app.Activity.webView: android.webkit.WebView get() = findViewById(R.id.webView)
val androidx.fragment.app.Fragment.webView: android.webkit.WebView get() = requireView().findViewById(R.id.webView)
val android.app.Activity.zero_case: android.view.View get() = findViewById(R.id.zero_case)
val androidx.fragment.app.Fragment.zero_case: android.view.View get() = requireView().findViewById(R.id.zero_case)
