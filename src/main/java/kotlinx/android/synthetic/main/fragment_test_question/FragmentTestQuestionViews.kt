// Stand-in for the kotlin-android-extensions views of layout fragment_test_question: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_test_question

import ixvirio.togyah.app.R

val android.app.Activity.nsv_questions: androidx.core.widget.NestedScrollView get() = findViewById(R.id.nsv_questions)
val androidx.fragment.app.Fragment.nsv_questions: androidx.core.widget.NestedScrollView get() = requireView().findViewById(R.id.nsv_questions)
val android.app.Activity.test_series: android.view.View get() = findViewById(R.id.test_series)
val androidx.fragment.app.Fragment.test_series: android.view.View get() = requireView().findViewById(R.id.test_series)
val android.app.Activity.wv_question: ixvirio.togyah.app.widget.DrarorexWebView get() = findViewById(R.id.wv_question)
val androidx.fragment.app.Fragment.wv_question: ixvirio.togyah.app.widget.DrarorexWebView get() = requireView().findViewById(R.id.wv_question)
