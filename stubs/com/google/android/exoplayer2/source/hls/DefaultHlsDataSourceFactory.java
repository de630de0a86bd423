// Stand-in for ExoPlayer's DefaultHlsDataSourceFactory (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultHlsDataSourceFactory implements HlsDataSourceFactory {

    public DefaultHlsDataSourceFactory(DataSource.Factory dataSourceFactory) {
    }
}
