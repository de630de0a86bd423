/*
 * Shows a dialog where the user picks a video resolution and a language, either to change the
 * stored defaults (settings mode) or to choose the quality for one download. newInstance packs the
 * mode and an optional Gson-encoded VideoItemList into the arguments. onViewCreated then reads
 * them back in setupViews, wires both lists and the buttons, and starts observing the view model,
 * which fills the adapters and seeds the initial resolution. The resolution adapter's callback
 * writes selectedItem, which the start button reads. isConfirmed tells the dismiss listener
 * whether closing the dialog counts as a cancel for the host activity.
 */
package ixvirio.togyah.app.v3.offline.videos.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.google.gson.Gson
import ixvirio.togyah.app.R
import drarorex.library.utils.StringUtils
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoItemList
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoQuality
import ixvirio.togyah.app.v3.domain.video.models.LanguageItemModel
import ixvirio.togyah.app.v3.offline.adapters.VideoResolutionAdapter
import ixvirio.togyah.app.v3.offline.videos.adapter.VideoLanguageAdapter
import ixvirio.togyah.app.v3.offline.videos.download.VideoSettingsViewModel
import drarorex.library.TextView.TextViewPlus
import java.util.concurrent.TimeUnit
import drarorex.doubts.library.app.base.AppVersionViewModel
import drarorex.doubts.library.app.base.BaseViewModelFragment
import drarorex.library.ui.base.ItemClickListener
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.utils.animation.remove

