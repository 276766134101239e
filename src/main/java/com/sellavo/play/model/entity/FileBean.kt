/*
 * Wraps a File with a mutable selected flag that starts false.
 */
package com.sellavo.play.model.entity

import java.io.File

class FileBean (file: File) {

    var selected = false

    var file: File = file
}
