/*
 * Lets the user choose or add a school, saves it through the presenter, and then either hands the
 * school back to the caller or shows a success toast. onDetach2 builds the screen and puts the
 * selection fragment in the container. That fragment either gives a result directly, which is
 * saved with the added flag false, or passes a Bundle through DataCallback so the add-school form
 * is stacked on top, and its result is saved with the flag true. The presenter replies through
 * showProfileStatus, which updates the application's user and finishes. Permission and activity
 * results are passed on to whichever fragment is in the container.
 */
package ixvirio.togyah.app.newDesign.school

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.pnikosis.materialishprogress.ProgressWheel
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService
import ixvirio.togyah.app.newDesign.profile.models.UserProfile
import ixvirio.togyah.app.newDesign.school.fragments.AddSchoolFragment
import ixvirio.togyah.app.newDesign.school.fragments.SchoolSelectionFragment
import ixvirio.togyah.app.newDesign.school.presenter.SchoolUpdatePresenter
import ixvirio.togyah.app.newDesign.school.view.SchoolStatusView
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import java.lang.ref.WeakReference
import drarorex.library.TextView.TextViewPlus
import drarorex.library.base.AuthenticatedActivity
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.onboarding.listeners.ResultCallback
import drarorex.library.onboarding.models.LocationResults

@EvdezoInclude
class SetSchoolActivity: AuthenticatedActivity<SchoolUpdatePresenter>(),SchoolStatusView {

    private var fragmentManager: FragmentManager? = null
    private var returnResult = false

    /**
     * On success with a school id other than -1, it copies the source and id into the
     * application's user and notifies the application before finishing. A success with id -1
     * leaves the screen open and shows no message, and a failure only shows an error toast.
     */
    override fun showProfileStatus(isSuccess: Boolean, userProfile: UserProfile?) {
        if (isSuccess) {
            if (userProfile?.schoolId != -1) {
                val user = (applicationContext as DrarorexApplication).user
                user.setSchoolSource(userProfile?.schoolSource)
                user.setSchoolId(userProfile!!.schoolId)
                (applicationContext as DrarorexApplication).onUserChanged(user);

                // When launched with a screen type other than the default 2 (for example 1), the
                // caller gets RESULT_OK with school_id and is_school_manual. With 2 it gets only
                // the toast.
                if (returnResult) {
                    val intent = Intent();
                    intent.putExtra("school_id", userProfile.schoolId);
                    intent.putExtra("is_school_manual", userProfile.isSchoolManual)
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    Utils.showToast(resources.getString(R.string.success_msg))
                }
                finish()
            }
        } else {
            Utils.showToast(resources.getString(R.string.error_something_went_wrong))
        }
    }

    /**
     * Builds a client from the application context and stored preferences, creates a
     * ProfileApiService on it, and wraps that in a new presenter on each call.
     */
    override fun getPresenter(): SchoolUpdatePresenter {
        val apiClient = ApiClient.getClient(applicationContext, PreferenceDataHelper.getInstance(applicationContext));
        val service: ProfileApiService = ApiClient.createService(ProfileApiService::class.java, apiClient);
        return SchoolUpdatePresenter(service);
    }

