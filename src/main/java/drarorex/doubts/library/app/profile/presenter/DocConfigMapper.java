/*
 * Rx mapping function that unwraps a DocConfigResponse into the DocConfig it holds;
 * ProfilePresenter's API fetch chain uses its one shared instance.
 */
package drarorex.doubts.library.app.profile.presenter;

import io.reactivex.functions.Function;

import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.data.common.models.DocConfigResponse;

final class DocConfigMapper<T, R> implements Function<DocConfigResponse, DocConfig> {
    public static final DocConfigMapper INSTANCE = new DocConfigMapper();

    @Override
    public DocConfig apply(DocConfigResponse response) {
        return toDocConfig(response);
    }

    public final DocConfig toDocConfig(DocConfigResponse it) {
        return it.getDocConfig();
    }
}
