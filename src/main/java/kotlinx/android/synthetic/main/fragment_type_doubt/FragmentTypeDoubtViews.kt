// Stand-in for the kotlin-android-extensions views of layout fragment_type_doubt: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_type_doubt

import drarorex.doubts.library.R

val androidx.fragment.app.Fragment.message: android.widget.EditText get() = requireView().findViewById(R.id.message)
val androidx.fragment.app.Fragment.btn_submit: android.widget.Button get() = requireView().findViewById(R.id.btn_submit)
val androidx.fragment.app.Fragment.back_arrow: android.view.View get() = requireView().findViewById(R.id.back_arrow)
val androidx.fragment.app.Fragment.cross: android.view.View get() = requireView().findViewById(R.id.cross)
