/*
 * Callback contract that receives an HttpResponse together with a user name string.
 */
package io.evdezo.pebbletracesdk.callbacks;

public interface EventCallback {
    void handle(HttpResponse response, String userName);
}
