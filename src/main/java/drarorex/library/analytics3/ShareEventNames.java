/*
 * Holds the event names logged for shares from the refer-and-earn page. The two per-channel names
 * are assigned in the static block when the class loads and are read through the getters of the
 * single instance.
 */
package drarorex.library.analytics3;

public final class ShareEventNames {
    public static final ShareEventNames instance;

    private static String whatsappShareEvent;

    public final String getWhatsappShareEvent() {
        return this.whatsappShareEvent;
    }

    /**
     * A share started from the refer-and-earn page, whatever the channel.
     */
    public static final String shareClicked = "refer_share_clicked";

    private static String otherShareEvent;

    public final String getOtherShareEvent() {
        return this.otherShareEvent;
    }

    private ShareEventNames() {
    }

    static {
        // The private constructor means this static block creates the only instance.
        ShareEventNames shareEventNames = new ShareEventNames();
        instance = shareEventNames;
        whatsappShareEvent = "refer_whatsapp_share";
        otherShareEvent = "refer_other_share";
    }
}
