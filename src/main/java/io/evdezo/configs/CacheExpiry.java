/*
 * Expiry modes; setTtl changes the one ttl shared by that constant.
 */
package io.evdezo.configs;

enum CacheExpiry {
    NEVER, ONCE,
    APP_SESSION, TTL;

    private long ttl = 0;

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }
}
