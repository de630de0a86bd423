/*
 * Parses JSON date arrays on eight threads at once, first through the converter ApiClient's
 * Retrofit instance supplies for List<Date>, then through the Gson that NetworkModule provides.
 * Each thread compares every parsed date with java.time's reading of the same string, so dates
 * mixed up across threads fail the assertion. The Reader interface lets one loop drive both
 * parsers.
 */
package drarorex.library.data.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import drarorex.library.TestBaseApplication;
import drarorex.library.data.di.NetworkModule;
import drarorex.library.data.preferences.PreferenceDataHelper;
import retrofit2.Converter;

/**
 * Answers are read on several io threads at once: each must get its own dates, through the
 * client's date deserializer and through the one NetworkModule registers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class DatedAnswersTest {
    /**
     * Unlike Callable, read takes the JSON to parse, and it may throw, as Retrofit's convert can.
     */
    private interface Reader {
        List<Date> read(String json) throws Exception;
    }

    @After
    public void reset() {
        // ApiClient.getClient is reached statically, so reset runs after each test and the next
        // test does not begin with this one's client.
        ApiClient.reset();
    }

    @Test
    public void answersReadAtOnceKeepTheirOwnDates() throws Exception {
        TestBaseApplication app = (TestBaseApplication) RuntimeEnvironment.getApplication();
        Type dates = new TypeToken<List<Date>>() {}.getType();
        // The converter comes from the same Retrofit setup the app uses, so its date handling is
        // the client's own, not a new Gson's.
        Converter<ResponseBody, List<Date>> client = ApiClient.getClient(app, PreferenceDataHelper.getInstance(app))
                .responseBodyConverter(dates, new Annotation[0]);
        readAtOnce(json -> client.convert(ResponseBody.create(MediaType.parse("application/json"), json)));
        Gson gson = new NetworkModule().provideGson();
        readAtOnce(json -> gson.fromJson(json, dates));
    }

    /** Eight threads each read 200 answers of one date, of a day and second of their own. */
    private static void readAtOnce(Reader reader) throws Exception {
        ExecutorService threads = Executors.newFixedThreadPool(8);
        List<Future<?>> reads = new ArrayList<>();
        for (int t = 0; t < 8; t++) {
            // Each thread gets a different day, so a date parsed by one thread but returned to
            // another differs in its day.
            int day = t + 1;
            reads.add(threads.submit((Callable<Void>) () -> {
                for (int i = 0; i < 200; i++) {
                    // The minute and second come from i: for i = 75 the time is 10:01:15, so each
                    // of the 200 reads differs within its thread as well.
                    String when = String.format("2024-03-%02dT10:%02d:%02d+0530", day, i / 60, i % 60);
                    List<Date> read = reader.read("[\"" + when + "\"]");
                    // The first 22 characters end in "+05"; adding ":30" turns "+0530" into
                    // "+05:30", the offset form OffsetDateTime.parse accepts, giving an
                    // independent expected instant.
                    long expected = java.time.OffsetDateTime.parse(when.substring(0, 22) + ":30").toInstant().toEpochMilli();
                    assertEquals(when, expected, read.get(0).getTime());
                }
                return null;
            }));
        }
        try {
            for (Future<?> read : reads) {
                // get rethrows a failed assertion from a worker as an ExecutionException, so a
                // wrong date on any thread fails the test.
                read.get();
            }
        } finally {
            // shutdownNow stops the pool even when a read failed, so no threads outlive the test.
            threads.shutdownNow();
        }
    }
}
