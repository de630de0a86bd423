/*
 * Turns a story request into screen data. getStory asks the StoryRepository for a story board,
 * then uses the StoryBoardMapper to build an intro screen, a page list and a completed screen. It
 * adds section ranges and packs all of this, with the story id and subject slug, into StoryUiData.
 * The private section builder walks the page list once and opens a section at each SECTION_INTRO
 * card. Every method first consults the crash reporter for a patch and, when one exists and its
 * callSuper is false, returns the patch's result instead of running its body; overloads named "a"
 * are told apart by their parameter types.
 */
package ixvirio.togyah.app.v3.domain.story.usecase;

import ixvirio.togyah.app.v3.data.storyboard.mapper.StoryBoardMapper;
import ixvirio.togyah.app.v3.data.storyboard.model.StoryBoardData;
import ixvirio.togyah.app.v3.domain.story.StoryRepository;
import ixvirio.togyah.app.v3.domain.story2.CardType;
import ixvirio.togyah.app.v3.domain.story2.CompletedStoryScreen;
import ixvirio.togyah.app.v3.domain.story2.GetStoryRequest;
import ixvirio.togyah.app.v3.domain.story2.IntroStoryScreen;
import ixvirio.togyah.app.v3.domain.story2.StoryDetailScreen;
import ixvirio.togyah.app.v3.domain.story2.StorySectionInfo;
import ixvirio.togyah.app.v3.domain.story2.StorySubject;
import ixvirio.togyah.app.v3.domain.story2.StoryUiData;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.utils.IconUrls;

@EvdezoInclude
public final class StoriesInteractor implements UseCase {
    private final IconUrls remoteIconProvider;
    /**
     * The mapping function reads this through a() rather than directly, so a patch on a() can
     * substitute the mapper used for every conversion.
     */
    private final StoryBoardMapper mapper;
    private final StoryRepository storiesRepo;

