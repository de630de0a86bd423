// Stand-in for the kotlin-android-extensions views of layout fragment_start_journey: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_start_journey

import drarorex.library.R

val androidx.fragment.app.Fragment.page_title: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.page_title)
val androidx.fragment.app.Fragment.syllabusSummeryTv: android.widget.TextView get() = requireView().findViewById(R.id.syllabusSummeryTv)
val androidx.fragment.app.Fragment.unlockedRv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.unlockedRv)
