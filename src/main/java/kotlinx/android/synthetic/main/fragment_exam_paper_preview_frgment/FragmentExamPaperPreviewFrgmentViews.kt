// Stand-in for the kotlin-android-extensions views of layout fragment_exam_paper_preview_frgment: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_exam_paper_preview_frgment

import ixvirio.togyah.app.R

val androidx.fragment.app.Fragment.webView: android.webkit.WebView get() = requireView().findViewById(R.id.webView)
val androidx.fragment.app.Fragment.scroll_view: androidx.core.widget.NestedScrollView get() = requireView().findViewById(R.id.scroll_view)
val androidx.fragment.app.Fragment.bottom_layout: android.widget.LinearLayout get() = requireView().findViewById(R.id.bottom_layout)
val androidx.fragment.app.Fragment.iv_left_page: android.widget.ImageView get() = requireView().findViewById(R.id.iv_left_page)
val androidx.fragment.app.Fragment.iv_right_page: android.widget.ImageView get() = requireView().findViewById(R.id.iv_right_page)
val androidx.fragment.app.Fragment.tv_page_no: android.widget.TextView get() = requireView().findViewById(R.id.tv_page_no)
val androidx.fragment.app.Fragment.paper_loading_view: android.widget.ProgressBar get() = requireView().findViewById(R.id.paper_loading_view)
val androidx.fragment.app.Fragment.paper_error_case_view: drarorex.library.widgets.ErrorCaseView get() = requireView().findViewById(R.id.paper_error_case_view)
