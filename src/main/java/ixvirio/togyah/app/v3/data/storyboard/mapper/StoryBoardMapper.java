/*
 * Turns the storyboard payload into three kinds of screen models: a completed-story summary, an
 * intro chapter screen and a flat list of detail pages. Each method first asks the crash reporter
 * for a patch registered under a key and the method's parameter types. If a patch exists and does
 * not call through, its result is returned and the body is skipped. toChapter builds its result
 * through buildChapter, and toPageList builds its pages through toIntroPage and
 * toEquationCardItem, which in turn uses toTextBlocks. The only state shared between calls is the
 * icon URL source passed to the constructor.
 */
package ixvirio.togyah.app.v3.data.storyboard.mapper;

import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.v3.data.storyboard.model.StoryBoardData;
import ixvirio.togyah.app.v3.data.storyboard.model.StoryGoalInfo;
import ixvirio.togyah.app.v3.domain.story2.Card;
import ixvirio.togyah.app.v3.domain.story2.Chapter;
import ixvirio.togyah.app.v3.domain.story2.CompletedStoryScreen;
import ixvirio.togyah.app.v3.domain.story2.IntroStoryScreen;
import ixvirio.togyah.app.v3.domain.story2.NextStoryInfo;
import ixvirio.togyah.app.v3.domain.story2.NextStoryResponse;
import ixvirio.togyah.app.v3.domain.story2.QuestionType;
import ixvirio.togyah.app.v3.domain.story2.Story;
import ixvirio.togyah.app.v3.domain.story2.CardType;
import ixvirio.togyah.app.v3.domain.story2.StoryDetailScreen;
import ixvirio.togyah.app.v3.domain.story2.StoryEquationCardItem;
import ixvirio.togyah.app.v3.domain.story2.StoryEquationSubCardItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.utils.IconUrls;

@EvdezoInclude
public final class StoryBoardMapper {

    /**
     * Read only by buildChapter, where it supplies the fallback intro image when a story has no
     * cover image.
     */
    private final IconUrls iconUrls;

    public StoryBoardMapper(IconUrls iconUrls) {
        // Throws under the given label before assignment, so iconUrls is never null once
        // construction succeeds.
        Intrinsics.checkParameterIsNotNull(iconUrls, "remoteIconProvider");
        this.iconUrls = iconUrls;
    }

    public final CompletedStoryScreen toDomain(StoryBoardData data) {
        // Several methods share key "a" and are told apart only by their parameter types, so a
        // patch's signature must match exactly. A patch that replaces the body also replaces the
        // null check on data below.
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardMapper.class, "a", StoryBoardData.class);
        if (patch != null && !patch.callSuper()) {
            return (CompletedStoryScreen) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{data}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(data, "data");
        NextStoryInfo nextStoryInfo = null;
        // The story itself is read without a null check, so data whose story is null fails here
        // with a NullPointerException.
        NextStoryResponse nextChapterRes = data.getStory().getNextStory();
        if (nextChapterRes != null) {
            String storyId = nextChapterRes.getStoryId();
            String storyName = nextChapterRes.getStoryName();
            // The chapter name comes from the current story's chapter, not from the next story,
            // and becomes "" when the chapter or its name is missing.
            Chapter chapter = data.getStory().getChapter();
            String chapterName = (chapter != null ? chapter.getName() : null);
            if (chapterName == null) {
                chapterName = "";
            }
            String readingTime = nextChapterRes.getStoryReadingTime();
            nextStoryInfo = new NextStoryInfo(storyId, storyName, chapterName, readingTime);
        }
        StoryGoalInfo goalInfo = data.getGoalInfo();
        Boolean bool;
        // a missing goal or lock flag counts as locked
        boolean isLocked = (goalInfo != null && (bool = goalInfo.getIsLocked()) != null) ? bool.booleanValue() : true;
        // The goal is hidden only when the goal info explicitly says unlocked and there is no next
        // story. For example, isLocked=false with no next story gives false, while isLocked=false
        // with a next story gives true.
        boolean showGoal = isLocked || nextStoryInfo != null;
        String topicName = data.getStory().getTitle();
        return new CompletedStoryScreen(topicName, nextStoryInfo, showGoal);

    }

