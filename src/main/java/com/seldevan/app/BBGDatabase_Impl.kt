/*
 * Implements the app's five-table SQLite database on top of Room's base class: it creates, drops,
 * validates and clears the tables and hands out one lazily built DAO per table. createOpenHelper
 * wraps a RoomOpenHelper delegate whose callbacks run on create, open and migrate, and onOpen must
 * store the database and start the invalidation tracker before other code queries through it.
 * onValidateSchema compares each live table against a hard-coded expected layout, so the CREATE
 * statements, the column maps and the identity hash must all change together whenever a table
 * changes.
 */
package com.seldevan.app

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Every table name, column list and hash below is written out literally, so a schema change has to
 * be mirrored in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
public class BBGDatabase_Impl : BBGDatabase() {
  /**
   * Each DAO is built on first access through Kotlin's default synchronized lazy, so concurrent
   * callers share a single instance per database object; the same pattern holds for the four
   * fields below.
   */
  private val _newsDao: Lazy<NewsDao> = lazy {
    NewsDao_Impl(this)
  }

  private val _skillDao: Lazy<SkillDao> = lazy {
    SkillDao_Impl(this)
  }

  private val _hiddenPlacesDao: Lazy<HiddenPlacesDao> = lazy {
    HiddenPlacesDao_Impl(this)
  }

  private val _hudDao: Lazy<HudDao> = lazy {
    HudDao_Impl(this)
  }

  private val _updatesDao: Lazy<UpdatesDao> = lazy {
    UpdatesDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 8 passed to the delegate is the schema version; RoomOpenHelper compares it with the
    // stored version to choose between onCreate and the migrate path.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(8) {
      // IF NOT EXISTS lets this run against a file that already holds some of the tables without
      // failing. Every table keys on a TEXT id, and only news_table.videoId may be null.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `summary` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `videoLength` TEXT NOT NULL, `videoId` TEXT, `viewCount` INTEGER NOT NULL, `category` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `skills_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `category` TEXT NOT NULL, `whyCombo` TEXT NOT NULL, `proTip` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `skillsJson` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `hidden_places_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `videoId` TEXT NOT NULL, `coordinates` TEXT NOT NULL, `mapName` TEXT NOT NULL, `mode` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `hud_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `videoId` TEXT NOT NULL, `deviceSpec` TEXT NOT NULL, `tacticalTag` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `clawType` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `updates_table` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The master table holds the identity hash that RoomOpenHelper reads back on later opens;
        // the value inserted here must equal the first hash string passed to the RoomOpenHelper
        // constructor below, or the open is treated as a schema mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1931a9d49dad7eb62407def46a72925')")
      }

