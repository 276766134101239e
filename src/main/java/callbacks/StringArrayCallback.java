package callbacks;

import app.callback.Formatter;

/**
 * string数组回调
 */
public interface StringArrayCallback extends Formatter<String[]> {
}
