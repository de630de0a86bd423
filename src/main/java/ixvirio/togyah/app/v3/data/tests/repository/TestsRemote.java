/*
 * Declares the HTTP endpoints for custom tests and test-series tests as a Retrofit interface:
 * listing subjects, creating a test, fetching questions and instructions, starting, recording
 * answers, finishing, reports, downloads and bookmarks. Every call returns an RxJava Single
 * wrapping a BaseResponse, so callers receive one parsed body or an error. Many templates place an
 * encoded test-series path directly after the version prefix, so the caller is responsible for its
 * slashes. The nested TestsRemoteDefaults class fills in default tab and HTML arguments for two
 * report calls. Before doing so, it lets a runtime patch from the crash-reporting SDK answer
 * instead.
 */
package ixvirio.togyah.app.v3.data.tests.repository;

import ixvirio.togyah.app.v3.data.tests.models.CreateTest;
import ixvirio.togyah.app.v3.data.tests.models.FinishTestData;
import ixvirio.togyah.app.v3.data.tests.models.SingleTestData;
import ixvirio.togyah.app.v3.data.tests.models.TestDetails;
import ixvirio.togyah.app.v3.data.tests.models.TestDownloadData;
import ixvirio.togyah.app.v3.data.tests.models.TestReportData;
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesData;
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesOverviewData;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestData;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestsAttemptedData;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import drarorex.library.response.BaseResponse;

public interface TestsRemote {

    /**
     * Takes no arguments; the subjects for building a custom test come back in CustomTestData.
     */
    @GET("api/v5.0/custom-tests/subjects/")
    Single<BaseResponse<CustomTestData>> getCustomTest();

    /**
     * Form-encoded: Retrofit writes one chapter_ids pair per list element, so chapterIds [3, 7]
     * becomes chapter_ids=3&chapter_ids=7; duration goes out as a plain integer number of minutes.
     */
    @FormUrlEncoded
    @POST("api/v5.2/custom-tests/create-test/")
    Single<BaseResponse<CreateTest>> createTest(
            @Field("chapter_ids") List<Long> chapterIds,
            @Field("duration") int durationInMinutes,
            @Field("subject_id") long subjectId,
            @Field("subject_slug") String subjectSlug);

    @GET("api/v5.0/custom-tests/{id}/solve/")
    Single<BaseResponse<TestDetails>> getCustomTestQuestions(
            @Path("id") long id);

    /**
     * Takes the test id as a String, unlike getCustomTestQuestions which takes a long; the answer
     * sheet id travels as a form field, not in the path.
     */
    @FormUrlEncoded
    @POST("api/v5.0/custom-tests/{id}/finish/")
    Single<BaseResponse<FinishTestData>> submitCustomTest(
            @Path("id") String id,
            @Field("answer_sheet_id") long answerSheetId);

    @GET("api/v5.0/custom-tests/")
    Single<BaseResponse<CustomTestsAttemptedData>> getCustomTestsAttempted();

    /**
     * With encoded = true the path value is inserted as-is, slashes included, and the template has
     * no slash on either side of it, so it must start and end with one: "/tests/abc/" and 12 give
     * api/v5.0/tests/abc/test/12/solve/.
     */
    @GET("api/v5.0{test_series_path}test/{test_id}/solve/")
    Single<BaseResponse<TestDetails>> getTestQuestionsRequest(
            @Path(value = "test_series_path", encoded = true) String testSeriesPath,
            @Path("test_id") long testId);

    /**
     * Same path rule as getTestQuestionsRequest, but on the v5.1 prefix and without the solve
     * suffix.
     */
    @GET("api/v5.1{test_series_path}test/{test_id}/")
    Single<BaseResponse<SingleTestData>> getTestInstructions(
            @Path(value = "test_series_path", encoded = true) String testSeriesPath,
            @Path("test_id") long testId);

    /**
     * POST with no body or form fields; only the path identifies the test, and the reply has the
     * same TestDetails shape as the solve call.
     */
    @POST("api/v5.0{test_series_path}test/{test_id}/start/")
    Single<BaseResponse<TestDetails>> startTestRequest(
            @Path(value = "test_series_path", encoded = true) String testSeriesPath,
            @Path("test_id") long testId);

    @GET("api/v5.1/tests/test-series-exams/")
    Single<BaseResponse<TestSeriesOverviewData>> getTestSeriesOverview();

    /**
     * Here the encoded path is the whole tail after the version prefix; the boolean is sent as the
     * INCLUDE-HEADER-COURSE header with the text true or false.
     */
    @GET("api/v5.1{test_series_path}")
    Single<BaseResponse<TestSeriesData>> getTestSeries(
            @Path(value = "test_series_path", encoded = true) String testSeriesPath,
            @Header("INCLUDE-HEADER-COURSE") boolean forceRefresh);

    @GET("api/v5.1/tests/previous-papers-exams/")
    Single<BaseResponse<TestSeriesOverviewData>> getPreviousPapersCollections();

    /**
     * Each answers element becomes its own form pair, and every entry of map is added as a further
     * field beside them.
     */
    @FormUrlEncoded
    @POST("api/v5.1{test_series_path}test/{test_id}/finish/")
    Single<BaseResponse<FinishTestData>> submitTest(
            @Field("answers") List<String> answers,
            @FieldMap Map<String, String> map,
            @Path(value = "test_series_path", encoded = true) String path,
            @Path("test_id") String id);

    /**
     * Returns an untyped body, so callers only learn success or failure; choice repeats once per
     * selected option id.
     */
    @FormUrlEncoded
    @POST("api/v5.1/record-answer/")
    Single<BaseResponse<Object>> submitTestQuestion(
            @Field("choice") List<Long> options,
            @FieldMap Map<String, String> map);

