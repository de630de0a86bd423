// Stand-in for the kotlin-android-extensions views of layout fragment_purpose: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_purpose

import drarorex.library.R

val androidx.fragment.app.Fragment.page_title: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.page_title)
val androidx.fragment.app.Fragment.purposeRecyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.purposeRecyclerView)
val androidx.fragment.app.Fragment.selection_text: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.selection_text)
