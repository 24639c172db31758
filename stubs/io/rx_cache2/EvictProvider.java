// Stand-in for RxCache (io.rx_cache2) EvictProvider: whether to drop the cached entry.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
