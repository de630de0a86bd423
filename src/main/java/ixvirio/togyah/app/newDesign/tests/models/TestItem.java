package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;


/** TestItem as the server sends it: the fields its callers read, named as they read them. */
public class TestItem implements Serializable {
    @SerializedName("category_slug")
    private String categorySlug;
    @SerializedName("course_slug")
    private String courseSlug;
    @SerializedName("description")
    private String description;
    @SerializedName("icon")
    private String icon;
    @SerializedName("id")
    private int id;
    @SerializedName("image_slug")
    private String imageSlug;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    @SerializedName("notice")
    private String notice;
    @SerializedName("parent_key")
    private String parentKey;
    @SerializedName("path")
    private String path;
    @SerializedName("slug")
    private String slug;
    @SerializedName("target_year")
    private int targetYear;
    @SerializedName("test_count")
    private int testCount;
    @SerializedName("title")
    private String title;
    @SerializedName("total_questions")
    private String totalQuestions;
    @SerializedName("first_group")
    private boolean firstGroup;
    /** 1 for a test series, 2 for previous papers: which screen the item opens. */
    @SerializedName("type")
    private int type;
    @SerializedName("instructions")
    private List<String> instructions;
    @SerializedName("start_date")
    private Date startDate;
    @SerializedName("end_date")
    private Date endDate;
    @SerializedName("sections")
    private List<String> sections;

    public TestItem() {
    }

    /** A test of a group as the tests screen hands it on; parentKey is the group's slug, path the analytics path. */
    public TestItem(String name, int id, String description, String slug, String categorySlug, String imageUrl,
                    String parentKey, String path, int type) {
        this(name, id, description, slug, categorySlug, imageUrl, type);
        this.parentKey = parentKey;
        this.path = path;
    }

    public TestItem(String name, int id, String description, String slug, String categorySlug, String imageUrl, int type) {
        this.name = name;
        this.id = id;
        this.description = description;
        this.slug = slug;
        this.categorySlug = categorySlug;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    /** The same, with the course slug and question count the tests list shows. */
    public TestItem(int id, String name, String description, String slug, String courseSlug, String totalQuestions,
                    String parentKey, String path, int type) {
        this(id, name, description, slug, courseSlug, totalQuestions, type);
        this.parentKey = parentKey;
        this.path = path;
    }

    /** An exam of the tests home, whose papers are read by its course (parent key) and its slug (key). */
    public TestItem(int id, String name, String description, String slug, String courseSlug, String totalQuestions, int type) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.slug = slug;
        this.key = slug;
        this.courseSlug = courseSlug;
        this.parentKey = courseSlug;
        this.totalQuestions = totalQuestions;
        this.type = type;
    }

    /** A test series opened from a deep link: its category, target year, exam, course, series key and id. */
    public TestItem(String categorySlug, int targetYear, String description, String name, String courseSlug, String key,
                    int id, String path, int type) {
        this.categorySlug = categorySlug;
        this.targetYear = targetYear;
        this.description = description;
        this.name = name;
        this.courseSlug = courseSlug;
        this.key = key;
        this.id = id;
        this.path = path;
        this.type = type;
    }

    /** A test's group built from the loaded test itself (its instructions, dates and sections). */
    public TestItem(String name, int id, List<String> instructions, Date startDate, Date endDate, List<String> sections,
                    String totalQuestions, String courseSlug, int type) {
        this.name = name;
        this.id = id;
        this.instructions = instructions;
        this.startDate = startDate;
        this.endDate = endDate;
        this.sections = sections;
        this.totalQuestions = totalQuestions;
        this.courseSlug = courseSlug;
        this.type = type;
    }

    public String getCategorySlug() {
        return categorySlug;
    }

    public String getCourseSlug() {
        return courseSlug;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getImageSlug() {
        return imageSlug;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public String getParentKey() {
        return parentKey;
    }

    public String getPath() {
        return path;
    }

    public String getSlug() {
        return slug;
    }

    public int getTargetYear() {
        return targetYear;
    }

    public int getTestCount() {
        return testCount;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public boolean isFirstGroup() {
        return firstGroup;
    }

    public int getType() {
        return type;
    }

    public List<String> getInstructions() {
        return instructions;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public List<String> getSections() {
        return sections;
    }
}
