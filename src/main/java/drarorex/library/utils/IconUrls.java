/*
 * Builds URLs for app icons under the app's server (its base URL setting) by joining a base path, a
 * category folder, the density folder from ResourcesProvider, and the icon name with its extension.
 * PNG icons are density-specific, while the SVG, GIF and story icons use one fixed path.
 */
package drarorex.library.utils;

import config.ServerConfig;

public class IconUrls {
    private ResourcesProvider resources;

    private final String iconsBaseUrl;
    private final String fallbackBaseUrl = "https://cdn-backup.example/icons/";
    private final String pngExtension = "png";
    private final String svgExtension = "svg";
    private final String gifExtension = "gif";

    public IconUrls(ResourcesProvider resources) {
        this.resources = resources;
        this.iconsBaseUrl = ServerConfig.getBaseUrl(resources.getContext()) + "static/icons/";
    }

    /**
     * Names are inserted without URL encoding, so they have to be URL-safe already. Example:
     * physics on an xhdpi screen gives the base plus
     * subjects/size_36/drawable-xhdpi/ic_physics.png.
     */
    public String getSubjectIconUrl(String subject) {
        return (iconsBaseUrl + "subjects/size_36/" + resources.getDensityFolder() + "/" + "ic_" + subject + "." + pngExtension);
    }

    public String getExamIconUrl(String examSlug) {
        return (iconsBaseUrl + "onboarding/exams/" + resources.getDensityFolder() + "/" + examSlug + "." + pngExtension);
    }

    public String getBoardIconUrl(String boardSlug) {
        return (iconsBaseUrl + "onboarding/boards/" + resources.getDensityFolder() + "/" + boardSlug + "." + pngExtension);
    }

    public String getNotebookIconUrl(String iconName) {
        return (iconsBaseUrl + "notebooks/" + resources.getDensityFolder() + "/" + iconName + "." + pngExtension);
    }

    public String getNudgeIconUrl(String iconName) {
        return (iconsBaseUrl + "nudges/v2/" + resources.getDensityFolder() + "/" + iconName + "." + pngExtension);
    }

    public String getModuleIconUrl(String iconName) {
        return (iconsBaseUrl + "modules/feature/" + resources.getDensityFolder() + "/" + iconName + "." + pngExtension);
    }

    public String getReferralIconUrl(String iconName) {
        return (iconsBaseUrl + "referrals/" + resources.getDensityFolder() + "/" + iconName + "." + pngExtension);
    }

    public String getGameIconUrl(String iconName) {
        return (iconsBaseUrl + "games/" + resources.getDensityFolder() + "/ic_" + iconName + "." + pngExtension);
    }

    public String getGameAnimationUrl(String iconName) {
        // There is no density folder here, so every screen gets the same GIF.
        return (iconsBaseUrl + "games/ic_" + iconName + "." + gifExtension);
    }

    public String getStoryIconUrl(String iconName) {
        // Always points at the xxhdpi folder, whatever the device density.
        return (iconsBaseUrl + "stories/drawable-xxhdpi/" + iconName + "." + pngExtension);
    }

    public String getChapterIconSvgUrl(String chapterName) {
        // SVG paths under v3 carry no density folder, since one vector file serves all screens.
        return (iconsBaseUrl + "v3/chapter" + "/ic_" + chapterName + "." + svgExtension);
    }

    public String getSubjectIconSvgUrl(String iconSlug) {
        return (iconsBaseUrl + "v3/subjects" + "/ic_" + iconSlug + "." + svgExtension);
    }

    public String getAchievementIconUrl(String level, String iconName) {
        // level becomes a folder between the versioned path and the file name. Example: level gold
        // and icon star give achievements/v3/gold/star.svg.
        return (iconsBaseUrl + "achievements/v3/" + level + "/" + iconName + "." + svgExtension);
    }
}
