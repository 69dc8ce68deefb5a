/*
 * Generic in-memory least-recently-used cache whose capacity is set by maxSize; LruCache rejects a
 * maxSize of zero or less with IllegalArgumentException.
 */
package torroTec.clonParallel.common.cache;

import android.util.LruCache;

public class MemoryCache<K, V> extends LruCache<K, V>
{
    public MemoryCache(int maxSize)
    {
        super(maxSize);
    }
}
