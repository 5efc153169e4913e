package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Sends the client's requests: each is a ByteMarker written through the session. Request opcodes
 * (client to server) by job: -101 login; 1-19 world and play; 20-29 popups and panels; 30-39 map
 * travel; 40-49 boss finder and commands; 50-69 beans, pick-up, items and sets; 70-79 daily quest.
 */
public final class ChatService {
    private static ChatService instance;

    public static ChatService getInstance() {
        if (instance == null) {
            instance = new ChatService();
        }
        return instance;
    }

    /** Writes one request: each field by its type (Byte, Short, Integer, String, byte[]). */
    private static void write(int opcode, Object... fields) {
        ByteMarker message = new ByteMarker((byte) opcode);
        DataOutputStream out = message.writer();
        try {
            for (Object field : fields) {
                if (field instanceof Byte) {
                    out.writeByte((Byte) field);
                } else if (field instanceof Short) {
                    out.writeShort((Short) field);
                } else if (field instanceof Integer) {
                    out.writeInt((Integer) field);
                } else if (field instanceof String) {
                    out.writeUTF((String) field);
                } else if (field instanceof byte[]) {
                    out.write((byte[]) field);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppState.send(message);
    }

    /** Log in; mode 1 logs in with the user name the server handed out. */
    public void login(String user, String pass, String version, byte mode) {
        write(-101, user, pass, version, mode);
    }

    // requests added for issue 4 (start, log in)
    /** Enter the game with the chosen character: the server answers with its map and world. */
    public void selectCharacter(int charId) {
        write(1, charId);
    }
    // requests added for issue 5 (world, play)
    // requests added for issue 6 (popups and panels)
    // requests added for issue 7 (effects)
    // requests added for issue 8 (map travel)
    // requests added for issue 9 (boss finder, commands)
    // requests added for issue 10 (beans, pick-up, auto items, sets)
    // requests added for issue 11 (daily quest)
}
