package app.callbacks;

import app.callback.Formatter;

/**
 * Only fixes Formatter's type argument to String; declares nothing of its own.
 */
public interface TextCallback extends Formatter<String> {

}
