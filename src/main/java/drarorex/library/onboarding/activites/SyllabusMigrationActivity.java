/*
 * Shows a wait screen while a syllabus migration runs. onCreate starts a 90 s progress animation
 * and schedules a status request 10 s later. Each successful response that does not report
 * completion schedules the next request, so at most one check is pending or in flight at a time.
 * On completion the timer and pending check stop, the bar jumps to 100 and the activity finishes
 * with RESULT_OK. onDestroy and back press cancel the pending check.
 */
package drarorex.library.onboarding.activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import org.json.JSONObject;

import drarorex.library.R;
import drarorex.library.BaseApplication;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.base.AppActivity;
import drarorex.library.data.network.ApiCallback;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.data.OnboardingRemoteResource;
import drarorex.library.utils.ImageLoader;

/**
 * Waiting screen shown while the syllabus migration runs on the server. It polls every 10 s. It
 * closes with RESULT_OK once migrated, or with RESULT_CANCELED on any request error or on back.
 */
public class SyllabusMigrationActivity extends AppActivity {
    private OnboardingRemoteResource remoteResource;

    @BindView(R.id.change_syllabus_iv)
    AppCompatImageView imageView;

    private RoundCornerProgressBar progressBar;
    private Runnable migrationCheckRunnable;
    private Handler handler;
    private CountDownTimer timer;
    private TextView percentText;
    /**
     * Read from the "screen_purpose" extra. It stays null when the extra is absent, and null is
     * treated on success like any purpose other than "change_syllabus_class".
     */
    private String  screenPurpose;
    /**
     * Set in onDestroy so that a response arriving afterwards does not schedule another check.
     */
    private boolean destroyed;

    @Override
    protected String getPageName() {
        return "syllabus_migration";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus_migration);
        ButterKnife.bind(this);
         progressBar = (RoundCornerProgressBar) findViewById(R.id.round_corner_progress_bar);
         percentText= (TextView) findViewById(R.id.change_syllabus_percent);
        progressBar.setMax(100);
        if(getIntent().hasExtra("screen_purpose"))
            screenPurpose = getIntent().getStringExtra("screen_purpose");
        handler = new Handler();
        // The first check is posted 10 s ahead, so remoteResource, which is assigned further down
        // in onCreate, is ready when the runnable runs.
        scheduleMigrationCheck();
        UiEventTracker.trackView(getApplicationContext(),"edit_profile.change_syllabus_freeze",new String[] {""});

        // Progress is the whole seconds elapsed on a 90 s countdown that ticks every second. For
        // example, 30000 ms left gives (90000-30000)/1000 = 60, shown as "60 %". The bar stays
        // below 100 unless success sets it.
        timer = new CountDownTimer(90000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                int progress = (int) ((90000-millisUntilFinished)/(1000));
                percentText.setText(String.valueOf(progress)+" %");
                progressBar.setProgress(progress);
            }

            // Nothing happens when the 90 s end; the bar keeps its last tick value while polling
            // goes on.
            @Override
            public void onFinish() {
            }
        }.start();
        remoteResource = ApiClient.createService
                (OnboardingRemoteResource.class, ApiClient.getClient(getApplicationContext(),
                        PreferenceDataHelper.getInstance(getApplicationContext())));
        ImageLoader imageLoader = new ImageLoader(this);
        imageLoader.loadResourceInto(new GlideDrawableImageViewTarget(imageView),R.drawable.loading);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        UiEventTracker.trackView(getApplicationContext(),"edit_profile.change_syllabus_freeze",new String[] {""});
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        timer.cancel();
        cancelMigrationCheck();
        super.onDestroy();
    }

    /**
     * Each call builds a new runnable and posts it once. The response callback calls this again,
     * so polling is a chain of single requests rather than a repeating timer.
     */
    private void scheduleMigrationCheck() {
        if (destroyed)
            return;
        migrationCheckRunnable = new Runnable() {
            @Override
            public void run() {
                remoteResource.checkSyllabusMigration().enqueue(new SyllabusMigrationCallback());
            }
        };

        handler.postDelayed(migrationCheckRunnable, 10 * 1000);
    }

    /**
     * Drops the pending check and closes the screen with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        cancelMigrationCheck();
        super.onBackPressed();
    }

    /**
     * This removes only a check still waiting in the handler; a request already enqueued still
     * delivers its callback.
     */
    private void cancelMigrationCheck() {
        if (migrationCheckRunnable != null)
            handler.removeCallbacks(migrationCheckRunnable);
    }

    private class SyllabusMigrationCallback extends ApiCallback {


        @Override
        protected void onError(String message) {
            // Any failed request ends the screen with RESULT_CANCELED, with no retry.
            Intent intent=new Intent();
            setResult(RESULT_CANCELED,intent);
            finish();
        }

        @Override
        protected void onSuccess(JSONObject response) {
            JSONObject data = response.optJSONObject("data");
            // A missing "data" object, or a false or absent "is_syllabus_migrated" flag, is
            // treated as still migrating and leads to another poll.
            if (data != null && data.optBoolean("is_syllabus_migrated", false)) {
                timer.cancel();
                percentText.setText("100%");
                progressBar.setProgress(100);
                cancelMigrationCheck();
                // The 200 ms delay lets the 100% state show before the activity closes.
                progressBar.postDelayed(new  Runnable() {
                    public void run() {
                            setResult(RESULT_OK);
                        // The application-wide syllabus refresh is skipped only when the purpose
                        // equals "change_syllabus_class", compared ignoring case.
                        if(screenPurpose==null||!screenPurpose.equalsIgnoreCase("change_syllabus_class")) {
                            BaseApplication application = (BaseApplication) getApplicationContext();
                            application.refreshSyllabus();
                        }
                        finish();
                    }
                }, 200L);
            } else {
                scheduleMigrationCheck();
            }
        }
    }
}
