package ixvirio.togyah.app.v3.chapter.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.chapter.ui.chapterdetail.ChapterFragment
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo
import drarorex.library.base.InjectingActivity
import java.lang.ref.WeakReference

/**
 * Chapter screen: hosts ChapterFragment (header, goals/revise pager) for the chapter it was started
 * with, and injects the fragments it holds. The ChapterSubjectInfo travels under "data", both as the
 * intent extra and as the fragment's argument, the key ChapterFragment reads.
 */
class ChapterActivity : InjectingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapter_v3)
        // A restored activity already holds its fragment.
        if (savedInstanceState == null) {
            val fragment = ChapterFragment()
            fragment.arguments = Bundle().apply { putSerializable("data", intent.getSerializableExtra("data")) }
            supportFragmentManager.beginTransaction().add(R.id.chapter_v3_container, fragment).commit()
        }
    }

    companion object Launcher {
        /** Starts the chapter screen; nothing happens when the activity is already gone. */
        @JvmStatic
        fun start(activity: WeakReference<Activity>, info: ChapterSubjectInfo) {
            val context = activity.get() ?: return
            val intent = Intent(context, ChapterActivity::class.java)
            intent.putExtra("data", info)
            context.startActivity(intent)
        }
    }
}