    /**
     * Each dependency is null-checked before assignment, so none of the final fields is null after
     * construction.
     */
    public StoriesInteractor(StoryRepository storyRepository, IconUrls iconUrls, StoryBoardMapper storyBoardMapper) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(storyRepository, "storiesRepo");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(iconUrls, "remoteIconProvider");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(storyBoardMapper, "mapper");
        this.storiesRepo = storyRepository;
        this.remoteIconProvider = iconUrls;
        this.mapper = storyBoardMapper;
    }

    @Override
    public Single execute(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(StoriesInteractor.class, "a", Object.class);
        // The argument is cast to GetStoryRequest; any other type fails with a ClassCastException.
        return patch != null && !patch.callSuper() ? (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : getStory((GetStoryRequest) obj);
    }

    // Returns the story board mapper.
    public final StoryBoardMapper a() {
        Patch patch = EvdezoCrashReporter.getPatch(StoriesInteractor.class, "a", null);
        return patch != null && !patch.callSuper() ? (StoryBoardMapper) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : mapper;
    }

    // Loads the story board for the request and maps it to the UI data.
    public Single<StoryUiData> getStory(GetStoryRequest storyRequest) {
        Patch patch = EvdezoCrashReporter.getPatch(StoriesInteractor.class, "a", GetStoryRequest.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{storyRequest}).toPatchJoinPoint());
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(storyRequest, "request");
        // The mapping runs only when the repository's Single emits a board; an error from the
        // repository passes downstream untouched by RxJava's map.
        Single stories = this.storiesRepo.loadStoryList(storyRequest).map(new Function() {
            @Override
            public Object apply(Object obj) {
                // This patch lookup is keyed by the anonymous function's own class, not by
                // StoriesInteractor.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                return patch != null && !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : a((StoryBoardData) obj);

            }


            public final StoryUiData a(StoryBoardData storyBoardData) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", StoryBoardData.class);
                if (patch != null && !patch.callSuper()) {
                    return (StoryUiData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{storyBoardData}).toPatchJoinPoint());
                }
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(storyBoardData, "it");
                // The chapter name comes from the captured request, not from the loaded board.
                IntroStoryScreen chapter = StoriesInteractor.this.a().toChapter(storyBoardData, storyRequest.getChapterName());
                List<StoryDetailScreen> textBlocks = StoriesInteractor.this.a().toPageList(storyBoardData.getStory());
                CompletedStoryScreen story = StoriesInteractor.this.a().toDomain(storyBoardData);
                // Sections are built from the same textBlocks list that goes into StoryUiData, so
                // their start and end values are indexes into that list.
                List sections = StoriesInteractor.a(StoriesInteractor.this, textBlocks);
                String id = String.valueOf(storyBoardData.getStory().getStoryId());
                StorySubject subject = storyBoardData.getStory().getSubject();
                String slug;
                // A missing subject and a subject without a slug both produce an empty slug rather
                // than null.
                if (subject == null || (slug = subject.getSlug()) == null) {
                    slug = "";
                }
                return new StoryUiData(id, slug, chapter, story, textBlocks, sections, 0, 64, null);
            }
        });
        // Asserts that the mapped Single is non-null before returning it.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(stories, "storiesRepo.getStoriesIn\u2026      )\n                }");
        return stories;
    }

    // Builds the section infos for the given story cards.
    public static final List a(StoriesInteractor storiesInteractor, List list) {
        Patch patchMapStories = EvdezoCrashReporter.getPatch(StoriesInteractor.class, "a", StoriesInteractor.class, List.class);
        // Static entry point that lets the anonymous mapping function reach the private section
        // builder; a patch can replace it separately from the builder.
        return patchMapStories != null && !patchMapStories.callSuper() ? (List) patchMapStories.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchMapStories.getClassForPatch()).setMethod(patchMapStories.getMethodForPatch()).setTarget(StoriesInteractor.class).setArguments(new Object[]{storiesInteractor, list}).toPatchJoinPoint()) : storiesInteractor.a(list);
    }

    // Groups the cards into sections, each starting at a SECTION_INTRO card.
    private final List<StorySectionInfo> a(List<StoryDetailScreen> list) {
        Patch patchBuildSections = EvdezoCrashReporter.getPatch(StoriesInteractor.class, "a", List.class);
        if (patchBuildSections != null && !patchBuildSections.callSuper()) {
            return (List) patchBuildSections.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchBuildSections.getClassForPatch()).setMethod(patchBuildSections.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        }
        // An empty page list, or one without any SECTION_INTRO card, gives an empty result.
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // Cards before the first SECTION_INTRO belong to no section; i simply steps past them.
        while (i < list.size()) {
            if (list.get(i).getStoryCardType().equals(CardType.SECTION_INTRO)) {
                int end = i;
                // This first loop absorbs a run of consecutive intro cards into one section, so
                // the types [I, I, D] give a single section spanning 0..2.
                while (end < list.size() && a(list, end)) {
                    end++;
                }
                // This second loop advances to the next intro card or the end of the list; the
                // section ends just before that point.
                while (end < list.size() && !a(list, end)) {
                    end++;
                }
                int last = end - 1;
                // The section index is the number of sections already added, so indexes run 0, 1,
                // 2 in list order.
                arrayList.add(new StorySectionInfo(arrayList.size(), i, last, 0, 8, null));
                // With the i++ below, i lands on end when two or more cards remain, so the next
                // intro opens the next section; otherwise it lands on end + 1. For the types [I,
                // D, D, I, D, I], the first section is 0..2 and i moves to 3. The second section
                // is 3..4 with one card left, so i becomes 6 and the final intro at 5 opens no
                // section.
                i = list.size() - end < 2 ? last + 1 : last;
            }
            i++;
        }
        return arrayList;
    }

    // Whether the card at the given index is a section intro.
    private final boolean a(List<StoryDetailScreen> list, int i) {
        Patch patchIsSectionIntroAt = EvdezoCrashReporter.getPatch(StoriesInteractor.class, "a", List.class, Integer.TYPE);
        // Performs the same intro test as the outer loop, but routes it through b so that each
        // per-index type lookup can be patched.
        return patchIsSectionIntroAt != null && !patchIsSectionIntroAt.callSuper() ? Conversions.booleanValue(patchIsSectionIntroAt.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchIsSectionIntroAt.getClassForPatch()).setMethod(patchIsSectionIntroAt.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list, new Integer(i)}).toPatchJoinPoint())) : b(list, i).equals(CardType.SECTION_INTRO);
    }

    // Card type at the given index.
    private final CardType b(List<StoryDetailScreen> list, int i) {
        Patch patchGetTypeAt = EvdezoCrashReporter.getPatch(StoriesInteractor.class, "b", List.class, Integer.TYPE);
        // The index must lie within the list; both callers test end < list.size() before calling.
        return patchGetTypeAt != null && !patchGetTypeAt.callSuper() ? (CardType) patchGetTypeAt.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchGetTypeAt.getClassForPatch()).setMethod(patchGetTypeAt.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list, new Integer(i)}).toPatchJoinPoint()) : list.get(i).getStoryCardType();
    }
}
