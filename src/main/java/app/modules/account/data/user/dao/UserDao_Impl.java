package app.modules.account.data.user.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.core.community.data.user.model.CommunityUserInfo;

import com.ss.common.ehiaccount.provider.relations.UserDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The account user table's DAO as Room generates it: a write runs in its own transaction, a row
 * with a stored user id replaces it, and a read binds each id as a parameter.
 */
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CommunityUserInfo> __insertionAdapterOfCommunityUserInfo;
    private final EntityDeletionOrUpdateAdapter<CommunityUserInfo> __deletionAdapterOfCommunityUserInfo;

    public UserDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfCommunityUserInfo = new EntityInsertionAdapter<CommunityUserInfo>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `User` (`uid`,`user_name`,`photo`,`grade`,`vip_type`,`badge_level`,`badge_icon`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CommunityUserInfo entity) {
                statement.bindLong(1, entity.getUserId());
                statement.bindString(2, entity.getUserName());
                statement.bindString(3, entity.getPhoto());
                statement.bindLong(4, entity.getGrade());
                statement.bindLong(5, entity.getVipType());
                statement.bindLong(6, entity.getBadgeLevel());
                statement.bindString(7, entity.getBadgeIcon());
            }
        };
        this.__deletionAdapterOfCommunityUserInfo = new EntityDeletionOrUpdateAdapter<CommunityUserInfo>(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `User` WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CommunityUserInfo entity) {
                statement.bindLong(1, entity.getUserId());
            }
        };
    }

    @Override
    public void insertAll(List<CommunityUserInfo> users) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCommunityUserInfo.insert(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CommunityUserInfo> loadAllByIds(List<Long> userIds) {
        StringBuilder sql = new StringBuilder("SELECT * FROM User WHERE uid IN (");
        for (int i = 0; i < userIds.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), userIds.size());
        int index = 1;
        for (Long id : userIds) {
            if (id == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, id);
            }
            index++;
        }
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int userName = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
            int photo = CursorUtil.getColumnIndexOrThrow(cursor, "photo");
            int grade = CursorUtil.getColumnIndexOrThrow(cursor, "grade");
            int vipType = CursorUtil.getColumnIndexOrThrow(cursor, "vip_type");
            int badgeLevel = CursorUtil.getColumnIndexOrThrow(cursor, "badge_level");
            int badgeIcon = CursorUtil.getColumnIndexOrThrow(cursor, "badge_icon");
            List<CommunityUserInfo> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new CommunityUserInfo(cursor.getLong(uid), cursor.getString(userName),
                        cursor.getString(photo), cursor.getInt(grade), cursor.getInt(vipType),
                        cursor.getInt(badgeLevel), cursor.getString(badgeIcon)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void delete(CommunityUserInfo user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfCommunityUserInfo.handle(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
