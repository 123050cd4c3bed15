/*
 * Implements the Room database behind AppDataBase with three tables: feed_back, upload_auth and
 * feed_back_enhance. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and
 * validates these tables at schema version 3, while RoomOpenHelper uses the stored identity hash
 * to choose between creating, migrating or validating. onOpen records the opened database and
 * starts invalidation tracking for the tables listed in createInvalidationTracker. The feedback
 * DAO is created lazily and shared, and clearAllTables empties all three tables in one
 * transaction.
 */
package database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import feedback.storage.FeedbackDao;
import feedback.storage.FeedbackDaoImpl;
import feedback.storage.FeedbackSource;
import cyvidor.StringListConverter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
/**
 * Volatile so the double-checked locking in getFeedBackDao hands other threads a fully built DAO.
 */
public volatile FeedbackDaoImpl feedBackDao;

@Override
public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
// The 3 is the schema version that RoomOpenHelper compares with the version stored in the file to
// decide whether migrations run.
final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
@Override
public void createAllTables(SupportSQLiteDatabase _db) {
// Column types, NOT NULL flags and primary keys here must match the TableInfo columns built in
// onValidateSchema, or validation reports a mismatch.
_db.execSQL("CREATE TABLE IF NOT EXISTS `feed_back` (`id` TEXT NOT NULL, `positive` TEXT NOT NULL, `negative` TEXT NOT NULL, PRIMARY KEY(`id`))");
_db.execSQL("CREATE TABLE IF NOT EXISTS `upload_auth` (`bizType` INTEGER NOT NULL, `uploadDomain` TEXT NOT NULL, `serviceId` TEXT NOT NULL, `sessionToken` TEXT NOT NULL, `accessKeyId` TEXT NOT NULL, `secretAccessKey` TEXT NOT NULL, `expiredTime` INTEGER NOT NULL, PRIMARY KEY(`bizType`))");
_db.execSQL("CREATE TABLE IF NOT EXISTS `feed_back_enhance` (`id` TEXT NOT NULL, `content` TEXT NOT NULL, `negativeSelector` TEXT NOT NULL, PRIMARY KEY(`id`))");
_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
// The stored identity hash must equal the first hash passed to RoomOpenHelper below, so later
// opens see the schema as unchanged.
_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df1ead80e1a7f86f6f9e2226da6610fe')");
}

@Override
public void dropAllTables(SupportSQLiteDatabase _db) {
// Only the three entity tables are dropped; registered callbacks are then told that a destructive
// migration happened.
_db.execSQL("DROP TABLE IF EXISTS `feed_back`");
_db.execSQL("DROP TABLE IF EXISTS `upload_auth`");
_db.execSQL("DROP TABLE IF EXISTS `feed_back_enhance`");
if (mCallbacks != null) {
for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
mCallbacks.get(_i).onDestructiveMigration(_db);
}
}
}

@Override
public void onCreate(SupportSQLiteDatabase _db) {
if (mCallbacks != null) {
for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
mCallbacks.get(_i).onCreate(_db);
}
}
}

@Override
public void onOpen(SupportSQLiteDatabase _db) {
// mDatabase is set before invalidation tracking starts, and the callbacks' onOpen runs only after
// both are in place.
mDatabase = _db;
internalInitInvalidationTracker(_db);
if (mCallbacks != null) {
for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
mCallbacks.get(_i).onOpen(_db);
}
}
}

@Override
public void onPreMigrate(SupportSQLiteDatabase _db) {
// Drops any FTS synchronisation triggers before migrations run.
DBUtil.dropFtsSyncTriggers(_db);
}

@Override
public void onPostMigrate(SupportSQLiteDatabase _db) {
}

