/*
 * Contract for search data access. Each operation returns an RxJava Single, except saving a recent
 * search, which returns a Completable that signals only completion or error.
 */
package ixvirio.togyah.app.drarorexSearch.repository;

import ixvirio.togyah.app.newDesign.home.filter.ChapterResponse;
import ixvirio.togyah.app.drarorexSearch.model.RecentSearchResultsData;
import ixvirio.togyah.app.drarorexSearch.model.SearchData;
import ixvirio.togyah.app.drarorexSearch.model.VideoAccessible;
import ixvirio.togyah.app.drarorexSearch.model.VideoDetails;

import androidx.collection.ArrayMap;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import drarorex.library.onboarding.models.Course;

public interface DrarorexSearchRepository {
    Completable saveRecentSearch(HashMap<String, String> postdata);
    Single<SearchData> searchContent(String query, ArrayList<String> contentTypes);
    Single<Course> getCourse();
    /**
     * GetRecentSearchesUseCase maps the emitted data into adapter items.
     */
    Single<RecentSearchResultsData> getRecentSearches();
    /**
     * GetTestSeriesUseCase passes its params here after adding testSeriesPath.
     */
    Single<ChapterResponse> getTestSeries(ArrayMap<String, String> params);
    Single<VideoDetails> getVideoDetails(String videoId);
    Single<VideoAccessible> getVideoAccessible(Map<String, String> params);
}
