/*
 * Hosts the challenge-creation flow in one container: a subject screen first, then a chapter
 * screen stacked over it when a topic is picked. The fragments report back through the three
 * listener interfaces this activity implements. The activity keeps references to both fragments so
 * it can hide one, forward a chosen difficulty to the chapter screen, and drop a reference when a
 * fragment detaches. Fragments are tagged with their class simple names, and those tags are how
 * the references are recovered after recreation.
 */
package ixvirio.togyah.app.newDesign.tests.activities;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.tests.challenges.dialog.ChallengeDifficultyLevelDialog;
import ixvirio.togyah.app.newDesign.tests.challenges.fragments.ChaptersFragment;
import ixvirio.togyah.app.newDesign.tests.challenges.fragments.CreateChallengeFragment;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeData;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class CreateChallengeActivity extends AppCompatActivity implements ChallengeDifficultyLevelDialog.DifficultyListener, ChaptersFragment.ChapterFragmentListener, CreateChallengeFragment.CreateChallengeListener {

    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.container)
    FrameLayout container;

    private CreateChallengeFragment createChallengeFragment;
    private ChaptersFragment chaptersFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_challenge);
        // After recreation the fragment manager has already restored the fragments, so only the
        // references are looked up, by the same tags used when adding; adding again here would
        // stack duplicates.
        if (savedInstanceState != null) {
            createChallengeFragment = (CreateChallengeFragment) getSupportFragmentManager().findFragmentByTag(CreateChallengeFragment.class.getSimpleName());
            chaptersFragment = (ChaptersFragment) getSupportFragmentManager().findFragmentByTag(ChaptersFragment.class.getSimpleName());
        } else
            addCreateChallengeFragment();

    }

    private void addCreateChallengeFragment() {
        ButterKnife.bind(this);
        // The null guard keeps a second subject screen from being added while one is already held.
        if (createChallengeFragment == null) {
            AnalyticsHelper.trackView("challenges_subject_screen", new String[]{""});
            createChallengeFragment = CreateChallengeFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, this.createChallengeFragment, CreateChallengeFragment.class.getSimpleName());
            if (this.chaptersFragment != null) {
                transaction.hide(this.chaptersFragment);
            }
            transaction.commit();
        }
    }


    @Override
    public void onTopicSelected(ChallengeData.ChallengeTopic subject, String challengeTypeSlug, String examSlug) {
        // Ignored while a chapter screen is held, so repeated topic taps add only one; the
        // reference is cleared again in onFragmentDetached.
        if (this.chaptersFragment == null) {
            AnalyticsHelper.trackView("create_challenge_chapter_screen", new String[]{""});
            chaptersFragment = ChaptersFragment.newInstance();
            Bundle extra = new Bundle();
            extra.putString("id", String.valueOf(subject.getId()));
            extra.putString("slug", subject.getSlug());
            extra.putString("subject", subject.getName());
            // The chapter list is turned into an array before being stored as a serializable
            // argument, and the id is stored as a string.
            extra.putSerializable("chapters", subject.getChapters().toArray());
            chaptersFragment.setArguments(extra);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, this.chaptersFragment, ChaptersFragment.class.getSimpleName());
            if (this.createChallengeFragment != null) {
                transaction.hide(this.createChallengeFragment);
            }
            // Back-stacked so that Back removes the chapter screen and shows the hidden subject
            // screen again.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public void onFragmentDetached(String tag) {

        // Clearing the matching reference lets a later topic selection build a new fragment
        // instead of reusing a detached one.
        if (tag.equals(ChaptersFragment.class.getSimpleName())) {
            chaptersFragment = null;
        } else if (tag.equals(CreateChallengeFragment.class.getSimpleName())) {
            createChallengeFragment = null;
        }
    }

    @Override
    public void onDifficultySelected(int difficulty, Chapter challengeChapter) {
        // A difficulty that arrives while no chapter screen is held is dropped.
        if (this.chaptersFragment != null) {
            chaptersFragment.startChallenge(difficulty, challengeChapter);
        }
    }
}
