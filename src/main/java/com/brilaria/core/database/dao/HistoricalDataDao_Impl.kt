/*
 * Implements HistoricalDataDao over a Room database, storing and reading HistoricalDataEntryEntity
 * rows. Every method runs its SQL through performSuspending on the shared __db. The insert and
 * both deletes ask for a writable connection inside a transaction, while the three reads ask for a
 * read-only connection without one. Each read prepares a statement, binds its filter arguments by
 * position, and resolves column indexes by name once. It then steps row by row building entities
 * and closes the statement in a finally block even if mapping throws.
 */
package com.brilaria.core.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.brilaria.core.database.entity.HistoricalDataEntryEntity

import kotlin.reflect.KClass

public class HistoricalDataDao_Impl(
  private val __db: RoomDatabase,
) : HistoricalDataDao {
  /**
   * One adapter instance is reused by every insertAll call; the insert SQL and column binding come
   * from HistoricalDataEntryEntityInsertAdapter.
   */
  private val __insertAdapterOfHistoricalDataEntryEntity: EntityInsertAdapter<HistoricalDataEntryEntity> =
      HistoricalDataEntryEntityInsertAdapter()

  /**
   * Inserts all passed entries inside one write transaction, so an exception on any row rolls back
   * the whole batch; an empty vararg inserts nothing.
   */
  public override suspend fun insertAll(vararg entries: HistoricalDataEntryEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfHistoricalDataEntryEntity.insert(_connection, entries)
  }

  /**
   * Returns every stored row with no filter and no ORDER BY, so row order is whatever SQLite
   * yields and callers should not depend on it; an empty table gives an empty list.
   */
  public override suspend fun getAll(): List<HistoricalDataEntryEntity> {
    val _sql: String = "SELECT * FROM historicalDataEntryEntity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      val _result: MutableList<HistoricalDataEntryEntity> = mutableListOf()
      try {
        // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
        // throws if the result lacks one of these names, so renaming a column without updating
        // these strings breaks every read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfInstrument: Int = getColumnIndexOrThrow(_stmt, "instrument")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfClose: Int = getColumnIndexOrThrow(_stmt, "close")
        val _columnIndexOfHigh: Int = getColumnIndexOrThrow(_stmt, "high")
        val _columnIndexOfLow: Int = getColumnIndexOrThrow(_stmt, "low")
        val _columnIndexOfOpen: Int = getColumnIndexOrThrow(_stmt, "open")
        val _columnIndexOfTs: Int = getColumnIndexOrThrow(_stmt, "ts")
        while (_stmt.step()) {
          val _item: HistoricalDataEntryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpInstrument: String
          _tmpInstrument = _stmt.getText(_columnIndexOfInstrument)
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpPeriod: String
          _tmpPeriod = _stmt.getText(_columnIndexOfPeriod)
          val _tmpAmount: Float
          // amount is read as a Double and narrowed to Float to fit the entity, which can lose
          // precision; for example a stored 0.1 comes back as the nearest Float, about
          // 0.100000001.
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount).toFloat()
          val _tmpClose: Double
          _tmpClose = _stmt.getDouble(_columnIndexOfClose)
          val _tmpHigh: Double
          _tmpHigh = _stmt.getDouble(_columnIndexOfHigh)
          val _tmpLow: Double
          _tmpLow = _stmt.getDouble(_columnIndexOfLow)
          val _tmpOpen: Double
          _tmpOpen = _stmt.getDouble(_columnIndexOfOpen)
          val _tmpTs: Long
          _tmpTs = _stmt.getLong(_columnIndexOfTs)
          // Arguments are passed by position, so their order must match the
          // HistoricalDataEntryEntity constructor parameters.
          _item = HistoricalDataEntryEntity(_tmpId,_tmpInstrument,_tmpSource,_tmpPeriod,_tmpAmount,_tmpClose,_tmpHigh,_tmpLow,_tmpOpen,_tmpTs)
          _result.add(_item)
        }
      } finally {
        // Closing in finally releases the native statement even when a getter or the constructor
        // throws partway through the rows.
        _stmt.close()
      }
      _result
    }
  }

  /**
   * Filters with LIKE rather than =, so in SQLite ASCII letters match regardless of case, and % or
   * _ inside an argument act as wildcards. For example, period "%" matches every period, and "1d"
   * also matches a stored "1D".
   */
  public override suspend fun getAll(
    period: String,
    source: String,
    instrument: String,
  ): List<HistoricalDataEntryEntity> {
    val _sql: String =
        "SELECT * FROM historicalDataEntryEntity WHERE period LIKE ? AND source LIKE ? AND instrument LIKE ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      val _result: MutableList<HistoricalDataEntryEntity> = mutableListOf()
      try {
        // Bind positions are 1-based and follow the order of the ? placeholders in _sql: period,
        // source, instrument.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, period)
        _argIndex = 2
        _stmt.bindText(_argIndex, source)
        _argIndex = 3
        _stmt.bindText(_argIndex, instrument)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfInstrument: Int = getColumnIndexOrThrow(_stmt, "instrument")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfClose: Int = getColumnIndexOrThrow(_stmt, "close")
        val _columnIndexOfHigh: Int = getColumnIndexOrThrow(_stmt, "high")
        val _columnIndexOfLow: Int = getColumnIndexOrThrow(_stmt, "low")
        val _columnIndexOfOpen: Int = getColumnIndexOrThrow(_stmt, "open")
        val _columnIndexOfTs: Int = getColumnIndexOrThrow(_stmt, "ts")
        while (_stmt.step()) {
          val _item: HistoricalDataEntryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpInstrument: String
          _tmpInstrument = _stmt.getText(_columnIndexOfInstrument)
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpPeriod: String
          _tmpPeriod = _stmt.getText(_columnIndexOfPeriod)
          val _tmpAmount: Float
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount).toFloat()
          val _tmpClose: Double
          _tmpClose = _stmt.getDouble(_columnIndexOfClose)
          val _tmpHigh: Double
          _tmpHigh = _stmt.getDouble(_columnIndexOfHigh)
          val _tmpLow: Double
          _tmpLow = _stmt.getDouble(_columnIndexOfLow)
          val _tmpOpen: Double
          _tmpOpen = _stmt.getDouble(_columnIndexOfOpen)
          val _tmpTs: Long
          _tmpTs = _stmt.getLong(_columnIndexOfTs)
          _item = HistoricalDataEntryEntity(_tmpId,_tmpInstrument,_tmpSource,_tmpPeriod,_tmpAmount,_tmpClose,_tmpHigh,_tmpLow,_tmpOpen,_tmpTs)
          _result.add(_item)
        }
      } finally {
        _stmt.close()
      }
      _result
    }
  }

  /**
   * Uses the same LIKE filters as the three-argument overload plus ts < offset, which is a strict
   * bound: with offset 1000, a row whose ts is 1000 is excluded and one with 999 is included.
   */
  public override suspend fun getAll(
    period: String,
    source: String,
    instrument: String,
    offset: Long,
  ): List<HistoricalDataEntryEntity> {
    val _sql: String =
        "SELECT * FROM historicalDataEntryEntity WHERE period LIKE ? AND ts < ? AND source LIKE ? AND instrument LIKE ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      val _result: MutableList<HistoricalDataEntryEntity> = mutableListOf()
      try {
        // offset is bound at position 2 because the ts placeholder sits second in the WHERE
        // clause, between period and source; reordering the SQL means moving these indexes too.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, period)
        _argIndex = 2
        _stmt.bindLong(_argIndex, offset)
        _argIndex = 3
        _stmt.bindText(_argIndex, source)
        _argIndex = 4
        _stmt.bindText(_argIndex, instrument)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfInstrument: Int = getColumnIndexOrThrow(_stmt, "instrument")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfClose: Int = getColumnIndexOrThrow(_stmt, "close")
        val _columnIndexOfHigh: Int = getColumnIndexOrThrow(_stmt, "high")
        val _columnIndexOfLow: Int = getColumnIndexOrThrow(_stmt, "low")
        val _columnIndexOfOpen: Int = getColumnIndexOrThrow(_stmt, "open")
        val _columnIndexOfTs: Int = getColumnIndexOrThrow(_stmt, "ts")
        while (_stmt.step()) {
          val _item: HistoricalDataEntryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpInstrument: String
          _tmpInstrument = _stmt.getText(_columnIndexOfInstrument)
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpPeriod: String
          _tmpPeriod = _stmt.getText(_columnIndexOfPeriod)
          val _tmpAmount: Float
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount).toFloat()
          val _tmpClose: Double
          _tmpClose = _stmt.getDouble(_columnIndexOfClose)
          val _tmpHigh: Double
          _tmpHigh = _stmt.getDouble(_columnIndexOfHigh)
          val _tmpLow: Double
          _tmpLow = _stmt.getDouble(_columnIndexOfLow)
          val _tmpOpen: Double
          _tmpOpen = _stmt.getDouble(_columnIndexOfOpen)
          val _tmpTs: Long
          _tmpTs = _stmt.getLong(_columnIndexOfTs)
          _item = HistoricalDataEntryEntity(_tmpId,_tmpInstrument,_tmpSource,_tmpPeriod,_tmpAmount,_tmpClose,_tmpHigh,_tmpLow,_tmpOpen,_tmpTs)
          _result.add(_item)
        }
      } finally {
        _stmt.close()
      }
      _result
    }
  }

  /**
   * SQLite table names are case-insensitive, so this lowercase name refers to the same table the
   * reads query. A single step() executes the DELETE, which returns no rows.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM historicaldataentryentity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Because the match uses LIKE, a period containing % or _ can delete rows of several periods,
   * and differences in ASCII letter case are ignored.
   */
  public override suspend fun deleteAllByPeriod(period: String): Unit {
    val _sql: String = "DELETE FROM historicaldataentryentity WHERE period LIKE ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, period)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * An empty list means no type converters are needed, since every column maps directly to a
   * String, Float, Double or Long.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
