// Stand-in for the kotlin-android-extensions views of layout activity_refer_and_earn: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.activity_refer_and_earn

import drarorex.library.R

val android.app.Activity.back_button: android.widget.ImageView get() = findViewById(R.id.back_button)
val android.app.Activity.refer_earn_scroll_view: androidx.core.widget.NestedScrollView get() = findViewById(R.id.refer_earn_scroll_view)
val android.app.Activity.referal_info_content_layout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.referal_info_content_layout)
val android.app.Activity.parent_invite_card: android.widget.LinearLayout get() = findViewById(R.id.parent_invite_card)
val android.app.Activity.referal_code: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.referal_code)
val android.app.Activity.btn_whatsapp_share: android.widget.TextView get() = findViewById(R.id.btn_whatsapp_share)
val android.app.Activity.image_share: android.widget.ImageView get() = findViewById(R.id.image_share)
val android.app.Activity.parent_create_code_card: android.widget.LinearLayout get() = findViewById(R.id.parent_create_code_card)
val android.app.Activity.edt_referal_code: android.widget.EditText get() = findViewById(R.id.edt_referal_code)
val android.app.Activity.referral_code_error: android.widget.TextView get() = findViewById(R.id.referral_code_error)
val android.app.Activity.btn_create_code: android.widget.TextView get() = findViewById(R.id.btn_create_code)
val android.app.Activity.parent_steps_card: android.widget.LinearLayout get() = findViewById(R.id.parent_steps_card)
val android.app.Activity.steps_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.steps_recycler_view)
val android.app.Activity.parent_statistics_card: android.widget.LinearLayout get() = findViewById(R.id.parent_statistics_card)
val android.app.Activity.txt_number_of_sign_ups: android.widget.TextView get() = findViewById(R.id.txt_number_of_sign_ups)
val android.app.Activity.txt_number_of_subscriptions: android.widget.TextView get() = findViewById(R.id.txt_number_of_subscriptions)
val android.app.Activity.number_signups_dialog: android.widget.TextView get() = findViewById(R.id.number_signups_dialog)
val android.app.Activity.img_arrow: android.widget.ImageView get() = findViewById(R.id.img_arrow)
val android.app.Activity.drarorex_cash_header: android.widget.TextView get() = findViewById(R.id.drarorex_cash_header)
val android.app.Activity.drarorex_cash_currency: android.widget.TextView get() = findViewById(R.id.drarorex_cash_currency)
val android.app.Activity.drarorex_cash: android.widget.TextView get() = findViewById(R.id.drarorex_cash)
val android.app.Activity.btn_redeem_cash: android.widget.TextView get() = findViewById(R.id.btn_redeem_cash)
val android.app.Activity.parent_offers_card: android.widget.LinearLayout get() = findViewById(R.id.parent_offers_card)
val android.app.Activity.header_offer: android.widget.TextView get() = findViewById(R.id.header_offer)
val android.app.Activity.footer_offer: android.widget.TextView get() = findViewById(R.id.footer_offer)
val android.app.Activity.arrow_offers: android.widget.ImageView get() = findViewById(R.id.arrow_offers)
val android.app.Activity.refer_faq: android.widget.TextView get() = findViewById(R.id.refer_faq)
val android.app.Activity.refer_error_view: drarorex.library.widgets.ErrorCaseView get() = findViewById(R.id.refer_error_view)
