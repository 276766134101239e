/*
 * Writes and reads TaskEntry records in tb_game_record through a RoomDatabase passed to the
 * constructor. The constructor prepares an insert-or-replace, a delete matching tid and four
 * reusable statements. insert blocks inside its own transaction, findById reads through a
 * cancellable query on a coroutine, and clearAll empties the table inside a coroutine transaction.
 * Each TaskEntry maps id to id, getState to shared, getName to ext and getKey to tid.
 */
package app.database;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import app.history.TaskEntry;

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

public final class GameRecordDaoImpl implements TagDao {
  private final RoomDatabase __db;

  /**
   * Writes a whole entry; a clash on a key or unique constraint replaces the old row.
   */
  private final EntityInsertionAdapter<TaskEntry> __insertionAdapterOfGameRecord;

  /**
   * Deletes by tid only; a null key binds NULL, which matches no row.
   */
  private final EntityDeletionOrUpdateAdapter<TaskEntry> __deletionAdapterOfGameRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Reusable UPDATE where placeholder 1 is the new shared value and placeholder 2 is the id to
   * match.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateShared;

  /**
   * Same shape as the shared update, but writes ext instead.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateExt;

  public GameRecordDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameRecord = new EntityInsertionAdapter<TaskEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_game_record` (`id`,`shared`,`ext`,`tid`) VALUES (?,?,?,?)";
      }

      // Binds 1 id, 2 state into shared, 3 name into ext and 4 key into tid; name and key bind
      // NULL when absent.
      @Override
      public void bind(final SupportSQLiteStatement statement, final TaskEntry entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getState());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getKey());
        }
      }
    };
    this.__deletionAdapterOfGameRecord = new EntityDeletionOrUpdateAdapter<TaskEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_game_record` WHERE `tid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TaskEntry entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getKey());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_game_record WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_game_record";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShared = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tb_game_record SET shared = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tb_game_record SET ext = ? WHERE id == ?";
        return _query;
      }
    };
  }

  /**
   * Blocking insert-or-replace committed in its own transaction; it must not be called from inside
   * a suspending transaction.
   */
  @Override
  public void insert(final TaskEntry gameRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameRecord.insert(gameRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up an entry by id and returns null when no row has that id. If several rows share the
   * id, only the first is mapped.
   */
  @Override
  public Object findById(final long id, final Continuation<? super TaskEntry> $completion) {
    final String _sql = "SELECT * FROM tb_game_record WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TaskEntry>() {
      @Override
      public TaskEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
          final TaskEntry _result;
          if (_cursor.moveToFirst()) {
            final TaskEntry _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfShared);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // id, state and name go through the constructor, and the tid key is applied afterwards
            // with setKey.
            _item = new TaskEntry(_tmpId,_tmpState,_tmpName);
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
          // The cursor is closed and the query returned to Room's pool even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes all entries inside a transaction run by CoroutinesRoom, and the coroutine resumes with
   * Unit once the delete commits.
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
