package app.logging

import android.util.Log
import logging.Logger
import logging.TaggedLogger

/**
 * A logger that writes under [name], usually the simple name of the calling class.
 */
fun tag(name: String): TagLogger = TagLogger(Logger.tag(name))

/**
 * Tagged logger of the repositories and views; it adds a throwable form of warn and the short
 * debug call y to the shared printer.
 */
class TagLogger internal constructor(private val delegate: TaggedLogger) : Logger.Printer {

    override fun log(message: String) = delegate.log(message)

    override fun print(message: String) = delegate.print(message)

    override fun debug(message: String) = delegate.debug(message)

    override fun info(message: String) = delegate.info(message)

    override fun warn(message: String) = delegate.warn(message)

    override fun w(message: String) = delegate.w(message)

    fun y(message: String) = delegate.debug(message)

    /**
     * The stack trace follows the message on the next lines.
     */
    fun warn(message: String, throwable: Throwable?) =
        delegate.warn(message + "\n" + Log.getStackTraceString(throwable))
}
