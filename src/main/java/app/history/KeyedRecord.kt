/*
 * Serializable base class that gives each subclass a nullable, settable key, null until assigned.
 */
package app.history

import java.io.Serializable

abstract class KeyedRecord : Serializable {

    var key: Long? = null

}