    /**
     * Path keys use camelCase here, so they must match these annotations rather than the
     * snake_case ones above; TestsRemoteDefaults.getReportOverviewWithDefaults supplies "overview"
     * and true when the last two are omitted.
     */
    @GET("api/v5.0{testSeriesPath}test/{testId}/report/")
    Single<BaseResponse<TestReportData>> getReportOverview(
            @Path(value = "testSeriesPath", encoded = true) String testSeriesPath,
            @Path("testId") long testId,
            @Query("type_of_data") String tabType,
            @Query("app_html") boolean ifMinHtml); //Default Is true

    /**
     * Same as getReportOverview with one more path segment, the paper id, after report/.
     */
    @GET("api/v5.0{testSeriesPath}test/{testId}/report/{paperId}/")
    Single<BaseResponse<TestReportData>> getPaperReport(
            @Path(value = "testSeriesPath", encoded = true) String testSeriesPath,
            @Path("testId") long testId,
            @Path("paperId") long paperId,
            @Query("type_of_data") String tabType,
            @Query("app_html") boolean ifMinHtml);

    /**
     * Custom-test counterpart of getReportOverview, with no test-series path; its defaults come
     * from getCustomTestReportOverviewWithDefaults.
     */
    @GET("api/v5.0/custom-tests/{testId}/report/")
    Single<BaseResponse<TestReportData>> getCustomTestReportOverview(
            @Path("testId") long testId,
            @Query("type_of_data") String tabType,
            @Query("app_html") boolean appHtml);

    /**
     * Unlike the other test-series templates, this one adds its own slash before test, so the URL
     * is testSeriesPath followed by /test/ and the id.
     */
    @FormUrlEncoded
    @POST("api/v5.1{testSeriesPath}/test/{testId}/download/status/")
    Single<BaseResponse<Object>> updateTestDownloadStatusToServer(
            @Path(value = "testSeriesPath", encoded = true) String testSeriesPath,
            @Path("testId") long testId,
            @Field("download_state") String downloadState,
            @Field("download_status") String downloadStatus);

    @GET("api/v5.1{testSeriesPath}test/{testId}/download/")
    Single<BaseResponse<TestDownloadData>> downloadTest(@Path(value = "testSeriesPath", encoded = true) String testSeriesPath,
                                                    @Path("testId") long testId);

    /**
     * All form fields come from params; nothing else is added.
     */
    @FormUrlEncoded
    @POST("api/v5.1/bookmark-question/")
    Single<BaseResponse<Object>> bookmarkQuestion(@FieldMap Map<String, String> params);

    // Default-argument helpers: each set bit in mask replaces the matching argument with its default.
    @EvdezoInclude
    final class TestsRemoteDefaults {

        /**
         * Bit 1 would be id, which has no default, so only bits 2 and 4 matter: mask 6 calls
         * getCustomTestReportOverview(id, "overview", true), while mask 0 passes the arguments
         * through unchanged.
         */
        public static Single<BaseResponse<TestReportData>> getCustomTestReportOverviewWithDefaults(TestsRemote queryParams,
                                                          long id,
                                                          String tabType,
                                                          boolean ifMinHtml,
                                                          int mask,
                                                          Object __conclave_dummy) {
            // Both helpers look the patch up under the key a, so only the parameter type list
            // tells them apart; it must stay in step with the signature.
            Patch patch = EvdezoCrashReporter.getPatch(TestsRemoteDefaults.class, "a", TestsRemote.class, long.class,
                    String.class, boolean.class, int.class, Object.class);
            // A patch that does not ask for the original body receives every argument in
            // declaration order, and its result is returned in place of the request.
            if (patch != null && !patch.callSuper()) {
                return (Single<BaseResponse<TestReportData>>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(TestsRemoteDefaults.class)
                        .setArguments(new Object[]{queryParams, id, tabType, ifMinHtml, mask, __conclave_dummy})
                        .toPatchJoinPoint());
            }
            // Callers must pass null as the last argument; any other value aborts before a request
            // is built.
            if (__conclave_dummy != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCustomTestReportOverview");
            }
            if ((mask & 2) != 0) {
                tabType = "overview";
            }
            if ((mask & 4) != 0) {
                ifMinHtml = true;
            }
            // The resulting Single is handed back as is; subscribing to it is what sends the
            // request.
            return queryParams.getCustomTestReportOverview(id, tabType, ifMinHtml);
        }

        /**
         * testSeriesPath and testId hold bits 1 and 2, which shifts tabType to 4 and ifMinHtml to
         * 8: mask 12 yields getReportOverview(path, id, "overview", true).
         */
        public static Single<BaseResponse<TestReportData>> getReportOverviewWithDefaults(TestsRemote queryParams,
                                                          String testSeriesPath,
                                                          long testId,
                                                          String tabType,
                                                          boolean ifMinHtml,
                                                          int mask,
                                                          Object __conclave_dummy) {
            Patch patch = EvdezoCrashReporter.getPatch(TestsRemoteDefaults.class, "a", TestsRemote.class, String.class,
                    long.class, String.class, boolean.class, int.class, Object.class);
            if (patch != null && !patch.callSuper()) {
                return (Single<BaseResponse<TestReportData>>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(TestsRemoteDefaults.class)
                        .setArguments(new Object[]{queryParams, testSeriesPath, testId, tabType, ifMinHtml, mask,
                                __conclave_dummy})
                        .toPatchJoinPoint());
            }
            if (__conclave_dummy != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getReportOverview");
            }
            if ((mask & 4) != 0) {
                tabType = "overview";
            }
            if ((mask & 8) != 0) {
                ifMinHtml = true;
            }
            return queryParams.getReportOverview(testSeriesPath, testId, tabType, ifMinHtml);
        }


    }
}
