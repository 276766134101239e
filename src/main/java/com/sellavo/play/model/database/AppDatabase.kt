/*
 * Declares the abstract Room database, whose five DAO getters for history, task, tag, user and
 * search hand callers their data-access objects.
 */
package com.sellavo.play.model.database

import androidx.room.RoomDatabase
import app.database.HistoryDao
import app.database.TaskDao
import app.database.TagDao
import app.database.UserDao
import app.database.SearchDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun historyDao(): HistoryDao

    abstract fun taskDao(): TaskDao

    abstract fun tagDao(): TagDao

    abstract fun userDao(): UserDao

    abstract fun searchDao(): SearchDao

}
