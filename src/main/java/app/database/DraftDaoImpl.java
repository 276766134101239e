package app.database;

import ah.x_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.coroutines.context.d_2;

import app.history.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.coroutines.f_2;
import app.coroutines.h_2;
import app.coroutines.m_2;
import app.coroutines.n_2;

import w0.b_2;
import w0.c_2;

import y0.k_2;

/**
 * Room DAO for tb_draft. Field and column names differ: timestamp goes to fid, name to icon,
 * rating to star, iconUrl to title, packageName to content, fileSize to time, title to objJson,
 * description to ext, key to tid. Both reads use the same mapping, so a change on one side must be
 * matched on the other and in the queries.
 */
public final class DraftDaoImpl implements TaskDao {
  private final RoomDatabase __db;

  private final h_2<AppInfo> __insertionAdapterOfAppInfo;

  private final n_2 __preparedStmtOfDeleteById;

  private final n_2 __preparedStmtOfClearAll;

  public DraftDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppInfo = new h_2<AppInfo>(__db) {
      @Override
      public String d() {
        // With OR REPLACE, a row clashing on a unique or primary key is replaced instead of the
        // insert failing, so save() both creates and overwrites.
        return "INSERT OR REPLACE INTO `tb_draft` (`type`,`fid`,`icon`,`star`,`title`,`content`,`time`,`objJson`,`ext`,`tid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final k_2 statement, final AppInfo entity) {
        // type, timestamp, rating and fileSize have no null branch, so they are always written.
        statement.W(1, entity.type);
        statement.W(2, entity.timestamp);
        if (entity.name == null) {
          statement.A0(3);
        } else {
          statement.c(3, entity.name);
        }
        statement.E(4, entity.rating);
        if (entity.iconUrl == null) {
          statement.A0(5);
        } else {
          statement.c(5, entity.iconUrl);
        }
        if (entity.packageName == null) {
          statement.A0(6);
        } else {
          statement.c(6, entity.packageName);
        }
        statement.W(7, entity.fileSize);
        if (entity.title == null) {
          statement.A0(8);
        } else {
          statement.c(8, entity.title);
        }
        if (entity.description == null) {
          statement.A0(9);
        } else {
          statement.c(9, entity.description);
        }
        if (entity.getKey() == null) {
          statement.A0(10);
        } else {
          statement.W(10, entity.getKey());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new n_2(__db) {
      @Override
      public String d() {
        // Matches tid, the key column, not fid.
        final String _query = "delete from tb_draft where tid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new n_2(__db) {
      @Override
      public String d() {
        final String _query = "delete from tb_draft";
        return _query;
      }
    };
  }

  @Override
  public void deleteById(final long tid) {
    // key is a primitive here, so rows saved with a null key, whose tid is NULL, can never be
    // removed by this method.
    __db.d();
    final k_2 _stmt = __preparedStmtOfDeleteById.a();
    int _argIndex = 1;
    _stmt.W(_argIndex, tid);
    __db.e();
    try {
      _stmt.z();
      __db.C();
    } finally {
      __db.i();
      __preparedStmtOfDeleteById.f(_stmt);
    }
  }

  @Override
  public Object queryByType(final int type, final d_2<? super List<AppInfo>> $completion) {
    // Ordered by the `time` column, which save() fills from fileSize; highest value first, ties in
    // no fixed order.
    final String _sql = "select * from tb_draft where  type == ? order by time desc";
    final m_2 _statement = m_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.W(_argIndex, type);
    final CancellationSignal _cancellationSignal = c_2.a();
    return f_2.a(__db, false, _cancellationSignal, new Callable<List<AppInfo>>() {
      @Override
      public List<AppInfo> call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = b_2.e(_cursor, "type");
          final int _cursorIndexOfTimestamp = b_2.e(_cursor, "fid");
          final int _cursorIndexOfName = b_2.e(_cursor, "icon");
          final int _cursorIndexOfRating = b_2.e(_cursor, "star");
          final int _cursorIndexOfIconUrl = b_2.e(_cursor, "title");
          final int _cursorIndexOfPackageName = b_2.e(_cursor, "content");
          final int _cursorIndexOfFileSize = b_2.e(_cursor, "time");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "objJson");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "ext");
          final int _cursorIndexOfKey = b_2.e(_cursor, "tid");
          // Presized from the row count so the list does not regrow while filling.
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
            // The key is applied with setKey after the other fields are read.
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
  public Object count(final d_2<? super Integer> $completion) {
    // COUNT(tid) skips rows whose tid is null; for example three rows, one with a null tid, count
    // as 2.
    final String _sql = "select COUNT(tid) from tb_draft";
    final m_2 _statement = m_2.a(_sql, 0);
    final CancellationSignal _cancellationSignal = c_2.a();
    return f_2.a(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
          _statement.j();
        }
      }
    }, $completion);
  }

  @Override
  public void save(final AppInfo appInfo) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfAppInfo.h(appInfo);
      __db.C();
    } finally {
      __db.i();
    }
  }

  @Override
  public Object findByKey(final long key, final int type,
      final d_2<? super AppInfo> $completion) {
    // key is compared with fid, which save() fills from timestamp, not with tid.
    final String _sql = "select * from tb_draft where fid == ? AND type == ?";
    final m_2 _statement = m_2.a(_sql, 2);
    int _argIndex = 1;
    _statement.W(_argIndex, key);
    _argIndex = 2;
    _statement.W(_argIndex, type);
    final CancellationSignal _cancellationSignal = c_2.a();
    return f_2.a(__db, false, _cancellationSignal, new Callable<AppInfo>() {
      @Override
      public AppInfo call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = b_2.e(_cursor, "type");
          final int _cursorIndexOfTimestamp = b_2.e(_cursor, "fid");
          final int _cursorIndexOfName = b_2.e(_cursor, "icon");
          final int _cursorIndexOfRating = b_2.e(_cursor, "star");
          final int _cursorIndexOfIconUrl = b_2.e(_cursor, "title");
          final int _cursorIndexOfPackageName = b_2.e(_cursor, "content");
          final int _cursorIndexOfFileSize = b_2.e(_cursor, "time");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "objJson");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "ext");
          final int _cursorIndexOfKey = b_2.e(_cursor, "tid");
          final AppInfo _result;
          // Only the first match is used; when several rows share fid and type, which one comes
          // first is up to SQLite. Returns null when none match.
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
    // Removes every draft regardless of type.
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
