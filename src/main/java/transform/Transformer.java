package transform;

import com.elvishew.xlog.LogItem;

/**
 * Implementations return a log item built from the given one.
 */
public interface Transformer {
    /**
     * Transforms the given {@link LogItem} into another log item.
     *
     * @param listener instance of {@link LogItem} to transform
     * @return the resulting {@link LogItem}
     */
    LogItem transform(LogItem listener);
}
