/*
 * Persists small values in MIDP record stores: each key names its own store, and the value lives
 * in that store's first record. The raw byte load and save sit under int and string helpers that
 * wrap them in DataInput/DataOutput encoding. A key should be read back with the same kind of
 * helper that wrote it. Reads answer null or 0 on any failure, and writes only log it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;

/**
 * The persistent settings: each key is a record store holding one record.
 */
public final class DataStore {
    public static byte[] loadData(String key) {
        try {
            // With create false, a missing store throws, and the catch below turns that into null.
            RecordStore store = RecordStore.openRecordStore(key, false);
            try {
                // Record id 1 is the first record added to a new store, the same record saveData
                // overwrites.
                return store.getNumRecords() > 0 ? store.getRecord(1) : null;
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveData(String key, byte[] data) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            try {
                // Overwriting the existing record keeps repeated saves to one record instead of
                // appending.
                if (store.getNumRecords() > 0) {
                    store.setRecord(1, data, 0, data.length);
                } else {
                    store.addRecord(data, 0, data.length);
                }
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
            // Any failure here, including a null data array through its length access, is logged
            // and dropped.
            Log.log("DataStore: " + key + " not saved: " + e);
        }
    }

    /** The stored int, or 0 when the key is unset. */
    public static int getInt(String key) {
        byte[] data = loadData(key);
        try {
            // Fewer than four stored bytes make readInt throw, which yields 0 as for an unset key.
            return data == null ? 0 : new DataInputStream(new ByteArrayInputStream(data)).readInt();
        } catch (IOException e) {
            return 0;
        }
    }

    public static void putValue(String key, int value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            new DataOutputStream(bytes).writeInt(value);
        } catch (IOException e) {
            return;
        }
        saveData(key, bytes.toByteArray());
    }

    /** The stored text, or null when the key is unset. */
    public static String loadString(String key) {
        byte[] data = loadData(key);
        try {
            return data == null ? null : new DataInputStream(new ByteArrayInputStream(data)).readUTF();
        } catch (IOException e) {
            return null;
        }
    }

    public static void saveString(String key, String value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            new DataOutputStream(bytes).writeUTF(value);
        } catch (IOException e) {
            return;
        }
        saveData(key, bytes.toByteArray());
    }
}
