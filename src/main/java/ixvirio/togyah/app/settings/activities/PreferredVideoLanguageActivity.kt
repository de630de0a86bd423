/*
 * Shows the supported video languages as a radio group and reports the user's choice to a
 * LanguagePresenter. createPresenter builds the presenter from a JSON language list passed in the
 * intent, plus an API service. onDetach2 then inflates the layout, wires the toolbar back button
 * and asks the presenter to load languages. The presenter answers through the LanguageView
 * methods: showLanguages builds one row per language and tags each row's radio button with the
 * language string, and showCurrentLanguage, the check listener and getCheckedLanguage all find
 * buttons through those tags. Views are looked up through findCachedView, which memoizes
 * findViewById results per id.
 */
package ixvirio.togyah.app.settings.activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.Toolbar

import com.google.gson.Gson
import com.pnikosis.materialishprogress.ProgressWheel

import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.logging.CrashReporter
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService
import ixvirio.togyah.app.settings.language.LanguageInfo
import ixvirio.togyah.app.settings.presenters.LanguagePresenter
import ixvirio.togyah.app.settings.views.LanguageView
import drarorex.library.TextView.TextViewPlus

import io.evdezo.pebbletracesdk.EvdezoCrashReporter
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint
import io.evdezo.pebbletracesdk.codepatch.patch.Patch

import drarorex.library.base.AuthenticatedActivity
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.utils.RadioGroupPlus
import drarorex.library.utils.StringUtils

@EvdezoInclude
class PreferredVideoLanguageActivity : AuthenticatedActivity<LanguagePresenter>(), LanguageView {

