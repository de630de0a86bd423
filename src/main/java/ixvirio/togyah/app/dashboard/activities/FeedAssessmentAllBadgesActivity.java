/*
 * Shows a full list of achievements passed in by another screen, and closes on the first touch.
 * The start method puts the list into the intent under the key "achievements". onCreate inflates
 * the layout, binds the RecyclerView, attaches a BadgesAdapter and hands the list to that adapter
 * through a(). Each method first asks the crash reporter for a runtime patch and defers to it when
 * one is returned.
 */
package ixvirio.togyah.app.dashboard.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.dashboard.adapters.BadgesAdapter;
import ixvirio.togyah.app.newDesign.profile.models.Achievement;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class FeedAssessmentAllBadgesActivity extends AppCompatActivity {

    /**
     * This field is set by ButterKnife.bind in onCreate. It is package-visible so the generated
     * binding class can assign it.
     */
    @BindView(R.id.recycler_view)
    RecyclerView achievementsRv;
    /**
     * The adapter is created in onCreate before a() runs, so a() can assume it is not null.
     */
    private BadgesAdapter adapter;

    /**
     * The caller's activity must still be alive: activityRef.get() is dereferenced twice, and a
     * cleared reference would throw a NullPointerException. The patch lookup uses the name "a",
     * not "start".
     */
    public static void start(WeakReference<Activity> activityRef, ArrayList<Achievement> achievements) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedAssessmentAllBadgesActivity.class, "a", WeakReference.class,
                ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(FeedAssessmentAllBadgesActivity.class)
                    .setArguments(new Object[]{activityRef, achievements}).toPatchJoinPoint());
            return;
        }
        Intent intent = new Intent(activityRef.get(), FeedAssessmentAllBadgesActivity.class);
        // An ArrayList is required here because it is Serializable, so the intent can carry it;
        // onCreate reads it back under the same key.
        intent.putExtra("achievements", achievements);
        activityRef.get().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedAssessmentAllBadgesActivity.class, "onCreate", Bundle.class);
        // When a patch exists but asks for the original, only super.onCreate runs and the layout
        // setup below is skipped.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
                return;
            }
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_assessment_all_badges);
        // Binding must follow setContentView, because the RecyclerView is looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        adapter = new BadgesAdapter(getApplicationContext(), true);
        achievementsRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        achievementsRv.setAdapter(adapter);
        // The cast back to List is unchecked, and the key must match the one used in start.
        a((List<Achievement>) getIntent().getSerializableExtra("achievements"));
    }

    private void a(List<Achievement> achievements) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedAssessmentAllBadgesActivity.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{achievements})
                    .toPatchJoinPoint());
            return;
        }
        // Hands the whole list to the adapter, which replaces whatever it held before.
        adapter.setItems(achievements);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedAssessmentAllBadgesActivity.class, "onTouchEvent",
                MotionEvent.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{event}).toPatchJoinPoint()));
        }
        // Any touch closes the screen.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            finish();
            // Returning true consumes the down event. Any other action falls through to the
            // default handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
