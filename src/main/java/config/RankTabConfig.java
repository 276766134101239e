package config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rank tabs this version can show, by the id of their action: 1 popularity, 2 rising,
 * 3 appointments. Tabs with other ids are left out.
 */
public final class RankTabConfig {

    private static final List<Integer> SUPPORTED_IDS = Collections.unmodifiableList(Arrays.asList(1, 2, 3));

    private RankTabConfig() {
    }

    public static List<Integer> getSupportedIds() {
        return SUPPORTED_IDS;
    }
}
