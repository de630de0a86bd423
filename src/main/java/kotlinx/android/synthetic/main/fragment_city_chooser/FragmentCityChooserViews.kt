// Stand-in for the kotlin-android-extensions views of layout fragment_city_chooser: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_city_chooser

import drarorex.library.R

val androidx.fragment.app.Fragment.cities: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.cities)
val androidx.fragment.app.Fragment.loader: com.pnikosis.materialishprogress.ProgressWheel get() = requireView().findViewById(R.id.loader)
val androidx.fragment.app.Fragment.location_gps: android.widget.ImageView get() = requireView().findViewById(R.id.location_gps)
val androidx.fragment.app.Fragment.main_content: android.widget.RelativeLayout get() = requireView().findViewById(R.id.main_content)
val androidx.fragment.app.Fragment.page_title: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.page_title)
val androidx.fragment.app.Fragment.search_bar: android.widget.EditText get() = requireView().findViewById(R.id.search_bar)
val androidx.fragment.app.Fragment.selection_text: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.selection_text)
val androidx.fragment.app.Fragment.zerocase_image: android.widget.ImageView get() = requireView().findViewById(R.id.zerocase_image)
