/*
 * Drives a server-led, multi-page onboarding flow as an Android ViewModel, along with the
 * change-class and change-syllabus flows that flow selects, over OnboardingRepository use cases.
 * Each submit method builds an OnboardingRequestParams with buildRequest, adds the page's answer
 * and hands it to submitPage. submitPage either finishes the flow when the cached page is marked
 * last or fetches the next page; onNextPage then caches the returned page, replaces selectedValues
 * and calls navigateToPage, and showPage sets the controls from the cached response.
 * pageResponses, selectedValues and onboardingData are shared state read by buildRequest and the
 * catalogue lookups, so startOnboarding, onOnboardingStarted or onSyllabusLoaded has to run before
 * pages are submitted. Network callbacks often run on io threads and use postValue, while the
 * setters that write value must be called on the main thread.
 */
package drarorex.library.app.onboarding.di

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import app.log.Timber
import drarorex.library.app.onboarding.ui.OnBoardingActivity.Companion.ScreenPurpose
import drarorex.library.app.school.presenter.SchoolSearchViewModel
import drarorex.library.auth.models.Country
import drarorex.library.referAndEarn.model.ApiResponse
import drarorex.library.onboarding.models.Page
import drarorex.library.domain.interactor.onboarding.models.IpCityData
import drarorex.library.domain.interactor.onboarding.models.NextPageResponse
import drarorex.library.domain.interactor.onboarding.models.OnboardingRequestParams
import drarorex.library.domain.interactor.onboarding.models.PageMetadata
import drarorex.library.domain.interactor.onboarding.models.PageResponse
import drarorex.library.domain.interactor.onboarding.models.RequestMaps
import drarorex.library.domain.interactor.onboarding.models.Subject
import drarorex.library.domain.interactor.onboarding.models.SubjectData
import drarorex.library.domain.interactor.onboarding.models.AuthParamsRequest
import drarorex.library.domain.interactor.onboarding.repository.OnboardingRepository
import drarorex.library.domain.interactor.school.contract.OnboardingUseCases
import drarorex.library.domain.interactor.syllabus.SyllabusDataModel
import drarorex.library.domain.DomainActions.VisibilityAction
import drarorex.library.onboarding.models.Board
import drarorex.library.onboarding.models.Exam
import drarorex.library.onboarding.models.FinishChangeClassData
import drarorex.library.onboarding.models.FinishOnboardingData
import drarorex.library.onboarding.models.Klass
import drarorex.library.onboarding.models.LocationResults
import drarorex.library.onboarding.models.NewMatch
import drarorex.library.onboarding.models.OnboardingData
import drarorex.library.onboarding.models.OnboardingResponseData
import drarorex.library.onboarding.models.Place
import drarorex.library.onboarding.models.Purpose
import drarorex.library.onboarding.models.SelectedValues
import drarorex.library.onboarding.models.SendVerificationSmsResponse
import drarorex.library.onboarding.models.Stream
import drarorex.library.navigation.SchedulerProvider
import drarorex.library.utils.LoadState
import drarorex.library.utils.StringUtils
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Passes the scheduler provider and the school search use cases up to SchoolSearchViewModel and
 * keeps the repository whose use cases perform every network and storage call below.
 */
