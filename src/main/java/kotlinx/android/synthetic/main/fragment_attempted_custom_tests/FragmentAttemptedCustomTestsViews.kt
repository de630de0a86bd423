// Stand-in for the kotlin-android-extensions views of layout fragment_attempted_custom_tests: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_attempted_custom_tests

import ixvirio.togyah.app.R

val androidx.fragment.app.Fragment.recycler_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recycler_view)
