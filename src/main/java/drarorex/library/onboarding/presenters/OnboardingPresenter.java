/*
 * Runs a multi-page onboarding flow and a change-syllabus flow for a PageView, choosing each next
 * page by walking server-supplied PageFlow graphs against the answers given so far. Answers are
 * kept as Match objects in the insertion-ordered selections map, plus two separate fields for the
 * chosen place and school. loadOnboarding must run before any paging, because it fills
 * onboardingData from ChangeSyllabusData or from a startOnboarding call, and getPageFlow,
 * getPageCopy and createDataWrapper all read it; restart then shows the first page.
 * onMatchSelected records each answer, can post progress through updateStatus, and routes to
 * loading subjects, finishing onboarding or the next page wrapper. Network results arrive on
 * Retrofit callbacks and one RxJava chain, and each callback that touches the view first checks
 * isViewAttached.
 */
package drarorex.library.onboarding.presenters;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.auth.models.Country;
import drarorex.library.base.BasePresenter;
import drarorex.library.base.SessionManager;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.domain.interactor.onboarding.models.AuthParamsRequest;
import drarorex.library.domain.interactor.onboarding.usecases.SendVerificationSmsUseCase;
import drarorex.library.onboarding.data.OnboardingRemoteResource;
import drarorex.library.onboarding.models.Board;
import drarorex.library.onboarding.models.BoardsDataWrapper;
import drarorex.library.onboarding.models.ChangeSyllabusData;
import drarorex.library.onboarding.models.CityDataWrapper;
import drarorex.library.onboarding.models.Data;
import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.Exam;
import drarorex.library.onboarding.models.ExamsDataWrapper;
import drarorex.library.onboarding.models.FinishOnboardingData;
import drarorex.library.onboarding.models.FinishOnboardingResponse;
import drarorex.library.onboarding.models.Flow;
import drarorex.library.onboarding.models.IPCityData;
import drarorex.library.onboarding.models.Id;
import drarorex.library.onboarding.models.Klass;
import drarorex.library.onboarding.models.KlassesDataWrapper;
import drarorex.library.onboarding.models.LocationResults;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.models.OnboardingData;
import drarorex.library.onboarding.models.OnboardingItem;
import drarorex.library.onboarding.models.OnboardingStatusReponse;
import drarorex.library.onboarding.models.Page;
import drarorex.library.onboarding.models.PageCopy;
import drarorex.library.onboarding.models.PageFlow;
import drarorex.library.onboarding.models.Place;
import drarorex.library.onboarding.models.PreviewDataWrapper;
import drarorex.library.onboarding.models.Purpose;
import drarorex.library.onboarding.models.PurposeDataWrapper;
import drarorex.library.onboarding.models.SchoolDataWrapper;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;
import drarorex.library.onboarding.models.StartJourneyDataWrapper;
import drarorex.library.onboarding.models.StartOnboardingResponse;
import drarorex.library.onboarding.models.Stream;
import drarorex.library.onboarding.models.StreamDataWrapper;
import drarorex.library.onboarding.models.SubjectDataWrapper;
import drarorex.library.onboarding.models.SubjectResponseData;
import drarorex.library.onboarding.models.Value;
import drarorex.library.onboarding.models.VerifySmsCodeResponse;
import drarorex.library.onboarding.view.PageView;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.StringUtils;

/**
 * Presenter bound to a PageView; it holds all onboarding state in memory and turns server
 * page-flow data plus user answers into page ids and DataWrapper objects for the view.
 */
public class OnboardingPresenter extends BasePresenter<PageView> {

    private final int pageLimit = 15;

    /**
     * Page-flow node the user is on now; onMatchSelected matches its flows against the selections
     * to find the next page, and the routing methods move it forward to the node for the page
     * being shown.
     */
    private PageFlow currentPageFlow;
    /**
     * Catalog and flow data for the session: page flows, page titles, klasses, exams, boards,
     * streams, purposes and states; null until loadOnboarding or the startOnboarding response sets
     * it.
     */
    private OnboardingData onboardingData;
    /**
     * Payload of the finish-and-get-syllabus response; createDataWrapper passes it into the
     * StartJourneyDataWrapper built for page id 11.
     */
    private FinishOnboardingData finishOnboardingData;
    /**
     * Catalog lists used only by the get*Names lookups in submitSelections; loadOnboarding fills
     * them, and each lookup returns an empty list while its list is null.
     */
    private List<Klass> klasses;
    private List<Exam> exams;
    private List<Board> boards;
    private List<Purpose> purposes;
    private List<Stream> streams;
    /**
     * Subject groups from the last subjects response; the constructor sets it to an empty list, so
     * the loops over it in getLockedSubjectIds, hasSingleLockedSubject and buildOnboardingItems
     * run zero times before subjects load.
     */
    private List<SubjectResponseData.DataBean.SubjectsDataBean> subjectsData;
    /**
     * Flat list of every subject across all groups, rebuilt by flattenSubjects; null until the
     * first subjects load, in which case getSubjectNames returns an empty list.
     */
    private List<SubjectResponseData.DataBean.SubjectsDataBean.Subject> subjects;
    private int pageCount = 4;
    /**
     * Set to true by initFromOnboardingData when any page flow has the key "school";
     * buildRequestParams sends it as school_in_onboarding.
     */
    private boolean schoolInOnboarding = false;
    private SessionManager session;
    private OnboardingRemoteResource remote;
    /**
     * When changeSyllabus() is true the presenter edits an existing syllabus instead of first-time
     * onboarding: it swaps page copy, skips status posts, skips the extra onboarding params and
     * ends in submitSyllabusChange.
     */
    private ChangeSyllabusData changeSyllabusData;
    private com.google.android.gms.auth.api.phone.SmsRetrieverClient smsClient;

    /**
     * School picked on the "school" page; buildRequestParams turns it into school fields and
     * buildOnboardingItems adds it as the last preview row.
     */
    private LocationResults location;
    /**
     * City picked on the "location" page; buildRequestParams sends its place id, geolocation,
     * pincode and city.
     */
    private Place place;
    /**
     * Answers keyed by page key. Insertion order sets the order of preview rows and of the match
     * list fed to flow matching; putting an existing key again replaces the value but keeps its
     * first position, as LinkedHashMap does.
     */
    public LinkedHashMap<String, Match> selections = new LinkedHashMap<>();
    /**
     * Token taken from a "signup" match; when it is empty, the finish and status calls fall back
     * to the session's OAuth token and store the token they used once a finish call succeeds.
     */
    private String authToken;
    /**
     * States from the startOnboarding response, stored in OnboardingData and later handed to the
     * SchoolDataWrapper for page id 15.
     */
    private Value[] states;
    private PreferenceDataHelper prefs;
    private SendVerificationSmsUseCase interactor;



    /**
     * Only subjectsData gets a value here; the catalog lists, onboardingData and currentPageFlow
     * stay null until loadOnboarding and restart run.
     */
    public OnboardingPresenter(SessionManager session, ChangeSyllabusData changeSyllabusData, OnboardingRemoteResource remote, com.google.android.gms.auth.api.phone.SmsRetrieverClient smsClient,
                               PreferenceDataHelper prefs, SendVerificationSmsUseCase interactor) {
        subjectsData = new ArrayList<>();
        this.changeSyllabusData = changeSyllabusData;
        this.session = session;
        this.remote = remote;
        this.prefs = prefs;
        this.smsClient = smsClient;
        this.prefs = prefs;
        this.interactor = interactor;
    }

