/*
 * Readable store that gets values by key and opens writable sessions.
 */
package app.store;

import callbacks.ItemBinder;

public interface Store extends StoreReader, ItemBinder {
    Session2 openSession();

    Object get(Object key);

    interface Session2 extends StoreWriter, ItemBinder {
    }
}
