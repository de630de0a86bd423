/*
 * Contract for a holder of one base URL string, set and read.
 */
package drarorex.library.data.network;

public interface BaseUrlProvider {

  void setBaseUrl(String baseUrl);

  String getBaseUrl();
}
