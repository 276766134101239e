/*
 * Wraps named SharedPreferences files, running every key through DesCrypto.encrypt and string
 * values through encrypt and decrypt. Lookups work because that encryption is deterministic: the
 * same plain key always maps to the same stored key. Ints, booleans, longs and string sets keep
 * their values as given under encrypted keys. Each call fetches the preferences from
 * AnalyticsSdk.getContext(), so that context must be available before any read or write.
 */
package cn.m4399.analy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The station to manipulate shared preferences. Keys and string values are stored encrypted.
 */
public class SpStore {
    /**
     * The five shared stores are built at class load from PrefKeys names, and the constructor
     * check rejects an empty name there too.
     */
    public static final SpStore DEFAULT_STORE = new SpStore(PrefKeys.generalSpName);

    public static final SpStore DEVICE_STORE = new SpStore(PrefKeys.configSpName);

    public static final SpStore SESSION_STORE = new SpStore(PrefKeys.abTestSpName);

    public static final SpStore USER_STORE = new SpStore(PrefKeys.appLifeSpName);

    public static final SpStore ID_STORE = new SpStore(PrefKeys.sessionIdSpName);

    public final String name;

    public SpStore(String name) {
        if (StringUtils.isEmpty(name)) {
            throw new RuntimeException("The name cannot be empty");
        }
        this.name = name;
    }

    public SharedPreferences getPreferences() {
        return AnalyticsSdk.getContext().getSharedPreferences(this.name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(DesCrypto.encrypt(key), DesCrypto.encrypt(value));
        // apply() writes to disk asynchronously, while reads in the same process already see the
        // new value.
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(DesCrypto.encrypt(key), value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(DesCrypto.encrypt(key), value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putLong(DesCrypto.encrypt(key), value);
        editor.apply();
    }

    public String getString(String key, String defValue) {
        // If decryption fails, DesCrypto.decrypt returns the stored text unchanged, so a caller
        // can get ciphertext back instead of defValue.
        String encrypted = getEncryptedString(key);
        if (encrypted != null) {
            return encrypted;
        }
        return defValue;
    }

    public int getInt(String key, int defValue) {
        String encryptedKey = DesCrypto.encrypt(key);
        // Checking contains first makes a missing key return defValue.
        if (getPreferences().contains(encryptedKey)) {
            return getPreferences().getInt(encryptedKey, defValue);
        }
        return defValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        String encryptedKey = DesCrypto.encrypt(key);
        if (getPreferences().contains(encryptedKey)) {
            return getPreferences().getBoolean(encryptedKey, false);
        }
        return defValue;
    }

    public long getLong(String key, long defValue) {
        String encryptedKey = DesCrypto.encrypt(key);
        if (getPreferences().contains(encryptedKey)) {
            return getPreferences().getLong(encryptedKey, defValue);
        }
        return defValue;
    }

    public boolean contains(String key) {
        String encryptedKey = DesCrypto.encrypt(key);
        return getPreferences().contains(encryptedKey);
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        String encryptedKey = DesCrypto.encrypt(key);
        if (getPreferences().contains(encryptedKey)) {
            return getPreferences().getStringSet(encryptedKey, defValue);
        }
        return defValue;
    }

    public void putStringSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // Only the key is encrypted here; the set's members are stored as given.
        editor.putStringSet(DesCrypto.encrypt(key), value);
        editor.apply();
    }

    /**
     * Returns the decrypted value, or null when the key is absent or stored as null.
     */
    public final String getEncryptedString(String key) {
        final String encryptedKey = DesCrypto.encrypt(key);
        if (getPreferences().contains(encryptedKey)) {
            final String encrypted = getPreferences().getString(encryptedKey, null);
            if (encrypted != null) {
                return DesCrypto.decrypt(encrypted);
            }
        }
        return null;
    }
}
