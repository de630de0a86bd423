/*
 * Captures the type List<? extends OfflineVideoItem> so Gson can turn the playlist extra into
 * video items.
 */
package ixvirio.togyah.app.v3.offline.videos.activity;

import com.google.gson.reflect.TypeToken;

import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

@EvdezoInclude
public final class VideoListTypeToken extends TypeToken<List<? extends OfflineVideoItem>> {
}
