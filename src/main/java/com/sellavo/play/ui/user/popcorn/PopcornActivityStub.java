/*
 * Declares an empty public class with no fields or methods.
 */
package com.sellavo.play.ui.user.popcorn;

public class PopcornActivityStub {
}
