// Stand-in for the kotlin-android-extensions views of layout activity_subject_v3: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.activity_subject_v3

import ixvirio.togyah.app.R

/**
 * Every id gets both an Activity and a Fragment receiver, so the same code can read views from
 * either host. The Fragment form goes through requireView() and throws IllegalStateException
 * outside the fragment's view lifetime. Nothing is cached: each read repeats the search, and a
 * missing id or a mismatched widget class fails only when the property is read.
 */
val android.app.Activity.appbarLayout: com.google.android.material.appbar.AppBarLayout get() = findViewById(R.id.appbarLayout)
val androidx.fragment.app.Fragment.appbarLayout: com.google.android.material.appbar.AppBarLayout get() = requireView().findViewById(R.id.appbarLayout)
val android.app.Activity.backIv: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.backIv)
val androidx.fragment.app.Fragment.backIv: androidx.appcompat.widget.AppCompatImageView get() = requireView().findViewById(R.id.backIv)
val android.app.Activity.chapterRv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.chapterRv)
val androidx.fragment.app.Fragment.chapterRv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.chapterRv)
/**
 * The concepts package also declares headerLayout with the same type and the same
 * ixvirio.togyah.app.R id, so both resolve to the same view. Star-importing both packages still
 * makes the name ambiguous at its use.
 */
val android.app.Activity.headerLayout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.headerLayout)
val androidx.fragment.app.Fragment.headerLayout: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.headerLayout)
val android.app.Activity.nestedScrollView: androidx.core.widget.NestedScrollView get() = findViewById(R.id.nestedScrollView)
val androidx.fragment.app.Fragment.nestedScrollView: androidx.core.widget.NestedScrollView get() = requireView().findViewById(R.id.nestedScrollView)
/**
 * This is typed as plain View, so any widget can sit under this id. Callers that need more than
 * View methods must cast.
 */
val android.app.Activity.retry_layout_videos: android.view.View get() = findViewById(R.id.retry_layout_videos)
val androidx.fragment.app.Fragment.retry_layout_videos: android.view.View get() = requireView().findViewById(R.id.retry_layout_videos)
val android.app.Activity.subjectNameHeaderTv: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.subjectNameHeaderTv)
val androidx.fragment.app.Fragment.subjectNameHeaderTv: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.subjectNameHeaderTv)
val android.app.Activity.subjectNameTv: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.subjectNameTv)
val androidx.fragment.app.Fragment.subjectNameTv: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.subjectNameTv)
val android.app.Activity.totalChapterTv: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.totalChapterTv)
val androidx.fragment.app.Fragment.totalChapterTv: drarorex.library.TextView.TextViewPlus get() = requireView().findViewById(R.id.totalChapterTv)
/**
 * This is typed as ImageView, so an AppCompatImageView under this id also satisfies it, because
 * that class extends ImageView.
 */
val android.app.Activity.subjectIv: android.widget.ImageView get() = findViewById(R.id.subjectIv)
val androidx.fragment.app.Fragment.subjectIv: android.widget.ImageView get() = requireView().findViewById(R.id.subjectIv)
