/*
 * Reads and writes search-history rows through Room. The constructor prepares one insert adapter
 * and two reusable delete statements, and each write runs in its own transaction. Each read binds
 * a pooled RoomSQLiteQuery and hands it to queryPairs, which maps every cursor row to a NamePair.
 * Both the cursor and the query are released in finally blocks, so the pool gets them back even
 * when a read throws. delete and clearAll forward to deleteByName and clear, so each pair shares
 * one compiled statement.
 */
package app.database;

import android.database.Cursor;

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

import app.history.NamePair;

/**
 * Room DAO for tb_search_history. The pair's first value is the keyword, its second the extra
 * column and its key the row id; newer searches have higher ids.
 */
public final class SearchHistoryDaoImpl implements SearchDao {

  /**
   * Rows per page of {@link #getPage(int)}.
   */
  private static final int PAGE_SIZE = 20;

  private final RoomDatabase __db;

  /**
   * Its INSERT OR REPLACE means a row that clashes with an existing primary or unique key replaces
   * the old row instead of failing the insert.
   */
  private final EntityInsertionAdapter<NamePair> __insertionAdapterOfNamePair;

  /**
   * A SharedSQLiteStatement lends one compiled statement per acquire, and each acquire is paired
   * with a release in a finally block below.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SearchHistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNamePair = new EntityInsertionAdapter<NamePair>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_search_history` (`keyword`,`ext`,`tid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final NamePair entity) {
        if (entity.getFirst() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFirst());
        }
        if (entity.getSecond() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSecond());
        }
        // getKey() is checked first because bindLong takes a primitive long, and unboxing a null
        // key would throw before anything is bound.
        if (entity.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tb_search_history WHERE keyword == ?";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tb_search_history";
      }
    };
  }

  @Override
  public void insert(final NamePair pair) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNamePair.insert(pair);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByName(final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    _stmt.bindString(1, name);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so it is not handed out again
      // while this delete still uses it.
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }

  @Override
  public void delete(final String keyword) {
    deleteByName(keyword);
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    clear();
  }

  @Override
  public List<NamePair> queryRecent(final int limit) {
    // In SQLite a negative LIMIT means no limit, so queryRecent(-1) returns every row, while
    // queryRecent(5) returns the five highest tids, newest first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_search_history ORDER BY tid DESC LIMIT ?", 1);
    _statement.bindLong(1, limit);
    return queryPairs(_statement);
  }

  /**
   * Page 1 is the newest {@value #PAGE_SIZE} keywords; a page below 1 counts as page 1.
   */
  @Override
  public List<NamePair> getPage(final int page) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_search_history ORDER BY tid DESC LIMIT ? OFFSET ?", 2);
    _statement.bindLong(1, PAGE_SIZE);
    // The cast applies before the multiplication, so a huge page number cannot overflow int. Page
    // 3 gives offset (3 - 1) * 20 = 40, which is rows 41 to 60, and page 0 or -4 gives offset 0.
    _statement.bindLong(2, (long) (Math.max(page, 1) - 1) * PAGE_SIZE);
    return queryPairs(_statement);
  }

  /**
   * The row id of each pair's keyword, or null where the keyword is not stored.
   */
  @Override
  public List<Long> getIdsFor(final NamePair... pairs) {
    // One query runs per pair, so the result keeps the argument order and length, duplicates
    // included.
    final List<Long> _result = new ArrayList<Long>(pairs.length);
    for (NamePair pair : pairs) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT tid FROM tb_search_history WHERE keyword == ? LIMIT 1", 1);
      if (pair.getFirst() == null) {
        // In SQL, keyword == NULL never matches, so a pair without a keyword always maps to null.
        _statement.bindNull(1);
      } else {
        _statement.bindString(1, pair.getFirst());
      }
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The value is null both when no row matched and when the matched tid is NULL.
        _result.add(_cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null);
      } finally {
        _cursor.close();
        _statement.release();
      }
    }
    return _result;
  }

  /**
   * Columns are looked up by name once, because the queries use SELECT *. An empty result gives an
   * empty list, and the statement is released here, so callers must not reuse it.
   */
  private List<NamePair> queryPairs(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final List<NamePair> _result = new ArrayList<NamePair>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NamePair _item = new NamePair(
            _cursor.isNull(_cursorIndexOfFirst) ? null : _cursor.getString(_cursorIndexOfFirst),
            _cursor.isNull(_cursorIndexOfSecond) ? null : _cursor.getString(_cursorIndexOfSecond));
        // The key is set separately because the constructor takes only the two text values.
        _item.setKey(_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getLong(_cursorIndexOfKey));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
