/*
 * Runs as a background loop that reads framed packets from the connection's input stream for as
 * long as the connection reports itself connected. Each packet is an opcode byte, then a length
 * header (three bytes for a fixed set of opcodes, two for the rest), then a payload read in full.
 * Once the handshake packet has stored a key and set handshakeDone, later bytes pass through
 * AppState.decode. Each packet is wrapped in a ByteMarker and either read here as the handshake or
 * passed to the connection's handler. When reading stops or throws, the handler is told whether
 * the link dropped or never came up.
 */
package unnamed;

import java.io.IOException;

import main.GameMidlet;
import main.GameStarter;

final class ConnectionReader implements Runnable {
    /**
     * Shared AppState whose stream, key, counters and handler this reader reads and updates.
     */
    private AppState connection;
    
    ConnectionReader(AppState connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        try {
            while(this.connection.isConnected()) {
                byte packetType = this.connection.input.readByte();
                if (this.connection.handshakeDone) {
                    // The opcode is decoded only after the handshake, so the handshake packet
                    // itself arrives with a plain opcode.
                    packetType = AppState.decode(this.connection, packetType);
                }

                ByteMarker packet;
                if (packetType != -32 && packetType != -66 && packetType != 11 && packetType != -67 && packetType != -74 && packetType != -87 && packetType != 66) {
                    // Two-byte length header, encoded once the handshake is done
                    int length;
                    if (this.connection.handshakeDone) {
                        byte highByte = this.connection.input.readByte();
                        byte lowByte = this.connection.input.readByte();
                        // Big-endian: decoded high 0x01 and low 0x2C give (1 << 8) | 44 = 300.
                        length = (AppState.decode(this.connection, highByte) & 255) << 8 | AppState.decode(this.connection, lowByte) & 255;
                    } else {
                        length = this.connection.input.readUnsignedShort();
                    }

                    byte[] payload = new byte[length];
                    int bytesRead = 0;
                    int offset = 0;

                    while(bytesRead != -1 && offset < length) {
                        // read may return fewer bytes than asked, so the loop resumes at offset
                        // until the buffer is full or the stream returns -1.
                        if ((bytesRead = this.connection.input.read(payload, offset, length - offset)) > 0) {
                            offset += bytesRead;
                            this.connection.bytesReceived += offset + 5;
                            int totalBytes = AppState.current().bytesReceived + AppState.current().bytesSent;
                            // Formats combined traffic as whole kilobytes plus one rough tenth:
                            // 2560 bytes gives 2 and 512 / 102 = 5, so "2.5Kb".
                            this.connection.sizeLabel = totalBytes / 1024 + "." + totalBytes % 1024 / 102 + "Kb";
                        }
                    }

                    if (this.connection.handshakeDone) {
                        // Payload bytes are decoded in place, one at a time and in stream order.
                        for(int i = 0; i < payload.length; ++i) {
                            payload[i] = AppState.decode(this.connection, payload[i]);
                        }
                    }

                    packet = new ByteMarker(packetType, payload);
                } else {
                    // Large packets carry a three-byte length header, always encoded
                    int lowByte = AppState.decode(this.connection, this.connection.input.readByte()) + 128;
                    int middleByte = AppState.decode(this.connection, this.connection.input.readByte()) + 128;
                    // Each decoded byte is shifted by 128 into 0..255, then combined as low +
                    // (middle << 8) + (high << 16); low 4, middle 1, high 0 gives 260.
                    int length = lowByte + ((AppState.decode(this.connection, this.connection.input.readByte()) + 128 << 8) + middleByte << 8);
                    byte[] payload = new byte[length];
                    int bytesRead = 0;
                    int offset = 0;

                    while(bytesRead != -1 && offset < length) {
                        if ((bytesRead = this.connection.input.read(payload, offset, length - offset)) > 0) {
                            offset += bytesRead;
                            this.connection.bytesReceived += offset + 5;
                            int totalBytes = AppState.current().bytesReceived + AppState.current().bytesSent;
                            this.connection.sizeLabel = totalBytes / 1024 + "." + totalBytes % 1024 / 102 + "Kb";
                        }
                    }

                    if (this.connection.handshakeDone) {
                        for(int i = 0; i < payload.length; ++i) {
                            payload[i] = AppState.decode(this.connection, payload[i]);
                        }
                    }

                    packet = new ByteMarker(packetType, payload);
                }

                if (packet == null) {
                    break;
                }

                try {
                    if (packet.opcode == -27) {
                        this.readHandshake(packet);
                    } else {
                        // A failure inside one handler call is printed and the loop carries on
                        // with the next packet.
                        this.connection.handler.handleMessage(packet);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {

        }

        if (this.connection.connected) {
            if (this.connection.handler != null) {
                // A link that lasted over 500 ms counts as dropped; a shorter one counts as a
                // failed connect.
                if ((System.currentTimeMillis() - this.connection.startedAt) > 500L) {
                    this.connection.handler.onDisconnected(this.connection.mainSession);
                } else {
                    this.connection.handler.onConnectFailed(this.connection.mainSession);
                }
            }

            if (AppState.socketOf(this.connection) != null) {
                AppState.closeSocket(this.connection);
            }
        }
    }

    /**
     * Payload layout: key length byte, key bytes, server name as UTF, port as int, then a flag
     * byte.
     */
    private void readHandshake(ByteMarker marker) throws IOException {
        byte keyLength = marker.data().readByte();
        this.connection.key = new byte[keyLength];

        for(int i = 0; i < keyLength; ++i) {
            this.connection.key[i] = marker.data().readByte();
        }

        // Each key byte is chained with the previous one
        for(int i = 0; i < this.connection.key.length - 1; ++i) {
            // Each byte is XORed with the already chained previous byte, so [1, 2, 4] becomes [1,
            // 3, 7].
            this.connection.key[i + 1] = (byte)(this.connection.key[i + 1] ^ this.connection.key[i]);
        }

        // Set before the rest is read, so every later packet on this connection is decoded with
        // the key.
        this.connection.handshakeDone = true;
        GameMidlet.serverName=marker.data().readUTF();
        GameMidlet.serverPort=marker.data().readInt();
        // Any nonzero byte counts as true.
        GameMidlet.useSecondServer=marker.data().readByte()!=0;
        System.out.println("is connectt 2= "+GameMidlet.useSecondServer);
        if (this.connection.mainSession && GameMidlet.useSecondServer)
            GameStarter.start();
        
    }
}
