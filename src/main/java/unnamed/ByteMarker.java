package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One network message: an opcode and a payload. A received message is read through data(); an
 * outgoing one is written through writer().
 */
public final class ByteMarker {
    public final byte opcode;
    private byte[] payload;
    private DataInputStream input;
    private ByteArrayOutputStream buffer;
    private DataOutputStream output;

    /**
     * Outgoing: there is no input, so data() and stream() return null.
     */
    public ByteMarker(byte opcode) {
        this.opcode = opcode;
        this.buffer = new ByteArrayOutputStream();
        this.output = new DataOutputStream(this.buffer);
    }

    /**
     * Received: there is no buffer, so writer() returns null and payload() returns these bytes as
     * given.
     */
    public ByteMarker(byte opcode, byte[] payload) {
        this.opcode = opcode;
        this.payload = payload;
        this.input = new DataInputStream(new ByteArrayInputStream(payload));
    }

    public DataInputStream data() {
        return this.input;
    }

    public DataOutputStream writer() {
        return this.output;
    }

    public byte[] payload() {
        // For an outgoing message this is a new array of everything written so far, made on each
        // call.
        return this.buffer != null ? this.buffer.toByteArray() : this.payload;
    }

    public DataInputStream stream() {
        return data();
    }
}
