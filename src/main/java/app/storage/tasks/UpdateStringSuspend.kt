/*
 * Replaces the string stored under key by passing the replacement to storeString.
 */
package app.storage.tasks

internal suspend fun StorageHost.updateStringSuspend(key: String, replacement: String) {
    storeString(key, replacement)
}