    /**
     * Sets up the whole screen: layout, back button, title, status bar colour and the first
     * fragment. fragmentManager is assigned here and stays null until this runs, so the later
     * fragment lookups depend on it.
     */
    override fun onDetach2() {
        setContentView(R.layout.activity_settings_school)
        // Any screen type other than the default one hands the chosen school back as a result
        var screen_type: Int = intent.getIntExtra("screen_type", 2)
        returnResult = screen_type != 2;
        findViewById<AppCompatImageView>(R.id.back_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish();
            }
        })

        val textView = findViewById<TextViewPlus>(R.id.toolbar_title);
        textView.text = resources.getString(R.string.settings_change_school)
        fragmentManager = supportFragmentManager;
        fragmentManager?.let {
            val callback = object : ResultCallback<LocationResults> {
                override fun onResult(results: LocationResults?) {
                    results?.let {
                        // Choosing an existing school marks the result as not added before it is
                        // saved.
                        it.setSchoolAdded(false);
                        (presenter2 as SchoolUpdatePresenter).saveSchool(it);
                    }
                }
            }
            val schoolSelectionFragment = SchoolSelectionFragment()
            schoolSelectionFragment.setActivityCallback(object : DataCallback {
                override fun onDataSelected(data: Bundle) {
                    showAddSchoolFragment(data)
                }
            })
            schoolSelectionFragment.setResultListener(callback);

            setStatusBarColor(R.color.profile_status_bar_color);
            // The first fragment is not put on the back stack, so pressing back from it leaves the
            // activity instead of emptying the container.
            it.beginTransaction().apply {
                add(R.id.container, schoolSelectionFragment)
                commit()
            }
        }
    }

    /**
     * Stacks the add-school form over the selection list and passes it the Bundle from the
     * selection as its arguments.
     */
    private fun showAddSchoolFragment(data: Bundle) {
        val callback = object : ResultCallback<LocationResults> {
            override fun onResult(results: LocationResults?) {
                results?.let {
                    it.setSchoolAdded(true);
                    (presenter2 as SchoolUpdatePresenter).saveSchool(it);
                }
            }
        }
        val addSchoolFragment = AddSchoolFragment()
        addSchoolFragment.setArguments(data);
        addSchoolFragment.setResultListener(callback);

        fragmentManager?.let {
            val fragTransaction = it.beginTransaction()
            fragTransaction.apply {
                add(R.id.container, addSchoolFragment)
                // The form is added rather than replaced and goes on the back stack, so back pops
                // it and shows the selection list again underneath.
                addToBackStack("add_school_fragment")
                commit()
            }
        }
    }


    /**
     * Takes a colour resource id, not a colour value, and does nothing below Lollipop. The two
     * flags let the window draw the status bar background without translucency, so the set colour
     * shows.
     */
    fun setStatusBarColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = ContextCompat.getColor(applicationContext, color)
        }
    }

    /**
     * Does nothing if the current layout has no loading_view.
     */
    override fun showLoading() {
        val progressWheel = findViewById<ProgressWheel>(R.id.loading_view);
        progressWheel?.let {
            progressWheel.visibility = View.VISIBLE
        }
    }


    override fun hideLoading() {
        val progressWheel = findViewById<ProgressWheel>(R.id.loading_view);
        progressWheel?.let {
            progressWheel.visibility = View.GONE
        }
    }

    /**
     * findFragmentById returns the most recently added fragment in the container, so once the
     * add-school form is stacked it receives these results instead of the selection list.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        fragmentManager?.let {
            val fragment = it.findFragmentById(R.id.container)
            fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Delivered the same way as permission results, to the topmost fragment in the container.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragmentManager?.let {
            val fragment = it.findFragmentById(R.id.container)
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Lets the selection fragment hand its Bundle to the activity, which opens the add-school form
     * with it.
     */
    interface DataCallback {
        fun onDataSelected(data: Bundle)
    }

    companion object {

        /**
         * Returns without starting anything once the referenced activity is gone. onDetach2 reads
         * screenType back as screen_type.
         */
        fun startSchoolSettings(activityRef: WeakReference<Activity>, screenType: Int) {
            if (activityRef.get() == null) return
            val intent = Intent(activityRef.get(), SetSchoolActivity::class.java)
            intent.putExtra("screen_type", screenType);
            activityRef.get()?.startActivity(intent)
        }

        /**
         * Request code 123 comes back to the caller's onActivityResult. The school extras are set
         * only when screenType is not 2.
         */
        fun startSchoolSettingsForResult(activityRef: WeakReference<Activity>, screenType: Int) {
            if (activityRef.get() == null) return
            val intent = Intent(activityRef.get(), SetSchoolActivity::class.java)
            intent.putExtra("screen_type", screenType);
            activityRef.get()?.startActivityForResult(intent, 123);
        }

    }

    /**
     * Constant name reported for this screen.
     */
    override fun getPageName(): String {
        return "settings_school_screen"
    }

}
