/*
 * Feeds a ViewPager with one TestQuestionFragment per QuestionData, from a list the adapter owns.
 * setQuestions replaces that list's contents and notifies the pager, getCount reports the list
 * size, and getItem builds a fragment from the question at a position. Before the first
 * setQuestions call the list is empty, so the pager has no pages.
 */
package ixvirio.togyah.app.v3.questionBank.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionData;
import ixvirio.togyah.app.v3.questionBank.ui.common.TestQuestionFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

@EvdezoInclude
public final class QuestionPagerAdapter extends FragmentStatePagerAdapter {
  /**
   * Created once in the constructor and only changed in place afterwards, so this reference never
   * changes while its contents do.
   */
  private final ArrayList<QuestionData> questions;

  public final void setQuestions(ArrayList<QuestionData> questions) {
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(QuestionPagerAdapter.class, "a", ArrayList.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{questions}).toPatchJoinPoint());
      return;
    }
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(questions, "questions");
    // Clearing and then adding copies the caller's elements, so later changes to the caller's list
    // reach the adapter only through another setQuestions call.
    this.questions.clear();
    this.questions.addAll(questions);
    // notifyDataSetChanged() runs only after the new contents are fully in place.
    notifyDataSetChanged();
  }

  @Override
  public Fragment getItem(int position) {
    // setQuestions uses the same key "a" and getCount uses "b"; the parameter types tell the
    // lookups apart.
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(QuestionPagerAdapter.class, "a", int.class);
    if (patch != null && !patch.callSuper()) {
      return (Fragment) patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
    }
    TestQuestionFragment.Factory factory = TestQuestionFragment.Factory;
    // Throws IndexOutOfBoundsException for a position at or past getCount.
    Object object = this.questions.get(position);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(object, "questionsList[position]");
    // A new fragment is built on every call; FragmentStatePagerAdapter calls getItem only when it
    // has no live fragment for that position.
    return (Fragment) factory.newInstance((QuestionData) object);
  }

  @Override
  public int getCount() {
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(QuestionPagerAdapter.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return io.evdezo.pebbletracesdk.codepatch.Conversions.intValue(patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return this.questions.size();
  }



  public QuestionPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
    super(fragmentManager);
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    this.questions = new ArrayList<QuestionData>();
  }
}
