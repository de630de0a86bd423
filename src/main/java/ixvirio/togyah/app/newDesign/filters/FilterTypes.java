/*
 * Pairs each of three filter kinds (checkbox, box and radio) with a string key and an int id.
 */
package ixvirio.togyah.app.newDesign.filters;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class FilterTypes {

    public static String CHECKBOX_KEY = "checkbox";
    public static int CHECKBOX_ID = 1;

    public static String BOX_KEY = "box";
    public static int BOX_ID = 2;

    public static String RADIO_KEY = "radio";
    public static int RADIO_ID = 3;

}