      // Only the five data tables are dropped, not room_master_table. After the drops, each
      // registered callback is told about the destructive migration; a null callback list simply
      // skips that step.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `news_table`")
        db.execSQL("DROP TABLE IF EXISTS `skills_table`")
        db.execSQL("DROP TABLE IF EXISTS `hidden_places_table`")
        db.execSQL("DROP TABLE IF EXISTS `hud_table`")
        db.execSQL("DROP TABLE IF EXISTS `updates_table`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i: Int in _callbacks.indices) {
            _callbacks[_i].onDestructiveMigration(db)
          }
        }
      }

      // Table creation is done by createAllTables; this only forwards the first-creation event to
      // any registered callbacks, in registration order.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i: Int in _callbacks.indices) {
            _callbacks[_i].onCreate(db)
          }
        }
      }

      // mDatabase must be set before internalInitInvalidationTracker, because the tracker sets up
      // its tracking state on this connection. User callbacks run last, so they see a fully
      // initialised database.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i: Int in _callbacks.indices) {
            _callbacks[_i].onOpen(db)
          }
        }
      }

      // Runs before any migration so that full-text sync triggers cannot fire on tables being
      // rewritten; this database registers no shadow tables in createInvalidationTracker.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Nothing runs after a migration here; schema correctness is checked afterwards by
      // onValidateSchema.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks the five tables in a fixed order and returns at the first one whose live layout
      // differs, so a mismatch in news_table hides any later ones. A false result makes
      // RoomOpenHelper fail the open instead of running on a wrong schema.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        val _columnsNewsTable: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        // The Column arguments are name, SQL type, not-null flag, primary-key position, default
        // value and origin. Position 1 marks id as the sole key column, and 0 means the column is
        // not part of the key.
        _columnsNewsTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsTable.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsTable.put("summary", TableInfo.Column("summary", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsTable.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsTable.put("videoLength", TableInfo.Column("videoLength", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The false not-null flag must match the nullable videoId in the CREATE statement; if the
        // live column were NOT NULL, equals would fail and the news_table message would be
        // returned.
        _columnsNewsTable.put("videoId", TableInfo.Column("videoId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsTable.put("viewCount", TableInfo.Column("viewCount", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsTable.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsTable.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The empty sets mean the expected table declares no foreign keys and no indices.
        val _foreignKeysNewsTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesNewsTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoNewsTable: TableInfo = TableInfo("news_table", _columnsNewsTable,
            _foreignKeysNewsTable, _indicesNewsTable)
        // read takes the actual columns, keys and indices from the open database, so this
        // comparison sees the real file rather than the intended schema.
        val _existingNewsTable: TableInfo = read(db, "news_table")
        if (!_infoNewsTable.equals(_existingNewsTable)) {
          // The message pairs the table with its entity class and prints the expected layout
          // followed by the found layout, which is the main clue when a migration leaves a column
          // with the wrong type or nullability.
          return ValidationResult(false, """
              |news_table(com.seldevan.app.NewsArticle).
              | Expected:
              |""".trimMargin() + _infoNewsTable + """
              |
              | Found:
              |""".trimMargin() + _existingNewsTable)
        }
        // Same check for skills_table: eight non-null columns, including skillsJson held as TEXT.
        val _columnsSkillsTable: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(8)
        _columnsSkillsTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkillsTable.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkillsTable.put("subtitle", TableInfo.Column("subtitle", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkillsTable.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkillsTable.put("whyCombo", TableInfo.Column("whyCombo", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkillsTable.put("proTip", TableInfo.Column("proTip", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkillsTable.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkillsTable.put("skillsJson", TableInfo.Column("skillsJson", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSkillsTable: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesSkillsTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSkillsTable: TableInfo = TableInfo("skills_table", _columnsSkillsTable,
            _foreignKeysSkillsTable, _indicesSkillsTable)
        val _existingSkillsTable: TableInfo = read(db, "skills_table")
        if (!_infoSkillsTable.equals(_existingSkillsTable)) {
          return ValidationResult(false, """
              |skills_table(com.seldevan.app.SkillScreen_Combo).
              | Expected:
              |""".trimMargin() + _infoSkillsTable + """
              |
              | Found:
              |""".trimMargin() + _existingSkillsTable)
        }
        // Unlike news_table, hidden_places_table declares videoId as non-null, and the expected
        // flag here is true to match.
        val _columnsHiddenPlacesTable: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(8)
        _columnsHiddenPlacesTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHiddenPlacesTable.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHiddenPlacesTable.put("subtitle", TableInfo.Column("subtitle", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHiddenPlacesTable.put("videoId", TableInfo.Column("videoId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHiddenPlacesTable.put("coordinates", TableInfo.Column("coordinates", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHiddenPlacesTable.put("mapName", TableInfo.Column("mapName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHiddenPlacesTable.put("mode", TableInfo.Column("mode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHiddenPlacesTable.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHiddenPlacesTable: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesHiddenPlacesTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoHiddenPlacesTable: TableInfo = TableInfo("hidden_places_table",
            _columnsHiddenPlacesTable, _foreignKeysHiddenPlacesTable, _indicesHiddenPlacesTable)
        val _existingHiddenPlacesTable: TableInfo = read(db, "hidden_places_table")
        if (!_infoHiddenPlacesTable.equals(_existingHiddenPlacesTable)) {
          return ValidationResult(false, """
              |hidden_places_table(com.seldevan.app.HP_SpotDetail).
              | Expected:
              |""".trimMargin() + _infoHiddenPlacesTable + """
              |
              | Found:
              |""".trimMargin() + _existingHiddenPlacesTable)
        }
        // clawType is the only INTEGER column here other than timestamp; storing it under any
        // other type affinity would fail the equality check.
        val _columnsHudTable: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(10)
        _columnsHudTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHudTable.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHudTable.put("subtitle", TableInfo.Column("subtitle", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHudTable.put("videoId", TableInfo.Column("videoId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHudTable.put("deviceSpec", TableInfo.Column("deviceSpec", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHudTable.put("tacticalTag", TableInfo.Column("tacticalTag", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHudTable.put("categoryId", TableInfo.Column("categoryId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHudTable.put("categoryName", TableInfo.Column("categoryName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHudTable.put("clawType", TableInfo.Column("clawType", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHudTable.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHudTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesHudTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoHudTable: TableInfo = TableInfo("hud_table", _columnsHudTable,
            _foreignKeysHudTable, _indicesHudTable)
        val _existingHudTable: TableInfo = read(db, "hud_table")
        if (!_infoHudTable.equals(_existingHudTable)) {
          return ValidationResult(false, """
              |hud_table(com.seldevan.app.HudLayoutDetail).
              | Expected:
              |""".trimMargin() + _infoHudTable + """
              |
              | Found:
              |""".trimMargin() + _existingHudTable)
        }
        // isRead is compared as a non-null INTEGER, matching the CREATE statement for
        // updates_table.
        val _columnsUpdatesTable: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(6)
        _columnsUpdatesTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUpdatesTable.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUpdatesTable.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUpdatesTable.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUpdatesTable.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUpdatesTable.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUpdatesTable: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesUpdatesTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUpdatesTable: TableInfo = TableInfo("updates_table", _columnsUpdatesTable,
            _foreignKeysUpdatesTable, _indicesUpdatesTable)
        val _existingUpdatesTable: TableInfo = read(db, "updates_table")
        if (!_infoUpdatesTable.equals(_existingUpdatesTable)) {
          return ValidationResult(false, """
              |updates_table(com.seldevan.app.Update).
              | Expected:
              |""".trimMargin() + _infoUpdatesTable + """
              |
              | Found:
              |""".trimMargin() + _existingUpdatesTable)
        }
        // Reached only when all five tables matched; a null message is allowed because it is never
        // shown.
        return ValidationResult(true, null)
      }
    }, "c1931a9d49dad7eb62407def46a72925", "3d6803da87905a0b057d90c199eb1db1")
    // Builds the platform open-helper configuration from the Room configuration. A null database
    // name gives an in-memory database, and the callback is the RoomOpenHelper built above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // The factory comes from the Room configuration, so the concrete SQLite implementation is
    // chosen by the caller rather than fixed here.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Both maps are empty because there are no full-text shadow tables and no views. The five names
   * listed are the tables whose changes reach observers, so a new table left out here would never
   * trigger a refresh.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "news_table", "skills_table",
        "hidden_places_table", "hud_table", "updates_table")
  }

  /**
   * Empties every data table but keeps the schema and room_master_table, so the next open still
   * passes validation.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread (unless the configuration allows main-thread queries),
    // because the deletes and the VACUUM can take a long time.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The five deletes share one transaction: if one of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls all of them back.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `news_table`")
      _db.execSQL("DELETE FROM `skills_table`")
      _db.execSQL("DELETE FROM `hidden_places_table`")
      _db.execSQL("DELETE FROM `hud_table`")
      _db.execSQL("DELETE FROM `updates_table`")
      super.setTransactionSuccessful()
    } finally {
      // Everything below runs even when a delete failed. The full checkpoint writes the WAL back
      // into the main file, and the returned cursor is closed at once because only its side effect
      // matters.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so when the caller already holds an outer
      // transaction the file is left uncompacted instead of raising an error.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares through
   * getRequiredConverters; a new DAO needs an entry here as well as an accessor.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(NewsDao::class.java, NewsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SkillDao::class.java, SkillDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HiddenPlacesDao::class.java, HiddenPlacesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HudDao::class.java, HudDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UpdatesDao::class.java, UpdatesDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so this database declares no auto-migration specs that callers must
   * supply.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so any upgrade to version 8 comes from migrations supplied through the
   * configuration, not from auto-migrations built here.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Reading value builds the DAO on the first call and returns that same instance afterwards; the
   * four accessors below behave the same way.
   */
  public override fun newsDao(): NewsDao = _newsDao.value

  public override fun skillDao(): SkillDao = _skillDao.value

  public override fun hiddenPlacesDao(): HiddenPlacesDao = _hiddenPlacesDao.value

  public override fun hudDao(): HudDao = _hudDao.value

  public override fun updatesDao(): UpdatesDao = _updatesDao.value
}
