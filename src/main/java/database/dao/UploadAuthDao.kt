/*
 * Declares suspending cache operations for UploadAuthItem records, read back by an integer
 * bizType, so callers must invoke them from coroutines.
 */
package database.dao

import database.entity.UploadAuthItem

interface UploadAuthDao {

    suspend fun getUploadAuthCache(bizType: Int) : UploadAuthItem

    suspend fun saveUploadAuth(uploadAuthItem:UploadAuthItem)

    suspend fun updateUploadAuth(uploadAuthItem:UploadAuthItem)

    suspend fun deleteUploadAuth(uploadAuthItem: UploadAuthItem)
}
