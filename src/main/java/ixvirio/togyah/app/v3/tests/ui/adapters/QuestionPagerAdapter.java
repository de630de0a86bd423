/*
 * Feeds a ViewPager one TestQuestionFragment per QuestionSequence. The questions come from a list
 * the adapter owns and replaces as a whole through setQuestions. The pager calls getCount and
 * getItem to build pages on demand.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ixvirio.togyah.app.v3.data.tests.models.QuestionSequence;
import ixvirio.togyah.app.v3.tests.ui.customtest.TestQuestionFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public final class QuestionPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    /**
     * Holds its own copy of the element references, so later changes to the caller's list do not
     * alter the page count until setQuestions runs again.
     */
    private final ArrayList<QuestionSequence> questions = new ArrayList<>();

    public QuestionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Set questions and notify the data set change
     *
     * @param questions list of questions.
     */
    public final void setQuestions(List<QuestionSequence> questions) {
        this.questions.clear();
        this.questions.addAll(questions);
        // Without this call the pager would keep the old page count and could ask getItem for
        // positions that no longer exist.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        TestQuestionFragment.Factory factory = TestQuestionFragment.Factory;
        // Position must lie in 0..getCount()-1; any other value throws IndexOutOfBoundsException.
        Object question = questions.get(position);

        return (Fragment) factory.create((QuestionSequence) question);
    }

    @Override
    public int getCount() {
        return questions.size();
    }
}
