/*
 * Declares Retrofit endpoints for a custom-test report and for a test-series report in overview or
 * detailed form. Each method returns an unexecuted Call that the caller must execute or enqueue.
 */
package ixvirio.togyah.app.testSeries.report.data.remote;

import ixvirio.togyah.app.newDesign.tests.customTest.models.CustomTestReport;
import ixvirio.togyah.app.testSeries.report.model.ReportDetail;
import ixvirio.togyah.app.testSeries.report.model.ReportOverview;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TestReportApiService {

    @GET("api/v5.0/custom-tests/{testId}/report/")
    Call<CustomTestReport> getCustomTestReport(@Path("testId") int testId);

    /**
     * Because testSeriesPath is encoded, its slashes go in unescaped between "api/v5.0" and
     * "test/", so the value must start and end with "/": "/x/" with testId 7 gives
     * "api/v5.0/x/test/7/report/".
     */
    @GET("api/v5.0{testSeriesPath}test/{testId}/report/?type_of_data=overview&app_html=true")
    Call<ReportOverview> getReportOverview(
            @Path(value = "testSeriesPath", encoded = true) String testSeriesPath,
            @Path("testId") int testId
    );

    @GET("api/v5.0{testSeriesPath}test/{testId}/report/?type_of_data=detailed&app_html=true")
    Call<ReportDetail> getReportDetail(
            @Path(value = "testSeriesPath", encoded = true) String testSeriesPath,
            @Path("testId") int testId
    );
}
