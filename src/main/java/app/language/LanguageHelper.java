/*
 * Stores the user's language choice under saveLanguageKey and turns it into a Locale that is
 * applied to contexts and resources, as 0 = follow system, 1 = English, 2 = simplified Chinese, 3
 * = traditional Chinese, with any other value treated as English. initSystemLocale should run
 * first: it captures the device locale before wrapContext or applyConfiguration replace the
 * process defaults, and on first launch it sets the flag that makes those two methods write 0. The
 * other methods turn the stored type into locale strings, a numeric language index, a type
 * constant and a display name.
 */
package app.language;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.KVUtils;

import java.util.Locale;

/**
 * 语言切换工具类
 *
 */
public class LanguageHelper {
    private final String TAG = "LanguageHelper";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile LanguageHelper sInstance;

    /**
     * Starts as the JVM default and is replaced by initSystemLocale; getSelectedLocale returns it
     * whenever the stored type is 0.
     */
    private Locale systemLocale = Locale.getDefault();
    public final String saveLanguageKey = "key_save_language";

    // 首次安装时，需要根据系统语言设置默认客户端语言
    public String firstInstallKey = "first_fix_language_install";
    /**
     * Set on first install by initSystemLocale and cleared after saveDefaultLanguageIfNeeded
     * writes the default type once.
     */
    private boolean needSaveDefault;

    private LanguageHelper() { }

    public static LanguageHelper getInstance() {
        if (sInstance == null) {
            synchronized (LanguageHelper.class) {
                if (sInstance == null) sInstance = new LanguageHelper();
            }
        }
        return sInstance;
    }

    /**
     * Runs at the start of both wrapContext and applyConfiguration, so the first one called after
     * a first install stores type 0 (follow system) and later calls do nothing.
     */
    private void saveDefaultLanguageIfNeeded() {
        if (needSaveDefault) {
            KVUtils.get().putInt(saveLanguageKey, 0);

            needSaveDefault = false;
        }
    }

    /**
     * 创建上下文并应用本地化配置
     *
     * <p>该方法用于在Android N（API 24）及以上版本中创建具有本地化配置的新上下文。
     * 它通过获取当前配置，设置所选区域语言，
     * 并使用 LocaleList 的方式设置当前的 locale。</p>
     *
     * @param context 原始上下文对象
     *
     * @return 创建的新上下文对象，已应用本地化配置
     */
    @TargetApi(Build.VERSION_CODES.N)
    private Context applyLocaleContext(Context context) {
        // Android N（API 24）及以上版本
        Configuration configuration = context.getResources().getConfiguration();
        // The locale comes from the stored type, so a type saved by setLanguage takes effect on
        // the next wrapped context.
        Locale langLocale = getSelectedLocale();
        Log.i(TAG, "getLanguage ${getLanguage(langLocale)}");
        LocaleList localeList = new LocaleList(langLocale);
        // 设置当前 LocaleList 为默认的 locale 列表。
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        configuration.setLocale(langLocale);
        // Returns a new context with the locale config; the passed context's own configuration
        // object is also changed by the two setters above.
        return context.createConfigurationContext(configuration);
    }

