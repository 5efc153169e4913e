/*
 * Wraps one socket connection, opened by the constructor and used by the stream openers and close.
 * Errors are printed rather than thrown: a failed connect leaves connection null, and a failed
 * stream open returns null.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

public final class SocketClient {

    SocketConnection connection;

    public SocketClient(String host, int port) {
        try {
            this.connection = (SocketConnection) Connector.open("socket://" + host + ":" + port);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        try {
            this.connection.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final DataOutputStream openOutput() {
        try {
            return this.connection.openDataOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final DataInputStream openInput() {
        try {
            return this.connection.openDataInputStream();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
