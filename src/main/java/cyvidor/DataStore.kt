/*
 * Declares suspending persistence for TtpUser records, where the annotated calls report failures
 * as DataStoreException subtypes that wrap the cause.
 */
package cyvidor

interface DataStore {
    @Throws(DataStoreException.SaveException::class)
    suspend fun save(user: TtpUser)
    
    suspend fun getLatest(): TtpUser?
    
    @Throws(DataStoreException.LoadException::class)
    suspend fun getByKey(key: String?): TtpUser?

    @Throws(DataStoreException.DeleteException::class)
    suspend fun delete(user: TtpUser)

    @Throws(DataStoreException.ListException::class)
    suspend fun listAll(): List<TtpUser>


    sealed class DataStoreException(cause: Throwable) : SdkException(cause.message) {
        class LoadException(throwable: Throwable) : DataStoreException(throwable)

        class SaveException(throwable: Throwable) : DataStoreException(throwable)

        class ListException(throwable: Throwable) : DataStoreException(throwable)

        class WriteException(throwable: Throwable) : DataStoreException(throwable)

        class DeleteException(throwable: Throwable) : DataStoreException(throwable)
    }

}
