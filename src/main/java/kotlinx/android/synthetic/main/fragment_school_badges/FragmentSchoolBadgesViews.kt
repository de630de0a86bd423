// Stand-in for the kotlin-android-extensions views of layout fragment_school_badges: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_school_badges

import ixvirio.togyah.app.R

val androidx.fragment.app.Fragment.parent: android.widget.LinearLayout get() = requireView().findViewById(R.id.parent)
val androidx.fragment.app.Fragment.loading_view: android.widget.FrameLayout get() = requireView().findViewById(R.id.loading_view)
val androidx.fragment.app.Fragment.shimmer_view: com.facebook.shimmer.ShimmerFrameLayout get() = requireView().findViewById(R.id.shimmer_view)
val androidx.fragment.app.Fragment.rv_achievements: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_achievements)
