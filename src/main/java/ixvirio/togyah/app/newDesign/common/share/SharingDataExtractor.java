/*
 * An RxJava function that turns a SharingResModel into its SharingModel payload, shared through
 * the stateless INSTANCE singleton.
 */
package ixvirio.togyah.app.newDesign.common.share;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.common.model.SharingModel;
import ixvirio.togyah.app.newDesign.common.model.SharingResModel;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/** Maps a sharing response to its data payload. */
@EvdezoInclude
final class SharingDataExtractor<T, R> implements Function<T, R> {
    public static final SharingDataExtractor INSTANCE = new SharingDataExtractor();

    @Override
    public Object apply(Object o) {
        // The unchecked cast throws for any input that is not a SharingResModel. A null input
        // passes the cast and is then rejected by extractData.
        return extractData((SharingResModel) o);
    }

    public final SharingModel extractData(SharingResModel response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        return response.getData();
    }
}
