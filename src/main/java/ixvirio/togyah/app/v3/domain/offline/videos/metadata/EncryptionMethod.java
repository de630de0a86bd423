/*
 * Two encryption settings: NONE, or the AES_128_CTR_NP scheme.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.metadata;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum EncryptionMethod {
    NONE,
    AES_128_CTR_NP
}
