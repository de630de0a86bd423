package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.onboarding.models.TestSeriesPath;

/**
 * A test series: its featured test, its series with their month groups, and the series paths
 * (target years) it is offered under, in "data" and again in the top-level "meta".
 */
public class TestSeriesResponse {
    @SerializedName("data")
    private Data data;
    @SerializedName("meta")
    private Meta meta;

    public Data getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Data {
        @SerializedName("featured_test")
        private AttemptedTestItem featuredTest;
        @SerializedName("test_series")
        private List<TestSeries> testSeries;
        @SerializedName("meta")
        private SeriesDetails meta;

        public AttemptedTestItem getFeaturedTest() {
            return featuredTest;
        }

        public List<TestSeries> getTestSeries() {
            return testSeries;
        }

        public SeriesDetails getMeta() {
            return meta;
        }
    }

    public static class Meta {
        @SerializedName("series_details")
        private SeriesDetails seriesDetails;

        public SeriesDetails getSeriesDetails() {
            return seriesDetails;
        }
    }

    /** The paths (one per target year) the series is offered under. */
    public static class SeriesDetails {
        @SerializedName("test_series_paths")
        private ArrayList<TestSeriesPath> testSeriesPaths;

        public ArrayList<TestSeriesPath> getTestSeriesPaths() {
            return testSeriesPaths;
        }
    }
}