    /**
     * An OTP is requested on start only in first-time onboarding that prefs do not yet mark as
     * complete.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(isNotChangingSyllabus() && !isOnboardingComplete()){
            sendOtpIfNeeded();
        }
    }

    private boolean isNotChangingSyllabus() {
        return (changeSyllabusData == null ||
                !changeSyllabusData.changeSyllabus());
    }

    private boolean isOnboardingComplete() {
        return prefs.isOnboardingComplete();
    }

    /**
     * Needs a stored token, a stored phone number and an attached view. A nonzero stored
     * verification id means a code was already requested, so the page is shown with that id and no
     * new SMS is sent; a zero id triggers sendOtp.
     */
    private void sendOtpIfNeeded() {
        String token = prefs.getAuthToken();
        String number = prefs.getPhoneNumber();
        if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(number) && isViewAttached()) {
            int verificationId = prefs.getVerificationId();
            if (verificationId != 0) {
                getView().showPageWithTime(token, number, verificationId);
            } else {
                sendOtp(token, number);
            }
        }
    }
    /**
     * Requests a verification SMS through the use case. The call runs on the io scheduler and its
     * result is handled on the Android main thread, so the view can be touched directly in the
     * handlers.
     */
    private void sendOtp(String token, String number) {
        HashMap<String, String> params = new HashMap<>();
        params.put("send_otp", "1");
        params.put("phone", number);
        // The ISO code comes from the Country JSON stored in prefs, parsed with Gson at the time
        // of each call.
        params.put("country_iso_code", new Gson().fromJson(prefs.getCountryJson(), Country.class).getIsoCode());


        // The server expects the token with an "OAuth " prefix, the same form every remote call in
        // this presenter uses.
        AuthParamsRequest smsRequest = new AuthParamsRequest("OAuth " + token, params);
        interactor
                .execute(smsRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<SendVerificationSmsResponse>() {
                    @Override
                    public void accept(SendVerificationSmsResponse response) throws Exception {
                        onSmsSent(response);
                    }
                    // The view is told only when it is still attached and the response carries
                    // data; the verification id in the response replaces any stored one for the
                    // page shown.
                    private void onSmsSent(SendVerificationSmsResponse response) throws Exception {
                        if(isViewAttached() && response.getData() != null) {
                            Log.d("sms", "new api call in old presenter successful, forwarding params now...");
                            getView().showPageWithTime(token, number, response.getData().getVerificationId());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        onSmsError(error);
                    }
                    // Errors are only logged, so the view gets no message and stays where it was.
                    private void onSmsError(Throwable error) throws Exception{
                        Log.d("sms", "new api call in old presenter failed!!! exp = " +error.getLocalizedMessage());
                        error.printStackTrace();
                    }
                });
    }

    /**
     * Saves onboarding before the preview, school and location pages. Exam, purpose and subject
     * ids go as separate lists, and the other answers plus place, school and extra fields go in
     * the map from buildRequestParams.
     */
    public void finishOnboardingAndGetSyllabus(final Flow flow) {
        getView().showTutorial();
        Map<String, Object> map = buildRequestParams();
        List<Integer> exams_ids = getExamIds();
        List<Integer> purposeIds = getPurposeIds();
        List<Integer> subjectIds = getSubjectIds();


        if (TextUtils.isEmpty(authToken)) {
            authToken = session.getOauthToken();
        }

        Call<FinishOnboardingResponse> call = remote
                .finishOnboardingAndGetSyllabusDetails("OAuth " + authToken, exams_ids, purposeIds, map, subjectIds, true, true);
        call.enqueue(new Callback<FinishOnboardingResponse>() {
            @Override
            public void onResponse(Call<FinishOnboardingResponse> call, Response<FinishOnboardingResponse> response) {
                if (!isViewAttached()) return;

                // Success needs both an HTTP success and a body status code of 200. The token and
                // session header are saved, the payload is kept for the page 11 wrapper, and
                // currentPageFlow moves to the flow's next page before that page replaces the
                // current one.
                if (response.isSuccessful() && response.body().getStatusCode() == 200) {

                    session.saveOauthToken(authToken);
                    session.saveUserSession(response.body().getHeader());
                    finishOnboardingData = response.body().getData();
                    currentPageFlow = getPageFlow(flow.getNextPage().getKey());
                    int pageId = Page.getIntType(flow.getNextPage().getKey());
                    List<Id> ids = flow.getNextPage().getIds();
                    PageCopy pageCopy = getPageCopy(Page.getStringType(currentPageFlow.getKey()));
                    DataWrapper wrapper = createDataWrapper(pageId, pageCopy, ids);
                    replacePage(pageId, wrapper);
                } else if (response.body() != null) {
                    getView().clearPage();
                    getView().showErrorMessage(response.body().getMessage());
                }
            }

            // A network failure clears the page and calls navigateNext.
            @Override
            public void onFailure(Call<FinishOnboardingResponse> call, Throwable t) {
                if (!isViewAttached()) return;
                getView().clearPage();
                getView().navigateNext();
            }
        });
    }

    /**
     * Turns a page key into a scroll position counted from the end of the preview items. Example:
     * with 5 items and the key at index 1, the view gets 4; if the key occurs twice the later
     * index wins, and if it is absent index stays 0 and the view gets 5.
     */
    public void scrollToPage(@Page.StringValue String key) {
        List<OnboardingItem> items = this.buildOnboardingItems(selections, false);
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getKey().equals(key)) {
                index = i;
            }
        }
        int scrollTo = items.size() - index;
        getView().showPage(scrollTo);

    }

    /**
     * Starts Play services SMS retrieval so an incoming verification SMS can be read; the attached
     * listeners do nothing with the result.
     */
    public void startSmsRetriever() {
        com.google.android.gms.tasks.Task<Void> task = smsClient.startSmsRetriever();
        task.addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });
        task.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }
    /**
     * Flattens each answer into "selected_<key>" fields for the view, joining ids and catalog
     * names with commas. exams, purpose and subject use the plural "_ids" suffix, while klass,
     * board, discipline and preview use "_id". Example: klass ids [8] gives selected_klass_id "8"
     * plus the name of klass 8; preview gets no name field and "end" adds nothing.
     */
    public void submitSelections() {
        HashMap<String, Object> selectedValues = new HashMap<>();
        for (String key : selections.keySet()) {
            switch (key) {
                case "klass":
                    selectedValues.put("selected_" + key + "_id", TextUtils.join(",", selections.get(key).getIds()));
                    selectedValues.put("selected_" + key, TextUtils.join(",", getKlassNames(selections.get(key).getIds())));
                    break;
                case "exams":
                    selectedValues.put("selected_" + key + "_ids", TextUtils.join(",", selections.get(key).getIds()));
                    selectedValues.put("selected_" + key, TextUtils.join(",", getExamNames(selections.get(key).getIds())));
                    break;
                case "board":
                    selectedValues.put("selected_" + key + "_id", TextUtils.join(",", selections.get(key).getIds()));
                    selectedValues.put("selected_" + key, TextUtils.join(",", getBoardNames(selections.get(key).getIds())));
                    break;
                case "discipline":
                    selectedValues.put("selected_" + key + "_id", TextUtils.join(",", selections.get(key).getIds()));
                    selectedValues.put("selected_" + key, TextUtils.join(",", getStreamNames(selections.get(key).getIds())));
                    break;
                case "purpose":
                    selectedValues.put("selected_" + key + "_ids", TextUtils.join(",", selections.get(key).getIds()));
                    selectedValues.put("selected_" + key, TextUtils.join(",", getPurposeNames(selections.get(key).getIds())));
                    break;
                case "subject":
                    selectedValues.put("selected_" + key + "_ids", TextUtils.join(",", selections.get(key).getIds()));
                    selectedValues.put("selected_" + key, TextUtils.join(",", getSubjectNames(selections.get(key).getIds())));
                    break;
                case "preview":
                    selectedValues.put("selected_" + key + "_id", TextUtils.join(",", selections.get(key).getIds()));
                    break;
                case "end":
                    break;
            }
        }
        // The city's place id is sent as selected_location_id and the school's place id as
        // selected_school_id, following the field roles described above.
        if (place != null) {
            selectedValues.put("selected_location_id", place.getPlaceId());
        }
        if (location != null) {
            selectedValues.put("selected_school_id", location.getPlaceId());
        }
        getView().showPageValues(selectedValues);
    }

    /**
     * Rebuilds the first page from the cached onboardingData, so it needs loadOnboarding to have
     * set that data first.
     */
    public void restart() {
        if (isViewAttached()) {
            initFromOnboardingData(onboardingData);
        }
    }

    /**
     * Clears the answer for a page the user goes back to. In onboarding, "location" and "school"
     * only clear the place or school field, while other keys remove the stored match and give it
     * to the view so it can show what was picked. Unknown keys, for which getPageFlow returns
     * null, are ignored.
     */
    public void clearPageSelection(String key) {
        if (!isViewAttached()) return;


        if (!changeSyllabusData.changeSyllabus()) {
            currentPageFlow = getPageFlow(key);
            if(currentPageFlow == null) return;
            if(key.equalsIgnoreCase("location") || key.equalsIgnoreCase("school")) {
                if (key.equalsIgnoreCase("location")) {
                    place = null;
                } else if (key.equalsIgnoreCase("school")) {
                    location = null;
                }
            } else {
                Match match = selections.get(currentPageFlow.getKey());
                this.removeSelection(currentPageFlow.getKey());
                getView().showMatchDetails(match);
            }
        } else {
            // In change-syllabus mode the "change_syllabus" preview key is ignored; any other
            // known key removes its match, also clears the place or school field for those two
            // keys, and gives the removed match to the view.
            if(!(key.equals("change_syllabus"))) {
                currentPageFlow = getPageFlow(key);
                if (currentPageFlow != null) {
                    Match match = selections.get(currentPageFlow.getKey());
                    this.removeSelection(currentPageFlow.getKey());

                    if(currentPageFlow.getKey().equals("location")) {
                        place = null;
                    } else if(currentPageFlow.getKey().equals("school")) {
                        location = null;
                    }
                    getView().showMatchDetails(match);
                }
            }
        }
    }

    /**
     * The footer is enabled from the server's single-section footer flag.
     */
    private void showFooter(OnboardingData onboardingData){
        getView().setEnabled(onboardingData.isFooterSingleSection());
    }



    /**
     * Loads the data every later step reads. In change-syllabus mode it reuses the data held in
     * ChangeSyllabusData and shows either the klass page or the preview; otherwise it calls
     * startOnboarding and waits for restart to show the first page.
     */
    public void loadOnboarding() {
        if (changeSyllabusData.changeSyllabus()) {
            getView().refresh();
            onboardingData = changeSyllabusData.getOnboardingData();
            klasses = onboardingData.getKlasses();
            exams = onboardingData.getExams();
            boards = onboardingData.getBoards();
            purposes = onboardingData.getPurpose();
            streams = onboardingData.getStreams();
            // async is true here, so subject rows take names from each preselected Match's own
            // subject list, since subjectsData is still empty at this point.
            List<OnboardingItem> onboardingItems = buildOnboardingItems(changeSyllabusData.getPreselections(), true);
            PageCopy pageCopy = new PageCopy("change_syllabus", "Change Your Syllabus", "", "Preview", "Continue");
            final PreviewDataWrapper wrapper = new PreviewDataWrapper(pageCopy, onboardingItems, true);
            // When the class itself is being changed, the flow is walked from "start" to the klass
            // page; otherwise the preview (page id 12) is shown with a "Continue" action.
            if (changeSyllabusData.changeKlass()) {
                restorePage("klass");
                getView().showToast("Change Syllabus");
            } else {
                showPage(12, wrapper);
            }

            showFooter(onboardingData);

        } else {
            getView().navigateBack();
            Call<StartOnboardingResponse> startOnboarding = remote.startOnboarding();
            startOnboarding.enqueue(new Callback<StartOnboardingResponse>() {
                @Override
                public void onResponse(Call<StartOnboardingResponse> call, Response<StartOnboardingResponse> response) {
                    if (!isViewAttached()) return;
                    // The catalog lists are copied out of the response and wrapped into a new
                    // OnboardingData; note the response's discipline list becomes the streams
                    // list.
                    if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                        klasses = response.body().getData().getKlasses();
                        exams = response.body().getData().getExams();
                        boards = response.body().getData().getBoards();
                        purposes = response.body().getData().getPurpose();
                        streams = response.body().getData().getDiscipline();
                        states = response.body().getData().getStates();
                        onboardingData = new OnboardingData(klasses, exams, streams, boards, response.body().getData().getPageFlows(), response.body().getData().getTitles(), response.body().getData().getRecommendedExamsCount(), purposes, states, response.body().getData().isFooterSingleSection());
                        // The title shown comes from the page copy keyed "start"; getPageCopy
                        // returns null if no such copy is in the response.
                        getView().showTitle(getPageCopy("start").getTitle());
                        showFooter(onboardingData);
                    } else if(response.body() != null){
                        getView().showErrorMessage(response.body().getMessage());
                    } else {
                        getView().navigateNext();
                    }
                }

                @Override
                public void onFailure(Call<StartOnboardingResponse> call, Throwable t) {
                    if(!isViewAttached()) return;
                    getView().navigateNext();
                }
            });
        }
    }

    public void setOnboardingFlag(boolean prefFlag) {
        prefs.setOnboardingFlag(prefFlag);
    }

    /**
     * Posts the entered values with the token. A successful HTTP response whose status equals
     * "success" in any case hands the token to showWarning; any other response or a failure passes
     * a short message string to navigateTo.
     */
    public void verifySmsCode(final String phone,final int otp,final String verifyTimeStamp,final String authToken, final Country country) {
        Map<String, String> map = new androidx.collection.ArrayMap<>(2);
        map.put("phone", verifyTimeStamp);
        map.put("verification_code", phone);
        map.put("verification_id", String.valueOf(otp));
        map.put("country_iso_code", country.getIsoCode());

        Call<VerifySmsCodeResponse> verifyOtpCall = remote.verifySmsCode("OAuth " + authToken, map);
        verifyOtpCall.enqueue(new Callback<VerifySmsCodeResponse>() {
            @Override
            public void onResponse(Call<VerifySmsCodeResponse> call, Response<VerifySmsCodeResponse> response) {
                if (!isViewAttached()) return;
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    getView().showWarning(authToken);
                } else {
                    getView().navigateTo("OTP not verified");
                }
            }

            @Override
            public void onFailure(Call<VerifySmsCodeResponse> call, Throwable t) {
                if (!isViewAttached()) return;
                getView().navigateTo("Something went wrong");
            }
        });
    }

    public void setSmsFlag(boolean prefFlag) {
        prefs.setSmsFlag(prefFlag);
    }



    /**
     * Main step when the user answers a page. It stores the answer, optionally posts progress,
     * finds the first matching flow out of the current page, and then either loads subjects, saves
     * onboarding, submits a syllabus change, finishes onboarding, or builds and shows the next
     * page.
     */
    public void onMatchSelected(Match match, boolean async) {
        // "signup" and "preview" answers are not stored; "location" and "school" answers fill the
        // place and school fields, and a "school" match with no location leaves the old school in
        // place.
        if (!match.getKey().equals("signup") && !match.getKey().equals("preview")) {
            if(match.getKey().equals("location") || match.getKey().equals("school")) {
                if (match.getKey().equals("location")) {
                    place = match.getPlace();
                } else if (match.getKey().equals("school") && match.getLocation() != null) {
                    location = match.getLocation();
                }
            } else {
                putSelection(match);
            }

            // Progress is posted only in first-time onboarding and only when async is true;
            // loadSubjects passes false for the subject answer it builds itself.
            if (!changeSyllabusData.changeSyllabus() && async) {
                updateStatus(buildRequestParams());
            }

        }
        // The signup page's access token is kept for the finish and status calls.
        if (match.getKey().equals("signup")) {
            authToken = match.getAccessToken();
        }

        int nextPageId;
        List<Id> ids = new ArrayList<>();

        Flow nextFlow = null;
        List<Match> matches = new ArrayList<>();
        // The match list is built in selection-insertion order from every stored answer, not just
        // the one just given.
        for (String key : selections.keySet()) {
            matches.add(selections.get(key));
        }
        // The first flow whose matchesFlow accepts the answers wins, so the order of flows in the
        // server data sets their priority.
        for (Flow flow : currentPageFlow.getFlows()) {
            if (flow.matchesFlow(matches)) {
                nextFlow = flow;
                break;
            }
        }

        // In change-syllabus mode, reaching a dead end or the "end" page submits the change and
        // stops routing.
        if (changeSyllabusData.changeSyllabus() && (nextFlow == null || nextFlow.getNextPage().getKey().equals("end"))) {
            submitSyllabusChange();
            return;
        }

        // Subject pages need a subjects fetch before they can be built, and the preview, school
        // and location pages are reached only after finishOnboardingAndGetSyllabus saves
        // onboarding, so both return here.
        if (nextFlow != null) {
            if (nextFlow.getNextPage().getKey().equalsIgnoreCase("subject")) {
                loadSubjects(nextFlow);
                return;
            } else if (nextFlow.getNextPage().getKey().equalsIgnoreCase("preview")) {
                finishOnboardingAndGetSyllabus(nextFlow);
                return;
            } else if (nextFlow.getNextPage().getKey().equalsIgnoreCase("school") || nextFlow.getNextPage().getKey().equalsIgnoreCase("location")) {
                finishOnboardingAndGetSyllabus(nextFlow);
                return;
            }
        }

        // No matching flow is treated like page id 14, which finishes onboarding;
        // finishOnboardingFlow builds its request from the stored answers, so a null flow is
        // passed through.
        if (nextFlow == null) {
            nextPageId = 14;
        } else {
            nextPageId = Page.getIntType(nextFlow.getNextPage().getKey());
            ids = nextFlow.getNextPage().getIds();
        }
        if (nextPageId == 14) {
            finishOnboardingFlow(nextFlow);
            // After finishing, the answer just given and the place and school fields are cleared.
            this.removeSelection(match.getKey());
            place = null;
            location = null;
        } else {
            // Page id 13 in change-syllabus mode replaces the view with the preview (page id 12)
            // using a "Change Syllabus" button and an async-built item list.
            if (nextPageId == 13) {
                if (changeSyllabusData.changeSyllabus()) {
                    PageCopy pageCopy = new PageCopy("change_syllabus", "Change Your Syllabus", "", "Preview", "Change Syllabus");
                    List<OnboardingItem> onboardingItems = buildOnboardingItems(selections, true);
                    final PreviewDataWrapper wrapper = new PreviewDataWrapper(pageCopy, onboardingItems, false);
                    replacePage(12, wrapper);
                } else {
                    // Unverified users in unfinished onboarding get page id 9 with the "signup"
                    // page copy and the flag that SMS verification was shown; otherwise onboarding
                    // is finished.
                    if (!prefs.isSmsVerified()){
                        if (!prefs.isOnboardingComplete()) {
                                prefs.setSmsVerificationShown(true);
                            showPage(9, createDataWrapper(9, getPageCopy(Page.getStringType("signup")), null));
                            return;
                        }
                        else {
                            pageCount = 100;
                            finishOnboardingFlow(nextFlow);
                            return;
                        }
                    }
                    else {
                        pageCount = 100;
                        finishOnboardingFlow(nextFlow);
                        return;
                    }
                }
            } else {
                // nextFlow is not null here, because a null flow was turned into page id 14 above;
                // currentPageFlow moves to the node of the page about to be shown.
                currentPageFlow = getPageFlow(nextFlow.getNextPage().getKey());
                PageCopy pageCopy = getPageCopy(Page.getStringType(currentPageFlow.getKey()));
                // The page after "start" is added with showPage; later pages replace the current
                // page data with replacePage.
                if (match.getKey().equals("start")) {
                    showPage(nextPageId, createDataWrapper(nextPageId, pageCopy, ids));
                } else {
                    replacePage(nextPageId, createDataWrapper(nextPageId, pageCopy, ids));
                }
            }
        }
    }

    /**
     * Used only in change-syllabus mode: seeds the current page selection with a copy of the
     * preselected ids for the key, then walks from the "start" flow's first flow to that page;
     * nothing happens when the key has no preselection.
     */
    public void restorePage(@Page.StringValue String key) {
        if (changeSyllabusData.getPreselections().get(key) != null) {
            changeSyllabusData.setCurrentPageSelection(new Match(key, new ArrayList<>(changeSyllabusData.getPreselections().get(key).getIds())));
            for (PageFlow pageFlow : onboardingData.getPageFlows()) {
                if (pageFlow.getKey().equals("start")) {
                    currentPageFlow = pageFlow;
                    break;
                }
            }
            // The first flow out of "start" is taken without matching; if it leads to page id 14
            // nothing is shown.
            int nextPageId = Page.getIntType(currentPageFlow.getFlows().get(0).getNextPage().getKey());
            if (nextPageId == 14) {
                return;
            }
            List<Id> ids = currentPageFlow.getFlows().get(0).getNextPage().getIds();
            currentPageFlow = getPageFlow(currentPageFlow.getFlows().get(0).getNextPage().getKey());
            DataWrapper wrapper = createDataWrapper(nextPageId, getPageCopy(Page.getStringType(currentPageFlow.getKey())), ids);
            // A "not_found" key still updates currentPageFlow and the page selection above but
            // shows no page.
            if (!"not_found".equals(key)) {
                navigateToPage(key, wrapper);
            }
        }
    }

    /**
     * Replaces any earlier answer for the same page key.
     */
    private void putSelection(Match match) {
        selections.put(match.getKey(), match);
    }

    /**
     * Sends the change-syllabus request. Exam, purpose and subject ids go as lists, and each other
     * key sends only its first id; unlike buildRequestParams, no place, school or onboarding
     * extras are added and no token is passed.
     */
    private void submitSyllabusChange() {
        getView().dismiss();
        Map<String, Object> map = new HashMap<>();
        List<Integer> exams_ids = new ArrayList<>();
        List<Integer> purposeIds = new ArrayList<>();
        List<Integer> subjectIds = new ArrayList<>();
        for (Map.Entry<String, Match> entry : selections.entrySet()) {
            if (entry.getKey().equals("exams")) {
                exams_ids = entry.getValue().getIds();
            } else if (entry.getKey().equalsIgnoreCase("purpose")) {
                purposeIds = entry.getValue().getIds();
            } else if (entry.getKey().equalsIgnoreCase("subject")) {
                subjectIds = entry.getValue().getIds();
            } else {
                // Keys with an empty id list are left out of the map.
                if (entry.getValue().getIds().size() > 0) {
                    map.put(entry.getKey(), entry.getValue().getIds().get(0));
                }
            }
        }

        Call<FinishOnboardingResponse> call = remote.changeSyllabus(exams_ids, purposeIds, map, subjectIds,true, true);
        call.enqueue(new Callback<FinishOnboardingResponse>() {
            @Override
            public void onResponse(Call<FinishOnboardingResponse> call, Response<FinishOnboardingResponse> response) {
                if (!isViewAttached()) return;
                getView().reset();
                // Success needs HTTP success and body status 200; the new session header is saved
                // before showRetry, and a non-200 body shows the server message.
                if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                    session.saveUserSession(response.body().getHeader());
                    getView().showRetry();
                } else if(response.body() != null){
                    getView().showErrorMessage(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<FinishOnboardingResponse> call, Throwable t) {
                if (!isViewAttached()) return;
                getView().reset();
                getView().navigateNext();
            }
        });
    }

    /**
     * Fetches subject groups for the current answers, then either skips the subject page when
     * there is nothing to choose or replaces the current page with it.
     */
    private void loadSubjects(final Flow nextFlow) {
        getView().dismiss();
        Map<String, Object> map = buildRequestParams();
        List<Integer> exams_ids = getExamIds();
        List<Integer> purpose_ids = getPurposeIds();
        Call<SubjectResponseData> call = remote.getSubjects(map, exams_ids, purpose_ids);
        call.enqueue(new Callback<SubjectResponseData>() {
            @Override
            public void onResponse(Call<SubjectResponseData> call, Response<SubjectResponseData> response) {
                if (!isViewAttached()) return;
                getView().reset();
                if (response.isSuccessful()) {
                    SubjectResponseData subjectResponseData = response.body();
                    if (subjectResponseData.getStatus_code() == 200) {
                        subjectsData = subjectResponseData.getData().getSubjects_data();
                        subjects = flattenSubjects(subjectsData);
                        currentPageFlow = getPageFlow(nextFlow.getNextPage().getKey());
                        // Nothing to choose means one locked group or no groups at all. The locked
                        // ids, empty when there are no groups, are stored under "subject" and fed
                        // back into onMatchSelected, so routing continues past the subject page
                        // without showing it.
                        if (hasSingleLockedSubject() || subjectResponseData.getData().getSubjects_data().size() == 0) {
                            Flow matchingFlow = null;
                            List<Match> matches = new ArrayList<>();
                            for (String key : selections.keySet()) {
                                matches.add(selections.get(key));
                            }
                            for (Flow flow : currentPageFlow.getFlows()) {
                                if (flow.matchesFlow(matches)) {
                                    matchingFlow = flow;
                                    break;
                                }
                            }

                            // The first flow out of the subject page that accepts the current
                            // answers gives the key for the auto-built match.
                            Match match = new Match(matchingFlow.getNextPage().getKey(), getLockedSubjectIds());

                            selections.put("subject", match);
                            onMatchSelected(match, false);
                        } else {
                            int nextpageId = Page.getIntType(nextFlow.getNextPage().getKey());
                            List<Id> ids = nextFlow.getNextPage().getIds();
                            if (isViewAttached())
                                replacePage(nextpageId, createDataWrapper(nextpageId, getPageCopy(Page.getStringType(currentPageFlow.getKey())), ids));
                        }
                    } else {
                        if (isViewAttached())
                            getView().showErrorMessage(subjectResponseData.getMessage());
                    }
                } else {
                    // On an HTTP error the raw error body is logged and shown; an IOException
                    // while reading it is only printed.
                    try {
                        String errorBody = response.errorBody().string();
                        Log.e("error", errorBody);
                        if (isViewAttached())
                            getView().showErrorMessage(errorBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SubjectResponseData> call, Throwable t) {
                // A network failure only resets the view, so the user stays on the previous page.
                if (!isViewAttached()) return;
                getView().reset();
            }
        });
    }

    /**
     * Final save of onboarding. On HTTP success with body status 200 it stores the token and
     * session header and then chains to fetchCourseHeader; a non-200 body shows the message and a
     * network failure calls navigateNext.
     */
    private void finishOnboardingFlow(final Flow key) {
        getView().dismiss();
        Map<String, Object> map = buildRequestParams();
        List<Integer> exams_ids = getExamIds();
        List<Integer> purposeIds = getPurposeIds();
        List<Integer> subjectIds = getSubjectIds();

        if (TextUtils.isEmpty(authToken)) {
            authToken = session.getOauthToken();
        }

        Call<FinishOnboardingResponse> call = remote.finishOnboarding("OAuth " + authToken, exams_ids, purposeIds, subjectIds, map, true, true);

        call.enqueue(new Callback<FinishOnboardingResponse>() {
            @Override
            public void onResponse(Call<FinishOnboardingResponse> call, Response<FinishOnboardingResponse> response) {
                if (!isViewAttached()) return;
                getView().reset();
                if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                    session.saveOauthToken(authToken);
                    session.saveUserSession(response.body().getHeader());
                    fetchCourseHeader();
                } else if(response.body() != null){
                    getView().showErrorMessage(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<FinishOnboardingResponse> call, Throwable t) {
                if (!isViewAttached()) return;
                getView().reset();
                getView().navigateNext();
            }
        });
    }

    /**
     * Returns catalog boards in the order of the given ids, skipping ids not in the catalog, and
     * marks those in the current "board" answer as selected. It only sets flags;
     * clearSelectionState resets them when the answer is removed.
     */
    private List<Board> getSelectedBoards(List<Id> ids) {
        List<Board> list = new ArrayList<>();

        for (Id id : ids) {

            for (Board board : onboardingData.getBoards()) {
                if (board.getId() == id.getId()) {
                    if(selections.containsKey("board") && selections.get("board").getIds().contains(id.getId())) {
                        board.setSelected(true);
                    }
                    list.add(board);
                }
            }
        }
        return list;
    }

    /**
     * Maps klass ids to names through a lookup map; an id missing from the catalog adds a null
     * entry, and a null or empty catalog gives an empty list.
     */
    private List<String> getKlassNames(List<Integer> ids) {
        List<String> list = new ArrayList<>();
        Map<Integer, String> map = new HashMap<>();

        if(klasses != null && klasses.size() > 0) {
            for (Klass klass : klasses) {
                map.put(klass.getId(), klass.getKlass());
            }

            for (Integer id : ids) {
                list.add(map.get(id));
            }
        }

        return list;
    }

    private List<String> getStreamNames(List<Integer> ids) {
        List<String> list = new ArrayList<>();
        Map<Integer, String> map = new HashMap<>();

        if(streams != null && streams.size() > 0) {
            for (Stream stream : streams) {
                map.put(stream.getId(), stream.getLabel());
            }

            for (Integer id : ids) {
                list.add(map.get(id));
            }
        }

        return list;
    }

    /**
     * Same pattern as the board lookup: exams in id order, with those in the current "exams"
     * answer marked as selected.
     */
    private List<Exam> getSelectedExams(List<Id> ids) {
        List<Exam> list = new ArrayList<>();
        for (Id id : ids) {
            for (Exam exam : onboardingData.getExams()) {
                if (exam.getId() == id.getId()){
                    if(selections.containsKey("exams") && selections.get("exams").getIds().contains(id.getId())) {
                        exam.setSelected(true);
                    }
                    list.add(exam);
                }
            }
        }
        return list;
    }

    /**
     * Same pattern for klasses; every klass except "12+" also gets the "th" superscript, for
     * example "10" shown with "th".
     */
    private List<Klass> getSelectedKlasses(List<Id> ids) {
        List<Klass> list = new ArrayList<>();
        for (Id id : ids) {
            for (Klass klass : onboardingData.getKlasses()) {
                if (klass.getId() == id.getId()) {
                    if(selections.containsKey("klass") && selections.get("klass").getIds().contains(id.getId())) {
                        klass.setSelected(true);
                    }
                    if (!klass.getKlass().equalsIgnoreCase("12+"))
                        klass.setSuperScript("th");
                    list.add(klass);
                }
            }
        }
        return list;
    }

    /**
     * Collects the ids of all subjects in locked groups; these are the ids auto-selected when the
     * subject page is skipped.
     */
    private List<Integer> getLockedSubjectIds() {
        List<Integer> ids = new ArrayList<>();
        for (SubjectResponseData.DataBean.SubjectsDataBean subjectsDataBean : subjectsData) {
            if (subjectsDataBean.isIs_locked())
                for (SubjectResponseData.DataBean.SubjectsDataBean.Subject subject : subjectsDataBean.getSubjects()) {
                    ids.add(subject.getId());
                }
        }
        return ids;
    }

    /**
     * Builds the preview rows from a set of answers, in map order. Keys other than klass, exams,
     * board, discipline, subject and purpose map to -1 and add no row; place and school rows are
     * added at the end. async chooses where subject names come from.
     */
    private List<OnboardingItem> buildOnboardingItems(LinkedHashMap<String, Match> matches, boolean async) {
        List<OnboardingItem> items = new ArrayList<>();
        for (Map.Entry<String, Match> entry : matches.entrySet()) {
            int key = -1;
            String displayKey = Page.getStringType(entry.getKey());
            switch (entry.getKey()) {
                case "klass":
                    key = 0;
                    break;
                case "exams":
                    key = 1;
                    break;
                case "board":
                    key = 2;
                    break;
                case "discipline":
                    key = 3;
                    break;
                case "subject":
                    key = 4;
                    break;
                case "purpose":
                    key = 5;
                    break;
            }
            switch (key) {
                case 0: {
                    // Klass, board and discipline rows show only the first id of the answer.
                    for (Klass klass : onboardingData.getKlasses()) {
                        if (klass.getId() == entry.getValue().getIds().get(0)) {
                            OnboardingItem onboardingItem = new OnboardingItem(displayKey, getPageLabel(displayKey), klass.getKlass());
                            items.add(onboardingItem);
                            break;
                        }
                    }
                }
                break;
                case 1: {
                    String ex = "";
                    // Exam names are joined with ", " in catalog order, not answer order. Example:
                    // catalog ids 1, 2, 3 and answer ids [3, 1] give "name of 1, name of 3".
                    for (Exam exam : onboardingData.getExams()) {
                        if (entry.getValue() != null) {
                            for (Integer id : entry.getValue().getIds()) {
                                if (id == exam.getId()) {
                                    if (!TextUtils.isEmpty(ex)) {
                                        ex = ex + ", ";
                                    }
                                    ex = ex + (exam.getDisplayName());
                                    break;
                                }
                            }
                        }
                    }
                    OnboardingItem onboardingItem = new OnboardingItem(displayKey, getPageLabel(displayKey), ex);
                    items.add(onboardingItem);

                }
                break;
                case 2: {
                    String board = "";
                    for (Board b : onboardingData.getBoards()) {
                        if (b.getId() == entry.getValue().getIds().get(0)) {
                            board = b.getDisplayName();
                            break;
                        }
                    }
                    OnboardingItem onboardingItem = new OnboardingItem(displayKey, getPageLabel(displayKey), board);
                    items.add(onboardingItem);
                }
                break;
                case 3: {
                    String stream = "";
                    for (Stream s : onboardingData.getStreams()) {
                        if (s.getId() == entry.getValue().getIds().get(0)) {
                            stream = s.getLabel();
                            break;
                        }
                    }
                    OnboardingItem onboardingItem = new OnboardingItem(displayKey, getPageLabel(displayKey), stream);
                    items.add(onboardingItem);
                }
                break;
                case 4: {
                    String subj = "";

                    // With async false, subject names come from the loaded groups and are joined
                    // with a plain comma; with async true they come from the subjects held inside
                    // the Match itself, joined with ", ".
                    if (!async) {
                        for (SubjectResponseData.DataBean.SubjectsDataBean subjectsDataBean : subjectsData) {
                            if (entry.getValue() != null) {
                                for (SubjectResponseData.DataBean.SubjectsDataBean.Subject subject : subjectsDataBean.getSubjects()) {
                                    for (Integer id : entry.getValue().getIds()) {
                                        if (subject.getId() == id) {
                                            if (!TextUtils.isEmpty(subj)) {
                                                subj = subj + ",";
                                            }
                                            subj = subj + (subject.getName());
                                        }
                                    }
                                }
                            }
                        }
                        OnboardingItem onboardingItem = new OnboardingItem(displayKey, getPageLabel(displayKey), subj);
                        items.add(onboardingItem);

                    } else {
                        for (SubjectResponseData.DataBean.SubjectsDataBean.Subject subject : entry.getValue().getSubject()) {
                            if (!TextUtils.isEmpty(subj)) {
                                subj = subj + ", ";
                            }
                            subj = subj + subject.getName();
                        }
                        OnboardingItem onboardingItem = new OnboardingItem(displayKey, getPageLabel(displayKey), subj);
                        items.add(onboardingItem);
                        break;
                    }
                }
                break;
                case 5: {
                    String purposeStr = "";
                    // Purpose names are joined with a plain comma in catalog order.
                    for (Purpose p : onboardingData.getPurpose()) {
                        if (entry.getValue() != null) {
                            for (Integer id : entry.getValue().getIds()) {
                                if (p.getId() == id) {
                                    if (!TextUtils.isEmpty(purposeStr))
                                        purposeStr = purposeStr + ",";
                                    purposeStr = purposeStr + p.getPurpose();
                                }
                            }
                        }
                    }
                    OnboardingItem onboardingItem = new OnboardingItem(displayKey, getPageLabel(displayKey), purposeStr);
                    items.add(onboardingItem);
                }
                break;
            }
        }

        if (place != null) {
            // The place row reads as its name followed by ", " and its secondary info.
            OnboardingItem onboardingItem = new OnboardingItem("location", getPageLabel("location"), place.getName() + ", " + place.getSecondaryInfo());
            items.add(onboardingItem);
        }

        if (location != null) {
            OnboardingItem onboardingItem = new OnboardingItem("school", getPageLabel("school"), location.getName());
            items.add(onboardingItem);
        }

        return items;
    }

    /**
     * Returns the first title whose key matches, or null when none does.
     */
    private PageCopy getPageCopy(@Page.StringValue String key) {
        PageCopy pageCopy = null;
        for (PageCopy copy : onboardingData.getTitles()) {
            if (copy.getKey().equals(key)) {
                pageCopy = copy;
                break;
            }
        }
        return pageCopy;
    }

    /**
     * Returns null when there are no page flows or no flow has the key; several callers read the
     * result without a null check.
     */
    private PageFlow getPageFlow(String key) {
        if (onboardingData.getPageFlows() == null || onboardingData.getPageFlows().isEmpty()) {
            return null;
        }
        PageFlow pageFlow = null;
        for (PageFlow flow : onboardingData.getPageFlows()) {
            if (flow.getKey().equals(key)) {
                pageFlow = flow;
                break;
            }
        }
        return pageFlow;
    }

    /**
     * Unlike getPageCopy, the last matching title wins here, and "" is returned when none matches.
     */
    private String getPageLabel(@Page.StringValue String key) {
        String pageLabel = "";
        for (PageCopy pageCopy : onboardingData.getTitles()) {
            if (pageCopy.getKey().equals(key)) {
                pageLabel = pageCopy.getLabel();
            }
        }
        return pageLabel;
    }

    /**
     * Same pattern as the other lookups: purposes in id order, with those in the current "purpose"
     * answer marked as selected.
     */
    private List<Purpose> getSelectedPurposes(List<Id> ids) {
        List<Purpose> list = new ArrayList<>();
        for (Id id : ids) {
            for (Purpose purpose : onboardingData.getPurpose()) {
                if (purpose.getId() == id.getId()) {
                    if(selections.containsKey("purpose") && selections.get("purpose").getIds().contains(id.getId())) {
                        purpose.setSelected(true);
                    }
                    list.add(purpose);
                }
            }
        }
        return list;
    }

    /**
     * Maps purpose ids to purpose text; a missing id adds null, and a null or empty list gives an
     * empty result.
     */
    private List<String> getPurposeNames(List<Integer> ids) {
        List<String> list = new ArrayList<>();
        Map<Integer, String> map = new HashMap<>();

        if(purposes != null && purposes.size() > 0) {
            for (Purpose purpose : purposes) {
                map.put(purpose.getId(), purpose.getPurpose());
            }

            for (Integer id : ids) {
                list.add(map.get(id));
            }
        }
        return list;
    }

    /**
     * Maps board ids to board names with the same rules as the other name lookups.
     */
    private List<String> getBoardNames(List<Integer> ids) {
        List<String> list = new ArrayList<>();
        Map<Integer, String> map = new HashMap<>();

        if(boards != null && boards.size() > 0) {
            for (Board board : boards) {
                map.put(board.getId(), board.getName());
            }

            for (Integer id : ids) {
                list.add(map.get(id));
            }
        }

        return list;
    }

    /**
     * Maps exam ids to exam names with the same rules as the other name lookups.
     */
    private List<String> getExamNames(List<Integer> ids) {
        List<String> list = new ArrayList<>();
        Map<Integer, String> map = new HashMap<>();

        if(exams != null && exams.size() > 0) {
            for (Exam exam : exams) {
                map.put(exam.getId(), exam.getName());
            }

            for (Integer id : ids) {
                list.add(map.get(id));
            }
        }
        return list;
    }

    /**
     * Same pattern for streams, checked against the "discipline" answer.
     */
    private List<Stream> getSelectedStreams(List<Id> ids) {
        List<Stream> list = new ArrayList<>();
        for (Id id : ids) {
            for (Stream stream : onboardingData.getStreams()) {
                if (stream.getId() == id.getId()) {
                    if(selections.containsKey("discipline") && selections.get("discipline").getIds().contains(id.getId())) {
                        stream.setSelected(true);
                    }
                    list.add(stream);
                }
            }
        }
        return list;
    }

    /**
     * Maps subject ids to names using the flat subject list, so it depends on loadSubjects having
     * run.
     */
    private List<String> getSubjectNames(List<Integer> ids) {
        List<String> list = new ArrayList<>();
        Map<Integer, String> map = new HashMap<>();

        if(subjects != null && subjects.size() > 0) {
            for (SubjectResponseData.DataBean.SubjectsDataBean.Subject subject : subjects) {
                map.put(subject.getId(), subject.getName());
            }

            for (Integer id : ids) {
                list.add(map.get(id));
            }
        }

        return list;
    }

    /**
     * Replaces the subjects field and returns the same list, so the assignment in loadSubjects
     * stores the list built here.
     */
    private List<SubjectResponseData.DataBean.SubjectsDataBean.Subject> flattenSubjects(List<SubjectResponseData.DataBean.SubjectsDataBean> subjectsData) {
        this.subjects = new ArrayList<>();

        for (SubjectResponseData.DataBean.SubjectsDataBean subjectsDataBean : subjectsData) {
            this.subjects.addAll(subjectsDataBean.getSubjects());
        }

        return this.subjects;
    }

    /**
     * Builds the subject page data. Groups with no subjects are dropped. Subjects in the given ids
     * that are also in the "subject" answer are marked selected. A locked group with min_required
     * 0 locks each subject; an unlocked group with min_required above 0 marks each subject
     * required and selects those already locked; any other group clears both flags.
     */
    private List<SubjectResponseData.DataBean.SubjectsDataBean> getSubjectsWithSelection(List<Id> ids) {
        List<SubjectResponseData.DataBean.SubjectsDataBean> list = new ArrayList<>();
        for (SubjectResponseData.DataBean.SubjectsDataBean subjectsDataBean : subjectsData) {
            List<SubjectResponseData.DataBean.SubjectsDataBean.Subject> subjectList = new ArrayList<>();
            if (subjectsDataBean.getSubjects().size() > 0) {
                boolean isLocked = subjectsDataBean.isIs_locked();
                int minRequired = subjectsDataBean.getMin_required();

                for (SubjectResponseData.DataBean.SubjectsDataBean.Subject subject : subjectsDataBean.getSubjects()) {
                    if (ids.size() > 0) {
                        for (Id id : ids) {
                            if (subject.getId() == id.getId() && selections.containsKey("subject") && selections.get("subject").getIds().contains(id.getId())) {
                                subject.setSelected(true);
                            }
                        }
                    }
                    if (isLocked && minRequired == 0) {
                        subject.setLocked(true);

                    } else if (!isLocked && minRequired > 0) {
                        if (subject.isLocked()) {
                            subject.setSelected(true);
                        }
                        subject.setRequired(true);
                    } else {
                        subject.setRequired(false);
                        subject.setLocked(false);
                    }
                    subjectList.add(subject);
                }

                // The group's subject list is replaced by the rebuilt list of the same subject
                // objects, so the flags set above stay on the shared subjectsData.
                subjectsDataBean.setSubjects(subjectList);
                list.add(subjectsDataBean);
            }

        }
        return list;
    }

    /**
     * Maps a page id to its wrapper type and fills it from the catalogs, selections and mode
     * flags; page ids not listed return null. Ids 8 and 9 both give a CityDataWrapper, 8 with no
     * place and 9 with the current place.
     */
    private DataWrapper createDataWrapper(@Page.IntValue int pageType, PageCopy pageCopy, List<Id> ids) {
        switch (pageType) {
            case 2:
                return new KlassesDataWrapper(pageCopy, getSelectedKlasses(ids), changeSyllabusData.changeSyllabus(), onboardingData.isFooterSingleSection());

            case 3:
                return new PurposeDataWrapper(pageCopy, getSelectedPurposes(ids), changeSyllabusData.changeSyllabus(), onboardingData.isFooterSingleSection());

            case 4:
                return new ExamsDataWrapper(pageCopy, getSelectedExams(ids), onboardingData.getRecommendedExamsCount(), changeSyllabusData.changeSyllabus(), onboardingData.isFooterSingleSection());

            case 5:
                return new StreamDataWrapper(pageCopy, getSelectedStreams(ids), changeSyllabusData.changeSyllabus(), onboardingData.isFooterSingleSection());

            case 6:
                return new BoardsDataWrapper(pageCopy, getSelectedBoards(ids), changeSyllabusData.changeSyllabus(), onboardingData.isFooterSingleSection());

            case 7:
                return new SubjectDataWrapper(pageCopy, getSubjectsWithSelection(ids), changeSyllabusData.changeSyllabus(), onboardingData.isFooterSingleSection());

            case 8:
                return new CityDataWrapper(pageCopy, null, onboardingData.isFooterSingleSection());

            case 15:
                return new SchoolDataWrapper(pageCopy, null, onboardingData.getStates(), onboardingData.isFooterSingleSection());

            case 12:
                return new PreviewDataWrapper(pageCopy, buildOnboardingItems(selections, changeSyllabusData.changeSyllabus()), changeSyllabusData.changeSyllabus(), onboardingData.isFooterSingleSection());

            case 11:
                return new StartJourneyDataWrapper(pageCopy, buildOnboardingItems(selections, changeSyllabusData.changeSyllabus()), changeSyllabusData.changeSyllabus(), finishOnboardingData, onboardingData.isFooterSingleSection());

            case 9:
                return new CityDataWrapper(pageCopy, place, onboardingData.isFooterSingleSection());

            default:
                return null;
        }
    }

    /**
     * True only when there is exactly one group and it is locked.
     */
    private boolean hasSingleLockedSubject() {
        if (subjectsData.size() == 1) {
            return subjectsData.get(0).isIs_locked();
        }
        return false;
    }

    /**
     * Removing an answer also clears the selected flags on the matching catalog items, so a page
     * built later does not show stale ticks.
     */
    private void removeSelection(String key) {
        selections.remove(key);
        clearSelectionState(key);
    }

    /**
     * Resets selected flags for purpose, klass, board, exams or discipline; other keys, such as
     * subject, leave flags unchanged.
     */
    private void clearSelectionState(String key) {
        if (key.equalsIgnoreCase("purpose") && onboardingData.getPurpose() != null) {
            for (int i = 0; i < onboardingData.getPurpose().size(); i++) {
                onboardingData.getPurpose().get(i).setSelected(false);
            }
        } else if (key.equalsIgnoreCase("klass") && onboardingData.getKlasses() != null) {
            for (int i = 0; i < onboardingData.getKlasses().size(); i++) {
                onboardingData.getKlasses().get(i).setSelected(false);
            }
        } else if (key.equalsIgnoreCase("board") && onboardingData.getBoards() != null) {
            for (int i = 0; i < onboardingData.getBoards().size(); i++) {
                onboardingData.getBoards().get(i).setSelected(false);
            }
        } else if (key.equalsIgnoreCase("exams") && onboardingData.getExams() != null) {
            for (int i = 0; i < onboardingData.getExams().size(); i++) {
                onboardingData.getExams().get(i).setSelected(false);
            }
        } else if (key.equalsIgnoreCase("discipline") && onboardingData.getStreams() != null) {
            for (int i = 0; i < onboardingData.getStreams().size(); i++) {
                onboardingData.getStreams().get(i).setSelected(false);
            }
        }
    }

    /**
     * Last call after onboarding is saved: an HTTP success stores the returned session header and
     * calls showEmpty without checking the body status code, while an HTTP error or failure calls
     * navigateNext.
     */
    private void fetchCourseHeader() {
        Call<StartOnboardingResponse> call = remote.getCourseHeader(true, true);
        call.enqueue(new Callback<StartOnboardingResponse>() {
            @Override
            public void onResponse(Call<StartOnboardingResponse> call, Response<StartOnboardingResponse> response) {
                if (!isViewAttached()) return;
                getView().reset();
                if (response.isSuccessful()) {
                    session.saveUserSession(response.body().getHeader());
                    getView().showEmpty();
                } else {
                    getView().navigateNext();
                }
            }

            @Override
            public void onFailure(Call<StartOnboardingResponse> call, Throwable t) {
                if (!isViewAttached()) return;
                getView().reset();
                getView().navigateNext();
            }
        });
    }

    /**
     * Sets the start node, records whether a school page exists, then shows the page reached by
     * the first flow out of "start". currentPageFlow moves to that page's node so the next answer
     * is matched from there.
     */
    private void initFromOnboardingData(OnboardingData onboardingData) {
        this.onboardingData = onboardingData;
        for (PageFlow pageFlow : this.onboardingData.getPageFlows()) {
            if (pageFlow.getKey().equals("start")) {
                currentPageFlow = pageFlow;
                break;
            }
        }

        for (PageFlow pageFlow : this.onboardingData.getPageFlows()) {
            if (pageFlow.getKey().equals("school")) {
                schoolInOnboarding = true;
                break;
            }
        }

        // If the first flow leads straight to page id 14, no page is shown.
        int nextpageId = Page.getIntType(currentPageFlow.getFlows().get(0).getNextPage().getKey());
        if (nextpageId == 14) {
            return;
        }
        List<Id> ids = currentPageFlow.getFlows().get(0).getNextPage().getIds();
        currentPageFlow = getPageFlow(currentPageFlow.getFlows().get(0).getNextPage().getKey());
        DataWrapper wrapper = createDataWrapper(nextpageId, getPageCopy(Page.getStringType(currentPageFlow.getKey())), ids);
        showPage(nextpageId, wrapper);
    }

    /**
     * Walks forward from the current node until it reaches the page with the given key, each step
     * taking the first flow whose matches are all in the current answers and rebuilding the
     * wrapper for that page. If the current node already has the key, the passed wrapper is shown
     * as is.
     */
    private void navigateToPage(@Page.StringValue String key, DataWrapper wrapper) {
        List<Match> matches = new ArrayList<>();
        for (String k : selections.keySet()) {
            matches.add(selections.get(k));
        }
        while (!key.equals(currentPageFlow.getKey())) {
            Flow flow = null;
            for (Flow f : currentPageFlow.getFlows()) {
                if (matches.containsAll(f.getMatches())) {
                    flow = f;
                    break;
                }
            }
            currentPageFlow = getPageFlow(flow.getNextPage().getKey());
            wrapper = createDataWrapper(Page.getIntType(flow.getNextPage().getKey()), getPageCopy(Page.getStringType(currentPageFlow.getKey())), flow.getNextPage().getIds());
        }

        showPage(Page.getIntType(currentPageFlow.getKey()), wrapper);
    }

    /**
     * Posts the current answers as progress when at least one answer exists. On HTTP success it
     * gives the view the school search provider, the IP-based city name and a coordinates JSON;
     * failures are ignored.
     */
    public void updateStatus(final Map<String, Object> map) {
        List<Integer> exams_ids = getExamIds();
        List<Integer> purposeIds = getPurposeIds();
        List<Integer> subjectIds = getSubjectIds();


        if (selections != null && selections.size() > 0) {
            if (TextUtils.isEmpty(authToken)) {
                authToken = session.getOauthToken();
            }

            Call<OnboardingStatusReponse> statusCall = remote.
                    updateOnboardingStatus("OAuth " + authToken, exams_ids, purposeIds, subjectIds, map, true, true);
            statusCall.enqueue(new Callback<OnboardingStatusReponse>() {
                @Override
                public void onResponse(Call<OnboardingStatusReponse> call, Response<OnboardingStatusReponse> response) {
                    if (!isViewAttached()) return;
                    if (response.isSuccessful()) {
                        Data data = response.body().getData();
                        String schoolSearchProvider = data.getSchoolSearchProvider();
                        IPCityData ipCityData = data.getIpCityData();
                        String cityName = "";
                        String coords  = "";
                        if (ipCityData != null) {
                            cityName = data.getIpCityData().getCityName();

                            try {
                                // Coordinates are sent only when both are present and above 0.0.
                                // Example: 12.9 and 77.5 give the JSON from AppUtils.toLatLngJson,
                                // while a latitude of 0.0 or a negative value leaves coords as "".
                                // Any exception in this step also leaves it empty.
                                if (data.getIpCityData().getLatitude() != null && data.getIpCityData().getLatitude() > 0.0  &&
                                        data.getIpCityData().getLongitude() != null && data.getIpCityData().getLongitude() > 0.0) {

                                    coords = AppUtils.toLatLngJson(data.getIpCityData().getLatitude(), data.getIpCityData().getLongitude());
                                }
                            } catch (Exception ex) {

                            }
                        }
                        getView().showPageWithText(schoolSearchProvider, cityName, coords);
                    }
                }
                @Override
                public void onFailure(Call<OnboardingStatusReponse> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Adds a page to the view; page id 9 shows the progress bar and every other page hides it.
     */
    private void showPage(@Page.IntValue int pageId, DataWrapper wrapper) {
        getView().showPageData(pageId, wrapper);
        if (pageId == 9)
            getView().showProgressBar();
        else getView().hideProgressBar();
    }

    /**
     * Replaces the current page's data, with the same progress bar rule as showPage.
     */
    private void replacePage(@Page.IntValue int pageId, DataWrapper wrapper) {
        getView().updatePageData(pageId, wrapper);
        if (pageId == 9)
            getView().showProgressBar();
        else getView().hideProgressBar();
    }

    /**
     * Returns the ids of the "exams" answer, or a new empty list when there is none.
     */
    private List<Integer> getExamIds() {
        List<Integer> exams_ids = new ArrayList<>();
        if (selections != null && selections.size() > 0) {
            for (Map.Entry<String, Match> entry : selections.entrySet()) {
                if (entry.getKey().equals("exams")) {
                    exams_ids = entry.getValue().getIds();
                    break;
                }
            }
        }
        return exams_ids;
    }

    /**
     * Returns the ids of the "subject" answer, or a new empty list when there is none.
     */
    private List<Integer> getSubjectIds() {
        List<Integer> subject_ids = new ArrayList<>();
        if (selections != null && selections.size() > 0) {
            for (Map.Entry<String, Match> entry : selections.entrySet()) {
                if (entry.getKey().equals("subject")) {
                    subject_ids = entry.getValue().getIds();
                    break;
                }
            }
        }
        return subject_ids;
    }

    /**
     * Returns the ids of the "purpose" answer, or a new empty list when there is none.
     */
    private List<Integer> getPurposeIds() {
        List<Integer> purpose_ids = new ArrayList<>();
        if (selections != null && selections.size() > 0) {
            for (Map.Entry<String, Match> entry : selections.entrySet()) {
                if (entry.getKey().equals("purpose")) {
                    purpose_ids = entry.getValue().getIds();
                    break;
                }
            }
        }
        return purpose_ids;
    }

    /**
     * Builds the shared request map. Each answer except purpose, exams and subject sends its first
     * id under its own key; for example, klass [8], board [2] and exams [4, 6] give klass 8 and
     * board 2, while the exam ids travel separately through getExamIds.
     */
    private Map<String, Object> buildRequestParams() {
        Map<String, Object> map = new HashMap<>();
        if (selections != null && selections.size() > 0) {
            for (Map.Entry<String, Match> entry : selections.entrySet()) {
                if (!entry.getKey().equals("purpose") && !entry.getKey().equals("exams") && !entry.getKey().equals("subject")) {
                    List<Integer> ids = entry.getValue().getIds();
                    if (ids.size() > 0) {
                        map.put(entry.getKey(), ids.get(0));
                    }
                }
            }
        }

        // City fields are added only when present; city prefers getCityName and falls back to
        // getCity.
        if (place != null) {
            if (place.getLatLng() != null)
                    map.put("geolocation", place.getLatLong());
            if (!TextUtils.isEmpty(place.getPlaceId()))
                map.put("location", place.getPlaceId());
            if (!TextUtils.isEmpty(place.getPostalCode()))
                map.put("pincode", place.getPostalCode());
            if (!TextUtils.isEmpty(place.getCityName()))
                map.put("city", place.getCityName());
            else if(!TextUtils.isEmpty(place.getCity()))
                map.put("city", place.getCity());
        }

        // A manually added school sends its city place id, city geolocation and typed name. A
        // school from the in-app search sends its id and search type. Any other school sends its
        // place id, with the search type taken from vicinity first and formatted address second.
        if (location != null) {
            if (location.isSchoolAdded()){
                if (!TextUtils.isEmpty(location.getPlaceId())){
                    map.put("city_place_id", location.getPlaceId());
                }

                if (location.getLatLng() != null){
                    map.put("city_geolocation", location.getLatLong());
                }

                map.put("school_name_manual", location.getSchoolName());

            } else {
                if (location.isSchoolFromDrarorexSearch()){
                    map.put("school_id", location.getSchoolId());
                    map.put("school_search_type", location.getSelectedSearchType());
                } else {
                    map.put("school", location.getPlaceId());
                    if (location.getVicinity() != null && location.getVicinity().length() > 0){
                        map.put("school_search_type", "near_by_search");
                    } else if (location.getFormattedAddress() != null && location.getFormattedAddress().length() > 0){
                        map.put("school_search_type", "text_by_search");
                    }
                }

            }

        }

        // First-time onboarding also sends the school-page flag, the experiment code and any
        // stored referral code.
        if (!changeSyllabusData.changeSyllabus()) {
            map.put("school_in_onboarding", schoolInOnboarding);
            map.put("onboarding_experiment_code", onboardingData.getOnboardingExperimentCode());
            String refCode = prefs.getReferralCode();
            if (!TextUtils.isEmpty(refCode)){
                map.put("referral_code", refCode);
            }
        }

        return map;
    }

    /**
     * Posts progress for a picked city without storing it in the place field; the picked name and
     * place id override the city and location entries built from the stored place. A null place
     * posts nothing.
     */
    public void onPlaceSelected(Place place) {
        if (place != null) {
            Map<String, Object> map = buildRequestParams();
            if (!StringUtils.isNullOrEmpty(place.getName())) {
                map.put("city", place.getName());
            }
            if (!StringUtils.isNullOrEmpty(place.getPlaceId())) {

                map.put("location", place.getPlaceId());
            }
            updateStatus(map);
        }
    }
}
