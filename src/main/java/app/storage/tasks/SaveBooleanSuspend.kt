/*
 * Saves a Boolean preference under key by running a store block on the context's store.
 */
package app.storage.tasks

import preferences.PreferenceKey
import preferences.StoreBlock

internal suspend fun StorageHost.saveBooleanSuspend(key: String, value: Boolean) {
    StoreFactory.storeFor(context).execute(StoreBlock(BooleanSaveAction(PreferenceKey(key), value, null), null))
}
