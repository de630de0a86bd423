// Stand-in for the kotlin-android-extensions views of layout activity_live_challenge: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.activity_live_challenge

import ixvirio.togyah.app.R

val android.app.Activity.cross: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.cross)
val androidx.fragment.app.Fragment.cross: androidx.appcompat.widget.AppCompatImageView get() = requireView().findViewById(R.id.cross)
