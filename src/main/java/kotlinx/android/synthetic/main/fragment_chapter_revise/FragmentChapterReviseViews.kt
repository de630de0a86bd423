// Stand-in for the kotlin-android-extensions views of layout fragment_chapter_revise: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_chapter_revise

import ixvirio.togyah.app.R

val android.app.Activity.goalsListRv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.goalsListRv)
val androidx.fragment.app.Fragment.goalsListRv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.goalsListRv)
