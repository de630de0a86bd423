/*
 * Serializable pair of two public, mutable strings set together by the constructor; either may be
 * null.
 */
package ixvirio.togyah.app.login.models;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.io.Serializable;

@EvdezoInclude
public class StringPair implements Serializable {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
