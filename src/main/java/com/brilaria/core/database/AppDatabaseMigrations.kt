/*
 * Upgrades schema version 1 to 2 by creating the LOCALIZATION table keyed on NAME and LOCALE
 * together. IF NOT EXISTS lets it run on a database that already has the table.
 */
package com.brilaria.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val DB_MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS LOCALIZATION(
                NAME TEXT NOT NULL,
                TRANSLATION TEXT NOT NULL,
                LOCALE TEXT NOT NULL,
                PRIMARY KEY (NAME, LOCALE)
            )
        """.trimIndent()
        )
    }
}
