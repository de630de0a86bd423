// Stand-in for the kotlin-android-extensions views of layout dialog_upgrade_details: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.dialog_upgrade_details

import drarorex.library.R

val androidx.fragment.app.Fragment.iv_close_plan_details: android.widget.ImageView get() = requireView().findViewById(R.id.iv_close_plan_details)
val androidx.fragment.app.Fragment.rv_module_feature: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_module_feature)
