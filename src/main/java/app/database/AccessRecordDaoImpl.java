package app.database;

import ah.x_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.coroutines.context.d_2;

import app.history.HistoryEntry;

import java.util.ArrayList;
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
 * Room DAO for tb_access_record. HistoryEntry's name is stored in column `ext` and its key in
 * `tid`; the write and read paths must keep that mapping in step.
 */
public final class AccessRecordDaoImpl implements HistoryDao {
  private final RoomDatabase __db;

  private final h_2<HistoryEntry> __insertionAdapterOfHistoryEntry;

  private final g_2<HistoryEntry> __deletionAdapterOfHistoryEntry;

  private final n_2 __preparedStmtOfRemoveByKey;

  private final n_2 __preparedStmtOfClearAll;

  public AccessRecordDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryEntry = new h_2<HistoryEntry>(__db) {
      @Override
      public String d() {
        // With OR REPLACE, a row clashing on a unique or primary key is deleted and this one
        // inserted, so re-inserting an existing key overwrites instead of failing.
        return "INSERT OR REPLACE INTO `tb_access_record` (`id`,`type`,`time`,`ext`,`tid`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(final k_2 statement, final HistoryEntry entity) {
        statement.W(1, entity.getId());
        statement.W(2, entity.getType());
        statement.W(3, entity.getTime());
        // Only ext and tid have null branches; id, type and time are always written.
        if (entity.getName() == null) {
          statement.A0(4);
        } else {
          statement.c(4, entity.getName());
        }
        if (entity.getKey() == null) {
          statement.A0(5);
        } else {
          statement.W(5, entity.getKey());
        }
      }
    };
    this.__deletionAdapterOfHistoryEntry = new g_2<HistoryEntry>(__db) {
      @Override
      public String d() {
        // Deletes by tid only; an entry whose key is null matches nothing, because `tid = NULL` is
        // never true in SQL.
        return "DELETE FROM `tb_access_record` WHERE `tid` = ?";
      }

      @Override
      public void g(final k_2 statement, final HistoryEntry entity) {
        if (entity.getKey() == null) {
          statement.A0(1);
        } else {
          statement.W(1, entity.getKey());
        }
      }
    };
    this.__preparedStmtOfRemoveByKey = new n_2(__db) {
      @Override
      public String d() {
        // Unlike delete(), this matches on id and type rather than tid, and removes every row with
        // that pair.
        final String _query = "DELETE FROM tb_access_record WHERE id == ? AND type == ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new n_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM tb_access_record";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HistoryEntry entity) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfHistoryEntry.h(entity);
      __db.C();
    } finally {
      __db.i();
    }
  }

  @Override
  public Object queryByType(final int type,
      final d_2<? super List<HistoryEntry>> $completion) {
    // Newest first by time; rows with equal time come back in no fixed order.
    final String _sql = "SELECT * FROM tb_access_record WHERE type == ? ORDER by time DESC";
    final m_2 _statement = m_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.W(_argIndex, type);
    final CancellationSignal _cancellationSignal = c_2.a();
    return f_2.a(__db, false, _cancellationSignal,
        new Callable<List<HistoryEntry>>() {
      @Override
      public List<HistoryEntry> call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfType = b_2.e(_cursor, "type");
          final int _cursorIndexOfTime = b_2.e(_cursor, "time");
          final int _cursorIndexOfName = b_2.e(_cursor, "ext");
          final int _cursorIndexOfKey = b_2.e(_cursor, "tid");
          // Presized from the row count so the list does not regrow while filling.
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
            // The key is not a constructor argument, so it is applied with setKey after
            // construction.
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
          // Closed in finally so the cursor is released even if a read throws.
          _cursor.close();
          _statement.j();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final HistoryEntry entity) {
    __db.d();
    __db.e();
    try {
      __deletionAdapterOfHistoryEntry.h(entity);
      __db.C();
    } finally {
      __db.i();
    }
  }

  @Override
  public void removeByKey(final long key, final int type) {
    __db.d();
    final k_2 _stmt = __preparedStmtOfRemoveByKey.a();
    int _argIndex = 1;
    _stmt.W(_argIndex, key);
    _argIndex = 2;
    _stmt.W(_argIndex, type);
    __db.e();
    try {
      _stmt.z();
      __db.C();
    } finally {
      __db.i();
      __preparedStmtOfRemoveByKey.f(_stmt);
    }
  }

  @Override
  public HistoryEntry findByKey(final long key, final int type) {
    final String _sql = "SELECT * FROM tb_access_record WHERE id == ? AND type == ?";
    final m_2 _statement = m_2.a(_sql, 2);
    int _argIndex = 1;
    _statement.W(_argIndex, key);
    _argIndex = 2;
    _statement.W(_argIndex, type);
    __db.d();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfType = b_2.e(_cursor, "type");
      final int _cursorIndexOfTime = b_2.e(_cursor, "time");
      final int _cursorIndexOfName = b_2.e(_cursor, "ext");
      final int _cursorIndexOfKey = b_2.e(_cursor, "tid");
      final HistoryEntry _result;
      // Only the first matching row is read; when several rows share id and type, which one comes
      // first is up to SQLite. Returns null when none match.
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
      _statement.j();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Empties the whole table, whatever the type.
   */
  @Override
  public Object clearAll(final d_2<? super x_2> $completion) {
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
