/*
 * Collects a Java stream into a List through Collectors.toList, as a Kotlin extension function.
 */
package app.util.stream

import java.util.stream.Collectors
import java.util.stream.Stream

fun <T> Stream<T>.toList(): List<T> {
  return collect(Collectors.toList())
}
