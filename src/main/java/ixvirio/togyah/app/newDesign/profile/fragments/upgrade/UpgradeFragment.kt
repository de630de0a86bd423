/*
 * Runs an upgrade screen in the profile area. loadPackages shows a waiting message and asks the
 * attached UpgradePresenter to load upgrade modules for a MyPlan. The presenter answers through
 * the ProfileModuleView callbacks: showModules, showModuleDetails or showError. showModules lists
 * modules vertically and hides the list when it is empty. showModuleDetails pages through packages
 * horizontally. Taps open a details dialog on childFragmentManager or launch
 * UpgradeWebViewActivity, and errors go to the ProfileCallbacks host, which is held only between
 * onAttach and onDetach.
 */
package ixvirio.togyah.app.newDesign.profile.fragments.upgrade

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import ixvirio.togyah.app.common.views.DotsIndicatorDecoration
import ixvirio.togyah.app.newDesign.profile.ModuleListener
import ixvirio.togyah.app.newDesign.profile.PlanPackageListener
import ixvirio.togyah.app.newDesign.profile.ProfileCallbacks
import ixvirio.togyah.app.newDesign.profile.adapters.upgrade.ModuleAdapter
import ixvirio.togyah.app.newDesign.profile.adapters.upgrade.UpgradePlanAdapter
import ixvirio.togyah.app.newDesign.profile.data.MyPlanApiService
import ixvirio.togyah.app.newDesign.profile.dialogue.ModuleDetailsDialog
import ixvirio.togyah.app.newDesign.profile.dialogue.UpgradePlanDetailsDialogue
import ixvirio.togyah.app.newDesign.profile.plan.UpgradePresenter
import ixvirio.togyah.app.newDesign.profile.views.ProfileModuleView
import ixvirio.togyah.app.upgrade.activities.UpgradeWebViewActivity

import io.evdezo.pebbletracesdk.EvdezoCrashReporter
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint
import io.evdezo.pebbletracesdk.codepatch.patch.Patch

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.fragment_upgrade.*

import drarorex.library.MyPlan.MyPlan
import drarorex.library.MyPlan.Module
import drarorex.library.MyPlan.Package
import drarorex.library.MyPlan.UpgradePackage
import drarorex.library.base.BaseFragment
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper

/**
 * Every method first asks EvdezoCrashReporter for a patch matching its lookup name and parameter
 * types. When a patch exists and does not ask to call through, the patch's result replaces the
 * method body entirely. Otherwise the normal body runs.
 */
@EvdezoInclude
class UpgradeFragment: BaseFragment<UpgradePresenter>(), ProfileModuleView {
    /**
     * Host callback set in onAttach and cleared in onDetach, so it is null outside that window and
     * showError then drops the error through the safe call.
     */
    private var listener : ProfileCallbacks? = null

