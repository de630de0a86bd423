// Stand-in for the kotlin-android-extensions views of layout activity_upgrade_plan_details: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.activity_upgrade_plan_details

import drarorex.doubts.library.R

val android.app.Activity.layout_ultimate_plan: android.widget.LinearLayout get() = findViewById(R.id.layout_ultimate_plan)
val android.app.Activity.layout_trial_package: android.widget.LinearLayout get() = findViewById(R.id.layout_trial_package)
val android.app.Activity.layout_refer_upgrade_plan_screen: android.widget.LinearLayout get() = findViewById(R.id.layout_refer_upgrade_plan_screen)
val android.app.Activity.spinner_card: android.widget.LinearLayout get() = findViewById(R.id.spinner_card)
val android.app.Activity.spinner: android.widget.Spinner get() = findViewById(R.id.spinner)
val android.app.Activity.scroll_layout: android.widget.ScrollView get() = findViewById(R.id.scroll_layout)
val android.app.Activity.progress_bar: android.widget.ProgressBar get() = findViewById(R.id.progress_bar)
val android.app.Activity.tv_drarorex_cash_upgrade_screen: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.tv_drarorex_cash_upgrade_screen)
val android.app.Activity.back_arrow: android.view.View get() = findViewById(R.id.back_arrow)
