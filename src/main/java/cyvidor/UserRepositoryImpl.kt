/*
 * Backs the DataStore of TtpUser records with a UsersDao. Reads convert rows to TtpUser, and
 * writes convert TtpUser to DBUser. Each operation logs under DataStoreLogTag.TAG and rethrows any
 * failure as the DataStoreException subtype for that operation.
 */
package cyvidor

import ttp.orbu.sdk.repository.model.DBUser

class UserRepositoryImpl(val dao: UsersDao) :
    DataStore {

  override suspend fun getByKey(key: String?): TtpUser? {
    return try {
      // A user id with no matching row gives null, not an exception; the key is passed to the DAO
      // even when it is null.
      dao.findByUserId(key)?.toUserRecord()
    } catch (e: Throwable) {
      SdkLogger.loge("User get Error", DataStoreLogTag.TAG, e)
      throw DataStore.DataStoreException.LoadException(e)
    }
  }

  override suspend fun getLatest(): TtpUser? {
    return try {
      dao.findFirst()?.toUserRecord()
    } catch (e: Throwable) {
      SdkLogger.loge("User getCurrent error", DataStoreLogTag.TAG, e)
      throw DataStore.DataStoreException.LoadException(e)
    }
  }

  override suspend fun listAll(): List<TtpUser> {
    return try {
      dao.getAll().map { it.toUserRecord() }
    } catch (e: Throwable) {
      SdkLogger.loge("User getAll error", DataStoreLogTag.TAG, e)
      throw DataStore.DataStoreException.ListException(e)
    }
  }

  override suspend fun save(value: TtpUser) {
    try {
      dao.update(DBUser.fromUserRecord(value))
    } catch (e: Throwable) {
      SdkLogger.loge("User update error", DataStoreLogTag.TAG, e)
      throw DataStore.DataStoreException.SaveException(e)
    }
  }

  override suspend fun delete(value: TtpUser) {
    try {
      dao.insert(DBUser.fromUserRecord(value))
    } catch (e: Throwable) {
      SdkLogger.loge("User add error", DataStoreLogTag.TAG, e)
      throw DataStore.DataStoreException.DeleteException(e)
    }
  }
}
