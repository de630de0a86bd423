// Stand-in for the kotlin-android-extensions views of layout refer_transactions_list: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.refer_transactions_list

import drarorex.library.R

val android.app.Activity.back_arrow: android.widget.ImageView get() = findViewById(R.id.back_arrow)
val android.app.Activity.recycler_trans_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_trans_list)
val android.app.Activity.refer_trans_list_footer_amount: android.widget.TextView get() = findViewById(R.id.refer_trans_list_footer_amount)
val android.app.Activity.refer_trans_list_redeem: android.widget.TextView get() = findViewById(R.id.refer_trans_list_redeem)
val android.app.Activity.refer_faq: android.widget.TextView get() = findViewById(R.id.refer_faq)
