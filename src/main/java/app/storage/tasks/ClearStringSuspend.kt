/*
 * Stores empty under key through storeString, the same path as update and remove.
 */
package app.storage.tasks

internal suspend fun StorageHost.clearStringSuspend(key: String, empty: String) {
    storeString(key, empty)
}