    public final IntroStoryScreen toChapter(StoryBoardData data,
                                                     String defaultChapterName) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardMapper.class, "a", StoryBoardData.class,
                String.class);
        if (patch != null && !patch.callSuper()) {
            return (IntroStoryScreen) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{data, defaultChapterName}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(defaultChapterName, "defaultChapterName");

        Chapter storyChapter = data.getStory().getChapter();
        IntroStoryScreen chapter;
        // A chapter name that is null or empty sends control to the else branch, which uses the
        // caller's default.
        if (!StringUtils.isNullOrEmpty(storyChapter != null ? storyChapter.getName() : null)) {
            Story story = data.getStory();
            Chapter currentChapter = data.getStory().getChapter();
            String chapterName = null;
            if (currentChapter != null) {
                chapterName = currentChapter.getName();
            }
            // The chapter is read again here rather than reused, and a null name at this point
            // throws a NullPointerException.
            if (chapterName == null) {
                Intrinsics.throwNpe();
            }
            chapter = buildChapter(story, chapterName);
        } else {
            chapter = buildChapter(data.getStory(), defaultChapterName);
        }
        return chapter;
    }

    public final List<StoryDetailScreen> toPageList(Story story) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardMapper.class, "a", Story.class);
        if (patch != null && !patch.callSuper()) {
            return (List<StoryDetailScreen>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{story}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(story, "story");
        // Pages keep card order, and each top-level card's intro page is followed by its
        // sub-cards' pages. For example, cards A (sub-cards A1, A2) and B (none) give [A, A1, A2,
        // B].
        List<StoryDetailScreen> pageList = new ArrayList<>();
        List<Card> cardList = story.getCards();
        // A null card list throws instead of producing an empty page list.
        if (cardList == null) {
            Intrinsics.throwNpe();
        }
        for (Card card : cardList) {
            // Null cards and null sub-cards are skipped without producing a page, and a card with
            // a null sub-card list contributes only its intro page.
            if (card == null) {
                continue;
            }
            pageList.add(toIntroPage(card));
            List<Card> children = card.getSubCards();
            if (children == null) continue;
            for (Card child : children) {
                if (child == null) {
                    continue;
                }
                // Returns null for any sub-card whose type does not map to an equation question,
                // so most pages carry no equation item.
                StoryEquationCardItem equationCardItem = toEquationCardItem(child);
                String type = child.getType();
                pageList.add(new StoryDetailScreen(String.valueOf(child.getId()), child.getTitle(), child.getText(),
                        child.getImageUrl(), equationCardItem,
                        CardType.Companion.fromKey(type == null ? "" : type)));
            }
        }
        return pageList;
    }

    private final IntroStoryScreen buildChapter(Story story, String chapterName) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardMapper.class, "a", Story.class, String.class);
        if (patch != null && !patch.callSuper()) {
            return (IntroStoryScreen) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{story, chapterName}).toPatchJoinPoint());
        }
        // A non-empty cover image wins. Otherwise the intro icon is fetched by its fixed key.
        String imgUrl = (!StringUtils.isNullOrEmpty(story.getCoverImage()) ?
                story.getCoverImage() :
                iconUrls.getStoryIconUrl("intro_card_story_board"));
        return new IntroStoryScreen(chapterName, story.getTitle(), imgUrl, null, 8, null);
    }

    private final StoryEquationCardItem toEquationCardItem(Card card) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardMapper.class, "a", Card.class);
        if (patch != null && !patch.callSuper()) {
            return (StoryEquationCardItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{card}).toPatchJoinPoint());
        }
        StoryEquationCardItem equationCardItem = null;
        // The card's type string is matched by description, whereas toPageList matches the same
        // string by key for CardType.
        QuestionType type = QuestionType.Companion.fromDescription(card.getType());
        if (QuestionType.EQUATION.equals(type)) {
            equationCardItem =
                    new StoryEquationCardItem(card.getText(), String.valueOf(card.getId()),
                            toTextBlocks(card.getSubCards()));
        }
        return equationCardItem;
    }

    private final StoryDetailScreen toIntroPage(Card card) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardMapper.class, "b", Card.class);
        if (patch != null && !patch.callSuper()) {
            return (StoryDetailScreen) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{card}).toPatchJoinPoint());
        }
        // Every top-level card becomes a section intro page with no equation item, whatever the
        // card's own type is.
        return new StoryDetailScreen(
                String.valueOf(card.getId()),
                card.getTitle(),
                card.getText(),
                card.getImageUrl(),
                null,
                CardType.SECTION_INTRO,
                16,
                null
        );
    }

    private final List<StoryEquationSubCardItem> toTextBlocks(List<Card> cardList) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardMapper.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            return (List<StoryEquationSubCardItem>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{cardList}).toPatchJoinPoint());
        }
        // A null list yields an empty list, but a null entry inside the list throws when its text
        // is read.
        if (cardList != null) {
            Collection<StoryEquationSubCardItem> destination =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cardList, 10));

            for (Card it : cardList) {
                String text = it.getText();
                String description = it.getDescription();
                if (description != null) {
                    // joins text and description into one LaTeX block
                    text = Intrinsics.stringPlus(text, (Object) " $$ \\\\ \\ \\\\ $$ ") + description;
                }

                // The block id is the card id's string form, the same form used for page ids.
                destination.add(new StoryEquationSubCardItem(text, String.valueOf(it.getId())));
            }

            return (List<StoryEquationSubCardItem>) destination;
        } else {
            return CollectionsKt.emptyList();
        }
    }
}
