/*
 * Static helpers that read length-prefixed byte blocks from data streams, format timestamps,
 * durations and large numbers as short strings, replace substrings, and load whitespace-split rows
 * from a text resource. Both byte readers pass the declared length to readSized, which copies the
 * block in bounded chunks. On any exception they print the stack trace and return null. The
 * formatters and replaceAll keep no state and do not call one another.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DataUtils {
    public static byte[] readPrefixedBytes(ByteMarker marker) {
        try {
            int size = marker.data().readInt();
            // A size of 1 or less returns null without reading further, so the bytes of a one-byte
            // block stay in the stream.
            if (size <= 1) {
                return null;
            }
            return readSized(marker.data(), size);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static byte[] readBytes(DataInputStream input) {
        try {
            return readSized(input, input.readInt());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static byte[] readSized(DataInput input, int size) throws IOException {
        if (size < 0) {
            throw new IOException("Negative length: " + size);
        }
        // The buffer is capped at 8192 bytes, so memory grows only as bytes actually arrive; a
        // size of 20000 is read as 8192, 8192 and 3616, and readFully throws if the stream ends
        // early.
        byte[] chunk = new byte[Math.min(size, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = size;
        while (remaining > 0) {
            int count = Math.min(remaining, chunk.length);
            input.readFully(chunk, 0, count);
            out.write(chunk, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }

    public static String replaceAll(String input, String search, String replacement) {
        String next = input;
        StringBuffer output = new StringBuffer();
        int searchIndex;
        // search must be non-empty, because indexOf("") returns 0 and next would never shrink.
        // Scanning resumes after each match, so inserted text is not searched again;
        // replaceAll("aXbX", "X", "-") gives "a-b-".
        while ((searchIndex = next.indexOf(search)) != -1) {
            output.append(next.substring(0, searchIndex) + replacement);
            next = next.substring(searchIndex + search.length());
        }
        output.append(next);
        return output.toString();
    }

    public static String formatDateTime(int seconds) {
        long millis = seconds * 1000L;
        Calendar calendar = Calendar.getInstance();
        // The fixed GMT+7 zone makes the result independent of the device's default zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+7"));
        calendar.setTime(new Date(millis));
        // MONTH counts from 0. For example, 0 seconds gives "1/1/1970 7h".
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.MINUTE);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        return "" + day + "/" + month + "/" + year + " " + hour + "h";
    }

    /**
     * Each unit carries into the next, and only the two largest nonzero units are shown. For
     * example, 90000 s is 25 h and gives "1d1h", 3725 s gives "1h2'", and 125 s gives "02:05".
     */
    public static String formatDuration(int seconds) {
        int minutes = 0;
        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds %= 60;
        }
        int hours = 0;
        if (minutes >= 60) {
            hours = minutes / 60;
            minutes %= 60;
        }
        int days = 0;
        if (hours >= 24) {
            days = hours / 24;
            hours %= 24;
        }
        String duration = "";
        if (days > 0) {
            duration += days;
            duration += "d";
            duration += hours;
            duration += "h";
        } else if (hours > 0) {
            duration += hours;
            duration += "h";
            duration += minutes;
            duration += '\'';
        } else {
            if (minutes > 9) {
                duration += minutes;
            } else {
                duration += "0";
                duration += minutes;
            }
            duration += ":";
            if (seconds > 9) {
                duration += seconds;
            } else {
                duration += "0";
                duration += seconds;
            }
        }
        return duration;
    }

    public static String formatGroupedDigits(long value) {
        String output = "";
        // This count only bounds the loop, which normally ends at the break once value drops below
        // 1000. For 1234567 the remainders 567 and 234 are prefixed with dots, giving "1.234.567".
        // A negative value is returned unchanged as plain digits.
        long groups = value / 1000 + 1;
        for (int i = 0; i < groups; i++) {
            if (value < 1000) {
                output = value + output;
                break;
            }
            long remainder = value % 1000;
            if (remainder == 0) {
                output = ".000" + output;
            } else if (remainder < 10) {
                output = ".00" + remainder + output;
            } else if (remainder < 100) {
                output = ".0" + remainder + output;
            } else {
                output = "." + remainder + output;
            }
            value /= 1000;
        }
        return output;
    }

    /**
     * Leftover seconds are dropped. Under an hour the result is whole minutes followed by "ph",
     * never less than 1, so 30 s gives "1ph" and 150 s gives "2ph".
     */
    public static String formatElapsed(int seconds) {
        int minutes = 0;
        int hours = 0;
        int days = 0;
        if (seconds >= 60) {
            minutes = seconds / 60;
        }
        if (minutes >= 60) {
            hours = minutes / 60;
            minutes %= 60;
        }
        if (hours >= 24) {
            days = hours / 24;
            hours %= 24;
        }
        String elapsed = "";
        if (days > 0) {
            elapsed += days;
            elapsed += "d";
            elapsed += hours;
            elapsed += "h";
        } else if (hours > 0) {
            elapsed += hours;
            elapsed += "h";
            elapsed += minutes;
            elapsed += '\'';
        } else {
            if (minutes == 0) {
                minutes = 1;
            }
            elapsed += minutes;
            elapsed += "ph";
        }
        return elapsed;
    }

    /**
     * The lines of a text resource (UTF-8), each split at whitespace into at most limit words (0:
     * no limit); blank lines and lines starting with "#" are left out, and a missing resource gives
     * no rows.
     */
    public static java.util.Vector readRows(String resource, int limit) {
        java.util.Vector rows = new java.util.Vector();
        try {
            java.io.InputStream in = DataUtils.class.getResourceAsStream(resource);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // A missing resource makes in null, so in.read() throws and the catch below returns
            // the empty vector.
            for (int c = in.read(); c != -1; c = in.read()) {
                bytes.write(c);
            }
            in.close();
            // Lines split only at "\n"; the trim below also strips a trailing "\r".
            String[] lines = new String(bytes.toByteArray(), "UTF-8").split("\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i].trim();
                if (line.length() > 0 && !line.startsWith("#")) {
                    // With limit 2, the line "a b c" becomes ["a", "b c"].
                    rows.addElement(line.split("\\s+", limit));
                }
            }
        } catch (Exception e) {
            // Rows added before a failure stay in the returned vector.
            Log.log(resource + ": " + e);
        }
        return rows;
    }
}