@Override
public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
// Each column is described by name, type, notNull and primary key position (1 for the key column,
// 0 otherwise), then compared with what TableInfo.read finds in the file.
final HashMap<String, TableInfo.Column> _columnsFeedBack = new HashMap<String, TableInfo.Column>(3);
_columnsFeedBack.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
_columnsFeedBack.put("positive", new TableInfo.Column("positive", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
_columnsFeedBack.put("negative", new TableInfo.Column("negative", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
final HashSet<TableInfo.ForeignKey> _foreignKeysFeedBack = new HashSet<TableInfo.ForeignKey>(0);
final HashSet<TableInfo.Index> _indicesFeedBack = new HashSet<TableInfo.Index>(0);
final TableInfo _infoFeedBack = new TableInfo("feed_back", _columnsFeedBack, _foreignKeysFeedBack, _indicesFeedBack);
final TableInfo _existingFeedBack = TableInfo.read(_db, "feed_back");
// Tables are checked in order and the first mismatch is returned, so a broken feed_back hides any
// problems in later tables.
if (! _infoFeedBack.equals(_existingFeedBack)) {
return new RoomOpenHelper.ValidationResult(false, "feed_back(database.entity.FeedBackItem).\n"
+ " Expected:\n" + _infoFeedBack + "\n"
+ " Found:\n" + _existingFeedBack);
}
// bizType is the integer primary key, so upload_auth holds at most one row per bizType.
final HashMap<String, TableInfo.Column> _columnsUploadAuth = new HashMap<String, TableInfo.Column>(7);
_columnsUploadAuth.put("bizType", new TableInfo.Column("bizType", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
_columnsUploadAuth.put("uploadDomain", new TableInfo.Column("uploadDomain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
_columnsUploadAuth.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
_columnsUploadAuth.put("sessionToken", new TableInfo.Column("sessionToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
_columnsUploadAuth.put("accessKeyId", new TableInfo.Column("accessKeyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
_columnsUploadAuth.put("secretAccessKey", new TableInfo.Column("secretAccessKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
_columnsUploadAuth.put("expiredTime", new TableInfo.Column("expiredTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
final HashSet<TableInfo.ForeignKey> _foreignKeysUploadAuth = new HashSet<TableInfo.ForeignKey>(0);
final HashSet<TableInfo.Index> _indicesUploadAuth = new HashSet<TableInfo.Index>(0);
final TableInfo _infoUploadAuth = new TableInfo("upload_auth", _columnsUploadAuth, _foreignKeysUploadAuth, _indicesUploadAuth);
final TableInfo _existingUploadAuth = TableInfo.read(_db, "upload_auth");
if (! _infoUploadAuth.equals(_existingUploadAuth)) {
return new RoomOpenHelper.ValidationResult(false, "upload_auth(database.entity.UploadAuthItem).\n"
+ " Expected:\n" + _infoUploadAuth + "\n"
+ " Found:\n" + _existingUploadAuth);
}
final HashMap<String, TableInfo.Column> _columnsFeedBackEnhance = new HashMap<String, TableInfo.Column>(3);
_columnsFeedBackEnhance.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
_columnsFeedBackEnhance.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
_columnsFeedBackEnhance.put("negativeSelector", new TableInfo.Column("negativeSelector", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
final HashSet<TableInfo.ForeignKey> _foreignKeysFeedBackEnhance = new HashSet<TableInfo.ForeignKey>(0);
final HashSet<TableInfo.Index> _indicesFeedBackEnhance = new HashSet<TableInfo.Index>(0);
final TableInfo _infoFeedBackEnhance = new TableInfo("feed_back_enhance", _columnsFeedBackEnhance, _foreignKeysFeedBackEnhance, _indicesFeedBackEnhance);
final TableInfo _existingFeedBackEnhance = TableInfo.read(_db, "feed_back_enhance");
if (! _infoFeedBackEnhance.equals(_existingFeedBackEnhance)) {
return new RoomOpenHelper.ValidationResult(false, "feed_back_enhance(database.entity.FeedBackEnhanceItem).\n"
+ " Expected:\n" + _infoFeedBackEnhance + "\n"
+ " Found:\n" + _existingFeedBackEnhance);
}
// Valid only when all three tables matched exactly, including having no foreign keys or indices.
return new RoomOpenHelper.ValidationResult(true, null);
}
}, "df1ead80e1a7f86f6f9e2226da6610fe", "1bf941ece785ec4859474b46ab978e50");
final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
.name(configuration.name)
.callback(_openCallback)
.build();
// The configured factory builds the helper; the database itself is opened when it is first
// accessed.
final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
return _helper;
}

@Override
public InvalidationTracker createInvalidationTracker() {
final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
// Names the observed tables; the empty shadow and view maps mean no FTS or view dependencies are
// tracked.
return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "feed_back","upload_auth","feed_back_enhance");
}

@Override
public void clearAllTables() {
// Throws on the main thread, since the deletes, checkpoint and VACUUM below block.
super.assertNotMainThread();
final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
try {
super.beginTransaction();
_db.execSQL("DELETE FROM `feed_back`");
_db.execSQL("DELETE FROM `upload_auth`");
_db.execSQL("DELETE FROM `feed_back_enhance`");
super.setTransactionSuccessful();
} finally {
super.endTransaction();
// The checkpoint and VACUUM run even when a delete fails because they sit in finally; VACUUM is
// skipped while an outer transaction is still open, since SQLite does not allow it inside one.
_db.query("PRAGMA wal_checkpoint(FULL)").close();
if (!_db.inTransaction()) {
_db.execSQL("VACUUM");
}
}
}

@Override
public FeedbackDao getFeedBackDao() {
// Lock-free fast path once the DAO exists; the second null check inside the lock keeps two threads
// from each building one.
if (feedBackDao != null) {
return feedBackDao;
} else {
synchronized(this) {
if(feedBackDao == null) {
feedBackDao = new FeedbackDaoImpl(this);
}
return feedBackDao;
}
}
}

@Override
public List<Migration> getAutoMigrations(
    @NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
  // Empty list: no automatic migrations are declared.
  return Arrays.asList();
}

@Override
public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
    ) {
  final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
  return _autoMigrationSpecsSet;
};

@Override
public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
// Each listed class maps to an empty list, so none of them requires a provided type converter
// instance.
_typeConvertersMap.put(StringListConverter.class, Collections.<Class<?>>emptyList());
_typeConvertersMap.put(FeedbackSource.class, Collections.<Class<?>>emptyList());
_typeConvertersMap.put(FeedbackDao.class, Collections.<Class<?>>emptyList());
return _typeConvertersMap;
}
}
