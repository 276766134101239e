/*
 * Stores and reads HistoryEntry rows in the tb_access_record table through a RoomDatabase passed
 * to the constructor. The constructor builds each SQL statement once and keeps it in a field.
 * save, delete, removeByKey and findByKey block on the caller's thread, while queryByType and
 * clearAll hand their work to CoroutinesRoom.execute and finish through the Continuation. Every
 * write runs inside a begin, setTransactionSuccessful, end block, so a failure before
 * setTransactionSuccessful rolls the write back. Rows map to HistoryEntry as id, type, time, ext
 * from getName and tid from getKey, and tid is applied after construction through setKey.
 */
package app.database;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import app.history.HistoryEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AccessRecordDaoImpl implements HistoryDao {
  /**
   * Database that every statement and transaction in this class is created on and run against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryEntry> __insertionAdapterOfHistoryEntry;

  private final EntityDeletionOrUpdateAdapter<HistoryEntry> __deletionAdapterOfHistoryEntry;

  /**
   * Reusable compiled DELETE that must match both id and type; removeByKey acquires it and
   * releases it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveByKey;

  /**
   * Reusable DELETE with no WHERE clause, used only by clearAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public AccessRecordDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryEntry = new EntityInsertionAdapter<HistoryEntry>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a row that clashes on a key or unique constraint instead of
        // raising an error.
        return "INSERT OR REPLACE INTO `tb_access_record` (`id`,`type`,`time`,`ext`,`tid`) VALUES (?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list above: 1 id, 2 type, 3 time, 4 ext, 5
      // tid. A null name or key is bound with bindNull, which stores SQL NULL and avoids unboxing
      // a null Long.
      @Override
      public void bind(final SupportSQLiteStatement statement, final HistoryEntry entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        statement.bindLong(3, entity.getTime());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getKey());
        }
      }
    };
    this.__deletionAdapterOfHistoryEntry = new EntityDeletionOrUpdateAdapter<HistoryEntry>(__db) {
      @Override
      public String createQuery() {
        // Matches on tid alone. With a null key the bound NULL makes `tid` = NULL match no row, so
        // nothing is removed.
        return "DELETE FROM `tb_access_record` WHERE `tid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final HistoryEntry entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getKey());
        }
      }
    };
    this.__preparedStmtOfRemoveByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_access_record WHERE id == ? AND type == ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_access_record";
        return _query;
      }
    };
  }

  @Override
  public void save(final HistoryEntry entity) {
    // Room check that fails when this runs inside a suspending transaction, because the method
    // opens its own blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryEntry.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row of the given type, newest time first, or an empty list when none match. The
   * query is acquired and bound on the caller's thread, and the Callable then runs through
   * CoroutinesRoom.execute without a wrapping transaction. The CancellationSignal lets a cancelled
   * coroutine abort the running query.
   */
  @Override
  public Object queryByType(final int type,
      final Continuation<? super List<HistoryEntry>> $completion) {
    final String _sql = "SELECT * FROM tb_access_record WHERE type == ? ORDER by time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new Callable<List<HistoryEntry>>() {
      @Override
      public List<HistoryEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
          // Presizes the list to the cursor's row count.
          final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryEntry _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // The constructor takes id, type, time and name. The key is not a constructor
            // argument, so it is set afterwards from tid.
            _item = new HistoryEntry(_tmpId,_tmpType,_tmpTime,_tmpName);
            final Long _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getLong(_cursorIndexOfKey);
            }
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
   * Removes the row whose tid equals the entity's key; the entity's other fields play no part.
   */
  @Override
  public void delete(final HistoryEntry entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHistoryEntry.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes rows that match both the id passed as key and the type; for example, removeByKey(7, 2)
   * removes only id 7 rows of type 2. Arguments are bound before the transaction starts, and the
   * statement is released in finally so the next caller can acquire it.
   */
  @Override
  public void removeByKey(final long key, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByKey.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, key);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveByKey.release(_stmt);
    }
  }

  /**
   * Blocking lookup on the id column and type that returns the matching row, or null when nothing
   * matches.
   */
  @Override
  public HistoryEntry findByKey(final long key, final int type) {
    final String _sql = "SELECT * FROM tb_access_record WHERE id == ? AND type == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final HistoryEntry _result;
      // Only the first row is read, so any further matches are ignored.
      if (_cursor.moveToFirst()) {
        final HistoryEntry _item_1;
        final long _tmpId_1;
        _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
        final int _tmpType_1;
        _tmpType_1 = _cursor.getInt(_cursorIndexOfType);
        final long _tmpTime_1;
        _tmpTime_1 = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpName_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName_1 = null;
        } else {
          _tmpName_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item_1 = new HistoryEntry(_tmpId_1,_tmpType_1,_tmpTime_1,_tmpName_1);
        final Long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_cursorIndexOfKey);
        }
        _item_1.setKey(_tmpKey);
        _result = _item_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists no type converters because every column maps to a primitive, a Long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Empties the table from a coroutine. The true flag makes CoroutinesRoom run the Callable in a
   * transaction, and the body also opens its own begin/end pair.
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
          // Unit.INSTANCE is the result a Kotlin suspend function with no return value completes
          // with.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }
}
