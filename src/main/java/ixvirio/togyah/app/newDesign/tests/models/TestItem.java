package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;


/** TestItem as the server sends it: the fields its callers read, named as they read them. */
public class TestItem {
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
}
