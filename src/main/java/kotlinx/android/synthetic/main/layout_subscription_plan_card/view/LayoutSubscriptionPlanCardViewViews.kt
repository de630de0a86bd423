// Stand-in for the kotlin-android-extensions views of layout layout_subscription_plan_card (view scope): one
// property per view id, looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.layout_subscription_plan_card.view

import ixvirio.togyah.app.R

val android.view.View.view_bg: android.view.View get() = findViewById(R.id.view_bg)
val android.view.View.tv_plan_name: android.widget.TextView get() = findViewById(R.id.tv_plan_name)
val android.view.View.tv_plan_validation: android.widget.TextView get() = findViewById(R.id.tv_plan_validation)
val android.view.View.iv_more_details: android.widget.ImageView get() = findViewById(R.id.iv_more_details)
