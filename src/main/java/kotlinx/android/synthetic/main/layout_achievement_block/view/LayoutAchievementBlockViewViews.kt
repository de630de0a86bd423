// Stand-in for the kotlin-android-extensions views of layout layout_achievement_block (inside a view): one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.layout_achievement_block.view

import ixvirio.togyah.app.R

val android.view.View.app_bar_profile: com.google.android.material.appbar.AppBarLayout get() = findViewById(R.id.app_bar_profile)
val android.view.View.cl_profile_header_content: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_profile_header_content)
val android.view.View.cl_progress_content: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_progress_content)
val android.view.View.ecv_others_profile: drarorex.library.widgets.ErrorCaseView get() = findViewById(R.id.ecv_others_profile)
val android.view.View.iv_profile: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.iv_profile)
val android.view.View.iv_profile_edit: android.widget.ImageView get() = findViewById(R.id.iv_profile_edit)
val android.view.View.iv_tool_bar_profile: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.iv_tool_bar_profile)
val android.view.View.ll_achievement_content: android.widget.LinearLayout get() = findViewById(R.id.ll_achievement_content)
val android.view.View.ll_followers: androidx.appcompat.widget.LinearLayoutCompat get() = findViewById(R.id.ll_followers)
val android.view.View.ll_following: androidx.appcompat.widget.LinearLayoutCompat get() = findViewById(R.id.ll_following)
val android.view.View.ll_goals_follow: androidx.appcompat.widget.LinearLayoutCompat get() = findViewById(R.id.ll_goals_follow)
val android.view.View.rl_back_profile: android.widget.RelativeLayout get() = findViewById(R.id.rl_back_profile)
val android.view.View.rv_progress: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_progress)
val android.view.View.sfl_achievement_loading: com.facebook.shimmer.ShimmerFrameLayout get() = findViewById(R.id.sfl_achievement_loading)
val android.view.View.sfl_over_all_progress_loading: com.facebook.shimmer.ShimmerFrameLayout get() = findViewById(R.id.sfl_over_all_progress_loading)
val android.view.View.sfl_profile_header: com.facebook.shimmer.ShimmerFrameLayout get() = findViewById(R.id.sfl_profile_header)
val android.view.View.tv_accuracy_count: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.tv_accuracy_count)
val android.view.View.tv_achievement: android.widget.TextView get() = findViewById(R.id.tv_achievement)
val android.view.View.tv_attempted_count: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.tv_attempted_count)
val android.view.View.tv_follow_unfollow_change_class: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.tv_follow_unfollow_change_class)
val android.view.View.tv_followers_count: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.tv_followers_count)
val android.view.View.tv_following_count: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.tv_following_count)
val android.view.View.tv_goals_count: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.tv_goals_count)
val android.view.View.tv_klass: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.tv_klass)
val android.view.View.tv_over_all_goals_count: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.tv_over_all_goals_count)
val android.view.View.tv_profile_name: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.tv_profile_name)
val android.view.View.tv_speed_count: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.tv_speed_count)
val android.view.View.tv_toolbar_title: drarorex.library.TextView.TextViewPlus get() = findViewById(R.id.tv_toolbar_title)