    /**
     * Maps a view id to its findViewById result and is filled lazily by findCachedView. Nothing in
     * this class removes entries.
     */
    private var viewCache = HashMap<Int, View?>()
    override fun getPageName(): String {
            // Every method here first asks EvdezoCrashReporter for a patch keyed by this class, a
            // short method key and the parameter types. Only when none exists or the patch calls
            // for the default does the local body run; otherwise the patch gets this object and
            // the same arguments, and its result is returned.
            val patch: Patch? = EvdezoCrashReporter.getPatch(PreferredVideoLanguageActivity::class.java,
                    "d", null)
            if(patch == null || patch.callSuper()) {
                return screenName

            }else {
                return patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                        patch.classForPatch).setMethod(patch.methodForPatch).setTarget(this).setArguments(
                        arrayOf()
                ).toPatchJoinPoint()) as String
            }
        }
    private val screenName = "set_preferred_language_screen"
    /**
     * Selects the radio button whose tag equals lang. Tags exist only after showLanguages has
     * bound the rows, so a call made before that, or with a value the list does not contain, takes
     * the error branch.
     */
    override fun showCurrentLanguage(lang: String) {
        val patch: Patch? = EvdezoCrashReporter.getPatch(PreferredVideoLanguageActivity::class.java,
                "a", String::class.java)
        if(patch == null || patch.callSuper()) {
            val language = (findCachedView(R.id.languages_container) as RadioGroupPlus).findViewWithTag<AppCompatRadioButton?>(lang)
            if (language != null) {
                language.isChecked = true
            } else { //Server sending wrong values
                // A missing tag is logged and shown to the user with the generic toast from
                // showError, and the selection stays unchanged.
                CrashReporter.log("Server is likely sending wrong values for prefered language. Please check!")
                showError()
            }
        }else {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.classForPatch).setMethod(patch.methodForPatch).setTarget(this).setArguments(
                    arrayOf(lang)
            ).toPatchJoinPoint())
        }
    }

    /**
     * Builds one row per entry in list order before attaching the listener. A duplicate value
     * yields two buttons with the same tag, and tag searches stop at the first match.
     */
    override fun showLanguages(supportedLanguages: List<String>) {
        val patch: Patch? = EvdezoCrashReporter.getPatch(PreferredVideoLanguageActivity::class.java,
                "a", List::class.java)
        if(patch == null || patch.callSuper()) {
            for (lang in supportedLanguages) {
                // Inflating with attachToRoot false returns the row itself, laid out with the
                // container's params, so it can be bound before addView places it.
                val langBlock = LayoutInflater.from(this).inflate(R.layout.language_item_layout, findCachedView(R.id.languages_container) as RadioGroupPlus, false) as ViewGroup
                bindLanguageItem(langBlock, lang)
                (findCachedView(R.id.languages_container) as RadioGroupPlus).addView(langBlock)
            }
            (findCachedView(R.id.languages_container) as RadioGroupPlus).setOnCheckedChangeListener(object : RadioGroupPlus.RadioCheckListener {
                override fun onCheckedChanged2(group: RadioGroupPlus, checkedId: Int) {
                    // Inside this anonymous listener, this refers to the listener, so the patch
                    // lookup uses the listener's own class and the patch gets the listener, not
                    // the activity, as its target.
                    val listenerPatch: Patch? = EvdezoCrashReporter.getPatch(this.javaClass,
                            "a", RadioGroupPlus::class.java, Int::class.java)
                    if(listenerPatch == null || listenerPatch.callSuper()) {
                        // The choice is read back by scanning the rows for the checked button, not
                        // from checkedId, and nothing is sent when no button is checked.
                        val checkedLanguage = getCheckedLanguage()
                        if (checkedLanguage != null) (presenter2 as LanguagePresenter).changeLanguage(checkedLanguage)
                    }else {
                        listenerPatch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                                listenerPatch.classForPatch).setMethod(listenerPatch.methodForPatch).setTarget(this).setArguments(
                                arrayOf(group, checkedId)
                        ).toPatchJoinPoint())
                    }
                }
            })
        }else {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.classForPatch).setMethod(patch.methodForPatch).setTarget(this).setArguments(
                    arrayOf(supportedLanguages)
            ).toPatchJoinPoint())
        }
    }

    /**
     * Walks one inflated row. A TextViewPlus child shows the language's display name and checks
     * the row's button when tapped. A radio button child is tagged with the raw language string,
     * which every later lookup matches against.
     */
    private fun bindLanguageItem(langBlock: ViewGroup, lang: String) {
        val patch: Patch? = EvdezoCrashReporter.getPatch(PreferredVideoLanguageActivity::class.java,
                "a", ViewGroup::class.java, String::class.java)
        if(patch == null || patch.callSuper()) {
            val childCount = langBlock.childCount
            for (i in 0..childCount) {
                val langView = langBlock.getChildAt(i)
                if (langView is TextViewPlus) {
                    langView.text = StringUtils.toDisplayName(lang)
                    langView.setOnClickListener(LanguageItemClickListener(langBlock, lang))
                } else if (langView is AppCompatRadioButton) {
                    langView.tag = lang
                }
            }
        }else {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.classForPatch).setMethod(patch.methodForPatch).setTarget(this).setArguments(
                    arrayOf(langBlock, lang)
            ).toPatchJoinPoint())
        }
    }

    /**
     * Returns the checked button's tag as a string. For example, it gives "en" when the button
     * tagged "en" is checked, and null when no button is checked.
     */
    private fun getCheckedLanguage(): String? {
        val patch: Patch? = EvdezoCrashReporter.getPatch(PreferredVideoLanguageActivity::class.java,
                "h", null)
        if(patch == null || patch.callSuper()) {
            findCheckedButton()?.let {
                return it.tag.toString()
            } ?: return null
        }else {
            return patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.classForPatch).setMethod(patch.methodForPatch).setTarget(this).setArguments(
                    arrayOf()
            ).toPatchJoinPoint()) as String?
        }
    }

    /**
     * Scans two levels. Each child of the container is cast to ViewGroup, so a non-ViewGroup child
     * would throw ClassCastException. That row's children are then tested in order, so the first
     * checked button in the earliest row wins.
     */
    private fun findCheckedButton(): AppCompatRadioButton? {
        val patch: Patch? = EvdezoCrashReporter.getPatch(PreferredVideoLanguageActivity::class.java,
                "i", null)
        if(patch == null || patch.callSuper()) {
            (findCachedView(R.id.languages_container) as RadioGroupPlus).let {
                for (i in 0 until it.childCount) {
                    (findCachedView(R.id.languages_container) as RadioGroupPlus).getChildAt(i).let { vg ->
                        val block = vg as ViewGroup
                        for (i in 0..block.childCount) {
                            block.getChildAt(i).let { cv ->
                                if (cv is AppCompatRadioButton && cv.isChecked) {
                                    return cv
                                }
                            }
                        }
                    }
                }
            }
            return null
        }else {
            return patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.classForPatch).setMethod(patch.methodForPatch).setTarget(this).setArguments(
                    arrayOf()
            ).toPatchJoinPoint()) as AppCompatRadioButton?
        }
    }

    /**
     * Confirms a completed change with a short toast made by filling the
     * pref_language_set_sucessfully template with the language's display name.
     */
    override fun showLanguageChanged(currentLanguage: String) {
        val patch: Patch? = EvdezoCrashReporter.getPatch(PreferredVideoLanguageActivity::class.java,
                "b", String::class.java)
        if(patch == null || patch.callSuper()) {
            val langName = StringUtils.toDisplayName(currentLanguage)
            Toast.makeText(this, String.format(resources.getString(R.string.pref_language_set_sucessfully),
                    langName
            ), Toast.LENGTH_SHORT).show()
        }else {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.classForPatch).setMethod(patch.methodForPatch).setTarget(this).setArguments(
                    arrayOf(currentLanguage)
            ).toPatchJoinPoint())
        }
    }

    /**
     * Shows the generic failure toast. showCurrentLanguage also calls it when the server's value
     * matches no row.
     */
    override fun showError() {
        val patch: Patch? = EvdezoCrashReporter.getPatch(PreferredVideoLanguageActivity::class.java,
                "a", null)
        if(patch == null || patch.callSuper()) {
            Toast.makeText(this, getString(R.string.opps_something_wentwrong), Toast.LENGTH_SHORT)
                    .show()
        }else {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.classForPatch).setMethod(patch.methodForPatch).setTarget(this).setArguments(
                    arrayOf()
            ).toPatchJoinPoint())
        }
    }

    // BaseActivity obtains its presenter through getPresenter(): the attached one, else a new one.
    override fun getPresenter(): LanguagePresenter = presenter2 ?: createPresenter()

    /**
     * Reads the lang_list_extra JSON from the launching intent and parses it into a LanguageInfo
     * with Gson, which returns null when given a null string. The API service is built with the
     * client options stored in preferences, and the !! throws if createService yields null.
     */
    fun createPresenter(): LanguagePresenter {
        val patch: Patch? = EvdezoCrashReporter.getPatch(PreferredVideoLanguageActivity::class.java,
                "e", null)
        return if(patch == null || patch.callSuper()) {
            val languages = intent.getStringExtra("lang_list_extra")
            val languageList = Gson().fromJson<LanguageInfo>(languages, LanguageInfo::class.java)
            val apiService = ApiClient.createService(ProfileApiService::class.java, ApiClient.getClient(this, PreferenceDataHelper.getClientOptions(this)))
            LanguagePresenter(languageList, apiService!!)
        }else {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.classForPatch).setMethod(patch.methodForPatch).setTarget(this).setArguments(
                    arrayOf()
            ).toPatchJoinPoint()) as LanguagePresenter
        }
    }

    /**
     * Order matters here: setContentView must run before any findCachedView call, because
     * findViewById finds nothing until the layout is set. The back arrow then delegates to
     * onBackPressed, the presenter is asked to load languages, and the spinner is hidden.
     */
    override fun onDetach2() {
        val patch: Patch? = EvdezoCrashReporter.getPatch(PreferredVideoLanguageActivity::class.java,
                "ax_", null)
        if(patch == null || patch.callSuper()) {
            setContentView(R.layout.activity_set_preferred_video_lang)
            (findCachedView(R.id.toolbar) as Toolbar).setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            (findCachedView(R.id.toolbar) as Toolbar).setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // As with the check listener, this is the anonymous click listener, so its
                    // patch is keyed by and targets that object.
                    val clickPatch: Patch? = EvdezoCrashReporter.getPatch(this.javaClass,
                            "onClick", View::class.java)
                    if(clickPatch == null || clickPatch.callSuper()) {
                        onBackPressed()
                    }else {
                        clickPatch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                                clickPatch.classForPatch).setMethod(clickPatch.methodForPatch).setTarget(this).setArguments(
                                arrayOf(v)
                        ).toPatchJoinPoint())
                    }
                }
            })
            (presenter2 as LanguagePresenter).loadLanguages()
            hideLoading()
        }else {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.classForPatch).setMethod(patch.methodForPatch).setTarget(this).setArguments(
                    arrayOf()
            ).toPatchJoinPoint())
        }
    }

    /**
     * Makes the ProgressWheel visible and starts its animation; hideLoading reverses both steps.
     */
    override fun showLoading() {
        val patch: Patch? = EvdezoCrashReporter.getPatch(PreferredVideoLanguageActivity::class.java,
                "f", null)
        if(patch == null || patch.callSuper()) {
            (findCachedView(R.id.loading_view) as ProgressWheel).visibility = View.VISIBLE
            (findCachedView(R.id.loading_view) as ProgressWheel).spin()
        }else {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.classForPatch).setMethod(patch.methodForPatch).setTarget(this).setArguments(
                    arrayOf()
            ).toPatchJoinPoint())
        }
    }

    override fun hideLoading() {
        val patch: Patch? = EvdezoCrashReporter.getPatch(PreferredVideoLanguageActivity::class.java,
                "g", null)
        if(patch == null || patch.callSuper()) {
            (findCachedView(R.id.loading_view) as ProgressWheel).visibility = View.GONE
            (findCachedView(R.id.loading_view) as ProgressWheel).stopSpinning()
        }else {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.classForPatch).setMethod(patch.methodForPatch).setTarget(this).setArguments(
                    arrayOf()
            ).toPatchJoinPoint())
        }
    }

    /**
     * The first call with R.id.toolbar runs findViewById and stores the Toolbar, and later calls
     * return the stored view. A null result is stored too, but because a null entry counts as a
     * miss, the next call searches again.
     */
    override fun findCachedView(i: Int): View? {
        val patch: Patch? = EvdezoCrashReporter.getPatch(PreferredVideoLanguageActivity::class.java,
                "b", Int::class.java)
        if(patch == null || patch.callSuper()) {
            var view = viewCache[i]
            if (view == null) {
                view = findViewById(i)
                viewCache.put(i, view)
            }
            return view
        }else {
            return patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.classForPatch).setMethod(patch.methodForPatch).setTarget(this).setArguments(
                    arrayOf(i)
            ).toPatchJoinPoint()) as View?
        }
    }
}
