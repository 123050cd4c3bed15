/*
 * Declares an empty interface whose only member is a message-only exception type.
 */
package com.bytedance.pia.snapshot.storage

interface ISnapshotStore {
    class SnapshotConflictException(message: String) : Exception(message)
}
