/*
 * Holds the state for a video download settings screen: quality options, two language choices with
 * their download sizes, and an expiry-day count, each exposed as LiveData. setVideoList should run
 * before selectLanguage, because selectLanguage reads the sizes that setVideoList stores;
 * otherwise both languages show a size of 0. Quality options come either from the mapper or from
 * the fixed list in loadQualities, and both write the same LiveData, so the last call wins. The
 * expiry count is fetched on the io scheduler and delivered on the main thread.
 */
package ixvirio.togyah.app.v3.offline.videos.download

import androidx.lifecycle.MutableLiveData
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoCountInteractor
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDownloadInteractor
import ixvirio.togyah.app.v3.domain.offline.videos.mapper.QualityOptionsMapper
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoItemList
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoQuality
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoResolutionModel
import ixvirio.togyah.app.v3.domain.video.models.LanguageItemModel
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import java.util.Locale
import drarorex.doubts.library.app.base.AppVersionViewModel
import drarorex.library.navigation.SchedulerProvider
import drarorex.library.navigation.Schedulers

@EvdezoInclude
class VideoSettingsViewModel(
    schedulersFacade: SchedulerProvider,
    private val mapper: QualityOptionsMapper,
    private val useCase: VideoDownloadInteractor,
    private val getVideoExpiryDaysUseCase: OfflineVideoCountInteractor
) : AppVersionViewModel(schedulersFacade as Schedulers) {

    private val videoQualities = MutableLiveData<List<VideoResolutionModel>>()
    private val languages = MutableLiveData<List<LanguageItemModel>>()
    // Download size per language, keyed by the lowercased language name
    private val languageSizes = HashMap<String, Long>()
    private val progress = MutableLiveData<Int>()

    fun getVideoQualities() = videoQualities
    fun getLanguages() = languages
    fun getProgress() = progress

    fun setVideoList(videoList: VideoItemList) {
        // Keys use the root locale's lowercase to match the fixed lowercase lookup keys below.
        // Streams with the same language overwrite each other, and entries from earlier lists
        // are removed first.
        languageSizes.clear()
        videoList.getVideos().forEach { stream ->
            languageSizes[stream.getLanguage().lowercase(Locale.ROOT)] = stream.getSize()
        }
        // postValue delivers the list later on the main thread, unlike the immediate setValue in
        // loadQualities.
        videoQualities.postValue(mapper.buildQualityOptions(videoList).getOptions())
    }

    fun loadQualities(res: String) {
        val options = arrayListOf<VideoResolutionModel>()
        // Only an exact match of res against "360p", "480p" or "720p" marks an option as selected;
        // any other value leaves none selected.
        options.add(VideoResolutionModel("360p", "Low (360p)", "10 mins video ~ 40 MB", "360p" == res))
        options.add(VideoResolutionModel("480p", "Medium (480p)", "10 mins video ~ 60 MB", "480p" == res))
        options.add(VideoResolutionModel("720p", "High (720p)", "10 mins video ~ 120 MB", "720p" == res))
        videoQualities.setValue(options)

    }

    fun selectLanguage(language: String = "english") {

        val options = arrayListOf<LanguageItemModel>()
        options.add(LanguageItemModel("English", "english", languageSizes["english"] ?: 0L))
        options.add(LanguageItemModel("Hindi", "hindi", languageSizes["hindi"] ?: 0L))
        // Matching is exact and case-sensitive on the identifier, so "hindi" selects Hindi but
        // "Hindi" selects nothing.
        options.forEach { option ->
            option.setSelected(option.getIdentifier() == language)
        }
        languages.postValue(options)

    }

    fun getSelectedLanguage(): LanguageItemModel? {
        // Reads the current value, so right after selectLanguage's postValue this can still return
        // a choice from the previous list; it returns null when there is no list or nothing is
        // selected.
        return languages.getValue()?.firstOrNull { it.isSelected() }
    }

    fun saveVideoQuality(videoQuality: VideoQuality) {
        useCase.execute(videoQuality)
    }

    fun loadExpiryDays() {
        val disposable = getVideoExpiryDaysUseCase.execute()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { getProgress().setValue(it) }
            ) {
                // Fall back to 30 days when the expiry lookup fails
                getProgress().setValue(30)
            }
        // The subscription is kept in the inherited disposables so it can be disposed along with
        // the others.
        disposables.add(disposable)
    }

    override fun onUpdateNotRequired() {
    }
}
