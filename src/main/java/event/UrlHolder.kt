/*
 * Wraps a single URL string in an immutable holder object.
 */
package event

class UrlHolder(val url: String)
