/*
 * Saves a Long preference under key by running a store block on the context's store.
 */
package app.storage.tasks

import preferences.PreferenceKey
import preferences.StoreBlock

internal suspend fun StorageHost.saveLongSuspend(key: String, value: Long) {
    StoreFactory.storeFor(context).execute(StoreBlock(SetLongContinuation(PreferenceKey(key), value, null), null))
}
