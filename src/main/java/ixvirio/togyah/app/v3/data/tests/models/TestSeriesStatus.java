/*
 * Four constants; name() and valueOf use these exact lowercase spellings.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum TestSeriesStatus {
   active,
   inactive,
   expired,
   live;
}