    /**
     * 配置语言
     *
     * @param context 待配置的上下文
     */
    public Context wrapContext(Context context) {
        saveDefaultLanguageIfNeeded();
        // On API 24+ a new configured context is returned; older versions update the application
        // resources in place and return the same context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return applyLocaleContext(context);
        } else {
            getInstance().applyConfiguration(context);
            return context;
        }
    }

    /**
     * Only Chinese and English locales pass through, e.g. Locale.TRADITIONAL_CHINESE gives
     * "zh_TW", while a following-system locale of ja_JP gives "en".
     */
    public String getLocaleString() {
        Locale appLangLocale = getSelectedLocale();
        if (appLangLocale == null) {
            return "en";
        }
        String language = appLangLocale.toString();
        if (TextUtils.isEmpty(language)) {
            return "en";
        }
        if (language.startsWith("zh") || language.startsWith("en")) {
            return appLangLocale.toString();
        }
        return "en";
    }

    /**
     * 根据系统语言和用户选择的语种判断lang_id
     *
     * <p>跟随系统时按系统语言返回对应的语言代码，
     * 否则根据保存的语种返回：</p>
     *
     * <ul>
     * <li>1: 表示繁体中文</li>
     * <li>2: 表示英语(English)</li>
     * <li>3: 表示简体中文</li>
     * </ul>
     *
     *
     * @return int 语言代码，默认返回2（英语）
     */
    public int getLanguageIndex() {

        int savedLangType = getSavedLanguageType();

        // 跟随系统
        if (savedLangType == 0) {
            // While following the system, the index comes from the device locale captured by
            // initSystemLocale, not from the stored type.
            Locale locale = getSystemLocale();
            switch (locale.getLanguage()) {
                case "zh":
                    // Script "#Hant" wins first; otherwise only country CN counts as simplified,
                    // so zh_TW and zh_HK give 1 and zh_CN gives 3.
                    return (locale.toString().contains("#Hant")) ? 1 // 繁体中文
                            : "CN".equals(locale.getCountry()) ? 3 // 简体中文
                                    : 1; // 繁体中文

                case "es":
                    return 9; // 西班牙语
                case "ja":
                    return 4; // 日语
                case "ko":
                    return 5; // 韩语
                case "vi":
                    return 7; // 越南语
                case "th":
                    return 8; // 泰语
                case "id": // fall through
                // Java reports Indonesian with the legacy code "in", so both codes map to 6.
                case "in":
                    return 6; // 印尼语
                default:
                    return 2; // 英语
            }
        }

        // 根据设置的语种列表
        if (savedLangType == 2) { // 简体中文
            return 3;
        } else if (savedLangType == 3) { // 繁体中文
            return 1;
        } else { // 英语
            return 2;
        }
    }

    public Locale getSelectedLocale() {
        // Read without an explicit default, unlike getSavedLanguageType.
        int langType = KVUtils.get().getInt(saveLanguageKey);

        Locale langLocale;

        // 跟随系统
        if (langType == 0) {
            langLocale = systemLocale;
        } else if (langType == 1) { // 英语
            langLocale = Locale.US;
        } else if (langType == 2) { // 简体中文
            langLocale = Locale.SIMPLIFIED_CHINESE;
        } else if (langType == 3) { // 繁体中文
            langLocale = Locale.TRADITIONAL_CHINESE;
        } else {
            langLocale = Locale.US;
        }

        Log.i(TAG, "getLanguageLocale  " + formatLocale(langLocale));
        return langLocale;
    }

    /**
     * 获取保存的语言类型
     *
     * @return int 0表示跟随系统，1表示英语，2表示简体中文，3表示繁体中文
     */
    public int getSavedLanguageType() {
        // Every value comes back unchanged; only values other than 0, 2 and 3 are logged.
        int langType = KVUtils.get().getInt(saveLanguageKey, 0);

        // 根据设置的语种列表
        if (langType == 2) { // 简体中文
            return 2;
        } else if (langType == 3) { // 繁体中文
            return 3;
        } else if (langType == 0) { // 跟随系统
            return 0;
        } else {
            Log.i(TAG, "getLanguageType  " + langType);
            return langType;
        }
    }

    /**
     * 获取当前用户设置的语言
     *
     * <p>如果用户选择了跟随系统，则返回系统语言，否则返回用户选择的语言。</p>
     *
     *
     * @return String 当前用户语言代码，格式为"xx_YY"（如"zh_CN", "en_US"），无语言时返回"en"
     */
    
    public String getCurrentLocaleString() {
        Locale locale;
        // Type 0 uses the captured device locale; other types go through getSelectedLocale, so
        // e.g. type 2 gives "zh_CN".
        int langType = KVUtils.get().getInt(saveLanguageKey);
        if (langType == 0)
            locale = getSystemLocale();
        else locale = getSelectedLocale();
        if (locale == null) {
            return "en";
        }
        return locale.toString();
    }

    /**
     * 初始化系统语言
     *
     * <p>该方法用于根据当前安卓设备的语言进行初始化操作，
     * 并在首次安装时标记需要保存默认客户端语言。</p>
     */
    
    public void initSystemLocale(Context context) {
        // 检查当前安卓设备的语言，初始化操作
        Locale systemLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24+ the first entry of the user's preferred locale list is taken as the
            // device language.
            systemLocale = LocaleList.getDefault().get(0);
        } else {
            systemLocale = Locale.getDefault();
        }
        this.systemLocale = systemLocale;
        Log.i(TAG, "系统语言：" + systemLocale);

        // 检查是否是首次安装
        SharedPreferences preferences = context.getSharedPreferences("data",
                Context.MODE_PRIVATE);
        // A missing key counts as first launch; the flag is then written false so later launches
        // skip this.
        boolean isFirstOpen = preferences.getBoolean(firstInstallKey, true);
        if (isFirstOpen) {
            Log.i(TAG, "首次安装启动，需要设置默认客户端语言");
            // 首次安装，标记需要保存默认语言
            needSaveDefault = true;
            // 重要：修改首次安装标记，下次启动直接取
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(firstInstallKey, false);
            // apply() writes asynchronously, so the flag is saved in the background.
            editor.apply();
        }
    }

    /**
     * 将所选语言应用到应用的配置
     */
    
    public void applyConfiguration(Context applicationContext) {
        // A null context only logs and returns, leaving defaults and stored type unchanged.
        if (applicationContext == null) {
            Log.i(TAG, "No context, MultiLanguageUtil will not work!");
            return;
        }
        saveDefaultLanguageIfNeeded();
        Context context = applicationContext.getApplicationContext();
        Log.i(TAG, "setConfiguration " + applicationContext);
        Locale appLangLocale = getSelectedLocale();
        // Sets the JVM default locale too, so Locale.getDefault reflects the chosen language after
        // this call.
        Locale.setDefault(appLangLocale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(appLangLocale);
        applicationContext.createConfigurationContext(configuration);
        //获取Application的Resources
        Resources applicationResources = context.getResources();
        //更新Application的Resources配置
        applicationResources.updateConfiguration(configuration,
                applicationResources.getDisplayMetrics());
    }

    /**
     * 保存并应用选择的语言
     */
    public void setLanguage(int type) {
        // 重要：保存客户选中的语言
        KVUtils.get().putInt(saveLanguageKey, type);
        // The new type is saved before applying, because applyConfiguration reads it back through
        // getSelectedLocale.
        applyConfiguration(ContextUtils.getContext());
        Log.i(TAG, "语言发生变化：" + type);
    }

    private String formatLocale(Locale locale) {
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * 获取当前选择的语言显示名称
     *
     * <p>该方法根据当前设置的语言类型返回对应的语言显示名称。</p>
     *
     * @return 当前选择语言的显示名称
     */

    public String getLanguageDisplayName() {
        // Goes through the language index, so following the system with a non-Chinese device
        // locale such as Japanese (index 4, type 1) shows "English".
        int curType = getCurrentLanguageType();

        if (curType == 3) { // 繁体中文
            return "繁體中文";
        } else if (curType == 2) { // 简体中文
            return "简体中文";
        } else {
            return "English";
        }
    }

    /**
     * 获取当前选择的语言类型
     *
     * @return int 1表示英语，2表示简体中文，3表示繁体中文
     */
    
    public int getCurrentLanguageType() {
        // Inverts getLanguageIndex: 1 (traditional) to 3, 3 (simplified) to 2, and every other
        // index, including 4 to 9, to 1.
        int index = getInstance().getLanguageIndex();

        if (index == 1) { // 繁体中文
            return 3;
        } else if (index == 3) { // 简体中文
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * getSystemLocale访问器
     */
    
    public Locale getSystemLocale() {
        return systemLocale;
    }

    /**
     * setSystemLocale修改器
     */
    
    public void setSystemLocale(Locale value) {
        // Overrides the device locale captured by initSystemLocale; it affects every method that
        // reads systemLocale while the type is 0.
        systemLocale = value;
    }

    /**
     * setNeedSaveDefault修改器
     */
    
    public void setNeedSaveDefault(boolean value) {
        // Setting this true makes the next wrapContext or applyConfiguration store type 0 again.
        needSaveDefault = value;
    }

}
