// Stand-in for the kotlin-android-extensions views of layout fragment_leader_board_syllabus: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_leader_board_syllabus

import ixvirio.togyah.app.R

val android.app.Activity.ecv_leader_board: drarorex.library.widgets.ErrorCaseView get() = findViewById(R.id.ecv_leader_board)
val androidx.fragment.app.Fragment.ecv_leader_board: drarorex.library.widgets.ErrorCaseView get() = requireView().findViewById(R.id.ecv_leader_board)
val android.app.Activity.rv_leaderboard: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_leaderboard)
val androidx.fragment.app.Fragment.rv_leaderboard: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_leaderboard)
val android.app.Activity.sfl_loading: com.facebook.shimmer.ShimmerFrameLayout get() = findViewById(R.id.sfl_loading)
val androidx.fragment.app.Fragment.sfl_loading: com.facebook.shimmer.ShimmerFrameLayout get() = requireView().findViewById(R.id.sfl_loading)
