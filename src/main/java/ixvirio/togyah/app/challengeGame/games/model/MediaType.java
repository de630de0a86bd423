/*
 * Text and image media kinds; the constructor ignores each string.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum MediaType {
    TEXT("text"),
    IMAGE("image");

    MediaType(String value) {
    }
}
