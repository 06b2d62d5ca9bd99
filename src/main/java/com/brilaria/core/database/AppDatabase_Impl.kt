/*
 * Implements AppDatabase for Room by creating the HistoricalDataEntryEntity and LOCALIZATION
 * tables, checking an existing database against that layout, and handing out lazily built DAO
 * implementations. On an upgrade, Room calls onPreMigrate, runs the migrations, and then calls
 * onValidateSchema. onOpen registers change tracking each time the database opens. The same two
 * table names appear in createAllTables, dropAllTables, onValidateSchema, the invalidation tracker
 * and clearAllTables, so a new table has to be added in all five places.
 */
package com.brilaria.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.brilaria.core.database.dao.HistoricalDataDao
import com.brilaria.core.database.dao.HistoricalDataDao_Impl
import com.brilaria.core.database.dao.LocalizationDao
import com.brilaria.core.database.dao.LocalizationDao_Impl
import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built once, on first request, from this database instance; later calls return the
   * same object.
   */
  private val _historicalDataDao: Lazy<HistoricalDataDao> = lazy {
    HistoricalDataDao_Impl(this)
  }

  private val _localizationDao: Lazy<LocalizationDao> = lazy {
    LocalizationDao_Impl(this)
  }

  /**
   * The first hash literal is the same string written into room_master_table below, so the two
   * must stay identical.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "0eb5046a3eb508db2e69b09d6585a96e", "d47e19534dd47df82b5229ea52eb218f") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column types and NOT NULL flags here must agree with the TableInfo built in
        // onValidateSchema, or validation fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HistoricalDataEntryEntity` (`id` TEXT NOT NULL, `instrument` TEXT NOT NULL, `source` TEXT NOT NULL, `period` TEXT NOT NULL, `amount` REAL NOT NULL, `close` REAL NOT NULL, `high` REAL NOT NULL, `low` REAL NOT NULL, `open` REAL NOT NULL, `ts` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Same columns and composite key as DB_MIGRATION_1_2, so migrated and freshly created
        // databases pass the same check; one NAME may appear once per LOCALE.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LOCALIZATION` (`NAME` TEXT NOT NULL, `TRANSLATION` TEXT NOT NULL, `LOCALE` TEXT NOT NULL, PRIMARY KEY(`NAME`, `LOCALE`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single row, so running this again overwrites the
        // stored hash instead of adding a row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0eb5046a3eb508db2e69b09d6585a96e')")
      }

      // Drops only the two entity tables; room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `HistoricalDataEntryEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LOCALIZATION`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Registers invalidation tracking on each opened connection, so observers of the two tables
      // see later writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Clears any FTS synchronization triggers before the migrations touch the tables.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected layout of each table and compares it with what TableInfo.read finds on
      // the connection. The first mismatch returns false with an Expected/Found message, so a bad
      // HistoricalDataEntryEntity stops the check before LOCALIZATION is examined.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsHistoricalDataEntryEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, SQL type, not-null, primary key position (0 means the column is
        // not in the key), default value and origin. Only id has position 1.
        _columnsHistoricalDataEntryEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoricalDataEntryEntity.put("instrument", TableInfo.Column("instrument", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoricalDataEntryEntity.put("source", TableInfo.Column("source", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoricalDataEntryEntity.put("period", TableInfo.Column("period", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoricalDataEntryEntity.put("amount", TableInfo.Column("amount", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoricalDataEntryEntity.put("close", TableInfo.Column("close", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoricalDataEntryEntity.put("high", TableInfo.Column("high", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoricalDataEntryEntity.put("low", TableInfo.Column("low", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoricalDataEntryEntity.put("open", TableInfo.Column("open", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoricalDataEntryEntity.put("ts", TableInfo.Column("ts", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // equals also compares foreign keys, so an existing table that carries any would fail
        // validation.
        val _foreignKeysHistoricalDataEntryEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHistoricalDataEntryEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHistoricalDataEntryEntity: TableInfo = TableInfo("HistoricalDataEntryEntity",
            _columnsHistoricalDataEntryEntity, _foreignKeysHistoricalDataEntryEntity,
            _indicesHistoricalDataEntryEntity)
        val _existingHistoricalDataEntryEntity: TableInfo =
            TableInfo.read(connection, "HistoricalDataEntryEntity")
        // Any difference, such as close being nullable in the live table, leads to the false
        // result below.
        if (!_infoHistoricalDataEntryEntity.equals(_existingHistoricalDataEntryEntity)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |HistoricalDataEntryEntity(com.brilaria.core.database.entity.HistoricalDataEntryEntity).
              | Expected:
              |""".trimMargin() + _infoHistoricalDataEntryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingHistoricalDataEntryEntity)
        }
        val _columnsLOCALIZATION: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLOCALIZATION.put("NAME", TableInfo.Column("NAME", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLOCALIZATION.put("TRANSLATION", TableInfo.Column("TRANSLATION", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // LOCALE is key position 2 after NAME at position 1, which follows the column order in
        // PRIMARY KEY(NAME, LOCALE).
        _columnsLOCALIZATION.put("LOCALE", TableInfo.Column("LOCALE", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLOCALIZATION: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLOCALIZATION: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLOCALIZATION: TableInfo = TableInfo("LOCALIZATION", _columnsLOCALIZATION,
            _foreignKeysLOCALIZATION, _indicesLOCALIZATION)
        val _existingLOCALIZATION: TableInfo = TableInfo.read(connection, "LOCALIZATION")
        if (!_infoLOCALIZATION.equals(_existingLOCALIZATION)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |LOCALIZATION(com.brilaria.core.database.entity.LocalizationEntity).
              | Expected:
              |""".trimMargin() + _infoLOCALIZATION + """
              |
              | Found:
              |""".trimMargin() + _existingLOCALIZATION)
        }
        // Reached only when both tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Writes to the listed tables notify observers; the empty maps mean there are no FTS shadow
   * tables and no views to track.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistoricalDataEntryEntity",
        "LOCALIZATION")
  }

  public override fun clearAllTables() {
    // Deletes the rows in both tables; false means no foreign key handling is needed, which
    // matches the empty foreign key sets above.
    super.performClear(false, "HistoricalDataEntryEntity", "LOCALIZATION")
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation requires, so Room can
   * check that they were supplied when the database is built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(HistoricalDataDao::class, HistoricalDataDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(LocalizationDao::class, LocalizationDao_Impl.Companion.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are declared, so this class contributes no
   * automatic upgrade path.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Both accessors return the lazily built instances from the fields above.
   */
  public override fun historicalDataDao(): HistoricalDataDao = _historicalDataDao.value

  public override fun localizationDao(): LocalizationDao = _localizationDao.value
}
