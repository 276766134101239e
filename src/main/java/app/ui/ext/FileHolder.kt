/*
 * Holds one replaceable, nullable File; being private, it is usable only in this file.
 */
package app.ui.ext

import java.io.File

private class FileHolder constructor(var file: File? = null)
