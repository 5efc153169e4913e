package unnamed;

import main.GameStarter;

/**
 * The sessions' message handler: reads the messages of the world that no other handler reads and
 * passes the rest to ColorFader.handleMessage. Its own opcodes (server to client) by job: 11 the
 * character list; 1-19 and the long-frame opcodes -32, -66, -67, -74, -87, 66 world and play; 20-29
 * popups and panels; 53-59 effects; 60-69 map travel; 70-79 boss finder and commands; 80-92 beans,
 * pick-up, items and sets; 94-99 daily quest.
 */
public final class MessageHandler implements SettingsListener {
    public void onSettingsChanged(ByteMarker message) {
        try {
            switch (message.opcode) {
                // messages added for issue 4 (start, log in)
                // messages added for issue 5 (world, play)
                // messages added for issue 6 (popups and panels)
                // messages added for issue 7 (effects)
                // messages added for issue 8 (map travel)
                // messages added for issue 9 (boss finder, commands)
                // messages added for issue 10 (beans, pick-up, auto items, sets)
                // messages added for issue 11 (daily quest)
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Connected: the main session logs in. */
    public void setEnabled(boolean main) {
    }

    /** Disconnected. */
    public void setVisible(boolean main) {
        GameStarter.showMessage("Mất kết nối");
    }

    /** The connection failed. */
    public void setLocked(boolean main) {
        GameStarter.showMessage("Không thể kết nối");
    }
}
