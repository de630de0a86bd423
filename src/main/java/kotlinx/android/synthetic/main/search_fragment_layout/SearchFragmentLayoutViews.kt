// Stand-in for the kotlin-android-extensions views of layout search_fragment_layout: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.search_fragment_layout

import ixvirio.togyah.app.R

val androidx.fragment.app.Fragment.rv_search_results: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_search_results)
val androidx.fragment.app.Fragment.layout_search_empty: android.widget.LinearLayout get() = requireView().findViewById(R.id.layout_search_empty)
