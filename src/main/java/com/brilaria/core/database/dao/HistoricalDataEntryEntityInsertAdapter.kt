package com.brilaria.core.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.brilaria.core.database.entity.HistoricalDataEntryEntity

/**
 * Insert adapter of HistoricalDataDao_Impl. Binds 1 to 10 follow the column order of the table;
 * OR REPLACE lets a bar with the same id overwrite the stored one.
 */
internal class HistoricalDataEntryEntityInsertAdapter : EntityInsertAdapter<HistoricalDataEntryEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `HistoricalDataEntryEntity` (`id`,`instrument`,`source`,`period`,`amount`,`close`,`high`,`low`,`open`,`ts`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: HistoricalDataEntryEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.instrument)
        statement.bindText(3, entity.source)
        statement.bindText(4, entity.period)
        statement.bindDouble(5, entity.amount.toDouble())
        statement.bindDouble(6, entity.close)
        statement.bindDouble(7, entity.high)
        statement.bindDouble(8, entity.low)
        statement.bindDouble(9, entity.open)
        statement.bindLong(10, entity.ts)
    }
}
