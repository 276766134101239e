/*
 * Room database holding five tables, each with an autoincrement tid key and a nullable ext column.
 * createOpenHelper gives the SQLite layer a RoomOpenHelper whose delegate creates, drops and
 * validates these tables at schema version 2. The same delegate forwards create, open and
 * destructive-migration events to every entry in mCallbacks. createInvalidationTracker registers
 * the same five tables for change tracking, and clearAllTables empties them. Each DAO accessor
 * builds its implementation once under a lock on this database and caches it in a volatile field,
 * and getRequiredTypeConverters pairs the same implementation classes with their DAO interfaces.
 */
package com.sellavo.play.model.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the SearchDao built by searchDao() and stays null until the first call. volatile lets
   * the unlocked read in the accessor see an instance published inside the synchronized block.
   */
  private volatile SearchDao searchHistoryDao;

  /**
   * Cache for userDao(), which stores a PlayRecordDaoImpl here.
   */
  private volatile UserDao playRecordDao;

  /**
   * Cache for taskDao(), which fills it with a DraftDaoImpl.
   */
  private volatile TaskDao accessRecordDao;

  /**
   * Cache for historyDao(), which fills it with an AccessRecordDaoImpl.
   */
  private volatile HistoryDao draftDao;

  /**
   * Cache for tagDao(), which fills it with a GameRecordDaoImpl.
   */
  private volatile TagDao gameRecordDao;

  /**
   * Delegate version 2 is the schema version. On an upgrade, Room runs onPreMigrate, the matching
   * migrations, onValidateSchema and onPostMigrate, in that order. When it falls back to a
   * destructive rebuild instead, dropAllTables runs and then createAllTables. The second hash
   * after the delegate is accepted as a legacy identity when the stored hash differs from the
   * first.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The same hash string is written to room_master_table in createAllTables and passed as the first hash after
    // this callback. A schema change must update both together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs for a new database file and after dropAllTables. Because of IF NOT EXISTS, each
      // statement does nothing for a table that already exists.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table has an autoincrement tid primary key and a nullable ext column. Column types
        // and nullability here must match the expected maps in onValidateSchema, or it reports a failure.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_search_history` (`keyword` TEXT DEFAULT '', `ext` TEXT, `tid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Nine columns are NOT NULL, so every insert must supply them. Only ext and tid may be
        // null, and a null tid lets SQLite assign the next id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_play_record` (`gid` INTEGER NOT NULL, `icon` TEXT NOT NULL, `title` TEXT NOT NULL, `server` TEXT NOT NULL, `packageName` TEXT NOT NULL, `times` INTEGER NOT NULL, `last_time` INTEGER NOT NULL, `ext` TEXT, `type` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `tid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // In access records, id, type and time are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_access_record` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `ext` TEXT, `tid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // In drafts, star is the only REAL column and is required. icon, title, content and
        // objJson may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_draft` (`type` INTEGER NOT NULL, `fid` INTEGER NOT NULL, `icon` TEXT, `star` REAL NOT NULL, `title` TEXT, `content` TEXT, `time` INTEGER NOT NULL, `objJson` TEXT, `ext` TEXT, `tid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // In game records, id and shared are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_game_record` (`id` INTEGER NOT NULL, `shared` INTEGER NOT NULL, `ext` TEXT, `tid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Room compares the identity hash stored in this table against the hashes given to
        // RoomOpenHelper each time the database is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row, so running it again overwrites
        // the row instead of adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '787305e4e473bb32dacd193ce7ef7eaf')");
      }

      // Used in a destructive rebuild, and createAllTables recreates the schema right after it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // All five tables are dropped first, then onDestructiveMigration runs on every entry of
        // mCallbacks with the same database.
        _db.execSQL("DROP TABLE IF EXISTS `tb_search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_play_record`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_access_record`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_game_record`");
        // mCallbacks may be null, so every loop over it checks for null first.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // The size is read once before the loop, so a callback added during iteration is not
          // visited. The same holds for the loops in onCreate and onOpen.
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a brand-new database, so each callback's onCreate already
      // sees the empty tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before internalInitInvalidationTracker(_db) and before each entry's onOpen
        // runs, so both see the database already stored.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing to do here, because onValidateSchema has already checked the migrated tables by
      // this point.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS content-sync triggers before any migration step changes the tables. None of
        // the tables created here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected layout with what TableInfo.read finds in the live database, one
      // table at a time in creation order. The first mismatch returns a failed result that names
      // the table and its entity class and prints both layouts, so later tables are not checked in
      // that pass.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 3 matches the three columns keyword, ext and tid.
        final HashMap<String, TableInfo.Column> _columnsTbSearchHistory = new HashMap<String, TableInfo.Column>(3);
        // The Column arguments include the name, type, not-null flag, primary key position and
        // default. Here keyword is nullable with default '', exactly as in CREATE TABLE, and only
        // tid gets primary key position 1.
        _columnsTbSearchHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, "''", 1));
        _columnsTbSearchHistory.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, 1));
        _columnsTbSearchHistory.put("tid", new TableInfo.Column("tid", "INTEGER", false, 1, null, 1));
        // Empty sets mean the table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbSearchHistory = new TableInfo("tb_search_history", _columnsTbSearchHistory, _foreignKeysTbSearchHistory, _indicesTbSearchHistory);
        final TableInfo _existingTbSearchHistory = TableInfo.read(_db, "tb_search_history");
        if (! _infoTbSearchHistory.equals(_existingTbSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_search_history(com.sellavo.play.model.database.entity.SearchHistory).\n"
                  + " Expected:\n" + _infoTbSearchHistory + "\n"
                  + " Found:\n" + _existingTbSearchHistory);
        }
        // Capacity 11 matches gid, icon, title, server, packageName, times, last_time, ext, type,
        // deleted and tid.
        final HashMap<String, TableInfo.Column> _columnsTbPlayRecord = new HashMap<String, TableInfo.Column>(11);
        // The not-null flag is true for the nine NOT NULL columns and false for ext and tid,
        // mirroring createAllTables.
        _columnsTbPlayRecord.put("gid", new TableInfo.Column("gid", "INTEGER", true, 0, null, 1));
        _columnsTbPlayRecord.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsTbPlayRecord.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTbPlayRecord.put("server", new TableInfo.Column("server", "TEXT", true, 0, null, 1));
        _columnsTbPlayRecord.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
        _columnsTbPlayRecord.put("times", new TableInfo.Column("times", "INTEGER", true, 0, null, 1));
        _columnsTbPlayRecord.put("last_time", new TableInfo.Column("last_time", "INTEGER", true, 0, null, 1));
        _columnsTbPlayRecord.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, 1));
        _columnsTbPlayRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsTbPlayRecord.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsTbPlayRecord.put("tid", new TableInfo.Column("tid", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbPlayRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbPlayRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbPlayRecord = new TableInfo("tb_play_record", _columnsTbPlayRecord, _foreignKeysTbPlayRecord, _indicesTbPlayRecord);
        final TableInfo _existingTbPlayRecord = TableInfo.read(_db, "tb_play_record");
        if (! _infoTbPlayRecord.equals(_existingTbPlayRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_play_record(com.sellavo.play.model.database.entity.PlayRecord).\n"
                  + " Expected:\n" + _infoTbPlayRecord + "\n"
                  + " Found:\n" + _existingTbPlayRecord);
        }
        // Five columns: id, type, time, ext and tid.
        final HashMap<String, TableInfo.Column> _columnsTbAccessRecord = new HashMap<String, TableInfo.Column>(5);
        _columnsTbAccessRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsTbAccessRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsTbAccessRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsTbAccessRecord.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, 1));
        _columnsTbAccessRecord.put("tid", new TableInfo.Column("tid", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbAccessRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbAccessRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbAccessRecord = new TableInfo("tb_access_record", _columnsTbAccessRecord, _foreignKeysTbAccessRecord, _indicesTbAccessRecord);
        final TableInfo _existingTbAccessRecord = TableInfo.read(_db, "tb_access_record");
        if (! _infoTbAccessRecord.equals(_existingTbAccessRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_access_record(com.sellavo.play.model.database.entity.AccessRecord).\n"
                  + " Expected:\n" + _infoTbAccessRecord + "\n"
                  + " Found:\n" + _existingTbAccessRecord);
        }
        // Ten columns, and star is expected as REAL.
        final HashMap<String, TableInfo.Column> _columnsTbDraft = new HashMap<String, TableInfo.Column>(10);
        _columnsTbDraft.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsTbDraft.put("fid", new TableInfo.Column("fid", "INTEGER", true, 0, null, 1));
        _columnsTbDraft.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsTbDraft.put("star", new TableInfo.Column("star", "REAL", true, 0, null, 1));
        _columnsTbDraft.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTbDraft.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsTbDraft.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsTbDraft.put("objJson", new TableInfo.Column("objJson", "TEXT", false, 0, null, 1));
        _columnsTbDraft.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, 1));
        _columnsTbDraft.put("tid", new TableInfo.Column("tid", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbDraft = new TableInfo("tb_draft", _columnsTbDraft, _foreignKeysTbDraft, _indicesTbDraft);
        final TableInfo _existingTbDraft = TableInfo.read(_db, "tb_draft");
        if (! _infoTbDraft.equals(_existingTbDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_draft(com.sellavo.play.model.database.entity.CommentDraft).\n"
                  + " Expected:\n" + _infoTbDraft + "\n"
                  + " Found:\n" + _existingTbDraft);
        }
        // Four columns: id, shared, ext and tid.
        final HashMap<String, TableInfo.Column> _columnsTbGameRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsTbGameRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsTbGameRecord.put("shared", new TableInfo.Column("shared", "INTEGER", true, 0, null, 1));
        _columnsTbGameRecord.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, 1));
        _columnsTbGameRecord.put("tid", new TableInfo.Column("tid", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbGameRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbGameRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbGameRecord = new TableInfo("tb_game_record", _columnsTbGameRecord, _foreignKeysTbGameRecord, _indicesTbGameRecord);
        final TableInfo _existingTbGameRecord = TableInfo.read(_db, "tb_game_record");
        if (! _infoTbGameRecord.equals(_existingTbGameRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_game_record(com.sellavo.play.model.database.entity.GameRecord).\n"
                  + " Expected:\n" + _infoTbGameRecord + "\n"
                  + " Found:\n" + _existingTbGameRecord);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "787305e4e473bb32dacd193ce7ef7eaf", "db4c0dfed1a55eb699e377953053a1df");
    // The helper configuration takes the database name from the configuration and routes the
    // SQLite create, upgrade and open events through _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried by the configuration decides which SQLite helper actually opens the
    // file.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Names passed here must match the created tables, because observers register against these
   * names.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views. The table list is the five tables created in createAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_search_history","tb_play_record","tb_access_record","tb_draft","tb_game_record");
  }

  /**
   * Empties the five tables in one transaction, then checkpoints the log and vacuums when no
   * transaction is left open.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed, since the deletes and
    // VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_search_history`");
      _db.execSQL("DELETE FROM `tb_play_record`");
      _db.execSQL("DELETE FROM `tb_access_record`");
      _db.execSQL("DELETE FROM `tb_draft`");
      _db.execSQL("DELETE FROM `tb_game_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete. The FULL checkpoint moves WAL content into
      // the main file before VACUUM, and close() releases the cursor that the query returns.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. When clearAllTables is called within an outer
      // transaction, endTransaction leaves that transaction open, so only the deletes and the
      // checkpoint happen.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converters required by the implementation class that its
   * accessor instantiates.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, PlayRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, DraftDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, AccessRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, GameRecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations returns an empty migration list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * The spec map argument is ignored. Arrays.asList over an empty array gives a fixed-size empty
   * list.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the unlocked null check serves later calls without locking, and
   * the second check under the lock stops two threads from each building an instance. All five
   * accessors lock on this same object.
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

  /**
   * Same pattern as searchDao, returning the PlayRecordDaoImpl cached in playRecordDao.
   */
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

  /**
   * Same pattern, and the instance is kept in accessRecordDao.
   */
  @Override
  public TaskDao taskDao() {
    if (accessRecordDao != null) {
      return accessRecordDao;
    } else {
      synchronized(this) {
        if(accessRecordDao == null) {
          // taskDao returns a DraftDaoImpl and historyDao returns an AccessRecordDaoImpl. The
          // converter map in getRequiredTypeConverters uses the same pairing.
          accessRecordDao = new DraftDaoImpl(this);
        }
        return accessRecordDao;
      }
    }
  }

  /**
   * Same pattern, and the instance is cached in draftDao.
   */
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

  /**
   * Same pattern, and the instance is cached in gameRecordDao.
   */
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
