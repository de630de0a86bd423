/*
 * Empty marker interface with no members; implementers share only this type.
 */
package ixvirio.togyah.app.drarorexSearch.model;

public interface BaseSearchResultItem {
}
