// Stand-in for the kotlin-android-extensions views of layout search_fragment_layout (inside a view): one property
// per view id, looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.search_fragment_layout.view

import ixvirio.togyah.app.R

val android.view.View.tv_search_empty_title: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.tv_search_empty_title)