class VideoResolutionSettingDialogFragment : BaseViewModelFragment<AppVersionViewModel>(),
    VideoResolutionAdapter.OnItemClickListener {

    interface VideoQualityListener {
        fun onQualitySelected(videoQuality: VideoQuality)
        fun onCancelled()
    }

    companion object {

        /**
         * Bundle key for the mode flag; newInstance writes it and setupViews reads it, so both
         * sides must use this same value.
         */
        var settingsKey: String = "is_settings"
            private set

        /**
         * Bundle key for the Gson JSON of a VideoItemList; only the list-taking newInstance sets
         * it, and setupViews checks containsKey before reading it.
         */
        var VIDEO_INFO: String = "video_info"
            private set

        fun newInstance(isSettings: Boolean): VideoResolutionSettingDialogFragment {
            val args = Bundle()
            args.putBoolean(settingsKey, isSettings)
            val fragment = VideoResolutionSettingDialogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Forces per-download mode and serializes the list to JSON, because a Bundle cannot hold
         * the object directly; observeViewModel decodes it back with Gson.
         */
        fun newInstance(videoItemList: VideoItemList): VideoResolutionSettingDialogFragment {
            val args = Bundle()
            args.putBoolean(settingsKey, false)
            args.putString(VIDEO_INFO, Gson().toJson(videoItemList))
            val fragment = VideoResolutionSettingDialogFragment()
            fragment.arguments = args
            return fragment
        }

    }


    /**
     * Each read goes through ViewModelProviders, which returns the same fragment-scoped instance
     * on repeated calls. viewModelFactory must be assigned before the first read, or the lateinit
     * access throws.
     */
    val viewModel: VideoSettingsViewModel
        get() = ViewModelProviders.of(this, viewModelFactory).get(VideoSettingsViewModel::class.java)

    lateinit var videoResolutionsSettingAdapter: VideoResolutionAdapter

    lateinit var videoLanguageOptionAdapter: VideoLanguageAdapter

    private var isSettingsMode: Boolean = false
    private var isCheckboxChecked: Boolean = false
    /**
     * Set true just before a confirmed selection dismisses the dialog, so the dismiss listener
     * does not also report a cancel.
     */
    private var isConfirmed: Boolean = false
    private var title: String? = "Video Download Setting"
    private var videoInfoJson = ""
    /**
     * Resolution id from the adapter callback; it stays empty until a resolution is reported,
     * which blocks the start button.
     */
    private var selectedItem = ""

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(): AppVersionViewModel {
        return viewModel
    }

    /**
     * 90% of the screen width, e.g. 1080 px gives (1080 * 0.9).toInt() = 972 px; height wraps its
     * content.
     */
    override fun getDialogWidth(): Int {
        return (Utils.getScreenWidth(context) * .9f).toInt()
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    @ColorRes
    override fun getBackgroundRes(): Int {
        return R.color.black_50
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_video_download_setting, container, false)
    }

    /**
     * The dialog exists only once the fragment has started, so the dismiss listener is attached
     * here rather than in onCreateView. Any dismissal that was not confirmed (back press, outside
     * tap) is reported to the activity as a cancel.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setOnDismissListener {
            if (!isConfirmed)
                dismissAndNotify()
        }
    }

    private fun setupViews() {
        isCancelable = true
        if (arguments != null) {
            // Missing arguments leave the defaults: per-download mode with no video JSON.
            isSettingsMode = arguments!!.getBoolean(settingsKey, false)
            if (arguments!!.containsKey(VIDEO_INFO))
                videoInfoJson = arguments!!.getString(VIDEO_INFO)
        }

        // Settings mode always saves the choice, so the save-as-default checkbox row is handed to
        // remove and the start button is relabelled.
        if (isSettingsMode) {
            val checkboxLayout = requireView().findViewById<LinearLayout>(R.id.checkboxLayout)
            remove(checkboxLayout)
            val btnStart = requireView().findViewById<TextViewPlus>(R.id.start_btn)
            btnStart.text = "Save"
        }


        requireView().findViewById<RecyclerView>(R.id.rv_video_resolution).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_video_resolution).layoutManager =
            LinearLayoutManager(context)
        videoResolutionsSettingAdapter = VideoResolutionAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.rv_video_resolution).adapter = videoResolutionsSettingAdapter
        videoLanguageOptionAdapter = VideoLanguageAdapter(LanguageClickListener())
        requireView().findViewById<RecyclerView>(R.id.rv_languages).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_languages).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_languages).adapter = videoLanguageOptionAdapter
        // Both a language from the view model and a non-blank resolution are required. For
        // example, if selectedItem is still "", a toast is shown and isConfirmed is reset so a
        // later dismissal still counts as a cancel.
        requireView().findViewById<TextViewPlus>(R.id.start_btn).setOnClickListener {
            this@VideoResolutionSettingDialogFragment.isConfirmed = true
            val selectedLanguage = (currentViewModel as VideoSettingsViewModel).getSelectedLanguage()
            if (selectedLanguage != null && !StringUtils.isBlank(readSelectedItem())) {
                val videoQuality = VideoQuality(
                    selectedLanguage.identifier,
                    readSelectedItem(),
                    selectedLanguage.itemId
                )
                // Settings mode only saves. Per-download mode first hands the quality to the
                // activity if it implements VideoQualityListener, then saves it as a default only
                // when the checkbox is ticked.
                if (isSettingsMode) {
                    (currentViewModel as VideoSettingsViewModel).saveVideoQuality(videoQuality)
                } else {
                    if (activity is VideoQualityListener) {
                        (activity as VideoQualityListener).onQualitySelected(videoQuality)
                    }
                    if (isCheckboxChecked) (currentViewModel as VideoSettingsViewModel).saveVideoQuality(videoQuality)
                }

                dismissAllowingStateLoss()
            } else {
                this@VideoResolutionSettingDialogFragment.isConfirmed = false
                Toast.makeText(
                    context,
                    "Please select quality and language",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // Only clicks made while the view is attached count, and throttleFirst keeps just the
        // first click in any 500 ms window. A quick double tap therefore toggles once instead of
        // flipping the state back.
        val checkboxDisposable = RxView.clicks(requireView().findViewById<LinearLayout>(R.id.checkboxLayout))
            .filter { isViewAttached }
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe({
                isCheckboxChecked = !isCheckboxChecked
                if (isCheckboxChecked)
                    requireView().findViewById<AppCompatImageView>(R.id.settingCheckboxIv)
                        .setImageResource(R.drawable.ic_check_box_selected_rounder_corners_v3)
                else
                    requireView().findViewById<AppCompatImageView>(R.id.settingCheckboxIv)
                        .setImageResource(R.drawable.ic_check_box_rounder_corners_v3)
            }, { it.printStackTrace() })
        // The subscription joins the base class's disposables, when that is non-null, so it can be
        // released with the fragment.
        disposables?.add(checkboxDisposable)
        requireView().findViewById<AppCompatImageView>(R.id.iv_cross).setOnClickListener { dismissAndNotify() }
        requireView().findViewById<TextViewPlus>(R.id.cancel_btn).setOnClickListener {
            if (!isViewAttached) return@setOnClickListener
            dismissAllowingStateLoss()
            if (activity is VideoQualityListener) {
                (activity as VideoQualityListener).onCancelled()
            }
        }
        (currentViewModel as VideoSettingsViewModel).loadExpiryDays()
    }

    /**
     * Closes the dialog even if state was already saved, then tells the activity the choice was
     * cancelled when it listens.
     */
    private fun dismissAndNotify() {
        dismissAllowingStateLoss()
        if (activity is VideoQualityListener) {
            (activity as VideoQualityListener).onCancelled()
        }
    }

    private fun readSelectedItem(): String {
        return selectedItem
    }

    /**
     * The order is required: setupViews creates both lateinit adapters, and observeViewModel's
     * observers call setItems on them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAdded) {
            return
        }
        setupViews()
        prepareState()
        observeViewModel()
    }

    /**
     * Observers use the fragment as lifecycle owner, so updates stop once it is destroyed.
     */
    private fun observeViewModel() {

        (currentViewModel as VideoSettingsViewModel).getVideoQualities().observe(this, Observer { videoResolutionModels ->
            if (videoResolutionModels != null) {
                videoResolutionsSettingAdapter.setItems(videoResolutionModels)
                // Every checked entry calls onResolutionSelected, so when several are checked the
                // last one in list order becomes selectedItem.
                for (videoResolutionModel in videoResolutionModels) {
                    if (videoResolutionModel.isChecked) {
                        onResolutionSelected(videoResolutionModel.resolutionId)
                    }
                }
            }
        })
        (currentViewModel as VideoSettingsViewModel).getLanguages().observe(this, Observer { languages ->
            if (languages != null) {
                videoLanguageOptionAdapter.setItems(languages)
            }
        })
        (currentViewModel as VideoSettingsViewModel).getProgress().observe(this, Observer { integer ->
            requireView().findViewById<TextViewPlus>(R.id.tv_expiry_days)
                .text =
                String.format(getString(R.string.downloaded_video_expiry), integer ?: 30)
        })
        // Settings mode starts from the stored resolution and language. A blank stored resolution
        // falls back to "360p", so a first-time user sees 360p preselected if the view model marks
        // it checked.
        if (isSettingsMode) {
            var videoResolution = PreferenceDataHelper.getInstance(context).savedResolution
            val selectedLanguage = PreferenceDataHelper.getInstance(context).savedLanguage
            if (StringUtils.isBlank(videoResolution)) videoResolution = "360p"
            (currentViewModel as VideoSettingsViewModel).selectLanguage(selectedLanguage)
            (currentViewModel as VideoSettingsViewModel).loadQualities(videoResolution)
        } else {
            // Per-download mode loads qualities from the passed video list when JSON was given,
            // otherwise the default "360p" set. The language is then selected with no argument,
            // leaving the view model to choose its default.
            if (!StringUtils.isBlank(videoInfoJson)) {
                val videoItemList = Gson().fromJson(videoInfoJson, VideoItemList::class.java)
                (currentViewModel as VideoSettingsViewModel).setVideoList(videoItemList)
            } else {
                (currentViewModel as VideoSettingsViewModel).loadQualities("360p")
            }
            (currentViewModel as VideoSettingsViewModel).selectLanguage()
        }

    }

    /**
     * Adapter callback, also called by the qualities observer for preselected entries; the latest
     * call wins.
     */
    override fun onResolutionSelected(item: String) {
        selectedItem = item
    }

    private fun prepareState() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class LanguageClickListener : ItemClickListener<LanguageItemModel> {
        override fun onItemClick(position: Int, data: LanguageItemModel) {
        }
    }
}
