/*
 * Shows a school's friends in tabs backed by a ViewPager. Launcher.launch starts the activity with
 * a school id, taken through a weakly held activity. onDetach2 then inflates the layout, reads the
 * school and syllabus ids from the intent, wires the toolbar back button to finish, and hands the
 * ids to a SchoolPagerAdapter that the TabLayout mirrors. View lookups go through b, which caches
 * views by id. Every method, the click handler included, first asks the crash reporter for a
 * registered patch and runs it in place of its own body when one exists and does not defer to the
 * original.
 */
package ixvirio.togyah.app.newDesign.school;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.school.adapter.SchoolPagerAdapter;
import ixvirio.togyah.app.newDesign.school.presenter.SchoolDetailsPresenter;
import ixvirio.togyah.app.newDesign.school.view.SchoolBaseView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.base.AuthenticatedActivity;

@EvdezoInclude
public final class SchoolMutualFriendsActivity extends AuthenticatedActivity implements SchoolBaseView {



    /**
     * Stays -1 until onDetach2 reads the intent, and -1 is also what it gets when the extra is
     * missing.
     */
    private int schoolId = -1;
    private int syllabusId = -1;
    private SchoolPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;

    /**
     * Single shared launcher, called as SchoolMutualFriendsActivity.Companion.launch(...).
     */
    public static final Launcher Companion = new Launcher();

    @EvdezoInclude
    public static final class Launcher {
        /**
         * Puts only the school id in the intent, so an activity started this way reads syllabus_id
         * as its default of -1.
         */
        public final void launch(WeakReference<Activity> reference, int schoolId) {
            Patch patch = EvdezoCrashReporter.getPatch(Launcher.class, "launch", WeakReference.class, Integer.TYPE);
            // The test is inverted compared with the other methods: the patch runs and the method
            // returns early only when a patch exists and does not defer to the original. The boxed
            // arguments follow the parameter order.
            if (patch != null && !patch.callSuper()) {
                Object[] args = new Object[2];
                args[0] = reference;
                args[1] = new Integer(schoolId);
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
                return;
            }
            // Nothing starts if the activity is gone by now.
            Activity activity = reference.get();
            if (activity != null) {
                Intent intent = new Intent(activity, SchoolMutualFriendsActivity.class);
                intent.putExtra("school_id", schoolId);
                activity.startActivity(intent);
            }
        }

        /**
         * Private, so Companion stays the only instance.
         */
        private Launcher() {
        }
    }

    // Each method first asks Evdezo for a patch registered under its name; a patch replaces the body.
    @Override
    public Object getPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolMutualFriendsActivity.class, "getPresenter", null);
        if (patch == null || patch.callSuper()) {
            return a();
        }
        return patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Without a patch, each call builds a new SchoolDetailsPresenter, and getPresenter returns it
     * through this method.
     */
    public SchoolDetailsPresenter a() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolMutualFriendsActivity.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return new SchoolDetailsPresenter();
        }
        return (SchoolDetailsPresenter) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onDetach2() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolMutualFriendsActivity.class, "onDetach2", null);
        if (patch == null || patch.callSuper()) {
            // The layout has to be inflated before any call to b, because findViewById finds
            // nothing until then.
            setContentView(R.layout.activity_school_mutual_friends);
            // A missing extra falls back to -1; for example, a launch from Launcher leaves
            // syllabusId at -1.
            this.schoolId = getIntent().getIntExtra("school_id", -1);
            this.syllabusId = getIntent().getIntExtra("syllabus_id", -1);
            TextViewPlus textViewPlus = (TextViewPlus) b(R.id.toolbar_title);
            textViewPlus.setText(getResources().getString(R.string.friends_str));
            ((TabLayout) b(R.id.tl_school_friends)).setTabTextColors(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.greyLight));
            ((AppCompatImageView) b(R.id.back_iv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // getClass() here is the anonymous listener class, and the patch target is the
                    // listener, not the activity.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch == null || patch.callSuper()) {
                        SchoolMutualFriendsActivity.this.finish();
                        return;
                    }
                    Object[] args = new Object[1];
                    args[0] = view;
                    patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
                }
            });
            // The adapter takes the ids read above, so they must be assigned before this point.
            // The pager and tabs are set up only when a manager is returned.
            this.fragmentManager = getSupportFragmentManager();
            FragmentManager manager = this.fragmentManager;
            if (manager != null) {
                this.pagerAdapter = new SchoolPagerAdapter(manager, this.schoolId, this.syllabusId);
                ViewPager viewPager = (ViewPager) b(R.id.vp_school_friends);
                // setupWithViewPager on the next line builds the tabs from this adapter, so the
                // adapter has to be set first.
                viewPager.setAdapter(this.pagerAdapter);
                ((TabLayout) b(R.id.tl_school_friends)).setupWithViewPager((ViewPager) b(R.id.vp_school_friends));
                return;
            }
            return;
        }
        // When a patch is active, none of the setup above runs, so the patch must do all of it.
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    // Views already looked up, keyed by id
    private HashMap viewCache53;

    public View b(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolMutualFriendsActivity.class, "b", Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // The map is created lazily on the first lookup and kept for the life of the activity.
            if (this.viewCache53 == null) {
                this.viewCache53 = new HashMap();
            }
            // A cached hit skips findViewById; for example, onDetach2 asks for tl_school_friends
            // twice but looks it up once.
            View view = (View) this.viewCache53.get(Integer.valueOf(i));
            if (view != null) {
                return view;
            }
            // A null result is stored too, but get then returns null again, so a missing id is
            // looked up on every call.
            View found = findViewById(i);
            this.viewCache53.put(Integer.valueOf(i), found);
            return found;
        }
        return (View) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
    }

    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolMutualFriendsActivity.class, "getPageName", null);
        if (patch == null || patch.callSuper()) {
            return "school_mutual_friends_basse";
        }
        return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
