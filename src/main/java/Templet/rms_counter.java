package Templet;

import javax.microedition.rms.RecordStore;

/**
 * Keeps one string per key, each in a record store of that name, so values outlive a restart.
 */
public class rms_counter {

    // The stored value, or "" when nothing is stored
    public static String Get(String key) {
        try {
            RecordStore rs = RecordStore.openRecordStore(key, true);
            String value = "";
            if (rs.getNumRecords() > 0) {
                // Only record 1 is read; Set never writes another record.
                value = new String(rs.getRecord(1));
            }
            rs.closeRecordStore();
            return value;
        } catch (Exception e) {
            System.out.println(e.toString());
            // A failure reads the same as nothing stored.
            return "";
        }
    }

    public static void Set(String key, String value) {
        try {
            RecordStore rs = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes();
            if (rs.getNumRecords() > 0) {
                // Overwrites record 1, so each store keeps a single record.
                rs.setRecord(1, data, 0, data.length);
            } else {
                // The first record in a new store gets ID 1, which Get reads.
                rs.addRecord(data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }
}
