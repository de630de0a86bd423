/*
 * Fetches the custom test list through TestSeriesApi and drives the attached
 * CustomTestOverviewView from the result. Both public loaders show loading and enqueue one
 * asynchronous call. Its inner callback hides loading, then shows either the retry state or an
 * overview built from the response stats and the attempted tests. Every view call goes through the
 * nullable view, so a detached view simply skips the update.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.presenters

import ixvirio.togyah.app.newDesign.tests.TestSeriesApi
import ixvirio.togyah.app.newDesign.tests.customTest.models.CustomTestOverview
import ixvirio.togyah.app.newDesign.tests.customTest.models.CustomTestsResponse
import ixvirio.togyah.app.newDesign.tests.customTest.views.CustomTestOverviewView
import ixvirio.togyah.app.testSeries.test.Test

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import drarorex.library.base.BasePresenter

@EvdezoInclude
class CustomTestPresenter2(private val testSeriesApi: TestSeriesApi) : BasePresenter<CustomTestOverviewView>()
{
    fun loadTests()
    {
        loadCustomTests()
    }

    fun loadCustomTests()
    {
        getView()?.showLoading()
        testSeriesApi.getCustomTests().enqueue(CustomTestCallback())
    }

    /**
     * Inner class so it can reach the presenter's view. Retrofit calls exactly one of its methods
     * per enqueued request: onResponse for any HTTP reply, onFailure for network or conversion
     * errors.
     */
    private inner class CustomTestCallback : Callback<CustomTestsResponse>
    {
        override fun onResponse(call : Call<CustomTestsResponse>, response : Response<CustomTestsResponse>)
        {
            getView()?.hideLoading()

            // An HTTP error or an empty body ends here with the retry state.
            if (!response.isSuccessful || response.body() == null)
            {
                getView()?.showRetry()
                return
            }

            val testsResponse = response.body() as CustomTestsResponse

            // A successful HTTP reply can still carry a non-200 code in its body, which is treated
            // the same as a transport error.
            if (testsResponse.code != 200)
            {
                getView()?.showRetry()
                return
            }

            // A null or empty list shows retry rather than an empty overview.
            if (testsResponse.data.tests == null || testsResponse.data.tests?.isEmpty() != false)
            {
                getView()?.showRetry()
            }
            else
            {
                if (testsResponse.data.tests == null)
                {
                    testsResponse.data.tests = ArrayList()
                }

                // Only tests the user has already attempted go into the overview
                val completedTests = ArrayList<Test>()
                testsResponse.data.tests?.filterTo(completedTests) { it.isAttempted }
                // Missing stats ends the callback with loading already hidden and neither retry
                // nor overview shown.
                val stats = testsResponse.data.stats ?: return
                view?.showOverview(CustomTestOverview(stats, completedTests))
            }
        }

        override fun onFailure(call : Call<CustomTestsResponse>, t : Throwable)
        {
            // Network or body conversion failures land here and give the same retry state as a bad
            // response.
            getView()?.showRetry()
        }
    }
}
