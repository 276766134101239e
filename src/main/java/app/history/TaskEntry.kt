/*
 * A keyed record of a task whose mutable state counts as active only when it is 1.
 */
package app.history

class TaskEntry(

    val id: Long,

    var state: Int,

    val name: String?
)
    : KeyedRecord() {

    fun isActive(): Boolean = state == 1

}
