/*
 * Declares an empty class with no members and silences its unused warning.
 */
package com.sellavo.play.ui.index.recent

@Suppress("unused")
class RecentGamePlaceholder
