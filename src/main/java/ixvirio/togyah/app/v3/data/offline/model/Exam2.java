package ixvirio.togyah.app.v3.data.offline.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * A row of tests_exam: the exam an offline test belongs to. The getters are named as the readers
 * of this row call them; each one names the column it reads, in the order the Exam constructor
 * takes them.
 */
@EvdezoInclude
public final class Exam2 {
    private final long id;
    private final String name;
    private final String slug;
    private final String iconSlug;
    private final String localIconUri;
    private final String description;
    private final String marketingPageUrl;
    private final String examCourse;
    private final boolean isSelected;

    public Exam2(long id, String name, String slug, String iconSlug, String localIconUri, String description, String marketingPageUrl, String examCourse, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.iconSlug = iconSlug;
        this.localIconUri = localIconUri;
        this.description = description;
        this.marketingPageUrl = marketingPageUrl;
        this.examCourse = examCourse;
        this.isSelected = isSelected;
    }

    public final long getId() {
        return this.id;
    }

    // name
    public final String getCategory() {
        return this.name;
    }

    // slug
    public final String getPath() {
        return this.slug;
    }

    // icon_slug
    public final String getDescription() {
        return this.iconSlug;
    }

    public final String getIconSlug() {
        return this.iconSlug;
    }

    public final String getLocalIconUri() {
        return this.localIconUri;
    }

    // description
    public final String getName() {
        return this.description;
    }

    // marketing_page_url
    public final String getSlug() {
        return this.marketingPageUrl;
    }

    // exam_course
    public final String getImageUrl() {
        return this.examCourse;
    }

    // is_selected
    public final boolean isActive() {
        return this.isSelected;
    }
}
