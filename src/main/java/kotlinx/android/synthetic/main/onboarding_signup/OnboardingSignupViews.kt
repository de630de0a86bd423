// Stand-in for the kotlin-android-extensions views of layout onboarding_signup: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.onboarding_signup

import drarorex.library.R

/**
 * All ids here resolve through drarorex.library.R. Each read walks the fragment's view tree from
 * its root and throws IllegalStateException if the fragment has no view yet or any longer.
 */
val androidx.fragment.app.Fragment.root_view_sign_up: android.widget.LinearLayout get() = requireView().findViewById(R.id.root_view_sign_up)
val androidx.fragment.app.Fragment.iv_signup_back: androidx.appcompat.widget.AppCompatImageView get() = requireView().findViewById(R.id.iv_signup_back)
val androidx.fragment.app.Fragment.scrollViewSignUp: android.widget.ScrollView get() = requireView().findViewById(R.id.scrollViewSignUp)
val androidx.fragment.app.Fragment.country_name_layout: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.country_name_layout)
val androidx.fragment.app.Fragment.flag_img: android.widget.ImageView get() = requireView().findViewById(R.id.flag_img)
/**
 * The declared type drives a runtime cast, so the layout must hold TextViewPlus, or a subclass of
 * it, under countryName; anything else throws ClassCastException.
 */
val androidx.fragment.app.Fragment.countryName: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.countryName)
val androidx.fragment.app.Fragment.country_code_tv: android.widget.TextView get() = requireView().findViewById(R.id.country_code_tv)
/**
 * An EditText, so callers read its current text through getText each time. The property does not
 * keep the text itself.
 */
val androidx.fragment.app.Fragment.phone_number_et: android.widget.EditText get() = requireView().findViewById(R.id.phone_number_et)
val androidx.fragment.app.Fragment.phone_et_divider: android.view.View get() = requireView().findViewById(R.id.phone_et_divider)
/**
 * The error labels for phone and name are separate properties from their dividers, so a caller can
 * change the label and the divider independently.
 */
val androidx.fragment.app.Fragment.tv_signup_phone_error: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.tv_signup_phone_error)
val androidx.fragment.app.Fragment.whyPhone: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.whyPhone)
/**
 * Declared as FrameLayout, so only FrameLayout members are reachable through it. The layout must
 * hold a FrameLayout or a subclass under this id, or the read throws ClassCastException.
 */
val androidx.fragment.app.Fragment.til_signup_name_input: android.widget.FrameLayout get() = requireView().findViewById(R.id.til_signup_name_input)
val androidx.fragment.app.Fragment.name_et: android.widget.EditText get() = requireView().findViewById(R.id.name_et)
val androidx.fragment.app.Fragment.v_name_divider: android.view.View get() = requireView().findViewById(R.id.v_name_divider)
val androidx.fragment.app.Fragment.tv_signup_name_error: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.tv_signup_name_error)
/**
 * have_referral, referral_layout and enter_referral_layout are three separate views. Toggling one
 * of them does not change the others unless the caller also changes their visibility.
 */
val androidx.fragment.app.Fragment.have_referral: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.have_referral)
val androidx.fragment.app.Fragment.referral_layout: android.widget.LinearLayout get() = requireView().findViewById(R.id.referral_layout)
val androidx.fragment.app.Fragment.enter_referral_layout: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.enter_referral_layout)
/**
 * A second EditText on the same screen, distinct from phone_number_et and name_et. Each of the
 * three is looked up by its own id.
 */
val androidx.fragment.app.Fragment.referral_et: android.widget.EditText get() = requireView().findViewById(R.id.referral_et)
/**
 * AppCompatImageView, so the view under this id must be that class or a subclass of it for the
 * read to succeed.
 */
val androidx.fragment.app.Fragment.referral_et_close: androidx.appcompat.widget.AppCompatImageView get() = requireView().findViewById(R.id.referral_et_close)
val androidx.fragment.app.Fragment.referral_divider: android.view.View get() = requireView().findViewById(R.id.referral_divider)
val androidx.fragment.app.Fragment.apply_referral: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.apply_referral)
val androidx.fragment.app.Fragment.referral_error: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.referral_error)
/**
 * A TextViewPlus rather than a Button. It reacts to a tap only if the caller sets a click listener
 * on it.
 */
val androidx.fragment.app.Fragment.submitSignIn: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.submitSignIn)
val androidx.fragment.app.Fragment.tvSignup_toc_2: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.tvSignup_toc_2)
/**
 * Every property here uses requireView(), so all 26 of them share the same precondition: the
 * fragment's view must exist when they are read.
 */
val androidx.fragment.app.Fragment.show_signup: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.show_signup)
