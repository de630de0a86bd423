// Stand-in for the kotlin-android-extensions views of layout fragment_dialog_concept, looked up from a View.
package kotlinx.android.synthetic.main.fragment_dialog_concept.view

import drarorex.doubts.library.R

val android.view.View.twv_concept: drarorex.library.utils.DrarorexWebView get() = findViewById(R.id.twv_concept)
