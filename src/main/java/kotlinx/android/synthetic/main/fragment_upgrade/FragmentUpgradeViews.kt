// Stand-in for the kotlin-android-extensions views of layout fragment_upgrade: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_upgrade

import ixvirio.togyah.app.R

val androidx.fragment.app.Fragment.text: android.widget.TextView get() = requireView().findViewById(R.id.text)
val androidx.fragment.app.Fragment.upgradeRecycler: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.upgradeRecycler)
