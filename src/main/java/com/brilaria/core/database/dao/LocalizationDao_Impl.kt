/*
 * Implements LocalizationDao on a Room database. putAll inserts through an INSERT OR REPLACE
 * adapter, getByLocale maps the rows of one locale to LocalizationEntity objects, and clearAll
 * empties the table. replaceAll runs the interface's clear-then-insert body inside a single
 * transaction, so a failure during the insert rolls back the clear as well.
 */
package com.brilaria.core.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.brilaria.core.database.entity.LocalizationEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class LocalizationDao_Impl(
  private val __db: RoomDatabase,
) : LocalizationDao {
  /**
   * Shared by every putAll call. With OR REPLACE, an incoming row that conflicts with a stored key
   * removes the stored row instead of failing the batch.
   */
  private val __insertAdapterOfLocalizationEntity: EntityInsertAdapter<LocalizationEntity> = object
      : EntityInsertAdapter<LocalizationEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `LOCALIZATION` (`NAME`,`TRANSLATION`,`LOCALE`) VALUES (?,?,?)"

    // Indexes 1 to 3 follow the column list in createQuery: NAME, TRANSLATION, LOCALE.
    protected override fun bind(statement: SQLiteStatement, entity: LocalizationEntity) {
      statement.bindText(1, entity.name)
      statement.bindText(2, entity.translation)
      statement.bindText(3, entity.locale)
    }
  }

  public override suspend fun putAll(entities: List<LocalizationEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocalizationEntity.insert(_connection, entities)
  }

  /**
   * The super call runs the default body of LocalizationDao.replaceAll, whose clearAll and putAll
   * join the transaction opened here instead of each committing on its own.
   */
  public override suspend fun replaceAll(entities: List<LocalizationEntity>): Unit =
      performInTransactionSuspending(__db) {
    super@LocalizationDao_Impl.replaceAll(entities)
  }

  public override suspend fun getByLocale(locale: String): List<LocalizationEntity> {
    // Unlike the history queries, this uses =, so the locale is compared as a value rather than as
    // a LIKE pattern and % or _ have no wildcard meaning.
    val _sql: String = "SELECT * FROM LOCALIZATION WHERE LOCALE=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      val _result: MutableList<LocalizationEntity> = mutableListOf()
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locale)
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "NAME")
        val _columnIndexOfTranslation: Int = getColumnIndexOrThrow(_stmt, "TRANSLATION")
        val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "LOCALE")
        while (_stmt.step()) {
          val _item: LocalizationEntity
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTranslation: String
          _tmpTranslation = _stmt.getText(_columnIndexOfTranslation)
          val _tmpLocale: String
          _tmpLocale = _stmt.getText(_columnIndexOfLocale)
          _item = LocalizationEntity(_tmpName,_tmpTranslation,_tmpLocale)
          _result.add(_item)
        }
      } finally {
        _stmt.close()
      }
      _result
    }
  }

  public override suspend fun clearAll(): Unit {
    val _sql: String = "DELETE FROM LOCALIZATION"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because all three columns are plain strings.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