    /**
     * Factory for the fragment. Its patch is looked up against the companion class rather than
     * UpgradeFragment, and the patch result is cast to UpgradeFragment, so such a patch must
     * return one.
     */
    @EvdezoInclude
    companion object {
        fun newInstance(): UpgradeFragment {
            val patch = EvdezoCrashReporter.getPatch(UpgradeFragment.Companion::class.java, "a", null)
            return if (patch != null && !patch.callSuper()) {
                patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(arrayOf())
                        .toPatchJoinPoint()) as UpgradeFragment
            } else UpgradeFragment()
        }
    }

    /**
     * Without a patch this delegates to createPresenter on every call, so each call builds a fresh
     * presenter and API service rather than returning a stored one.
     */
    override fun getPresenter(): UpgradePresenter? {
        val patch = EvdezoCrashReporter.getPatch(UpgradeFragment::class.java, "b", null)
        return if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf<Any>())
                    .toPatchJoinPoint()) as UpgradePresenter?
        } else createPresenter()
    }

    /**
     * Inflates fragment_upgrade with attachToRoot false, leaving attachment to the fragment
     * manager. The synthetic `text` and `upgradeRecycler` views used by the other methods come
     * from this layout, so they are only reachable while this view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val patch = EvdezoCrashReporter.getPatch(UpgradeFragment::class.java, "onCreateView", LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java)
        return if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                    .setMethod(patch!!.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf(inflater, container, savedInstanceState))
                    .toPatchJoinPoint()) as View?
        } else inflater.inflate(R.layout.fragment_upgrade, container, false) as View?
    }

    /**
     * Builds the presenter from a MyPlanApiService that ApiClient creates, using a client made
     * from the activity and the preferences PreferenceDataHelper loads for it. It reads
     * `activity`, so it needs the fragment to be attached to a host.
     */
    override fun createPresenter(): UpgradePresenter {
        val patch = EvdezoCrashReporter.getPatch(UpgradeFragment::class.java, "a", null)
        return if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                    .setMethod(patch!!.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf()).toPatchJoinPoint()) as UpgradePresenter
        } else {
            val myPlanApiService = ApiClient.createService(MyPlanApiService::class.java, ApiClient.getClient(activity, PreferenceDataHelper.load(activity)))
            UpgradePresenter(myPlanApiService)
        }
    }

    /**
     * called if an error occurs
     */
    override fun showError(errorMsg: String, function: () -> Unit) {
        // The lookup key lists String and Function0 because a Kotlin `() -> Unit` parameter has
        // the Function0 type on the JVM.
        val patch = EvdezoCrashReporter.getPatch(UpgradeFragment::class.java, "a", String::class.java, Function0::class.java)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                    .setMethod(patch!!.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf(errorMsg, function))
                    .toPatchJoinPoint())
        } else {
            // Passes both the message and the retry-style callback to the host. If the fragment is
            // detached, the listener is null and nothing happens.
            listener?.showError(errorMsg, function)
        }
    }

    /**
     * shows the packages available for upgrading
     */
    override fun showModuleDetails(upgradePackage: UpgradePackage, currency: String, modules: List<Module>) {
        val patch = EvdezoCrashReporter.getPatch(UpgradeFragment::class.java, "a", UpgradePackage::class.java, String::class.java, List::class.java)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                    .setMethod(patch!!.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf(upgradePackage, currency, modules))
                    .toPatchJoinPoint())
        } else {
            // Replaces the waiting text that loadPackages set while the presenter was loading.
            text.text = "Choose a plan to upgrade"

            // A horizontal layout plus PagerSnapHelper makes the list settle on one package at a
            // time, and the dots decoration draws a page indicator using the two colour resources.
            // Each call adds another snap helper and decoration to the same RecyclerView.
            upgradeRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(upgradeRecycler)
            upgradeRecycler.addItemDecoration(DotsIndicatorDecoration(context!!, R.color.black_07, R.color.black_10))
            // The adapter gets the package list and also the whole UpgradePackage and currency.
            // The listener below captures currency, modules and upgradePackage, so the details
            // dialog later sees the same data that was passed in here.
            upgradeRecycler.adapter = UpgradePlanAdapter(upgradePackage.packages, upgradePackage, currency, object : PlanPackageListener {
                override fun onPackageSelected(pkg: Package) {
                    // Inside the anonymous listener, `this` is the listener object, so both the
                    // patch key and the patch target are the listener's class, not the fragment's.
                    val patch = EvdezoCrashReporter.getPatch(this::class.java, "a", Package::class.java)
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                                .setMethod(patch!!.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(arrayOf(pkg))
                                .toPatchJoinPoint())
                    } else {
                        // Records the tap under this fragment's screen name (from getScreenName,
                        // "UpgradeFragment" unless patched) before leaving for the web view. The
                        // chosen package itself is not passed on.
                        AnalyticsHelper.trackTap(screenName, "my_plan_buy_now")
                        openUpgradeWebView()
                    }
                }

                override fun onPackageRemoved(_package: Package) {
                    val patch = EvdezoCrashReporter.getPatch(this.javaClass, "b", Package::class.java)
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                                .setMethod(patch!!.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(arrayOf(_package))
                                .toPatchJoinPoint())
                    } else {
                        // Opens the details dialog for the tapped package, passing along the
                        // captured currency, modules and full upgrade data.
                        showPackageDialog(_package, currency, modules, upgradePackage)
                    }
                }
            })
        }
    }

    /**
     * shows details of an individual package
     */
    private fun showPackageDialog(packageData: Package, currency: String, modules: List<Module>, moduleData: UpgradePackage) {
        val patch = EvdezoCrashReporter.getPatch(UpgradeFragment::class.java, "a", Package::class.java, String::class.java, List::class.java, UpgradePackage::class.java)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                    .setMethod(patch!!.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf(packageData, currency, modules, moduleData))
                    .toPatchJoinPoint())
        } else {
            // The dialog is built empty and then filled through setters, so every setter below
            // must run before show is called.
            val packageDialog = UpgradePlanDetailsDialogue.companion.newInstance()
            packageDialog.setCurrency(currency)
            packageDialog.setSelectedPackage(packageData)
            // The cast needs the runtime object to really be an ArrayList. Any other List
            // implementation passed to showModuleDetails throws a ClassCastException here.
            packageDialog.setModules(modules as ArrayList<Module>)
            packageDialog.setPlanData(moduleData)
            // Showing on childFragmentManager ties the dialog to this fragment's lifecycle. The
            // tag comes from the dialogue's companion.
            packageDialog.show(childFragmentManager, UpgradePlanDetailsDialogue.companion.dialogueName)
        }
    }


    /**
     * Entry point for the host. It touches `text`, so it must run after onCreateView. The cast
     * fails if no UpgradePresenter is attached. The presenter's answer arrives later through
     * showModules, showModuleDetails or showError.
     */
    fun loadPackages(myPlan: MyPlan) {
        val patch = EvdezoCrashReporter.getPatch(UpgradeFragment::class.java, "a", MyPlan::class.java)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                    .setMethod(patch!!.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf(myPlan))
                    .toPatchJoinPoint())
        } else {
            text.text = "Getting packages best for you..."
            (getAttachedPresenter() as UpgradePresenter).loadUpgradeModules(myPlan)
        }
    }


    /**
     * Callback from the presenter with the modules that can be added and the currency to price
     * them in.
     */
    override fun showModules(modules: ArrayList<Module>, currency: String) {
        val patch = EvdezoCrashReporter.getPatch(UpgradeFragment::class.java, "a", ArrayList::class.java, String::class.java)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                    .setMethod(patch!!.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf(modules, currency))
                    .toPatchJoinPoint())
        } else {
            // Swaps in a vertical layout manager, replacing any horizontal one set by
            // showModuleDetails on the same RecyclerView.
            upgradeRecycler.layoutManager = LinearLayoutManager(context)
            // An empty list hides both the heading and the list instead of showing an empty list.
            // Nothing in this class sets either view back to VISIBLE.
            if (modules.size > 0) {
                text.text = "ADD THESE MODULES TO YOUR PLAN"
                upgradeRecycler.adapter = ModuleAdapter(modules, currency, object: ModuleListener {
                    override fun selectModule(module: Module) {
                        val patch = EvdezoCrashReporter.getPatch(this::class.java, "a", Module::class.java)
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                                    .setMethod(patch!!.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(arrayOf(module))
                                    .toPatchJoinPoint())
                        } else {
                            // Tapping a module opens its details dialog with the same currency the
                            // list was priced in.
                            showModuleDialog(module, currency)
                        }
                    }

                    override fun selectModuleIndex(position: Int) {
                        // javaPrimitiveType makes the key use the primitive int class, matching
                        // the Int parameter as it appears on the JVM.
                        val patch = EvdezoCrashReporter.getPatch(this::class.java, "a", Int::class.javaPrimitiveType)
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                                    .setMethod(patch!!.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(arrayOf(position))
                                    .toPatchJoinPoint())
                        } else {
                            // The position is not used; any index tap opens the upgrade web view.
                            openUpgradeWebView()
                        }
                    }
                })
            } else {
                text.visibility = View.GONE
                upgradeRecycler.visibility = View.GONE
            }
        }
    }

    /**
     * shows details of an individual module
     */
    private fun showModuleDialog(module: Module, currency: String) {
        val patch = EvdezoCrashReporter.getPatch(UpgradeFragment::class.java, "a", Module::class.java, String::class.java)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                    .setMethod(patch!!.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf(module, currency))
                    .toPatchJoinPoint())
        } else {
            // The factory result is declared nullable, so the show call is skipped when it returns
            // null.
            val moduleDialog: ModuleDetailsDialog? = ModuleDetailsDialog.companion.newInstance(module, currency)
            moduleDialog?.show(childFragmentManager, ModuleDetailsDialog.companion.moduleDialogTag)
        }
    }

    /**
     * opens the upgrade web-view
     */
    fun openUpgradeWebView() {
        // Shared by the package and module listeners, so both buy paths end here.
        val patch = EvdezoCrashReporter.getPatch(UpgradeFragment::class.java, "h", null)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                    .setMethod(patch!!.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf())
                    .toPatchJoinPoint())
        } else {
            // `context` is null once the fragment is detached, and in that case the WeakReference
            // wraps null.
            UpgradeWebViewActivity.launch(WeakReference(context))
        }
    }

    /**
     * Called when the fragment attaches to the context
     */
    override fun onAttach(context: Context) {
        val patch = EvdezoCrashReporter.getPatch(UpgradeFragment::class.java, "onAttach", Context::class.java)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                    .setMethod(patch!!.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf(context))
                    .toPatchJoinPoint())
        } else {
            // super runs first so the base class finishes its own attach work before the host is
            // checked.
            super.onAttach(context)
            // The host context must implement ProfileCallbacks. Otherwise attach fails with a
            // RuntimeException, so this fragment can only live in such a host.
            if (context is ProfileCallbacks) {
                listener = context
            } else {
                throw RuntimeException("$context must implement OnFragmentInteractionListener")
            }
        }
    }

    /**
     * Called when the fragment detaches from the context
     */
    override fun onDetach() {
        val patch = EvdezoCrashReporter.getPatch(UpgradeFragment::class.java, "onDetach", null)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                    .setMethod(patch!!.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf<Any>())
                    .toPatchJoinPoint())
        } else {
            super.onDetach()
            // Clearing the listener after super.onDetach stops showError from reaching a host that
            // no longer owns this fragment.
            listener = null
        }
    }

    /**
     * Name of this screen
     */
    override fun getScreenName(): String {
        // Without a patch the name is the fixed string "UpgradeFragment", which is also what the
        // package tap reports to AnalyticsHelper.
        val patch = EvdezoCrashReporter.getPatch(UpgradeFragment::class.java, "e", null)
        return if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                    .setMethod(patch!!.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf())
                    .toPatchJoinPoint()) as String
        } else "UpgradeFragment"
    }

    /**
     * Cleans up the views when they are destroyed
     */
    override fun onDestroyView() {
        val patch = EvdezoCrashReporter.getPatch(UpgradeFragment::class.java, "onDestroyView", null)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                    .setMethod(patch!!.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf())
                    .toPatchJoinPoint())
        } else {
            // Only the base class cleanup runs. The adapters and decorations set on
            // upgradeRecycler are not cleared here.
            super.onDestroyView()
        }
    }

    /**
     * Has no own behaviour on this screen
     */
    override fun onDetach2() {
        // Without a patch, or when the patch asks to call through, this method does nothing,
        // because there is no else branch.
        val patch = EvdezoCrashReporter.getPatch(UpgradeFragment::class.java, "ax_", null)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch!!.getClassForPatch())
                    .setMethod(patch!!.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arrayOf())
                    .toPatchJoinPoint())
        }
    }

}
