/*
 * A keyed, serializable record that holds two optional strings, either of which may be null.
 */
package app.history

class NamePair(

    val first: String?,

    val second: String?
)
    : KeyedRecord()
