package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;

/**
 * A stand-in for the game's server, which cannot be had. It is written from the client's side
 * only: it answers the key request -27 with a key of its own, then reads the client's frames
 * decoded with that key and answers each request from its small world (World).
 * Start: java -jar stubs/target/standin-1.0.jar PORT
 */
public final class StandInServer {
    /** Opcodes whose frames carry a three-byte length (as the client's reader expects). */
    private static final int[] LARGE = {-32, -66, 11, -67, -74, -87, 66};

    final World world = new World();
    private final ServerSocket server;

    public StandInServer(int port) throws IOException {
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public int port() {
        return this.server.getLocalPort();
    }

    /** Accepts clients on a thread of its own until close(). */
    public StandInServer start() {
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = this.server.accept();
                    new Thread(new Client(socket), "standin-client").start();
                }
            } catch (IOException e) {
                // closed
            }
        }, "standin-accept");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public void close() throws IOException {
        this.server.close();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Integer.parseInt(args[0]));
        System.out.println("stand-in server on 127.0.0.1:" + server.port());
        server.start();
        while (true) {
            try {
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** One client: reads its frames and writes the answers. */
    final class Client implements Runnable {
        private final Socket socket;
        private final DataInputStream in;
        private final DataOutputStream out;
        private byte[] key;
        private int readIndex;
        private int writeIndex;
        /** The player this client plays, once logged in. */
        World.Player player;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.in = new DataInputStream(socket.getInputStream());
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        public void run() {
            try {
                while (true) {
                    byte opcode = decode(this.in.readByte());
                    int length = (decode(this.in.readByte()) & 255) << 8 | decode(this.in.readByte()) & 255;
                    byte[] payload = new byte[length];
                    this.in.readFully(payload);
                    for (int i = 0; i < length; i++) {
                        payload[i] = decode(payload[i]);
                    }
                    if (opcode == -27) {
                        handshake();
                    } else {
                        synchronized (world) {
                            world.handle(this, opcode, new DataInputStream(new java.io.ByteArrayInputStream(payload)));
                        }
                    }
                }
            } catch (IOException e) {
                // the client left
            } finally {
                synchronized (world) {
                    world.leave(this);
                }
                try {
                    this.socket.close();
                } catch (IOException e) {
                    // already closed
                }
            }
        }

        /** Answers -27 in plain form: the key (each byte chained with the one before), no second server. */
        private void handshake() throws IOException {
            byte[] chosen = new byte[8];
            new Random().nextBytes(chosen);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream body = new DataOutputStream(bytes);
            body.writeByte(chosen.length);
            for (int i = 0; i < chosen.length; i++) {
                body.writeByte(i == 0 ? chosen[0] : chosen[i] ^ chosen[i - 1]);
            }
            body.writeUTF("");
            body.writeInt(0);
            body.writeByte(0);
            byte[] payload = bytes.toByteArray();
            synchronized (this) {
                this.out.writeByte(-27);
                this.out.writeShort(payload.length);
                this.out.write(payload);
                this.out.flush();
                this.key = chosen;
            }
        }

        private byte decode(byte value) {
            if (this.key == null) {
                return value;
            }
            byte result = (byte) (value ^ this.key[this.readIndex]);
            this.readIndex = (this.readIndex + 1) % this.key.length;
            return result;
        }

        private byte encode(int value) {
            byte result = (byte) (value ^ this.key[this.writeIndex]);
            this.writeIndex = (this.writeIndex + 1) % this.key.length;
            return result;
        }

        /** Writes one frame: each field by its type (Byte, Short, Integer, Boolean, String, byte[]). */
        void send(int opcode, Object... fields) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream body = new DataOutputStream(bytes);
            try {
                for (Object field : fields) {
                    if (field instanceof Byte) {
                        body.writeByte((Byte) field);
                    } else if (field instanceof Short) {
                        body.writeShort((Short) field);
                    } else if (field instanceof Integer) {
                        body.writeInt((Integer) field);
                    } else if (field instanceof Boolean) {
                        body.writeBoolean((Boolean) field);
                    } else if (field instanceof String) {
                        body.writeUTF((String) field);
                    } else if (field instanceof byte[]) {
                        body.write((byte[]) field);
                    }
                }
                byte[] payload = bytes.toByteArray();
                synchronized (this) {
                    this.out.writeByte(encode(opcode));
                    boolean large = false;
                    for (int op : LARGE) {
                        large |= op == opcode;
                    }
                    if (large) {
                        for (int k = 0; k < 3; k++) {
                            this.out.writeByte(encode((payload.length >> 8 * k & 255) - 128));
                        }
                    } else {
                        this.out.writeByte(encode(payload.length >> 8));
                        this.out.writeByte(encode(payload.length));
                    }
                    for (byte b : payload) {
                        this.out.writeByte(encode(b));
                    }
                    this.out.flush();
                }
            } catch (IOException e) {
                // the client left; its reader ends too
            }
        }
    }
}
