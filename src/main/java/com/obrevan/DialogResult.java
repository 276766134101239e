/*
 * The button that ended a blocking dialog; a cancel also counts as Left.
 */
package com.obrevan;

public enum DialogResult {
    Left, Right
}
