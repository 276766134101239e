package app.common;

import android.text.TextUtils;

import com.sellavo.play.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the default text of the search bars. It starts with the first search word of the global
 * setting; every observer gets the current text at once and each later change.
 */
public final class SearchHintManager {

    /**
     * Receives the hint text.
     */
    public interface HintObserver {
        void onHint(String text);
    }

    private static final SearchHintManager INSTANCE = new SearchHintManager();

    private final List<HintObserver> observers = new ArrayList<>();
    private String hint;

    private SearchHintManager() {
    }

    public static SearchHintManager getInstance() {
        return INSTANCE;
    }

    /**
     * The same holder, for callers that observe the hint source directly.
     */
    public static SearchHintManager getHintSource() {
        return INSTANCE;
    }

    public synchronized void observe(HintObserver observer) {
        observers.add(observer);
        String current = getHint();
        if (!TextUtils.isEmpty(current)) {
            observer.onHint(current);
        }
    }

    public synchronized void removeObserver(HintObserver observer) {
        observers.remove(observer);
    }

    public synchronized void setHint(String text) {
        hint = text;
        for (HintObserver observer : new ArrayList<>(observers)) {
            observer.onHint(text);
        }
    }

    public synchronized String getHint() {
        if (hint == null) {
            List<String> words = AppConfig.getSearchWords();
            if (words != null && !words.isEmpty()) {
                return words.get(0);
            }
        }
        return hint;
    }
}
