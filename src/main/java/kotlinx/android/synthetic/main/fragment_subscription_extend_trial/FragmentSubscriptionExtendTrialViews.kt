// Stand-in for the kotlin-android-extensions views of layout fragment_subscription_extend_trial: one property per
// view id, looked up with findViewById (that compiler plugin does not exist for current Kotlin); null without a view.
package kotlinx.android.synthetic.main.fragment_subscription_extend_trial

import ixvirio.togyah.app.R

val androidx.fragment.app.Fragment.rv_extend_trails: androidx.recyclerview.widget.RecyclerView? get() = view?.findViewById(R.id.rv_extend_trails)
val androidx.fragment.app.Fragment.loading_layout_trails: android.widget.FrameLayout? get() = view?.findViewById(R.id.loading_layout_trails)
val androidx.fragment.app.Fragment.loader_trails: android.widget.ProgressBar? get() = view?.findViewById(R.id.loader_trails)
val androidx.fragment.app.Fragment.retry_layout_trails: android.widget.LinearLayout? get() = view?.findViewById(R.id.retry_layout_trails)
