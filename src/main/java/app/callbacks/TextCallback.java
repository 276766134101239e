package app.callbacks;

import app.callback.Callback2;

/**
 * Only fixes Callback2's type argument to String; declares nothing of its own.
 */
public interface TextCallback extends Callback2<String> {

}
