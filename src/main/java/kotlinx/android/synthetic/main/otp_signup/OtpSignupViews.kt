// Stand-in for the kotlin-android-extensions views of layout otp_signup: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.otp_signup

import drarorex.library.R

val androidx.fragment.app.Fragment.et_otp_signup_otp: android.widget.EditText get() = requireView().findViewById(R.id.et_otp_signup_otp)
val androidx.fragment.app.Fragment.iv_otp_signup_back: android.view.View get() = requireView().findViewById(R.id.iv_otp_signup_back)
val androidx.fragment.app.Fragment.tv_otp_signup_info: android.widget.TextView get() = requireView().findViewById(R.id.tv_otp_signup_info)
val androidx.fragment.app.Fragment.tv_otp_signup_number: android.widget.TextView get() = requireView().findViewById(R.id.tv_otp_signup_number)
val androidx.fragment.app.Fragment.tv_otp_signup_otp_error: android.widget.TextView get() = requireView().findViewById(R.id.tv_otp_signup_otp_error)
val androidx.fragment.app.Fragment.tv_otp_signup_otp_retry: android.widget.TextView get() = requireView().findViewById(R.id.tv_otp_signup_otp_retry)
val androidx.fragment.app.Fragment.tv_submitSignIn_otp: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.tv_submitSignIn_otp)
val androidx.fragment.app.Fragment.v_otp_divider: android.view.View get() = requireView().findViewById(R.id.v_otp_divider)
