package cn.m4399.analy.api;

import android.annotation.SuppressLint;

import cn.m4399.analy.TimeUtils;
import cn.m4399.analy.model.bean.AnalyPointModel;
import cn.m4399.analy.StringUtils;

import java.io.Serializable;
import java.util.Map;

import androidx.collection.ArrayMap;

/**
 * Trace the motion paths of events.
 */
public class MobileRoute implements Serializable {
    /**
     * Shared by all instances. A route appears here only after store(), and storing another route
     * under the same name replaces the earlier one.
     */
    private static final Map<String, MobileRoute> sPaths = new ArrayMap<>();
    /**
     * Keyed by point id. A point whose id is already present replaces the earlier one, so call
     * create() on a point before add.
     */
    private final Map<String, ViewPoint> singlePath = new ArrayMap<>();
    private final String name;

    private MobileRoute(String name) {
        this.name = name;
    }

    private static String format(Map<String, ViewPoint> data) {
        // An empty route formats as an empty string, not "[]".
        if (data.isEmpty()) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, ViewPoint> entry : data.entrySet()) {
            result.append(String.format(",%s", entry.getValue().toString()));
        }
        // Each entry is prefixed with a comma and substring(1) drops the first one, so points a
        // and b give ",a,b" and then "[a,b]". Order follows the map's iteration order.
        return String.format("[%s]", result.toString().substring(1));
    }

    /**
     * View point.
     */
    public static class ViewPoint {
        public final AnalyPointModel model = new AnalyPointModel();

        /**
         * Put properties.
         *
         * @param key   key of property
         * @param value value of property
         * @return this
         */
        public ViewPoint property(String key, String value) {
            model.put(key, value);
            return this;
        }

        /**
         * Put properties with number.
         *
         * @param key   key of property
         * @param value value of property
         * @return this
         */
        public ViewPoint property(String key, Number value) {
            model.put(key, value);
            return this;
        }

        /**
         * Put properties with boolean.
         *
         * @param key   key of property
         * @param value value of property
         * @return this
         */
        public ViewPoint property(String key, boolean value) {
            model.put(key, value);
            return this;
        }

        /**
         * New a point of view.
         *
         * @return point
         */
        public static ViewPoint maker() {
            return new ViewPoint();
        }

        /**
         * Assign an auto-generated ID to the point.
         *
         * @return point
         */
        @SuppressLint("DefaultLocale")
        public ViewPoint create() {
            // The id is TimeUtils.now() joined by a dash to randomForExtCode(10); for example, a
            // time of 12345 gives "12345-" followed by the code. Calling create after add leaves
            // the route keyed by the old id.
            model.setId(String.format("%d-%s", TimeUtils.now(), StringUtils.randomForExtCode(10)));
            return this;
        }

        /**
         * Get the generated ID of point.
         *
         * @return id.
         */
        public String getId() {
            return model.getId();
        }

        /**
         * Assign a title to the point.
         *
         * @param title title
         * @return point
         */
        public ViewPoint title(String title) {
            model.setName(title);
            return this;
        }

        @Override
        public String toString() {
            return model.toString();
        }
    }

    /**
     * Remove a point.
     *
     * @param point point to remove
     */
    public void remove(ViewPoint point) {
        singlePath.remove(point.getId());
    }

    /**
     * Remove the point with the id specified.
     *
     * @param id id of point
     */
    public void remove(String id) {
        singlePath.remove(id);
    }

    /**
     * Get a route specified by name.
     *
     * @param name name of the route
     * @return route
     */
    public static MobileRoute get(String name) {
        // Returns null when no route with that name was stored.
        return sPaths.get(name);
    }

    /**
     * New a path.
     *
     * @return this
     */
    public static MobileRoute maker(String name) {
        // The route is not registered until store() is called, so get cannot find it before then.
        return new MobileRoute(name);
    }

    /**
     * Insert a point
     *
     * @param point point
     */
    public void add(ViewPoint point) {
        singlePath.put(point.getId(), point);
    }

    /**
     * Clear all.
     */
    public void clear() {
        singlePath.clear();
    }

    /**
     * Store the path by its name.
     *
     * @return this
     */
    public MobileRoute store() {
        sPaths.put(name, this);
        return this;
    }

    @Override
    public String toString() {
        return format(singlePath);
    }
}
