// Stand-in for the kotlin-android-extensions views of layout refer_bonus_dialog: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.refer_bonus_dialog

import drarorex.library.R

/**
 * These properties read the fragment's own view, which is the one returned from onCreateView. A
 * dialog fragment that sets its content only in onCreateDialog has no such view, so every read
 * here would throw IllegalStateException.
 */
val androidx.fragment.app.Fragment.refer_earn_dialog_scroll_view: android.widget.ScrollView get() = requireView().findViewById(R.id.refer_earn_dialog_scroll_view)
val androidx.fragment.app.Fragment.header_earn_msg: android.widget.TextView get() = requireView().findViewById(R.id.header_earn_msg)
val androidx.fragment.app.Fragment.sub_header_earn_msg: android.widget.TextView get() = requireView().findViewById(R.id.sub_header_earn_msg)
val androidx.fragment.app.Fragment.drarorex_cash_val: android.widget.TextView get() = requireView().findViewById(R.id.drarorex_cash_val)
val androidx.fragment.app.Fragment.edt_referal_code_dialog: android.widget.EditText get() = requireView().findViewById(R.id.edt_referal_code_dialog)
val androidx.fragment.app.Fragment.referral_code_error_dialog: android.widget.TextView get() = requireView().findViewById(R.id.referral_code_error_dialog)
/**
 * btn_create_code_dialog and btn_modal_success_whatsapp_share are TextViews, not Buttons. They
 * respond only to listeners the caller sets on them.
 */
val androidx.fragment.app.Fragment.btn_create_code_dialog: android.widget.TextView get() = requireView().findViewById(R.id.btn_create_code_dialog)
val androidx.fragment.app.Fragment.success_msg: android.widget.TextView get() = requireView().findViewById(R.id.success_msg)
val androidx.fragment.app.Fragment.share_layout: android.widget.LinearLayout get() = requireView().findViewById(R.id.share_layout)
val androidx.fragment.app.Fragment.btn_modal_success_whatsapp_share: android.widget.TextView get() = requireView().findViewById(R.id.btn_modal_success_whatsapp_share)
val androidx.fragment.app.Fragment.image_modal_success_share: android.widget.ImageView get() = requireView().findViewById(R.id.image_modal_success_share)
/**
 * An ImageView; if the layout holds another class under closeIv, the cast fails with
 * ClassCastException.
 */
val androidx.fragment.app.Fragment.closeIv: android.widget.ImageView get() = requireView().findViewById(R.id.closeIv)
/**
 * A ProgressBar looked up afresh on each read. Showing or hiding it goes through the same instance
 * as long as the fragment's view is the same.
 */
val androidx.fragment.app.Fragment.loader: android.widget.ProgressBar get() = requireView().findViewById(R.id.loader)
