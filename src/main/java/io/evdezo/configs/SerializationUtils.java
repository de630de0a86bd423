/*
 * Converts Serializable objects to and from Base64 text through Java object streams; both
 * directions return null on failure.
 */
package io.evdezo.configs;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

class SerializationUtils {
    static Serializable deserialize(String serialized) {
        if (serialized != null) {
            // Malformed Base64 throws IllegalArgumentException here, and the catches below do not
            // cover it.
            byte data[] = Base64.decode(serialized, Base64.DEFAULT);
            Serializable obj = null;
            try {
                ObjectInputStream ois =
                        new ObjectInputStream(
                                new ByteArrayInputStream(data));
                obj = (Serializable) ois.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
            // Null when reading or casting failed, after the stack trace is printed.
            return obj;
        }
        return null;
    }

    static String serialize(Serializable object) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // Closing flushes the buffered data of the stream into baos; reading the bytes before
            // this could miss part of the object.
            oos.close();
            // DEFAULT inserts line breaks, and decoding with DEFAULT accepts them.
            String encoded = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
            return encoded;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
