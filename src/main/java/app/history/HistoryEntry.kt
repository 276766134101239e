/*
 * Holds a history entry's id, type, mutable time and optional name.
 */
package app.history

class HistoryEntry(

    val id: Long,

    val type: Int,

    var time: Long,

    val name: String?
)
    : KeyedRecord()
