/*
 * Dagger factory that hands out a new WebEngageConfigProvider on each get, while create returns
 * one shared factory instance.
 */
package drarorex.library.analytics2;

import dagger.internal.Factory;

public final class WebEngageConfigFactory implements Factory {
    private static final WebEngageConfigFactory INSTANCE = new WebEngageConfigFactory();

    @Override
    public Object get() {
        return newProvider();
    }

    public WebEngageConfigProvider newProvider() {
        return new WebEngageConfigProvider();
    }

    public static WebEngageConfigFactory create() {
        return INSTANCE;
    }
}
