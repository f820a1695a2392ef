/*
 * Saves a Double preference under key by running a store block on the context's store.
 */
package app.storage.tasks

import preferences.PreferenceKey
import preferences.StoreBlock

internal suspend fun StorageHost.saveDoubleSuspend(key: String, value: Double) {
    StoreFactory.storeFor(context).execute(StoreBlock(SetDoubleContinuation(PreferenceKey(key), value, null), null))
}