class OnboardingViewModel(
        private val schedulerProvider: drarorex.library.navigation.Schedulers,
        val useCaseProvider: OnboardingRepository,
        searchSchoolUseCaseProvider: OnboardingUseCases
) : SchoolSearchViewModel(schedulerProvider, searchSchoolUseCaseProvider) {
  /**
   * Set by field injection after construction. Both HTTP error handlers read it inside
   * runCatching, so if it were still uninitialised the access would throw inside that block and
   * they would fall back to the exception's own message.
   */
  @Inject
  lateinit var gson: Gson

  /**
   * Selects which ScreenPurpose branch the methods below follow and defaults to ONBOARDING; it is
   * read on every call, so changing it mid-flow changes how later requests are built, routed and
   * finished.
   */
  var flow = ScreenPurpose.ONBOARDING
  /**
   * Page responses keyed by what Page.getStringType returns for their pageKey. It is written from
   * RxJava callbacks on background threads and read from the UI, hence a concurrent map.
   * buildRequest sends a stored selection only while its page is present here, so removing entries
   * also stops those values being sent.
   */
  private val pageResponses = ConcurrentHashMap<String, PageResponse>()
  /**
   * Holds the class, exam, board, stream and purpose catalogues from the start response or a
   * loaded syllabus model. While it is null, the get* lookups return empty lists and the summary
   * texts return empty strings.
   */
  private var onboardingData: OnboardingData? = null
  /**
   * Holds the server-side answers for the session. onNextPage replaces it wholesale with each
   * response, and buildRequest echoes its ids back so that every submit carries the full
   * selection.
   */
  private var selectedValues: SelectedValues? = null
  var pageMetadata: PageMetadata? = null
    private set
  /**
   * The city the server located the user in, from the last next-page response; the school page
   * prefills its search with it.
   */
  var ipCityData: IpCityData? = null
    private set
  /**
   * Which school search the server picked for this user, as the school dialog names it by
   * default.
   */
  var schoolSearchProvider: String = "drarorex_school_search"
    private set
  /**
   * Taken from the first call in startOnboarding or from the start response. buildRequest copies
   * it into every request, and updateLocation sends it when it is non-empty.
   */
  private var sessionId: String? = null
  /**
   * Set from a successful sendVerificationSms response; 0 means no code has been sent, and
   * verifyOtp does nothing while it is 0.
   */
  private var verificationId = 0
  /**
   * Holds the school choice from the last submitSchool; clearPagesAfter clears it together with
   * the school page, and getLocationResults returns it.
   */
  private var locationResults: LocationResults? = null
  private var stateName: String? = null
  var syllabusDataModel: SyllabusDataModel? = null
    private set
  /**
   * Key of the page to show, posted by navigateToPage; because postValue is used, observers
   * receive it on the main thread even when it is set from a network callback.
   */
  private val currentPageKey = MutableLiveData<String>()
  private val previousPageKey = MutableLiveData<String>()
  private val nextStatus = MutableLiveData<VisibilityAction>()
  private val accountStatus = MutableLiveData<VisibilityAction>()
  private val footerStatus = MutableLiveData<VisibilityAction>()
  private val skipStatus = MutableLiveData<VisibilityAction>()
  private val previewStatus = MutableLiveData<VisibilityAction>()
  private val screenTitle = MutableLiveData<String?>()
  private val backStatus = MutableLiveData<VisibilityAction>()
  private val headerStatus = MutableLiveData<VisibilityAction>()
  private val pageTitle = MutableLiveData<String?>()
  private val nextButtonText = MutableLiveData<String>()
  private val booleanStatus = MutableLiveData<Boolean>()
  private val finishActivity = MutableLiveData<Boolean>()
  private val showOnboarding = MutableLiveData<Boolean>()
  private val fetchData = MutableLiveData<Boolean>()
  private val onboardingLoading = MutableLiveData<Boolean>()
  private var finishOnboardingResult = MutableLiveData<FinishOnboardingData>()
  private var finishChangeClassResult = MutableLiveData<FinishChangeClassData>()
  private var exitRequested = MutableLiveData<Boolean>()
  private val loadingState = MutableLiveData<LoadState>()
  private val sendSmsResult = MutableLiveData<SendVerificationSmsResponse?>()
  private var verificationError = MutableLiveData<String?>()
  private var verificationSuccess = MutableLiveData<Boolean>()
  private var landingPage = MutableLiveData<String>()
  /**
   * While this is true, buildRequest leaves out the state value. Only submitSchool changes it,
   * copying its isSkipped flag, so state is sent only after the school page was submitted without
   * skipping.
   */
  private var skipStateCheck = true
  private var matchedCityCode = MutableLiveData<String>()
  private var subjectDataLiveData = MutableLiveData<List<SubjectData>>()
  private var subjectsLiveData = MutableLiveData<List<Subject>>()
  /**
   * Subject groups from the last loadSubjects response; getMandatorySubjectIds and
   * markSelectedSubjects read this copy rather than the response.
   */
  private var subjectDataList: List<SubjectData>? = ArrayList()
  private var selectedSubjects: List<Subject> = ArrayList()
  private var subjectsError = MutableLiveData<Boolean>()
  private val syllabusData = MutableLiveData<SyllabusDataModel>()
  private var syllabusError = MutableLiveData<Boolean>()

  val finishChangeClassLive: MutableLiveData<FinishChangeClassData> get() = finishChangeClassResult
  val loadingStateLive: MutableLiveData<LoadState> get() = loadingState

  fun setVerificationId(verificationId: Int) {
    this.verificationId = verificationId
  }

  val sendSmsResultLive: MutableLiveData<SendVerificationSmsResponse?> get() = sendSmsResult
  val verificationErrorData: MutableLiveData<String?> get() = verificationError
  val verificationSuccessData: MutableLiveData<Boolean> get() = verificationSuccess

  fun getLandingPage(): MutableLiveData<String> {
    return landingPage
  }

  val subjectDataLive: MutableLiveData<List<SubjectData>> get() = subjectDataLiveData
  val subjectsErrorLive: MutableLiveData<Boolean> get() = subjectsError
  val syllabusDataLive: MutableLiveData<SyllabusDataModel> get() = syllabusData
  val syllabusErrorLive: MutableLiveData<Boolean> get() = syllabusError
  val subjectsLive: LiveData<List<Subject>> get() = subjectsLiveData

  fun getFinishChangeClass(): MutableLiveData<FinishChangeClassData> {
    return finishChangeClassResult
  }

  val exitRequestedLive: MutableLiveData<Boolean> get() = exitRequested
  val verificationErrorLive: LiveData<String?> get() = verificationError
  val matchedCityLive: LiveData<String> get() = matchedCityCode
  val verificationSuccessLive: LiveData<Boolean> get() = verificationSuccess
  val finishActivityLive: LiveData<Boolean> get() = finishActivity
  val sendSmsResponseLive: LiveData<SendVerificationSmsResponse?> get() = sendSmsResult
  val loadStateLive: LiveData<LoadState> get() = loadingState
  val finishOnboardingLive: LiveData<FinishOnboardingData> get() = finishOnboardingResult
  val onboardingLoadingLive: LiveData<Boolean> get() = onboardingLoading
  val showOnboardingLive: LiveData<Boolean> get() = showOnboarding

  fun setPageTitle(title: String?) {
    pageTitle.postValue(title)
  }

  val pageTitleLive: LiveData<String?> get() = pageTitle
  val nextButtonTextLive: LiveData<String> get() = nextButtonText

  fun setScreenTitle(title: String?) {
    screenTitle.postValue(title)
  }

  val screenTitleLive: LiveData<String?> get() = screenTitle

  /**
   * Uses setValue, which LiveData allows only on the main thread, unlike the postValue setters
   * around it; the same holds for setFooterStatus, setSkipStatus and the direct value writes in
   * showPage.
   */
  fun setNextStatus(status: VisibilityAction) {
    nextStatus.value = status
  }

  val nextStatusLive: LiveData<VisibilityAction> get() = nextStatus

  fun setAccountStatus(status: VisibilityAction) {
    accountStatus.postValue(status)
  }

  val accountStatusLive: LiveData<VisibilityAction> get() = accountStatus

  fun setFooterStatus(status: VisibilityAction) {
    footerStatus.value = status
  }

  val footerStatusLive: LiveData<VisibilityAction> get() = footerStatus

  fun setSkipStatus(status: VisibilityAction) {
    skipStatus.value = status
  }

  val skipStatusLive: LiveData<VisibilityAction> get() = skipStatus
  val previewStatusLive: LiveData<VisibilityAction> get() = previewStatus
  val backStatusLive: LiveData<VisibilityAction> get() = backStatus

  fun setHeaderStatus(status: VisibilityAction) {
    headerStatus.postValue(status)
  }

  val headerStatusLive: LiveData<VisibilityAction> get() = headerStatus
  val currentPageKeyLive: LiveData<String> get() = currentPageKey
  val previousPageKeyLive: LiveData<String> get() = previousPageKey

  /**
   * In ONBOARDING, a non-null response posts its previous key mapped through Page.getStringType,
   * even when that key is null, and a null response does nothing. Other flows post the previous
   * key only when one exists.
   */
  fun navigateBack(response: PageResponse?) {
    when (flow) {
      ScreenPurpose.ONBOARDING -> {
        if (response != null) {
          setPreviousPageKey(Page.getStringType(response.previousPageKey))
        }
      }
      else -> {
        val previous = response?.previousPageKey
        if (previous != null) {
          setPreviousPageKey(Page.getStringType(previous))
        } else {
          // no page to go back to, so the screen is closed
          finishActivity.postValue(true)
        }
      }
    }
  }

  private fun setPreviousPageKey(key: String) {
    previousPageKey.postValue(key)
  }

  /**
   * Removes only the pages whose previousPageKey equals pageKey, one level deep; their own
   * successors stay cached. A ConcurrentHashMap accepts remove calls during this for loop without
   * throwing ConcurrentModificationException.
   */
  fun clearPagesAfter(pageKey: String) {
    for ((key, value) in pageResponses) {
      if (value.previousPageKey == pageKey) {
        pageResponses.remove(key)
        // Dropping the school page also forgets the chosen school and state and passes a null
        // location to setSelectedLocation, so a later school screen starts without a choice.
        if (key == "school") {
          stateName = null
          locationResults = null
          setSelectedLocation(locationResults)
        }
      }
    }
  }

  /**
   * Generic single-choice submit: the id goes in under the page's own key. For example,
   * submitSelection(7, "klass", false) adds klass=7 and is_screen_skipped=false on top of what
   * buildRequest already copied. A null id, as navigateToPage uses for otp, submits only the skip
   * flag.
   */
  fun submitSelection(selectedId: Int?, pageKey: String, isSkipped: Boolean) {
    val request = buildRequest()
    if (selectedId != null) {
      request.params[pageKey] = selectedId
    }
    request.params["is_screen_skipped"] = isSkipped
    submitPage(request, pageKey)
  }

  /**
   * Builds the class and board label from the ids in selectedValues. A class named 10 gives "
   * 10<sup><small>th</small></sup>" with a leading space, followed by two spaces and the board's
   * displayName. Either part is left out when its id has no match in onboardingData.
   */
  fun selectedClassAndBoard(): String {
    val builder = StringBuilder()
    val data = onboardingData
    if (data != null) {
      val klass = data.klasses?.firstOrNull { it.id == selectedValues?.klassId }
      if (klass != null) {
        builder.append(" " + klass.klass + "<sup><small>th</small></sup>")
      }
      val board = data.boards?.firstOrNull { it.id == selectedValues?.boardId }
      if (board != null) {
        builder.append("  " + board.displayName)
      }
    }
    return builder.toString()
  }

  /**
   * Summarises the exams whose ids are pre-selected under the "exam" key, in the order of
   * onboardingData.exams, and ends the text with a period; with no match it returns an empty
   * string.
   */
  fun selectedExamsText(): String {
    val builder = StringBuilder()
    val data = onboardingData
    if (data != null) {
      val examBuilder = StringBuilder()
      data.exams?.forEach { exam ->
        val ids = getPreSelected("exam")?.ids
        if (ids != null && ids.contains(exam.id)) {
          examBuilder.append(exam.displayName + ", ")
        }
      }
      if (examBuilder.isNotEmpty()) {
        // dropLast(2) removes the trailing ", " before the text is split back into names.
        val list = examBuilder.dropLast(2).toString().split(", ")
        // at most five exams are named, the rest are counted
        val count = if (list.size <= 5) list.size else 5
        // The word counts the exams left out, not the ones named: with 7 exams count is 5 and
        // 7-5=2 gives "exams", while with 6 exams or with 3 exams the word is "exam".
        val suffix = if (list.size - count > 1) "exams" else "exam"
        builder.append(joinExams(list, count) + " " + suffix)
      }
    }
    return if (!StringUtils.isEmpty(builder.toString())) "$builder." else ""
  }

  /**
   * Joins the first count names. With A, B and C all listed it returns "A, B and C"; with seven
   * names and count 5 it returns "A, B, C, D, E and 2 other". count is at least 1 here, because
   * the caller calls it only with a non-empty list.
   */
  private fun joinExams(list: List<String>, count: Int): String {
    val examString = StringBuilder()
    var index = 0
    if (count > 2) {
      val last = count - 1
      while (index < last) {
        // The last gap before "and" is a single space only when every name is listed; when some
        // are left out, every gap is a comma and "and N other" follows the last name.
        val separator = if (index == count - 2 && count == list.size) " " else ", "
        examString.append(list[index])
        examString.append(separator)
        index++
      }
      if (count == list.size) {
        examString.append("and " + list[last])
      } else {
        val others = list.size - count
        examString.append(list[last] + " and " + others + " other")
      }
    } else {
      // One or two names give "A" or "A and B".
      examString.append(if (count == 2) list[0] + " and " + list[1] else list[0])
    }
    return examString.toString()
  }

  /**
   * submitPurposes and submitExams overwrite the id list that buildRequest copied from
   * selectedValues, so passing null replaces earlier choices with null for that page.
   */
  fun submitPurposes(ids: List<Int>?, isSkipped: Boolean) {
    val request = buildRequest()
    request.purposeIds = ids
    request.params["is_screen_skipped"] = isSkipped
    submitPage(request, "purpose")
  }

  fun submitExams(ids: List<Int>?, isSkipped: Boolean) {
    val request = buildRequest()
    request.examIds = ids
    request.params["is_screen_skipped"] = isSkipped
    submitPage(request, "exam")
  }

  fun getPageResponse(key: String): PageResponse? {
    return pageResponses[key]
  }

  /**
   * Each place field is added only when it is present. The city falls back from city to cityName
   * and then to an empty string, so the city key is present even for a null place.
   */
  fun submitLocation(place: Place?, pageString: String, isSkipped: Boolean) {
    val request = buildRequest()
    place?.placeId?.let { request.params["location"] = it }
    place?.postalCode?.let { request.params["pincode"] = it }
    place?.latLng?.let { request.params["geolocation"] = it }
    request.params["is_screen_skipped"] = isSkipped
    val city = place?.city ?: place?.cityName
    request.params["city"] = city ?: ""
    submitPage(request, pageString)
  }

  /**
   * Records the school choice locally before building the request: skipStateCheck follows
   * isSkipped, the city and location go to the school search helpers, and matchCity may post a
   * city code. Doing this first means buildRequest already sees the new skipStateCheck.
   */
  fun submitSchool(results: LocationResults?, pageString: String, isSkipped: Boolean, city: String?) {
    skipStateCheck = isSkipped
    setDefaultCity(city)
    setSelectedLocation(results)
    locationResults = results
    matchCity(results, city)
    val request = buildRequest()
    // Three kinds of choice map to different keys. A manually added school sends its name plus the
    // city's place id and location. A result flagged isSchoolFromDrarorexSearch sends its id and
    // search type. Any other result is sent by placeId.
    if (results != null) {
      if (results.isSchoolAdded) {
        if (!TextUtils.isEmpty(results.placeId)) {
          request.params["city_place_id"] = results.placeId
        }
        if (results.latLng != null) {
          request.params["city_geolocation"] = results.latLong
        }
        request.params["school_name_manual"] = results.schoolName
      } else if (results.isSchoolFromDrarorexSearch) {
        request.params["school_id"] = results.schoolId
        request.params["school_search_type"] = results.selectedSearchType
      } else {
        // A filled vicinity wins over formattedAddress when choosing the search type; with neither
        // set, no school_search_type is sent.
        request.params["school"] = results.placeId
        if (!results.vicinity.isNullOrEmpty()) {
          request.params["school_search_type"] = "near_by_search"
        } else if (!results.formattedAddress.isNullOrEmpty()) {
          request.params["school_search_type"] = "text_by_search"
        }
      }
    }
    if (city != null) {
      request.params["city"] = city
    }
    request.params["is_screen_skipped"] = isSkipped
    submitPage(request, pageString)
  }

  /**
   * Reads the device location on the io scheduler and handles it on the main thread. A resolved
   * place is saved with updateLocation, and raw coordinates are resolved with fetchPlaceByLatLng,
   * each only when present. Errors are dropped silently.
   */
  override fun fetchCurrentLocation() {
    val disposable = useCaseProvider.onboardingServiceProvider().execute()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ locationData ->
          val place = locationData.place
          if (place != null) {
            updateLocation(place)
          }
          val location = locationData.location
          if (location != null) {
            fetchPlaceByLatLng(location.latitude, location.longitude)
          }
        }, { })
    disposables.add(disposable)
  }

  /**
   * Saves a place as preferences in a fire-and-forget call. Only non-empty fields are sent, the
   * city comes from cityName or else from name, and the OAuth token and session id are added when
   * set. Success and failure are both ignored, and no LiveData changes.
   */
  fun updateLocation(place: Place) {
    val params = HashMap<String, String>()
    if (!TextUtils.isEmpty(place.postalCode)) {
      params["pincode"] = place.postalCode
    }
    if (!TextUtils.isEmpty(place.cityName)) {
      params["city"] = place.cityName
    } else if (!TextUtils.isEmpty(place.name)) {
      params["city"] = place.name
    }
    if (!TextUtils.isEmpty(place.latLong)) {
      params["geolocation"] = place.latLong
    }
    if (!TextUtils.isEmpty(place.placeId)) {
      params["location"] = place.placeId
    }
    if (!TextUtils.isEmpty(place.stateName)) {
      params["state"] = place.stateName
    }
    if (!baseSessionManager.oauthToken.isNullOrEmpty()) {
      params["access_token"] = baseSessionManager.oauthToken!!
    }
    place.latLng?.let { latLng ->
      params["latitude"] = latLng.latitude.toString()
      params["longitude"] = latLng.longitude.toString()
    }
    if (!sessionId.isNullOrEmpty()) {
      params["session_id"] = sessionId!!
    }
    val disposable = useCaseProvider.savePreferencesUseCase().execute(params)
        .subscribeOn(schedulerProvider.io())
        .subscribe({ }, { })
    disposables.add(disposable)
  }

  /**
   * Starts a flow from scratch, and only CHANGECLASS posts LOADING up front. The value emitted by
   * phoneNumber() is used as the session id: in ONBOARDING a non-empty one is sent as a session_id
   * cookie and kept, and in CHANGECLASS a source=change_class query is added instead. The
   * callbacks run on the io thread, so every update uses postValue.
   */
  fun startOnboarding() {
    setAccountStatus(getAccountStatus())
    if (flow == ScreenPurpose.CHANGECLASS) {
      loadingState.postValue(LoadState.LOADING)
    }
    val disposable = useCaseProvider.phoneNumber().execute()
        .flatMap { sessionId ->
          val headers = HashMap<String, String>()
          val queryParams = HashMap<String, String>()
          when (flow) {
            ScreenPurpose.ONBOARDING -> {
              if (!TextUtils.isEmpty(sessionId)) {
                headers["Cookie"] = "session_id=$sessionId"
                this@OnboardingViewModel.sessionId = sessionId
              }
            }
            ScreenPurpose.CHANGECLASS -> {
              queryParams["source"] = "change_class"
            }
            else -> {
            }
          }
          val request = RequestMaps(headers, queryParams)
          useCaseProvider.startOnboardingUseCase().execute(request)
        }
        .subscribeOn(schedulerProvider.io())
        .subscribe({ response ->
          if (response.statusCode != 200) {
            if (flow == ScreenPurpose.CHANGECLASS) {
              loadingState.postValue(LoadState.FAILED)
            }
            errorData.postValue(response.message)
          } else if (response.data != null) {
            if (flow == ScreenPurpose.CHANGECLASS) {
              loadingState.postValue(LoadState.SUCCESS)
            }
            onOnboardingStarted(response.data!!)
          } else {
            if (flow == ScreenPurpose.CHANGECLASS) {
              loadingState.postValue(LoadState.FAILED)
            }
            errorData.postValue(response.message)
          }
        }, { e ->
          loadingState.postValue(LoadState.FAILED)
          errorData.postValue(e.localizedMessage)
        })
    disposables.add(disposable)
  }

  /**
   * Sorting exams and boards by id is what lets getExams and getBoards use binarySearch. If a sort
   * throws, the error is logged to Crashlytics and that catalogue is stored as null, so its
   * lookups return empty lists.
   */
  private fun onOnboardingStarted(data: OnboardingResponseData) {
    val exams = try {
      data.exams.sortedWith(compareBy<Exam> { it.id })
    } catch (e: Exception) {
      Crashlytics.logException(e)
      null
    }
    val boards = try {
      data.boards.sortedWith(compareBy<Board> { it.id })
    } catch (e: Exception) {
      Crashlytics.logException(e)
      null
    }
    onboardingData = OnboardingData(data.klasses, exams, data.discipline, boards, null, null,
        data.recommendedExamsCount, data.purpose, data.states, data.isFooterSingleSection)
    // ONBOARDING restores the server's whole page history before navigating, so showPage and
    // submitPage find the pages. It also takes the pre-selections and session id and sets
    // showOnboarding true. CHANGECLASS caches only the current page and leaves selectedValues as
    // it was.
    when (flow) {
      ScreenPurpose.ONBOARDING -> {
        cachePages(data.listPreviousPages)
        cachePage(data.currentPageResponse)
        selectedValues = data.preSelectionData
        saveSessionId(data.sessionId)
        setShowOnboarding(true)
      }
      ScreenPurpose.CHANGECLASS -> {
        cachePage(data.currentPageResponse)
      }
      else -> {
      }
    }
    // A null current page still navigates, using whatever key Page.getStringType returns for null.
    val nextPage = Page.getStringType(data.currentPageResponse?.pageKey)
    navigateToPage(nextPage)
  }

  /**
   * Observable.fromIterable with no scheduler emits synchronously on the calling thread, so every
   * page is in the map when this returns; an entry with an existing mapped key is overwritten, as
   * in cachePage.
   */
  private fun cachePages(list: List<PageResponse>?) {
    if (list.isNullOrEmpty()) {
      return
    }
    val disposable = Observable.fromIterable(list).subscribe({ response ->
      pageResponses[Page.getStringType(response.pageKey)] = response
    }, { })
    disposables.add(disposable)
  }

  private fun cachePage(pageResponse: PageResponse?) {
    if (pageResponse == null) return
    pageResponses[Page.getStringType(pageResponse.pageKey)] = pageResponse
  }

  /**
   * Returns the catalogue classes for the given ids in the order of values, skipping unknown ids.
   * It mutates the shared Klass objects: the selected flag follows the "klass" pre-selection, and
   * every class except "12+" (in any case) gets the "th" superscript. These flags therefore
   * persist in onboardingData between calls.
   */
  fun getKlasses(values: List<Int>): List<Klass> {
    val list = ArrayList<Klass>(values.size)
    for (value in values) {
      val klass = onboardingData?.klasses?.firstOrNull { it.id == value } ?: continue
      klass.setSelected(getPreSelected("klass")?.ids?.contains(klass.id) == true)
      if (!klass.klass.equals("12+", ignoreCase = true)) {
        klass.setSuperScript("th")
      }
      list.add(klass)
    }
    return list
  }

  /**
   * Looks boards up by binarySearch on id, which needs onboardingData.boards sorted by id as
   * onOnboardingStarted leaves it; a negative index means not found, and that id is skipped. The
   * found Board object is mutated with its selection flag from the "board" pre-selection.
   */
  fun getBoards(values: List<Int>): List<Board> {
    val list = ArrayList<Board>(values.size)
    for (value in values) {
      val index = onboardingData?.boards?.binarySearch { it.id.compareTo(value) }
      val size = onboardingData?.boards?.size ?: 0
      if ((index ?: -1) >= 0 && (index ?: -1) < size) {
        val board = onboardingData?.boards?.get(index!!)
        if (board != null) {
          board.setSelected(getPreSelected("board")?.ids?.contains(board.id) == true)
          list.add(board)
        }
      }
    }
    return list
  }

  /**
   * Uses the same lookup as getBoards, over exams, with the selection taken from the "exam"
   * pre-selection; the result follows the order of values.
   */
  fun getExams(values: List<Int>): ArrayList<Exam> {
    val list = ArrayList<Exam>(values.size)
    for (value in values) {
      val index = onboardingData?.exams?.binarySearch { it.id.compareTo(value) }
      val size = onboardingData?.exams?.size ?: 0
      if ((index ?: -1) >= 0 && (index ?: -1) < size) {
        val exam = onboardingData?.exams?.get(index!!)
        if (exam != null) {
          exam.setSelected(getPreSelected("exam")?.ids?.contains(exam.id) == true)
          list.add(exam)
        }
      }
    }
    return list
  }

  /**
   * Streams and purposes use a linear firstOrNull search, so they need no ordering; their
   * selection comes from the "discipline" and "purpose" pre-selections respectively.
   */
  fun getStreams(values: List<Int>): List<Stream> {
    val list = ArrayList<Stream>(values.size)
    for (value in values) {
      val stream = onboardingData?.streams?.firstOrNull { it.id == value } ?: continue
      stream.setSelected(getPreSelected("discipline")?.ids?.contains(stream.id) == true)
      list.add(stream)
    }
    return list
  }

  fun getPurposes(values: List<Int>): List<Purpose> {
    val list = ArrayList<Purpose>(values.size)
    for (value in values) {
      val purpose = onboardingData?.purpose?.firstOrNull { it.id == value } ?: continue
      purpose.setSelected(getPreSelected("purpose")?.ids?.contains(purpose.id) == true)
      list.add(purpose)
    }
    return list
  }

  /**
   * Returns the server's pre-selected ids for a page key, or null when there are no selected
   * values or no entry for the key.
   */
  private fun getPreSelected(key: String): NewMatch? {
    return selectedValues?.preSelectedValues?.get(key)
  }

  /**
   * Reads isSmsEnabled() with blockingGet on the calling thread, which is often an io callback
   * thread reached through onNextPage, and treats any failure as false. Besides the otp shortcut,
   * not_found ends onboarding through finishOnboarding instead of showing a page. Other flows post
   * every key unchanged.
   */
  fun navigateToPage(pageKey: String) {
    when (flow) {
      ScreenPurpose.ONBOARDING -> {
        val isVerified: Boolean = try {
          useCaseProvider.isSmsEnabled().execute().blockingGet()
        } catch (e: Exception) {
          false
        }
        // a verified user skips the otp page
        if (pageKey.equals("otp", ignoreCase = true) && isVerified) {
          // Submitting otp with no selection moves the flow on through submitPage, and
          // showOnboarding is set false meanwhile.
          submitSelection(null, "otp", false)
          setShowOnboarding(false)
          return
        }
        if (pageKey == "not_found") {
          finishOnboarding(buildRequest())
          return
        }
        currentPageKey.postValue(pageKey)
      }
      else -> currentPageKey.postValue(pageKey)
    }
  }

  /**
   * Makes the final submit from the preview page in any flow. It sends the cached preview page's
   * screenId, or -1 if none is cached, and flags the request as final. Progress goes to
   * onboardingLoading in ONBOARDING and to loadingState otherwise, and it is cleared before the
   * result is examined.
   */
  fun finishFromPreview() {
    if (flow == ScreenPurpose.ONBOARDING) {
      onboardingLoading.postValue(true)
    } else {
      loadingState.postValue(LoadState.LOADING)
    }
    val response = pageResponses["preview"]
    val request = buildRequest()
    request.params["current_screen_id"] = response?.screenId ?: -1
    request.isOnboarding = flow == ScreenPurpose.ONBOARDING
    request.isFinal = true
    request.isSubmit = true
    val disposable = useCaseProvider.finishOnboardingFlowUseCase().execute(request)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.mainThread())
        .subscribe({ result ->
          if (flow == ScreenPurpose.ONBOARDING) {
            onboardingLoading.postValue(false)
          } else {
            loadingState.postValue(LoadState.SUCCESS)
          }
          // A non-200 result posts its message; on success the response header is saved as the
          // user session before the result data is published.
          if (result.statusCode != 200) {
            errorData.postValue(result.message)
          } else {
            baseSessionManager.saveUserSession(result.header)
            finishOnboardingResult.postValue(result.data)
          }
        }, { e ->
          Timber.error(e)
          if (flow == ScreenPurpose.ONBOARDING) {
            onboardingLoading.postValue(false)
          } else {
            loadingState.postValue(LoadState.FAILED)
          }
          errorData.postValue(e.localizedMessage)
        })
    disposables.add(disposable)
  }

  /**
   * In ONBOARDING the back control is hidden when previousPageKey is null or equals "none" in any
   * case; other flows always show it.
   */
  private fun getBackStatus(response: PageResponse): VisibilityAction {
    return when (flow) {
      ScreenPurpose.ONBOARDING ->
        if (response.previousPageKey != null && !response.previousPageKey.equals("none", ignoreCase = true))
          VisibilityAction.SHOW
        else
          VisibilityAction.HIDE
      else -> VisibilityAction.SHOW
    }
  }

  /**
   * CHANGECLASS uses a fixed "Next" label, and every other flow uses the server's buttonText.
   */
  private fun getButtonText(response: PageResponse): String {
    return when (flow) {
      ScreenPurpose.ONBOARDING -> response.buttonText
      ScreenPurpose.CHANGECLASS -> "Next"
      else -> response.buttonText
    }
  }

  /**
   * Returns ENABLE only in ONBOARDING when a stored phone exists; storedPhone performs a blocking
   * read on each call.
   */
  private fun getAccountStatus(): VisibilityAction {
    return when (flow) {
      ScreenPurpose.ONBOARDING ->
        if (storedPhone.isNullOrBlank()) VisibilityAction.HIDE else VisibilityAction.ENABLE
      else -> VisibilityAction.HIDE
    }
  }

  /**
   * Sets the page controls from the cached response and does nothing if pageKey is not cached. It
   * writes several LiveData values with setValue, so it has to be called on the main thread. The
   * title is posted only when showTitle is true, so a page without one keeps the previous title.
   */
  fun showPage(pageKey: String) {
    val response = pageResponses[pageKey]
    if (response != null) {
      backStatus.postValue(getBackStatus(response))
      setAccountStatus(getAccountStatus())
      if (response.showTitle) {
        pageTitle.postValue(response.title)
      }
      nextButtonText.postValue(getButtonText(response))
      // The entry pages start, signup and otp hide every control and the header, whatever the
      // response says.
      if (arrayOf("start", "signup", "otp").contains(pageKey)) {
        skipStatus.value = VisibilityAction.HIDE
        nextStatus.value = VisibilityAction.HIDE
        footerStatus.value = VisibilityAction.HIDE
        previewStatus.value = VisibilityAction.HIDE
        setHeaderStatus(VisibilityAction.HIDE)
      } else {
        setHeaderStatus(VisibilityAction.SHOW)
        // A page with isNextEnabled false offers skip instead of next, with footer and preview
        // hidden. An enabled page hides skip and shows the footer, and the preview page replaces
        // the next button with the preview control and sets its screen title.
        if (!response.isNextEnabled) {
          nextStatus.value = VisibilityAction.HIDE
          footerStatus.value = VisibilityAction.HIDE
          skipStatus.value = VisibilityAction.SHOW
          previewStatus.value = VisibilityAction.HIDE
        } else {
          skipStatus.value = VisibilityAction.HIDE
          footerStatus.value = VisibilityAction.SHOW
          if (response.pageKey == "preview") {
            setScreenTitle(response.previewTitle)
            previewStatus.value = VisibilityAction.SHOW
            nextStatus.value = VisibilityAction.HIDE
          } else {
            previewStatus.value = VisibilityAction.HIDE
            nextStatus.value = VisibilityAction.SHOW
          }
        }
      }
    }
  }

  fun requestExit() {
    exitRequested.postValue(true)
  }

  /**
   * Closes the change-class flow once onNextPage sees the loader page. A null or non-200 status or
   * missing data all post FAILED with one fixed message. There is no observeOn, so the callbacks
   * run on the io thread and use postValue.
   */
  fun finishChangeClass() {
    val request = buildRequest()
    val disposable = useCaseProvider.finishChangeClassUseCase().execute(request)
        .subscribeOn(schedulerProvider.io())
        .subscribe({ response ->
          val statusCode = response.statusCode
          if (statusCode == null || statusCode != 200 || response.data == null) {
            loadingState.postValue(LoadState.FAILED)
            errorData.postValue("Unable to change class.")
          } else {
            loadingState.postValue(LoadState.SUCCESS)
            finishChangeClassResult.postValue(response.data)
          }
        }, {
          loadingState.postValue(LoadState.FAILED)
          errorData.postValue("Unable to change class.")
        })
    disposables.addAll(disposable)
  }

  /**
   * Runs for the last ONBOARDING page. Unless isSmsEnabled() returns true, read blockingly with
   * failure counted as false, the otp page is shown instead of finishing and the request is not
   * kept.
   */
  private fun finishIfVerified(request: OnboardingRequestParams) {
    val isVerified: Boolean = try {
      useCaseProvider.isSmsEnabled().execute().blockingGet()
    } catch (e: Exception) {
      false
    }
    if (!isVerified) {
      navigateToPage("otp")
    } else {
      finishOnboarding(request)
    }
  }

  /**
   * Marks the request as final and submitted. On a 200 with data it saves the session header,
   * stores the landing page and navigates to end; observeOn mainThread is what permits the direct
   * landingPage.value write. A non-200 or empty result posts FAILED without a message, while a
   * thrown error also posts its text.
   */
  private fun finishOnboarding(request: OnboardingRequestParams) {
    request.isFinal = true
    request.isSubmit = true
    loadingState.postValue(LoadState.LOADING)
    val disposable = useCaseProvider.finishOnboardingSessionUseCase().execute(request)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.mainThread())
        .subscribe({ result ->
          if (result.statusCode == 200 && result.data != null) {
            baseSessionManager.saveUserSession(result.header)
            landingPage.value = result.data.landingPage
            navigateToPage("end")
          } else {
            loadingState.postValue(LoadState.FAILED)
          }
        }, { e ->
          loadingState.postValue(LoadState.FAILED)
          errorData.postValue(e.localizedMessage)
        })
    disposables.add(disposable)
  }

  /**
   * Returns the value read blockingly from language(), or an empty string when that value is null
   * or the call fails.
   */
  fun getReferralCode(): String {
    var referralCode = ""
    try {
      val code = useCaseProvider.language().execute().blockingGet()
      if (code != null) {
        referralCode = code
      }
    } catch (e: Exception) {
    }
    return referralCode
  }

  /**
   * Builds the base request that every submit and finish starts from. Each stored selection is
   * copied only when it is positive or non-empty and its page is still in pageResponses, so pages
   * removed by clearPagesAfter or resetPages stop contributing; for example, klassId 5 is sent as
   * klass=5 only if a klass page is cached. getReferralCode performs blocking reads on the calling
   * thread.
   */
  private fun buildRequest(): OnboardingRequestParams {
    val request = OnboardingRequestParams(baseSessionManager.oauthToken, HashMap(), false)
    request.isOnboarding = flow == ScreenPurpose.ONBOARDING
    val schoolInOnboarding = selectedValues?.schoolInOnboarding
    if (schoolInOnboarding != null) {
      // school_in_onboarding is echoed back only in the ONBOARDING flow.
      when (flow) {
        ScreenPurpose.ONBOARDING -> request.params["school_in_onboarding"] = schoolInOnboarding
        else -> {
        }
      }
    }
    if ((selectedValues?.klassId ?: -1) > 0 && pageResponses.containsKey("klass")) {
      request.params["klass"] = selectedValues?.klassId!!
    }
    val referralCode = getReferralCode()
    if (!referralCode.isBlank()) {
      request.params["referral_code"] = referralCode
    }
    if ((selectedValues?.disciplineId ?: -1) > 0 && pageResponses.containsKey("discipline")) {
      request.params["discipline"] = selectedValues?.disciplineId!!
    }
    if ((selectedValues?.boardId ?: -1) > 0 && pageResponses.containsKey("board")) {
      request.params["board"] = selectedValues?.boardId!!
    }
    if (!selectedValues?.examIds.isNullOrEmpty() && pageResponses.containsKey("exam")) {
      request.examIds = selectedValues!!.examIds
    }
    if (!selectedValues?.purposeIds.isNullOrEmpty() && pageResponses.containsKey("purpose")) {
      request.purposeIds = selectedValues!!.purposeIds
    }
    // Explicit subjectIds take precedence, and ids are taken from the subjects list only when
    // subjectIds is empty; either way a subject page must be cached.
    if (!selectedValues?.subjectIds.isNullOrEmpty()) {
      if (pageResponses.containsKey("subject")) {
        request.subjectIds = selectedValues!!.subjectIds
      }
    } else if (!selectedValues?.subjects.isNullOrEmpty() && pageResponses.containsKey("subject")) {
      val subjectIds: MutableList<Int> = ArrayList()
      selectedValues?.subjects?.forEach { subjectIds.add(it.id) }
      if (subjectIds.isNotEmpty()) {
        request.subjectIds = subjectIds
      }
    }
    // state is sent only after submitSchool was called with isSkipped false; see skipStateCheck.
    if (!skipStateCheck) {
      if (!StringUtils.isEmpty(selectedValues?.state) && selectedValues?.state != null) {
        request.params["state"] = selectedValues?.state!!
      }
    }
    val referral = getReferralCode()
    if (!referral.isBlank()) {
      request.params["referral_code"] = referral
    }
    // location is sent when either the location page or the school page is cached.
    if (!selectedValues?.location.isNullOrEmpty()
        && (pageResponses.containsKey("location") || pageResponses.containsKey("school"))) {
      request.params["location"] = selectedValues?.location!!
    }
    request.sessionId = sessionId
    return request
  }

  /**
   * Routes a submit by the cached page for pageKey. A page marked isLastPage finishes the flow:
   * ONBOARDING through finishIfVerified, the two syllabus flows through finishChangeSyllabus,
   * while any other flow, CHANGECLASS included, does nothing. Otherwise LOADING is posted and the
   * next page is fetched by screen key in CHANGECLASS, or by the cached screenId elsewhere, with
   * -1 when the page is not cached.
   */
  private fun submitPage(request: OnboardingRequestParams, pageKey: String) {
    val response = pageResponses[pageKey]
    if (response?.isLastPage == true) {
      when (flow) {
        ScreenPurpose.ONBOARDING -> finishIfVerified(request)
        ScreenPurpose.CHANGESYLLABUSVIACHANGECLASS -> finishChangeSyllabus(request)
        ScreenPurpose.CHANGESYLLABUS -> finishChangeSyllabus(request)
        else -> {
        }
      }
    } else {
      loadingState.postValue(LoadState.LOADING)
      when (flow) {
        ScreenPurpose.CHANGECLASS -> fetchChangeClassPage(request, pageKey)
        else -> fetchNextPage(request, response?.screenId ?: -1)
      }
    }
  }

  /**
   * Asks classListUseCase for the page after screenId. The callbacks run on the io thread because
   * there is no observeOn, and a 200 with null data posts nothing, so the loading state stays as
   * submitPage left it.
   */
  private fun fetchNextPage(request: OnboardingRequestParams, screenId: Int) {
    request.params["current_screen_id"] = screenId
    request.isOnboarding = flow == ScreenPurpose.ONBOARDING
    val disposable = useCaseProvider.classListUseCase().execute(request)
        .subscribeOn(schedulerProvider.io())
        .subscribe({ response ->
          if (response.statusCode != 200) {
            loadingState.postValue(LoadState.FAILED)
            errorData.postValue(response.message)
          } else if (response.data != null) {
            loadingState.postValue(LoadState.SUCCESS)
            onNextPage(response.data!!)
          }
        }, { e ->
          loadingState.postValue(LoadState.FAILED)
          errorData.postValue(e.localizedMessage)
        })
    disposables.add(disposable)
  }

  /**
   * CHANGECLASS identifies the current page by its key instead of a screen id. SUCCESS is not
   * posted here; onNextPage posts it or finishes the flow.
   */
  private fun fetchChangeClassPage(request: OnboardingRequestParams, pageKey: String) {
    request.params["screen_key"] = pageKey
    val disposable = useCaseProvider.classDetailsUseCase().execute(request)
        .subscribeOn(schedulerProvider.io())
        .subscribe({ response ->
          if (response.statusCode != 200) {
            loadingState.postValue(LoadState.FAILED)
            errorData.postValue(response.message)
          } else if (response.data != null) {
            onNextPage(response.data!!)
          }
        }, { e ->
          loadingState.postValue(LoadState.FAILED)
          errorData.postValue(e.localizedMessage)
        })
    disposables.add(disposable)
  }

  /**
   * Applies a next-page response in order. Selections, page history, metadata, the located city
   * and the school search provider are stored first, then the current page is cached, so the
   * navigation at the end finds everything. schoolSearchProvider keeps its old value when the
   * response has none.
   */
  private fun onNextPage(data: NextPageResponse) {
    selectedValues = data.selectedValues
    cachePages(data.previousPages)
    pageMetadata = data.pageMetadata
    ipCityData = data.ipCityData
    data.schoolSearchProvider?.let { schoolSearchProvider = it }
    val response = data.currentPageResponse
    if (response != null) {
      cachePage(response)
    }
    // the change class flow ends when the server sends the loader page
    if (flow == ScreenPurpose.CHANGECLASS && data.currentPageResponse?.pageKey == "loader") {
      finishChangeClass()
      return
    }
    loadingState.postValue(LoadState.SUCCESS)
    navigateToPage(Page.getStringType(data.currentPageResponse?.pageKey))
  }

  /**
   * Wraps stateName in a Place that carries only the state, or returns null when stateName is
   * empty or null.
   */
  fun getPlaceFromState(): Place? {
    return if (!StringUtils.isEmpty(stateName)) {
      val place = Place().also {
        it.stateName = stateName
      }
      place
    } else null
  }

  fun getLocationResults(): LocationResults? {
    return locationResults
  }

  fun setShowOnboarding(show: Boolean) {
    showOnboarding.postValue(show)
  }

  /**
   * Keeps only the pages that are not start, signup or otp and have no previous page, and removes
   * every other cached page. The back target becomes such a page, or start when there is none; if
   * several qualify, the one met last in the map's unordered iteration wins.
   */
  fun resetPages() {
    val startPages = arrayOf("start", "signup", "otp")
    var firstPage: String? = null
    for ((key, value) in pageResponses) {
      if (!startPages.contains(key) && value.previousPageKey.isNullOrBlank()) {
        firstPage = key
        continue
      }
      pageResponses.remove(key)
    }
    setPreviousPageKey(firstPage ?: "start")
  }

  /**
   * Stores the id and passes it to countryCode() on the computation scheduler in a fire-and-forget
   * call whose result and errors are ignored.
   */
  fun saveSessionId(sessionId: String?) {
    this.sessionId = sessionId
    val disposable = useCaseProvider.countryCode().execute(sessionId)
        .subscribeOn(schedulerProvider.computation())
        .subscribe({ }, { })
    disposables.add(disposable)
  }

  /**
   * Reads verificationToken() blockingly on every access and yields null on any failure.
   */
  val storedPhone: String?
    get() {
      return try {
        useCaseProvider.verificationToken().execute().blockingGet()
      } catch (e: Exception) {
        null
      }
    }

  /**
   * Uses setValue, so it must run on the main thread.
   */
  fun clearSmsResult() {
    sendSmsResult.value = null
  }

  /**
   * Reads the stored country blockingly and returns null on failure.
   */
  fun getStoredCountry(): Country? {
    return try {
      useCaseProvider.country().execute().blockingGet()
    } catch (e: Exception) {
      null
    }
  }

  /**
   * Does nothing, not even posting an error, unless the country has an ISO code, the phone is
   * given and sendVerificationSms has stored a non-zero verificationId; a null code is sent as an
   * empty string. Success saves the returned OAuth tokens before posting verificationSuccess true.
   * A non-200 status, an HTTP error or any other error posts a message, false and FAILED.
   */
  fun verifyOtp(code: String?, phone: String?, country: Country?) {
    if (country?.isoCode != null && phone != null && verificationId != 0) {
      val params = HashMap<String, String>()
      params["phone"] = phone
      params["verification_code"] = code ?: ""
      params["verification_id"] = verificationId.toString()
      params["country_iso_code"] = country.isoCode!!
      loadingState.postValue(LoadState.LOADING)
      val request = AuthParamsRequest("OAuth " + baseSessionManager.oauthToken, params)
      val disposable = useCaseProvider.verifySmsCode().execute(request)
          .subscribeOn(schedulerProvider.io())
          .observeOn(schedulerProvider.mainThread())
          .subscribe({ response ->
            if (response != null) {
              if (response.statusCode != 200) {
                verificationError.postValue(response.message)
                verificationSuccess.postValue(false)
                loadingState.postValue(LoadState.FAILED)
              } else {
                response.data?.let { baseSessionManager.saveOauthToken(it.accessToken, it.refresh_token, it.expires_in) }
                verificationSuccess.postValue(true)
                loadingState.postValue(LoadState.SUCCESS)
              }
            }
          }, { e ->
            if (e is HttpException) {
              handleVerificationHttpError(e)
            } else {
              verificationError.postValue(e.localizedMessage)
            }
            verificationSuccess.postValue(false)
            loadingState.postValue(LoadState.FAILED)
          })
      disposables.add(disposable)
    }
  }

  /**
   * Reads the error body as an ApiResponse and posts its message. It falls back to the exception's
   * localizedMessage when the body is missing, unparsable or has no message, because runCatching
   * swallows the failure. An OkHttp response body can be read only once, so this call consumes it.
   */
  fun handleVerificationHttpError(ex: HttpException) {
    var message: String? = null
    runCatching {
      val errorBody = ex.response()?.errorBody()
      val response = gson.fromJson(errorBody?.string(), ApiResponse::class.java)
      message = response?.message
    }
    verificationError.postValue(message ?: ex.localizedMessage)
  }

  /**
   * Non-HTTP errors post their localizedMessage, which can be null.
   */
  fun handleError(e: Throwable?) {
    if (e is HttpException) {
      handleHttpError(e)
    } else {
      errorData.postValue(e?.localizedMessage)
    }
  }

  /**
   * Parses the error body the same way as handleVerificationHttpError, but the message goes to
   * errorData.
   */
  fun handleHttpError(ex: HttpException) {
    var message: String? = null
    runCatching {
      val errorBody = ex.response()?.errorBody()
      val response = gson.fromJson(errorBody?.string(), ApiResponse::class.java)
      message = response?.message
    }
    errorData.postValue(message ?: ex.localizedMessage)
  }

  fun getStoredUserName(): String? {
    return try {
      useCaseProvider.userName().execute().blockingGet()
    } catch (e: Exception) {
      null
    }
  }

  /**
   * Requests an SMS code, sending send_otp=1, the phone and the country's ISO code, with the OAuth
   * token prefixed by "OAuth ". On success the returned verificationId is stored for verifyOtp
   * before the response is published, and a 200 without data posts an empty error message.
   */
  fun sendVerificationSms(phoneNo: String, mCountry: Country) {
    loadingState.postValue(LoadState.LOADING)
    val params = HashMap<String, String>()
    params["send_otp"] = "1"
    params["phone"] = phoneNo
    params["country_iso_code"] = mCountry.isoCode
    val request = AuthParamsRequest("OAuth " + baseSessionManager.oauthToken, params)
    val disposable = useCaseProvider.sendSmsRequest().execute(request)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.mainThread())
        .subscribe({ response ->
          if (response.statusCode != 200) {
            loadingState.postValue(LoadState.FAILED)
            errorData.postValue(response.message)
          } else if (response.data != null) {
            setVerificationId(response.data.verificationId)
            loadingState.postValue(LoadState.SUCCESS)
            sendSmsResult.postValue(response)
          } else {
            loadingState.postValue(LoadState.FAILED)
            errorData.postValue("")
          }
        }, { e ->
          loadingState.postValue(LoadState.FAILED)
          handleError(e)
        })
    disposables.add(disposable)
  }

  /**
   * Reads the login state blockingly; a failure counts as not logged in.
   */
  fun isUserLoggedIn(): Boolean {
    return try {
      useCaseProvider.isLoggedIn().execute().blockingGet()
    } catch (e: Exception) {
      false
    }
  }

  /**
   * Writes the same flag through isResetRequired() and then isEnabled(), blocking on each. If the
   * first call throws, the second is skipped, and all errors are swallowed.
   */
  fun setOnboardingState(value: Boolean) {
    try {
      useCaseProvider.isResetRequired().execute(value).blockingAwait()
      useCaseProvider.isEnabled().execute(value).blockingAwait()
    } catch (e: Exception) {
    }
  }

  fun setLoadingState(state: LoadState) {
    loadingState.postValue(state)
  }

  /**
   * Rebuilt as a new HashMap on every read. Each key maps to the place names that matchCity
   * compares address parts with; the comparison is exact and case-sensitive.
   */
  private val cityCodeMap: Map<String, ArrayList<String>>
    get() {
      val result: MutableMap<String, ArrayList<String>> = HashMap()
      result["BOMAX"] = arrayListOf("Mumbai", "Bombay", "Thane", "Navi Mumbai", "Vashi", "Kalyan")
      result["PNQAX"] = arrayListOf("Pune", "Pimpri", "Chichwad", "Hinjewadi", "Wakad",
          "Shirur", "Shikrapur", "Sanaswadi", "Saswad", "Mahalunge", "Daund",
          "Baramati")
      result["NAGA1"] = arrayListOf("Nagpur", "Kamptee", "Koradi", "Kalamna", "Khaperkheda",
          "Savner", "Saoner", "Mauda", "Kanhan")
      result["STVA1"] = arrayListOf("Surat", "Kododara", "Kamrej")
      result["BLRAX"] = arrayListOf("Bangalore", "Bengaluru")
      result["MAAAX"] = arrayListOf("Chennai", "Madras")
      result["COKA1"] = arrayListOf("Kochi", "Cochin")
      result["HYDAX"] = arrayListOf("Hyderabad", "Cyberabad", "Secundrabad")
      result["AMDA1"] = arrayListOf("Ahmedabad", "Ahmadabad", "Gandhinagar")
      result["BHOA1"] = arrayListOf("Bhopal", "Sehore", "Hoshangabad")
      result["LKOA1"] = arrayListOf("Lucknow")
      result["JAIA1"] = arrayListOf("Jaipur")
      result["DELAX"] = arrayListOf("Delhi", "Gurugram", "Gurgaon", "New Delhi", "Noida",
          "Faridabad", "NCR", "Ghaziabad")
      result["IDRA1"] = arrayListOf("Indore", "Dewas", "Mhow", "Ujjain")
      result["IXCA1"] = arrayListOf("Chandigarh")
      result["RPRA1"] = arrayListOf("Raipur", "Bhilai", "Durg")
      result["BRCA1"] = arrayListOf("Vadodara", "Baroda", "Anand", "Halol")
      result["CCUA1"] = arrayListOf("Kolkata", "Calcutta", "Howrah", "saltlake")
      result["BBIA1"] = arrayListOf("Bhubaneshwar", "Cuttack", "Angul", "Talcher")
      result["VTZA1"] = arrayListOf("Vizag", "Vishakhapatanam")
      return result
    }

  /**
   * Picks the address text from the school result: vicinity for results flagged
   * isSchoolFromDrarorexSearch, otherwise a non-blank vicinity, then formattedAddress, else an
   * empty string.
   */
  private fun matchCity(results: LocationResults?, city: String?) {
    if (results != null) {
      val vicinity: String = when {
        results.isSchoolFromDrarorexSearch -> results.vicinity
        results.vicinity != null && !results.vicinity.isBlank() -> results.vicinity
        results.formattedAddress != null && !results.formattedAddress.isBlank() -> results.formattedAddress
        else -> ""
      }
      val cityCodes = cityCodeMap
      if (!StringUtils.isEmpty(vicinity)) {
        // posts the code of the first city whose name is one of the address parts
        for ((key, value) in cityCodes) {
          // Only comma-separated text is split, so an address with no comma never matches. Each
          // trimmed part must equal a listed name: for "Hinjewadi, Pune" the part Hinjewadi is
          // found in the PNQAX list, and PNQAX is posted.
          if (vicinity.isNotEmpty() && vicinity.contains(",")) {
            for (part in vicinity.split(",")) {
              if (part.isNotEmpty()) {
                if (value.contains(part.trim())) {
                  matchedCityCode.postValue(key)
                  return
                }
              }
            }
          }
        }
        return
      }
    }
  }

  /**
   * Finds the catalogue class whose klass equals the user's stored class, using -1 when none is
   * stored. The comparison is equals on Any, so a stored value matches only when it has both the
   * same type and the same value as klass.
   */
  fun getUserKlassId(): Int? {
    val klass = onboardingData?.klasses?.firstOrNull {
      val userKlass: Any = baseSessionManager.userClass ?: -1
      userKlass == it.klass
    }
    return klass?.id
  }

  /**
   * Submits the ids of the given subjects as the subject page answer with is_screen_skipped false,
   * replacing any subjectIds that buildRequest copied.
   */
  fun submitSubjects(selectedList: List<Subject>) {
    val ids: MutableList<Int> = ArrayList()
    selectedList.forEach { ids.add(it.id) }
    submitSubjectIds(ids)
  }

  fun submitSubjectIds(ids: List<Int>?) {
    val request = buildRequest()
    request.subjectIds = ids
    request.params["is_screen_skipped"] = false
    submitPage(request, "subject")
  }

  /**
   * Loads subject groups for the current selections and handles the result on the main thread. A
   * non-200 or null response posts FAILED and subjectsError true, while a 200 with null data posts
   * nothing.
   */
  fun loadSubjects() {
    loadingState.postValue(LoadState.LOADING)
    val disposable = useCaseProvider.subjectsUseCase().execute(buildRequest())
        .observeOn(schedulerProvider.mainThread())
        .subscribeOn(schedulerProvider.io())
        .subscribe({ response ->
          if (response != null && response.statusCode == 200) {
            if (response.data != null) {
              subjectsError.postValue(false)
              loadingState.postValue(LoadState.SUCCESS)
              subjectDataList = response.data!!.subjectsData
              if (subjectDataList != null) {
                selectedSubjects = flattenSubjects(subjectDataList!!)
              }
              val subjectData = response.data!!.subjectsData
              // When the response has no groups, subjectDataList is null or empty too, so
              // getMandatorySubjectIds returns an empty list and an empty id list is submitted for
              // the subject page.
              if (subjectData.isNullOrEmpty()) {
                // nothing to choose, so the mandatory subjects are submitted directly
                submitSubjectIds(getMandatorySubjectIds())
              } else {
                // Only ids present in selectedValues.subjectIds start out selected; the flattened
                // list is posted separately for observers of subjectsLive.
                subjectDataLiveData.postValue(markSelectedSubjects(selectedValues?.subjectIds))
                if (subjectDataList != null) {
                  subjectsLiveData.postValue(flattenSubjects(subjectDataList!!))
                }
              }
            }
          } else {
            loadingState.postValue(LoadState.FAILED)
            subjectsError.postValue(true)
          }
        }, {
          loadingState.postValue(LoadState.FAILED)
          subjectsError.postValue(true)
        })
    disposables.add(disposable)
  }

  /**
   * Concatenates the subjects of every group in order, skipping groups without a list.
   */
  private fun flattenSubjects(list: List<SubjectData>): List<Subject> {
    val subjects: MutableList<Subject> = ArrayList()
    for (data in list) {
      if (data.subjects != null) {
        subjects.addAll(data.subjects!!)
      }
    }
    return subjects
  }

  /**
   * Collects the ids of all subjects in groups flagged isMandatory from subjectDataList; a null or
   * empty list gives no ids.
   */
  private fun getMandatorySubjectIds(): List<Int> {
    val ids: MutableList<Int> = ArrayList()
    val dataList = subjectDataList
    if (dataList != null) {
      for (data in dataList) {
        if (data.isMandatory && data.subjects != null) {
          for (subject in data.subjects!!) {
            ids.add(subject.id)
          }
        }
      }
    }
    return ids
  }

  /**
   * Prepares groups for display by mutating the stored Subject and SubjectData objects in place,
   * and leaves groups with no subjects out of the result. A subject is selected when its id is in
   * ids and also in selectedValues.subjectIds; the caller passes that same list, so the two checks
   * agree.
   */
  private fun markSelectedSubjects(ids: List<Int>?): List<SubjectData> {
    val result = ArrayList<SubjectData>()
    val dataList = subjectDataList
    if (dataList != null) {
      for (data in dataList) {
        if (!data.subjects.isNullOrEmpty()) {
          val subjects = ArrayList<Subject>()
          val isMandatory = data.isMandatory
          val minimumSelection = data.minSelection
          if (data.subjects != null) {
            for (subject in data.subjects!!) {
              if (!ids.isNullOrEmpty()) {
                for (id in ids) {
                  if (subject.id == id) {
                    val size = selectedValues?.subjectIds?.size ?: 0
                    if (size > 0 && selectedValues?.subjectIds?.contains(id) == true) {
                      subject.selected = true
                    }
                  }
                }
              }
              // A mandatory group with minSelection 0 locks every subject. An optional group with
              // a positive minSelection also selects subjects flagged isDefault and leaves all of
              // them editable. Any other mix, such as mandatory with minSelection 2, makes
              // subjects neither editable nor locked.
              if (isMandatory && minimumSelection == 0) {
                subject.isLocked = true
              } else if (!isMandatory && minimumSelection > 0) {
                if (subject.isDefault == true) {
                  subject.selected = true
                }
                subject.isEditable = true
                subject.isLocked = false
              } else {
                subject.isEditable = false
                subject.isLocked = false
              }
              subjects.add(subject)
            }
          }
          data.subjects = subjects
          result.add(data)
        }
      }
    }
    return result
  }

  /**
   * Accepts a syllabus model only when onboardingData, selectedValues and currentPageResponse are
   * all present. It then replaces the catalogues and selections, caches the page and navigates to
   * its key. An incomplete or null model posts an empty error and finishes the screen.
   */
  fun onSyllabusLoaded(model: SyllabusDataModel?) {
    if (model?.onboardingData != null && model.selectedValues != null && model.currentPageResponse != null) {
      syllabusDataModel = model
      onboardingData = syllabusDataModel?.onboardingData
      selectedValues = syllabusDataModel?.selectedValues
      cachePage(model.currentPageResponse!!)
      navigateToPage(model.currentPageResponse!!.pageKey!!)
    } else {
      errorData.postValue("")
      finishActivity.postValue(true)
    }
  }

  /**
   * Fetches the change-syllabus data, maps it with SyllabusResponseMapper.INSTANCE and handles it
   * on the main thread. onSyllabusLoaded runs before syllabusData is posted, so observers get a
   * model whose state is already applied, and syllabusError false is posted even when
   * onSyllabusLoaded rejected the model.
   */
  fun loadSyllabus() {
    loadingState.postValue(LoadState.LOADING)
    val disposable = useCaseProvider.getChangeSyllabusInteractor().execute()
        .map(SyllabusResponseMapper.INSTANCE)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.mainThread())
        .subscribe({ model ->
          if (model != null) {
            loadingState.postValue(LoadState.SUCCESS)
            onSyllabusLoaded(model)
            syllabusData.postValue(model)
            syllabusError.postValue(false)
          } else {
            loadingState.postValue(LoadState.FAILED)
            syllabusError.postValue(true)
          }
        }, {
          loadingState.postValue(LoadState.FAILED)
          syllabusError.postValue(true)
        })
    disposables.add(disposable)
  }

  /**
   * Ends a syllabus flow; with no argument, a fresh buildRequest is made at call time. It handles
   * the result like finishOnboarding but through finishOnboardingUseCase: a 200 with data saves
   * the session, sets the landing page and navigates to end.
   */
  fun finishChangeSyllabus(request: OnboardingRequestParams = buildRequest()) {
    request.isFinal = true
    request.isSubmit = true
    loadingState.postValue(LoadState.LOADING)
    val disposable = useCaseProvider.finishOnboardingUseCase().execute(request)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.mainThread())
        .subscribe({ result ->
          if (result.statusCode == 200 && result.data != null) {
            baseSessionManager.saveUserSession(result.header)
            landingPage.value = result.data.landingPage
            navigateToPage("end")
          } else {
            loadingState.postValue(LoadState.FAILED)
          }
        }, { e ->
          loadingState.postValue(LoadState.FAILED)
          errorData.postValue(e.localizedMessage)
        })
    disposables.add(disposable)
  }

  fun setUnusedFlag(unusedFlag: Boolean) {
  }

}
