/*
 * Passes key and removed to storeString, like the update and clear helpers.
 */
package app.storage.tasks

internal suspend fun StorageHost.removeStringSuspend(key: String, removed: String) {
    storeString(key, removed)
}
