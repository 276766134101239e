package callbacks;

import app.callback.Callback2;

/**
 * string数组回调
 */
public interface StringArrayCallback extends Callback2<String[]> {
}
