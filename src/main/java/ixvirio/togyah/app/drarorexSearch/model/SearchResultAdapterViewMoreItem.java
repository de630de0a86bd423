/*
 * Final adapter item with no fields, so only its type distinguishes one instance from another.
 */
package ixvirio.togyah.app.drarorexSearch.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class SearchResultAdapterViewMoreItem implements SearchResultAdapterItem {
}
