/*
 * Persists AppInfo objects in tb_draft and reads them back, using a RoomDatabase given to the
 * constructor. save and deleteById block on the caller's thread inside their own transactions,
 * while queryByType, count, findById and clearAll return through a Continuation via
 * CoroutinesRoom.execute. AppInfo fields map to columns by position, not by matching names: type
 * to type, timestamp to fid, name to icon, rating to star, iconUrl to title, packageName to
 * content, fileSize to time, title to objJson, description to ext and the key to tid. bind and
 * both readers must keep this pairing in step.
 */
package app.database;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import app.history.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DraftDaoImpl implements TaskDao {
  private final RoomDatabase __db;

  /**
   * Writes a whole AppInfo; INSERT OR REPLACE replaces a row that clashes on a key or unique
   * constraint instead of failing.
   */
  private final EntityInsertionAdapter<AppInfo> __insertionAdapterOfAppInfo;

  /**
   * Reusable DELETE matching tid, used only by deleteById.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable DELETE of every row, used only by clearAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public DraftDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppInfo = new EntityInsertionAdapter<AppInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_draft` (`type`,`fid`,`icon`,`star`,`title`,`content`,`time`,`objJson`,`ext`,`tid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder n binds column n of the list above, so adding a column means changing both the
      // list and these indexes. Strings and the key bind NULL when absent, so a missing value is
      // stored as SQL NULL.
      @Override
      public void bind(final SupportSQLiteStatement statement, final AppInfo entity) {
        statement.bindLong(1, entity.type);
        statement.bindLong(2, entity.timestamp);
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.name);
        }
        // rating goes into star through bindDouble and is read back with getFloat.
        statement.bindDouble(4, entity.rating);
        if (entity.iconUrl == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.iconUrl);
        }
        if (entity.packageName == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.packageName);
        }
        // fileSize is stored in the time column, which queryByType sorts on.
        statement.bindLong(7, entity.fileSize);
        if (entity.title == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.title);
        }
        if (entity.description == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.description);
        }
        if (entity.getKey() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getKey());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_draft where tid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_draft";
        return _query;
      }
    };
  }

  /**
   * Deletes the row whose tid equals the argument; an unknown tid deletes nothing. The statement
   * is bound, run inside a transaction and released in finally.
   */
  @Override
  public void deleteById(final long tid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns the AppInfo rows of one type, largest time value first; that value is the saved
   * fileSize. Time values 30, 10 and 20, for example, come back in the order 30, 20, 10. An empty
   * list means no row matched.
   */
  @Override
  public Object queryByType(final int type, final Continuation<? super List<AppInfo>> $completion) {
    final String _sql = "select * from tb_draft where  type == ? order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AppInfo>>() {
      @Override
      public List<AppInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "objJson");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
          // Each row gets a fresh AppInfo from the no-argument constructor, and its fields are
          // then assigned directly from the cursor.
          final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppInfo _item;
            _item = new AppInfo();
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _item.rating = _cursor.getFloat(_cursorIndexOfRating);
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _item.iconUrl = null;
            } else {
              _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _item.packageName = null;
            } else {
              _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item.fileSize = _cursor.getLong(_cursorIndexOfFileSize);
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _item.description = null;
            } else {
              _item.description = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getLong(_cursorIndexOfKey);
            }
            // The key is applied through setKey, and it is null when tid is NULL.
            _item.setKey(_tmpKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * COUNT(tid) counts only rows whose tid is not NULL and always yields exactly one row, so an
   * empty table gives 0 rather than taking the null branch.
   */
  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "select COUNT(tid) from tb_draft";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking insert-or-replace of one AppInfo, committed in its own transaction and rolled back if
   * insert throws.
   */
  @Override
  public void save(final AppInfo appInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppInfo.insert(appInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Finds the first draft whose fid equals key and whose type matches, or null if there is none.
   * fid holds the timestamp written by save, so findById(5, 1) matches only a row saved with
   * timestamp 5 and type 1.
   */
  @Override
  public Object findById(final long key, final int type,
      final Continuation<? super AppInfo> $completion) {
    final String _sql = "select * from tb_draft where fid == ? AND type == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppInfo>() {
      @Override
      public AppInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "objJson");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
          final AppInfo _result;
          // Only the first matching row is mapped, and further rows are ignored.
          if (_cursor.moveToFirst()) {
            final AppInfo _item;
            _item = new AppInfo();
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _item.rating = _cursor.getFloat(_cursorIndexOfRating);
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _item.iconUrl = null;
            } else {
              _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _item.packageName = null;
            } else {
              _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item.fileSize = _cursor.getLong(_cursorIndexOfFileSize);
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _item.description = null;
            } else {
              _item.description = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getLong(_cursorIndexOfKey);
            }
            _item.setKey(_tmpKey);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed, since every field binds as a number or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Removes every draft inside a transaction requested from CoroutinesRoom. The reusable DELETE is
   * released in finally whether the delete succeeds or throws.
   */
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }
}
