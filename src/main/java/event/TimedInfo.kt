/*
 * Pairs an immutable Long start time with an Int duration.
 */
package event

class TimedInfo(val startTime: Long, val duration: Int)
