/*
 * Builds the upgrade page URLs once, when the class is initialized, by adding fixed paths to the
 * server base URL. Static fields are set in declaration order, so each one can use the field above
 * it.
 */
package drarorex.doubts.library.domain.config;

public final class UrlConfig {

    private static String baseUrl = config.ServerConfig.getBaseUrl();

    private static String siteUrl = baseUrl;

    private static String upgradeUrl = siteUrl + "upgrade/?version=2";

    /**
     * Ends with an empty doubt-module parameter, so a module value has to be added to the end of
     * this string.
     */
    private static String upgradeDoubtsUrl = siteUrl + "upgrade-doubts/?version=2&doubt-module=";

    private UrlConfig() {
    }

    public static String getUpgradeUrl() {
        return upgradeUrl;
    }

    public static String getUpgradeDoubtsUrl() {
        return upgradeDoubtsUrl;
    }


    public static final UrlConfig INSTANCE = new UrlConfig();
}
