/*
 * Converts a Serializable to a URL-safe, unwrapped Base64 string through Java object serialization
 * and back; both directions use the same flags. Caught failures are printed and turned into a
 * fallback value instead of thrown: an empty string when encoding, null when decoding.
 */
package cn.m4399.analy;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;

public class Base64Serializer {
    public static String toBase64(Serializable object) {
        String serStr = "";

        try {
            ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteArray);
            out.writeObject(object);
            out.close();


            byte[] bytes = byteArray.toByteArray();
            // URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_WRAP omits line breaks, so
            // the result fits on one line or in a URL parameter.
            bytes = Base64.encode(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
            serStr = new String(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return serStr;
    }

    /**
     * Returns null on IOException or ClassNotFoundException; malformed Base64 makes Base64.decode
     * throw IllegalArgumentException, which is not caught here.
     */
    public static Object fromBase64(String base64) {
        Object object = null;

        try {
            byte[] buffer = base64.getBytes();
            buffer = Base64.decode(buffer, Base64.NO_WRAP | Base64.URL_SAFE);

            ByteArrayInputStream bArrayIS = new ByteArrayInputStream(buffer);
            ObjectInputStream oIS = new ObjectInputStream(bArrayIS);
            bArrayIS.close();
            oIS.close();

            object = oIS.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return object;
    }
}
