// Stand-in for the kotlin-android-extensions views of layout fragment_dialog_concept: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_dialog_concept

import drarorex.doubts.library.R

val androidx.fragment.app.Fragment.twv_concept: drarorex.library.utils.DrarorexWebView get() = requireView().findViewById(R.id.twv_concept)
val androidx.fragment.app.Fragment.mph_concept: android.view.View get() = requireView().findViewById(R.id.mph_concept)
