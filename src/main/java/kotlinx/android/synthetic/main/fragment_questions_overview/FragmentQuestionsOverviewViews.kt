// Stand-in for the kotlin-android-extensions views of layout fragment_questions_overview: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_questions_overview

import ixvirio.togyah.app.R

/**
 * The views of this layout are named for Activity and Fragment receivers alike, all resolved from
 * ixvirio.togyah.app.R. Nothing is stored, so each property read walks the view tree again. The
 * Fragment form calls requireView() and throws IllegalStateException whenever the fragment has no
 * view. An id missing from the inflated layout, or bound to a different widget class, fails at the
 * read rather than at compile time.
 */
val android.app.Activity.iv_layout_change_indicator: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.iv_layout_change_indicator)
val androidx.fragment.app.Fragment.iv_layout_change_indicator: androidx.appcompat.widget.AppCompatImageView get() = requireView().findViewById(R.id.iv_layout_change_indicator)
val android.app.Activity.iv_question_filter: android.widget.ImageView get() = findViewById(R.id.iv_question_filter)
val androidx.fragment.app.Fragment.iv_question_filter: android.widget.ImageView get() = requireView().findViewById(R.id.iv_question_filter)
val android.app.Activity.iv_question_list_page_next: android.widget.ImageView get() = findViewById(R.id.iv_question_list_page_next)
val androidx.fragment.app.Fragment.iv_question_list_page_next: android.widget.ImageView get() = requireView().findViewById(R.id.iv_question_list_page_next)
val android.app.Activity.iv_question_list_page_previous: android.widget.ImageView get() = findViewById(R.id.iv_question_list_page_previous)
val androidx.fragment.app.Fragment.iv_question_list_page_previous: android.widget.ImageView get() = requireView().findViewById(R.id.iv_question_list_page_previous)
/**
 * This is typed as View, so only visibility and other View methods are available without a cast.
 */
val android.app.Activity.layout_no_matching_questions: android.view.View get() = findViewById(R.id.layout_no_matching_questions)
val androidx.fragment.app.Fragment.layout_no_matching_questions: android.view.View get() = requireView().findViewById(R.id.layout_no_matching_questions)
/**
 * ProgressWheel comes from the com.pnikosis.materialishprogress library, so this file compiles
 * only with that library on the classpath.
 */
val android.app.Activity.loader_question_bank_question_list: com.pnikosis.materialishprogress.ProgressWheel get() = findViewById(R.id.loader_question_bank_question_list)
val androidx.fragment.app.Fragment.loader_question_bank_question_list: com.pnikosis.materialishprogress.ProgressWheel get() = requireView().findViewById(R.id.loader_question_bank_question_list)
val android.app.Activity.parent_reset_filters: android.widget.LinearLayout get() = findViewById(R.id.parent_reset_filters)
val androidx.fragment.app.Fragment.parent_reset_filters: android.widget.LinearLayout get() = requireView().findViewById(R.id.parent_reset_filters)
/**
 * This is typed as RecyclerView, so the layout must place a RecyclerView under this id or the read
 * fails.
 */
val android.app.Activity.rl_question_numbers: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rl_question_numbers)
val androidx.fragment.app.Fragment.rl_question_numbers: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rl_question_numbers)
val android.app.Activity.tv_attempt_count_title: android.widget.TextView get() = findViewById(R.id.tv_attempt_count_title)
val androidx.fragment.app.Fragment.tv_attempt_count_title: android.widget.TextView get() = requireView().findViewById(R.id.tv_attempt_count_title)
val android.app.Activity.tv_question_list_page_number: android.widget.TextView get() = findViewById(R.id.tv_question_list_page_number)
val androidx.fragment.app.Fragment.tv_question_list_page_number: android.widget.TextView get() = requireView().findViewById(R.id.tv_question_list_page_number)
/**
 * This DrarorexWebView is the class in ixvirio.togyah.app.widget, not
 * drarorex.library.utils.DrarorexWebView, which the concept dialog properties return. The two
 * names refer to different classes, so code handling this view must import the matching one.
 */
val android.app.Activity.wv_question_list: ixvirio.togyah.app.widget.DrarorexWebView get() = findViewById(R.id.wv_question_list)
val androidx.fragment.app.Fragment.wv_question_list: ixvirio.togyah.app.widget.DrarorexWebView get() = requireView().findViewById(R.id.wv_question_list)
