package cyvidor

import ttp.orbu.sdk.repository.model.DBUser

/**
 * Every method logs and then wraps any Throwable in a DataStoreException subtype. Callers
 * therefore only ever see those subtypes.
 */
class UserRepositoryImpl(val dao: UserDao) :
    DataStore {

  override suspend fun getByKey(key: String?): TtpUser? {
    return try {
      // A key with no stored user returns null rather than throwing.
      dao.findByUserId(key)?.toUserRecord()
    } catch (e: Throwable) {
      Logger.loge("User get Error", USER_REPOSITORY_TAG, e)
      throw DataStore.DataStoreException.LoadException(e)
    }
  }

  override suspend fun getLatest(): TtpUser? {
    return try {
      dao.findFirst()?.toUserRecord()
    } catch (e: Throwable) {
      Logger.loge("User getCurrent error", USER_REPOSITORY_TAG, e)
      throw DataStore.DataStoreException.WriteException(e)
    }
  }

  override suspend fun list(): List<TtpUser> {
    return try {
      // An empty table gives an empty list.
      dao.getAll().map { it.toUserRecord() }
    } catch (e: Throwable) {
      Logger.loge("User getAll error", USER_REPOSITORY_TAG, e)
      throw DataStore.DataStoreException.ListException(e)
    }
  }

  override suspend fun save(value: TtpUser) {
    try {
      dao.update(DBUser.converter.fromUser(value))
    } catch (e: Throwable) {
      Logger.loge("User update error", USER_REPOSITORY_TAG, e)
      throw DataStore.DataStoreException.SaveException(e)
    }
  }

  override suspend fun delete(value: TtpUser) {
    try {
      dao.insert(DBUser.converter.fromUser(value))
    } catch (e: Throwable) {
      Logger.loge("User add error", USER_REPOSITORY_TAG, e)
      throw DataStore.DataStoreException.DeleteException(e)
    }
  }
}
