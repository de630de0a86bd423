/*
 * Reads version info from the data.android object of a JSON response into public fields. If data
 * or android is absent, every field keeps its Java default: null strings and zero codes. Keys
 * missing inside android give empty strings and zero codes.
 */
package drarorex.library.base;

import org.json.JSONObject;

public class AppVersion {
    public String latestVersion;
    public long latestVersionCode;
    public long minVersionCode;
    public String message;

    public AppVersion(JSONObject response) {

        JSONObject data = response.optJSONObject("data");
        JSONObject jsonObject = data != null ? data.optJSONObject("android") : null;
        if (jsonObject != null) {
            latestVersion = jsonObject.optString("latest_version");
            latestVersionCode = jsonObject.optLong("latest_version_code");
            minVersionCode = jsonObject.optLong("min_version_code");
            message = jsonObject.optString("message");
        }
    }
}
