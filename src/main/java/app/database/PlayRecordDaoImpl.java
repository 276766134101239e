/*
 * Maps GameRecord objects to rows of tb_play_record and back, with every operation a suspend call
 * run through CoroutinesRoom.execute. The five write methods each run inside a database
 * transaction that is committed only when its statement finishes without throwing. Insert and
 * update share bindRecord for columns 1 to 10 and bind the tid key as column 11, while delete by
 * entity binds only the key. The five read methods go through queryList or queryOne, which close
 * the cursor, release the pooled query and turn each row into a record with readRecord.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.history.GameRecord;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for tb_play_record, the games the user played. Column names differ from the record's
 * fields: gid is the id, times the count, last_time the time, ext the extra, type the position and
 * deleted the status; tid is the row key.
 */
public final class PlayRecordDaoImpl implements UserDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a record whose key conflicts with an existing row replaces that row
   * instead of failing the insert.
   */
  private final EntityInsertionAdapter<GameRecord> __insertionAdapterOfGameRecord;

  private final EntityDeletionOrUpdateAdapter<GameRecord> __deletionAdapterOfGameRecord;

  /**
   * The update matches rows on tid alone, so a record with a null key updates nothing, since NULL
   * never equals NULL in SQL.
   */
  private final EntityDeletionOrUpdateAdapter<GameRecord> __updateAdapterOfGameRecord;

  /**
   * Shared statements are compiled once and handed out by acquire; each caller must release it so
   * the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public PlayRecordDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameRecord = new EntityInsertionAdapter<GameRecord>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes: bindRecord fills 1 to 10 and the key goes
        // to 11.
        return "INSERT OR REPLACE INTO `tb_play_record` (`gid`,`icon`,`title`,`server`,`packageName`,`times`,`last_time`,`ext`,`type`,`deleted`,`tid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GameRecord entity) {
        bindRecord(statement, entity);
        if (entity.getKey() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getKey());
        }
      }
    };
    this.__deletionAdapterOfGameRecord = new EntityDeletionOrUpdateAdapter<GameRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_play_record` WHERE `tid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GameRecord entity) {
        if (entity.getKey() == null) {
          // A null key binds NULL, so the delete matches no row for that record.
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getKey());
        }
      }
    };
    this.__updateAdapterOfGameRecord = new EntityDeletionOrUpdateAdapter<GameRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tb_play_record` SET `gid` = ?,`icon` = ?,`title` = ?,`server` = ?,`packageName` = ?,`times` = ?,`last_time` = ?,`ext` = ?,`type` = ?,`deleted` = ? WHERE `tid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GameRecord entity) {
        bindRecord(statement, entity);
        if (entity.getKey() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getKey());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the game id, not the row key, so every row holding that gid is removed at once.
        return "DELETE FROM tb_play_record WHERE gid == ?";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tb_play_record";
      }
    };
  }

  /**
   * Binds columns 1 to 10, which insert and update share.
   */
  private static void bindRecord(final SupportSQLiteStatement statement, final GameRecord entity) {
    // Only the extra is null-checked; icon, title, server and packageName go straight to
    // bindString, so the record must supply strings for them.
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getIcon());
    statement.bindString(3, entity.getTitle());
    statement.bindString(4, entity.getServer());
    statement.bindString(5, entity.getPackageName());
    statement.bindLong(6, entity.getCount());
    statement.bindLong(7, entity.getTime());
    if (entity.getExtra() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getExtra());
    }
    statement.bindLong(9, entity.getPosition());
    statement.bindLong(10, entity.getStatus());
  }

  @Override
  public Object insertAll(final GameRecord[] record, final Continuation<? super Unit> $completion) {
    // The true flag marks the work as a transaction, so Room runs it on its transaction executor
    // away from the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole array is inserted in one transaction; if one element throws,
          // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
          // written.
          __insertionAdapterOfGameRecord.insert(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final GameRecord[] record, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per record, each bound by its own key, all inside
          // the single transaction.
          __deletionAdapterOfGameRecord.handleMultiple(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAll(final GameRecord[] record, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGameRecord.handleMultiple(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final Long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts; acquire hands back the shared
        // compiled statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // A null id binds NULL, which matches no row.
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction and inside finally, so the shared statement returns to
          // its slot even when the delete throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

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

  @Override
  public Object findById(final long id, final Continuation<? super GameRecord> $completion) {
    // With no ORDER BY, which row comes back when several share a gid is up to SQLite.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_play_record WHERE gid == ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    return queryOne(_statement, $completion);
  }

  @Override
  public Object listAll(final Continuation<? super List<GameRecord>> $completion) {
    // Every row in table order, deleted ones included.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_play_record", 0);
    return queryList(_statement, $completion);
  }

  @Override
  public Object listRecent(final Continuation<? super List<GameRecord>> $completion) {
    // Games the user removed stay in the table as deleted rows, so they are not offered again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_play_record WHERE deleted == 0 ORDER BY last_time DESC", 0);
    return queryList(_statement, $completion);
  }

  @Override
  public Object queryAll(final Continuation<? super List<GameRecord>> $completion) {
    // Unlike listRecent, this keeps deleted rows, newest last_time first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_play_record ORDER BY last_time DESC", 0);
    return queryList(_statement, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super GameRecord> $completion) {
    // Returns only the single row with the largest last_time, or null on an empty table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_play_record ORDER BY last_time DESC LIMIT 1", 0);
    return queryOne(_statement, $completion);
  }

  private Object queryList(final RoomSQLiteQuery _statement,
      final Continuation<? super List<GameRecord>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction; the cancellation signal lets a cancelled
    // coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GameRecord>>() {
      @Override
      public List<GameRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count up front, so it never grows while rows are read.
          final List<GameRecord> _result = new ArrayList<GameRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readRecord(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released back to Room's pool here and must not be used after this call.
          _statement.release();
        }
      }
    }, $completion);
  }

  private Object queryOne(final RoomSQLiteQuery _statement,
      final Continuation<? super GameRecord> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GameRecord>() {
      @Override
      public GameRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // moveToFirst is false on an empty result, which yields null instead of a record.
          return _cursor.moveToFirst() ? readRecord(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private static GameRecord readRecord(final Cursor _cursor) {
    // Column indexes are looked up by name for every row, so SELECT * works whatever the table's
    // column order; a missing column throws.
    final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
    final String _tmpExtra = _cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra);
    final GameRecord _item = new GameRecord(
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "gid")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "icon")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "server")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "packageName")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "times")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "last_time")),
        _tmpExtra,
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "deleted")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")));
    // The key is not a constructor argument, so it is applied after construction.
    _item.setKey(_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getLong(_cursorIndexOfKey));
    return _item;
  }

  /**
   * The DAO needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
