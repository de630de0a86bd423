/*
 * An immutable value carrying what the question list needs to open: the title and slug, plus the
 * course, subject and chapter they belong to. Every field is set once in the constructor and only
 * read afterwards, and none is checked for null.
 */
package ixvirio.togyah.app.v3.questionBank.model;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;

import drarorex.library.onboarding.models.Course;

/** The question list a tap on the question-set screen opens: its title and path slug, in the chapter's context. */
public final class QuestionSetDestination {
    private final String title;
    private final String slug;
    private final Course course;
    private final Subject2 subject;
    private final Chapter chapter;

    public QuestionSetDestination(String title, String slug, Course course, Subject2 subject, Chapter chapter) {
        this.title = title;
        this.slug = slug;
        this.course = course;
        this.subject = subject;
        this.chapter = chapter;
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }

    public Course getCourse() {
        return course;
    }

    public Subject2 getSubject() {
        return subject;
    }

    public Chapter getChapter() {
        return chapter;
    }
}
