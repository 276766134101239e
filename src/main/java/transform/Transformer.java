package transform;

import logging.RecordListener;

/**
 * Implementations return a listener built from the given one.
 */
public interface Transformer {
    /**
     * Transforms the given {@link RecordListener} into another listener.
     *
     * @param listener instance of {@link RecordListener} to transform
     * @return the resulting {@link RecordListener}
     */
    RecordListener transform(RecordListener listener);
}
