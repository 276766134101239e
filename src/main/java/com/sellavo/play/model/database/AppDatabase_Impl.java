package com.sellavo.play.model.database;

import androidx.room.h0_2;
import androidx.room.o_2;

import app.database.AccessRecordDaoImpl;
import app.database.DraftDaoImpl;
import app.database.GameRecordDaoImpl;
import app.database.HistoryDao;
import app.database.PlayRecordDaoImpl;
import app.database.SearchDao;
import app.database.SearchHistoryDaoImpl;
import app.database.TagDao;
import app.database.TaskDao;
import app.database.UserDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with five tables. Each DAO is created lazily, once, and then reused.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each field is filled by the getter of its type: searchDao, userDao, taskDao, historyDao and
   * tagDao.
   */
  private volatile SearchDao searchHistoryDao;

  private volatile UserDao playRecordDao;

  private volatile TaskDao accessRecordDao;

  private volatile HistoryDao draftDao;

  private volatile TagDao gameRecordDao;

  @Override
  protected y0.h_2 h(androidx.room.i_2 configuration) {
    // The same hash string is written to room_master_table in a and passed as the first hash after
    // this callback. A schema change must update both together.
    final h0_2 _openCallback = new h0_2(configuration, new h0_2.a_2(2) {
      @Override
      public void a(y0.g_2 _db) {
        // Every table has an autoincrement tid primary key and a nullable ext column. Column types
        // and nullability here must match the expected maps in g, or g reports a failure.
        _db.s("CREATE TABLE IF NOT EXISTS `tb_search_history` (`keyword` TEXT DEFAULT '', `ext` TEXT, `tid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.s("CREATE TABLE IF NOT EXISTS `tb_play_record` (`gid` INTEGER NOT NULL, `icon` TEXT NOT NULL, `title` TEXT NOT NULL, `server` TEXT NOT NULL, `packageName` TEXT NOT NULL, `times` INTEGER NOT NULL, `last_time` INTEGER NOT NULL, `ext` TEXT, `type` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `tid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.s("CREATE TABLE IF NOT EXISTS `tb_access_record` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `ext` TEXT, `tid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.s("CREATE TABLE IF NOT EXISTS `tb_draft` (`type` INTEGER NOT NULL, `fid` INTEGER NOT NULL, `icon` TEXT, `star` REAL NOT NULL, `title` TEXT, `content` TEXT, `time` INTEGER NOT NULL, `objJson` TEXT, `ext` TEXT, `tid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.s("CREATE TABLE IF NOT EXISTS `tb_game_record` (`id` INTEGER NOT NULL, `shared` INTEGER NOT NULL, `ext` TEXT, `tid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '787305e4e473bb32dacd193ce7ef7eaf')");
      }

      @Override
      public void b(y0.g_2 _db) {
        // All five tables are dropped first, then b runs on every entry of h with the same
        // database.
        _db.s("DROP TABLE IF EXISTS `tb_search_history`");
        _db.s("DROP TABLE IF EXISTS `tb_play_record`");
        _db.s("DROP TABLE IF EXISTS `tb_access_record`");
        _db.s("DROP TABLE IF EXISTS `tb_draft`");
        _db.s("DROP TABLE IF EXISTS `tb_game_record`");
        // h may be null, so every loop over it checks for null first.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(y0.g_2 _db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(y0.g_2 _db) {
        // a is set before v(_db) and before each entry's c runs, so both see the database already
        // stored.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.v(_db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(y0.g_2 _db) {
      }

      @Override
      public void f(y0.g_2 _db) {
        w0.c_2.b(_db);
      }

      @Override
      protected h0_2.b_2 g(y0.g_2 _db) {
        // The expected schema is checked one table at a time. The first mismatch returns false
        // with an Expected/Found message naming the table and its entity class, and the later
        // tables are not checked.
        final HashMap<String, w0.f_2.a_2> _columnsTbSearchHistory = new HashMap<String, w0.f_2.a_2>(3);
        // keyword is the only column with a default, '', matching DEFAULT '' in its CREATE
        // statement. tid is the only column with 1 in the fourth argument, as the sole primary
        // key.
        _columnsTbSearchHistory.put("keyword", new w0.f_2.a_2("keyword", "TEXT", false, 0, "''", 1));
        _columnsTbSearchHistory.put("ext", new w0.f_2.a_2("ext", "TEXT", false, 0, null, 1));
        _columnsTbSearchHistory.put("tid", new w0.f_2.a_2("tid", "INTEGER", false, 1, null, 1));
        final HashSet<w0.f_2.b_2> _foreignKeysTbSearchHistory = new HashSet<w0.f_2.b_2>(0);
        final HashSet<w0.f_2.d_2> _indicesTbSearchHistory = new HashSet<w0.f_2.d_2>(0);
        final w0.f_2 _infoTbSearchHistory = new w0.f_2("tb_search_history", _columnsTbSearchHistory, _foreignKeysTbSearchHistory, _indicesTbSearchHistory);
        final w0.f_2 _existingTbSearchHistory = w0.f_2.a(_db, "tb_search_history");
        if (! _infoTbSearchHistory.equals(_existingTbSearchHistory)) {
          return new h0_2.b_2(false, "tb_search_history(com.sellavo.play.model.database.entity.SearchHistory).\n"
                  + " Expected:\n" + _infoTbSearchHistory + "\n"
                  + " Found:\n" + _existingTbSearchHistory);
        }
        // Each map's initial capacity equals its column count: 3, 11, 5, 10 and 4.
        final HashMap<String, w0.f_2.a_2> _columnsTbPlayRecord = new HashMap<String, w0.f_2.a_2>(11);
        _columnsTbPlayRecord.put("gid", new w0.f_2.a_2("gid", "INTEGER", true, 0, null, 1));
        _columnsTbPlayRecord.put("icon", new w0.f_2.a_2("icon", "TEXT", true, 0, null, 1));
        _columnsTbPlayRecord.put("title", new w0.f_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsTbPlayRecord.put("server", new w0.f_2.a_2("server", "TEXT", true, 0, null, 1));
        _columnsTbPlayRecord.put("packageName", new w0.f_2.a_2("packageName", "TEXT", true, 0, null, 1));
        _columnsTbPlayRecord.put("times", new w0.f_2.a_2("times", "INTEGER", true, 0, null, 1));
        _columnsTbPlayRecord.put("last_time", new w0.f_2.a_2("last_time", "INTEGER", true, 0, null, 1));
        _columnsTbPlayRecord.put("ext", new w0.f_2.a_2("ext", "TEXT", false, 0, null, 1));
        _columnsTbPlayRecord.put("type", new w0.f_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsTbPlayRecord.put("deleted", new w0.f_2.a_2("deleted", "INTEGER", true, 0, null, 1));
        _columnsTbPlayRecord.put("tid", new w0.f_2.a_2("tid", "INTEGER", false, 1, null, 1));
        final HashSet<w0.f_2.b_2> _foreignKeysTbPlayRecord = new HashSet<w0.f_2.b_2>(0);
        final HashSet<w0.f_2.d_2> _indicesTbPlayRecord = new HashSet<w0.f_2.d_2>(0);
        final w0.f_2 _infoTbPlayRecord = new w0.f_2("tb_play_record", _columnsTbPlayRecord, _foreignKeysTbPlayRecord, _indicesTbPlayRecord);
        final w0.f_2 _existingTbPlayRecord = w0.f_2.a(_db, "tb_play_record");
        if (! _infoTbPlayRecord.equals(_existingTbPlayRecord)) {
          return new h0_2.b_2(false, "tb_play_record(com.sellavo.play.model.database.entity.PlayRecord).\n"
                  + " Expected:\n" + _infoTbPlayRecord + "\n"
                  + " Found:\n" + _existingTbPlayRecord);
        }
        final HashMap<String, w0.f_2.a_2> _columnsTbAccessRecord = new HashMap<String, w0.f_2.a_2>(5);
        _columnsTbAccessRecord.put("id", new w0.f_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsTbAccessRecord.put("type", new w0.f_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsTbAccessRecord.put("time", new w0.f_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsTbAccessRecord.put("ext", new w0.f_2.a_2("ext", "TEXT", false, 0, null, 1));
        _columnsTbAccessRecord.put("tid", new w0.f_2.a_2("tid", "INTEGER", false, 1, null, 1));
        final HashSet<w0.f_2.b_2> _foreignKeysTbAccessRecord = new HashSet<w0.f_2.b_2>(0);
        final HashSet<w0.f_2.d_2> _indicesTbAccessRecord = new HashSet<w0.f_2.d_2>(0);
        final w0.f_2 _infoTbAccessRecord = new w0.f_2("tb_access_record", _columnsTbAccessRecord, _foreignKeysTbAccessRecord, _indicesTbAccessRecord);
        final w0.f_2 _existingTbAccessRecord = w0.f_2.a(_db, "tb_access_record");
        if (! _infoTbAccessRecord.equals(_existingTbAccessRecord)) {
          return new h0_2.b_2(false, "tb_access_record(com.sellavo.play.model.database.entity.AccessRecord).\n"
                  + " Expected:\n" + _infoTbAccessRecord + "\n"
                  + " Found:\n" + _existingTbAccessRecord);
        }
        final HashMap<String, w0.f_2.a_2> _columnsTbDraft = new HashMap<String, w0.f_2.a_2>(10);
        _columnsTbDraft.put("type", new w0.f_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsTbDraft.put("fid", new w0.f_2.a_2("fid", "INTEGER", true, 0, null, 1));
        _columnsTbDraft.put("icon", new w0.f_2.a_2("icon", "TEXT", false, 0, null, 1));
        // star is the only REAL column in the schema, matching REAL NOT NULL in its CREATE
        // statement.
        _columnsTbDraft.put("star", new w0.f_2.a_2("star", "REAL", true, 0, null, 1));
        _columnsTbDraft.put("title", new w0.f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsTbDraft.put("content", new w0.f_2.a_2("content", "TEXT", false, 0, null, 1));
        _columnsTbDraft.put("time", new w0.f_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsTbDraft.put("objJson", new w0.f_2.a_2("objJson", "TEXT", false, 0, null, 1));
        _columnsTbDraft.put("ext", new w0.f_2.a_2("ext", "TEXT", false, 0, null, 1));
        _columnsTbDraft.put("tid", new w0.f_2.a_2("tid", "INTEGER", false, 1, null, 1));
        final HashSet<w0.f_2.b_2> _foreignKeysTbDraft = new HashSet<w0.f_2.b_2>(0);
        final HashSet<w0.f_2.d_2> _indicesTbDraft = new HashSet<w0.f_2.d_2>(0);
        final w0.f_2 _infoTbDraft = new w0.f_2("tb_draft", _columnsTbDraft, _foreignKeysTbDraft, _indicesTbDraft);
        final w0.f_2 _existingTbDraft = w0.f_2.a(_db, "tb_draft");
        if (! _infoTbDraft.equals(_existingTbDraft)) {
          return new h0_2.b_2(false, "tb_draft(com.sellavo.play.model.database.entity.CommentDraft).\n"
                  + " Expected:\n" + _infoTbDraft + "\n"
                  + " Found:\n" + _existingTbDraft);
        }
        final HashMap<String, w0.f_2.a_2> _columnsTbGameRecord = new HashMap<String, w0.f_2.a_2>(4);
        _columnsTbGameRecord.put("id", new w0.f_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsTbGameRecord.put("shared", new w0.f_2.a_2("shared", "INTEGER", true, 0, null, 1));
        _columnsTbGameRecord.put("ext", new w0.f_2.a_2("ext", "TEXT", false, 0, null, 1));
        _columnsTbGameRecord.put("tid", new w0.f_2.a_2("tid", "INTEGER", false, 1, null, 1));
        final HashSet<w0.f_2.b_2> _foreignKeysTbGameRecord = new HashSet<w0.f_2.b_2>(0);
        final HashSet<w0.f_2.d_2> _indicesTbGameRecord = new HashSet<w0.f_2.d_2>(0);
        final w0.f_2 _infoTbGameRecord = new w0.f_2("tb_game_record", _columnsTbGameRecord, _foreignKeysTbGameRecord, _indicesTbGameRecord);
        final w0.f_2 _existingTbGameRecord = w0.f_2.a(_db, "tb_game_record");
        if (! _infoTbGameRecord.equals(_existingTbGameRecord)) {
          return new h0_2.b_2(false, "tb_game_record(com.sellavo.play.model.database.entity.GameRecord).\n"
                  + " Expected:\n" + _infoTbGameRecord + "\n"
                  + " Found:\n" + _existingTbGameRecord);
        }
        // This is reached only when all five tables match.
        return new h0_2.b_2(true, null);
      }
    }, "787305e4e473bb32dacd193ce7ef7eaf", "db4c0dfed1a55eb699e377953053a1df");
    final y0.h_2.b_2 _sqliteConfig = y0.h_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  protected o_2 g() {
    // There are no shadow tables or views. The table list is the five tables created in a.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new o_2(this, _shadowTablesMap, _viewTables, "tb_search_history","tb_play_record","tb_access_record","tb_draft","tb_game_record");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    // Each DAO type maps to the converters its implementation requires, paired the same way as the
    // getters below. For example, TaskDao goes with DraftDaoImpl.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, PlayRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, DraftDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, AccessRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, GameRecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends v0.a_2>> o() {
    // No auto-migration specs are declared, and j returns an empty migration list.
    final HashSet<Class<? extends v0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends v0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<v0.b_2> j(
      final Map<Class<? extends v0.a_2>, v0.a_2> autoMigrationSpecs) {
    final List<v0.b_2> _autoMigrations = Arrays.asList(new v0.b_2[0]);
    return _autoMigrations;
  }

  /**
   * Double-checked locking. The volatile field lets the unlocked read see a fully built DAO, and
   * the lock ensures only one instance is ever created. The other four getters follow the same
   * pattern.
   */
  @Override
  public SearchDao searchDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (playRecordDao != null) {
      return playRecordDao;
    } else {
      synchronized(this) {
        if(playRecordDao == null) {
          playRecordDao = new PlayRecordDaoImpl(this);
        }
        return playRecordDao;
      }
    }
  }

  @Override
  public TaskDao taskDao() {
    if (accessRecordDao != null) {
      return accessRecordDao;
    } else {
      synchronized(this) {
        if(accessRecordDao == null) {
          // taskDao returns a DraftDaoImpl and historyDao returns an AccessRecordDaoImpl. The
          // converter map in p uses the same pairing.
          accessRecordDao = new DraftDaoImpl(this);
        }
        return accessRecordDao;
      }
    }
  }

  @Override
  public HistoryDao historyDao() {
    if (draftDao != null) {
      return draftDao;
    } else {
      synchronized(this) {
        if(draftDao == null) {
          draftDao = new AccessRecordDaoImpl(this);
        }
        return draftDao;
      }
    }
  }

  @Override
  public TagDao tagDao() {
    if (gameRecordDao != null) {
      return gameRecordDao;
    } else {
      synchronized(this) {
        if(gameRecordDao == null) {
          gameRecordDao = new GameRecordDaoImpl(this);
        }
        return gameRecordDao;
      }
    }
  }
}
