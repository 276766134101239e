package app.database;

import ah.x_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.coroutines.context.d_2;

import app.history.TaskEntry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.coroutines.f_2;
import app.coroutines.g_2;
import app.coroutines.h_2;
import app.coroutines.m_2;
import app.coroutines.n_2;

import w0.b_2;
import w0.c_2;

import y0.k_2;

/**
 * Room DAO for tb_game_record. TaskEntry's state is stored in column `shared`, its name in `ext`
 * and its key in `tid`; findById reads them back through the same mapping, so both sides must
 * change together.
 */
public final class GameRecordDaoImpl implements TagDao {
  private final RoomDatabase __db;

  private final h_2<TaskEntry> __insertionAdapterOfGameRecord;

  private final g_2<TaskEntry> __deletionAdapterOfGameRecord;

  private final n_2 __preparedStmtOfDeleteById;

  private final n_2 __preparedStmtOfClearAll;

  private final n_2 __preparedStmtOfUpdateShared;

  private final n_2 __preparedStmtOfUpdateExt;

  public GameRecordDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameRecord = new h_2<TaskEntry>(__db) {
      @Override
      public String d() {
        // With OR REPLACE, a row clashing on a unique or primary key is replaced, so inserting an
        // existing record overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `tb_game_record` (`id`,`shared`,`ext`,`tid`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(final k_2 statement, final TaskEntry entity) {
        statement.W(1, entity.getId());
        statement.W(2, entity.getState());
        if (entity.getName() == null) {
          statement.A0(3);
        } else {
          statement.c(3, entity.getName());
        }
        if (entity.getKey() == null) {
          statement.A0(4);
        } else {
          statement.W(4, entity.getKey());
        }
      }
    };
    this.__deletionAdapterOfGameRecord = new g_2<TaskEntry>(__db) {
      @Override
      public String d() {
        // Keyed on tid; a TaskEntry with a null key deletes nothing, since `tid = NULL` is never
        // true in SQL.
        return "DELETE FROM `tb_game_record` WHERE `tid` = ?";
      }

      @Override
      public void g(final k_2 statement, final TaskEntry entity) {
        if (entity.getKey() == null) {
          statement.A0(1);
        } else {
          statement.W(1, entity.getKey());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new n_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM tb_game_record WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new n_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM tb_game_record";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShared = new n_2(__db) {
      @Override
      public String d() {
        final String _query = "UPDATE tb_game_record SET shared = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExt = new n_2(__db) {
      @Override
      public String d() {
        final String _query = "UPDATE tb_game_record SET ext = ? WHERE id == ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TaskEntry gameRecord) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfGameRecord.h(gameRecord);
      __db.C();
    } finally {
      __db.i();
    }
  }

  @Override
  public Object findById(final long id, final d_2<? super TaskEntry> $completion) {
    // Matches id, not tid; if several rows share an id, only the first SQLite returns is used, and
    // null comes back when none match.
    final String _sql = "SELECT * FROM tb_game_record WHERE id == ?";
    final m_2 _statement = m_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.W(_argIndex, id);
    final CancellationSignal _cancellationSignal = c_2.a();
    return f_2.a(__db, false, _cancellationSignal, new Callable<TaskEntry>() {
      @Override
      public TaskEntry call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfShared = b_2.e(_cursor, "shared");
          final int _cursorIndexOfName = b_2.e(_cursor, "ext");
          final int _cursorIndexOfKey = b_2.e(_cursor, "tid");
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
            // The key is not a constructor argument and is applied with setKey afterwards.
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
          // Closed in finally so an exception while reading does not leave the cursor open.
          _cursor.close();
          _statement.j();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object clearAll(final d_2<? super x_2> $completion) {
    // Removes all records in one statement.
    return f_2.b(__db, true, new Callable<x_2>() {
      @Override
      public x_2 call() throws Exception {
        final k_2 _stmt = __preparedStmtOfClearAll.a();
        __db.e();
        try {
          _stmt.z();
          __db.C();
          return x_2.a;
        } finally {
          __db.i();
          __preparedStmtOfClearAll.f(_stmt);
        }
      }
    }, $completion);
  }
}
