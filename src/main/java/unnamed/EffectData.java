package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

import main.GameStarter;

public final class EffectData {
    public Image autoPickup;
    private RecordOffsets[] Frame;
    public int countA;
    public int circleRadius;
    private SpriteData[] SwimmingMob;
    public short[] anchorY;
    public int baseX = 0;
    /**
     * Sixteen group slots, filled only by readSmall when active is at least 201.
     */
    public short cacheLimit[][] = new short[16][];
    public int active;

    public void loadFull(String name) {
        DataInputStream is;
        try {
            is = new DataInputStream(Burst.open(name));
        } catch (Exception e) {
            // If the resource cannot be opened, the fields keep whatever an earlier load left.
            return;
        }
        readFull(is);
        try { is.close(); } catch (Exception e) { }
    }

    public void loadSmall(String name) {
        DataInputStream is;
        try {
            is = new DataInputStream(Burst.open(name));
        } catch (Exception e) {
            // If the resource cannot be opened, the fields keep whatever an earlier load left.
            return;
        }
        readSmall(is);
        try { is.close(); } catch (Exception e) { }
    }

    private void readFull(DataInputStream is) {
        // The bounds start at 0, so the box always includes the origin. Only sprite 0 sets them:
        // an offset of -4 on a part with recordCount 10 gives minX -4, maxX 6, countA 10.
        short minX = 0;
        short minY = 0;
        int maxX = 0;
        int maxY = 0;
        try {
            int i;
            int j;
            short n1;
            // Counts read with readByte must be 0..127. A larger byte reads as negative, the
            // allocation throws, and the catch ends the load with later fields unset.
            Frame = new RecordOffsets[n1 = is.readByte()];
            for (i = 0; i < n1; i++) {
                Frame[i] = new RecordOffsets();
                Frame[i].startOffset = is.readByte();
                Frame[i].endOffset = (short) is.readUnsignedByte();
                Frame[i].recordLength = (short) is.readUnsignedByte();
                Frame[i].recordCount = (short) is.readUnsignedByte();
                Frame[i].checksum = (short) is.readUnsignedByte();
            }
            SwimmingMob = new SpriteData[n1 = is.readShort()];
            for (i = 0; i < SwimmingMob.length; i++) {
                SwimmingMob[i] = new SpriteData();
                byte n2;
                SwimmingMob[i].offsets = new short[n2 = is.readByte()];
                SwimmingMob[i].indices = new short[n2];
                SwimmingMob[i].data = new byte[n2];
                for (j = 0; j < n2; j++) {
                    SwimmingMob[i].offsets[j] = is.readShort();
                    SwimmingMob[i].indices[j] = is.readShort();
                    SwimmingMob[i].data[j] = is.readByte();
                    if (i == 0) {
                        if (minX > SwimmingMob[i].offsets[j]) minX = SwimmingMob[i].offsets[j];
                        if (minY > SwimmingMob[i].indices[j]) minY = SwimmingMob[i].indices[j];
                        // Here data[j] is used as a direct index into Frame, while drawSprite
                        // looks parts up by startOffset. The two agree only when each startOffset
                        // equals its position.
                        if (maxX < (SwimmingMob[i].offsets[j] + Frame[SwimmingMob[i].data[j]].recordCount))
                            maxX = (SwimmingMob[i].offsets[j] + Frame[SwimmingMob[i].data[j]].recordCount);
                        if (maxY < (SwimmingMob[i].indices[j] + Frame[SwimmingMob[i].data[j]].checksum))
                            maxY = (SwimmingMob[i].indices[j] + Frame[SwimmingMob[i].data[j]].checksum);
                        countA = maxX - minX;
                        circleRadius = maxY - minY;
                    }
                }
            }
            anchorY = new short[n1 = is.readShort()];
            for (i = 0; i < anchorY.length; i++) anchorY[i] = is.readShort();
        } catch (Exception e) {
        }
    }

    private void readSmall(DataInputStream is) {
        short minX = 0;
        short minY = 0;
        int maxX = 0;
        int maxY = 0;
        try {
            int i;
            int j;
            short s;
            s = is.readByte();
            Log.log("small num= " + s);
            Frame = new RecordOffsets[s];
            for (i = 0; i < s; i++) {
                Frame[i] = new RecordOffsets();
                Frame[i].startOffset = is.readByte();
                Frame[i].endOffset = (short) is.readUnsignedByte();
                Frame[i].recordLength = (short) is.readUnsignedByte();
                Frame[i].recordCount = (short) is.readUnsignedByte();
                Frame[i].checksum = (short) is.readUnsignedByte();
            }
            SwimmingMob = new SpriteData[s = is.readShort()];
            short n1;
            for (i = 0; i < s; i++) {
                SwimmingMob[i] = new SpriteData();
                SwimmingMob[i].offsets = new short[n1 = is.readByte()];
                SwimmingMob[i].indices = new short[n1];
                SwimmingMob[i].data = new byte[n1];
                for (j = 0; j < n1; j++) {
                    SwimmingMob[i].offsets[j] = is.readShort();
                    SwimmingMob[i].indices[j] = is.readShort();
                    SwimmingMob[i].data[j] = is.readByte();
                    if (i == 0) {
                        if (minX > SwimmingMob[i].offsets[j]) minX = SwimmingMob[i].offsets[j];
                        if (minY > SwimmingMob[i].indices[j]) minY = SwimmingMob[i].indices[j];
                        if (maxX < (SwimmingMob[i].offsets[j] + Frame[SwimmingMob[i].data[j]].recordCount))
                            maxX = (SwimmingMob[i].offsets[j] + Frame[SwimmingMob[i].data[j]].recordCount);
                        if (maxY < (SwimmingMob[i].indices[j] + Frame[SwimmingMob[i].data[j]].checksum))
                            maxY = (SwimmingMob[i].indices[j] + Frame[SwimmingMob[i].data[j]].checksum);
                        countA = maxX - minX;
                        circleRadius = maxY - minY;
                    }
                }
            }
            anchorY = new short[n1 = is.readShort()];
            // This grouping runs only when active is at least 201, so active must be set before
            // loadSmall or loadBytes is called. Every value is still copied into anchorY either
            // way.
            if (active >= 201) {
                // values below zero close the group collected so far; its slot comes from Logger.bucketOf
                short[] l = new short[n1];
                short b = 0;
                String r = "";
                boolean h = false;
                short j2 = 0;
                for (i = 0; i < n1; i++) {
                    short z = is.readShort();
                    r += z + ",";
                    anchorY[i] = z;
                    // This is true exactly when z is zero or more. Such values collect in l, while
                    // a negative value ends the group.
                    if ((z + 500) >= 500) {
                        l[b++] = z;
                        h = true;
                    } else {
                        // 500 + z is below 500 here, and the slot must fall in 0..15. Otherwise
                        // the index throws and the rest of the load is dropped silently.
                        j2 = (short) Logger.bucketOf(500 + z);
                        // The slot gets a copy of only the first b collected values, so a later
                        // group reusing the same slot replaces it. Values after the last negative
                        // one are stored in no slot.
                        cacheLimit[j2] = new short[b];
                        System.arraycopy(l, (int) 0, cacheLimit[j2], (int) 0, (int) b);
                        b = 0;
                    }
                }
                // With no value of zero or more, b is still 0 here, so slot 0 gets an empty array.
                if (!h) {
                    cacheLimit[0] = new short[b];
                    System.arraycopy(l, (int) 0, cacheLimit[(int) 0], (int) 0, (int) b);
                } else {
                    // Slots that no group filled share the same array object as slot 2, not a
                    // copy. If slot 2 was never filled, they stay null.
                    for (i = 0; i < 16; i++) {
                        if (cacheLimit[i] == null) cacheLimit[i] = cacheLimit[2];
                    }
                }
            } else {
                for (i = 0; i < n1; i++) {
                    anchorY[i] = is.readShort();
                }
            }
        } catch (Exception e) {
        }
    }

    public void loadBytesVariant(byte data[], byte modSize) {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        DataInputStream is = new DataInputStream(bais);

        readVariant(is, modSize);
    }

    public void loadBytes(byte data[]) {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        DataInputStream is = new DataInputStream(bais);
        readSmall(is);
    }

    /**
     * Only transform -1..2 draws; other values draw nothing. Transforms 1 and 2 mirror x by
     * subtracting part offsets. The shadow shift applies only when idOf is 1..3 and transform is
     * not -1.
     */
    public void drawSprite(ScaledGraphics g, int index, int x, int y, int transform, int idOf) {
        if (SwimmingMob == null || SwimmingMob.length == 0) return;
        SpriteData spt = SwimmingMob[index];
        for (int j = 0; j < spt.offsets.length; j++) {
            byte idx = spt.data[j];
            RecordOffsets off = null;
            for (int k = 0; k < Frame.length; k++) {
                if (Frame[k].startOffset == idx) {
                    off = Frame[k];
                    break;
                }
            }
            // A part whose index matches no startOffset leaves off null. The call then throws
            // inside this try and only that part is skipped.
            try {
                if (transform == -1)
                    g.drawRegion(autoPickup, off.endOffset, off.recordLength, off.recordCount, off.checksum, 0, x + spt.offsets[j], y + spt.indices[j], 0);
                else if (transform == 0)
                    g.drawRegion(autoPickup, off.endOffset, off.recordLength, off.recordCount, off.checksum, 0, x + spt.offsets[j], y + spt.indices[j] - (idOf < 4 && idOf > 0 ? GameStarter.shadowOffset : 0), 0);
                else if (transform == 1)
                    g.drawRegion(autoPickup, off.endOffset, off.recordLength, off.recordCount, off.checksum, 2, x - spt.offsets[j], y + spt.indices[j] - (idOf < 4 && idOf > 0 ? GameStarter.shadowOffset : 0), Palette.padTop);
                else if (transform == 2)
                    g.drawRegion(autoPickup, off.endOffset, off.recordLength, off.recordCount, off.checksum, 7, x - spt.offsets[j], y + spt.indices[j] - (idOf < 4 && idOf > 0 ? GameStarter.shadowOffset : 0), Palette.borderWidth);
            } catch (Exception e) {
            }
        }
    }

    private void readVariant(DataInputStream is, byte modSize) {
        short minX = 0;
        short minY = 0;
        int maxX = 0;
        int maxY = 0;
        try {
            int i;
            int j;
            short n1;
            Frame = new RecordOffsets[n1 = is.readByte()];
            for (i = 0; i < n1; i++) {
                Frame[i] = new RecordOffsets();
                Frame[i].startOffset = is.readByte();
                // With modSize 1, endOffset and recordLength are unsigned bytes (0..255). Any
                // other value reads them as signed shorts, so the stream layout differs.
                if (modSize == 1) {
                    Frame[i].endOffset = (short) is.readUnsignedByte();
                    Frame[i].recordLength = (short) is.readUnsignedByte();
                } else {
                    Frame[i].endOffset = (short) is.readShort();
                    Frame[i].recordLength = (short) is.readShort();
                }
                Frame[i].recordCount = (short) is.readUnsignedByte();
                Frame[i].checksum = (short) is.readUnsignedByte();
            }
            SwimmingMob = new SpriteData[n1 = is.readShort()];
            for (i = 0; i < SwimmingMob.length; i++) {
                SwimmingMob[i] = new SpriteData();
                byte n2;
                SwimmingMob[i].offsets = new short[n2 = is.readByte()];
                SwimmingMob[i].indices = new short[n2];
                SwimmingMob[i].data = new byte[n2];
                for (j = 0; j < n2; j++) {
                    SwimmingMob[i].offsets[j] = is.readShort();
                    SwimmingMob[i].indices[j] = is.readShort();
                    SwimmingMob[i].data[j] = is.readByte();
                    if (i == 0) {
                        if (minX > SwimmingMob[i].offsets[j]) minX = SwimmingMob[i].offsets[j];
                        if (minY > SwimmingMob[i].indices[j]) minY = SwimmingMob[i].indices[j];
                        if (maxX < (SwimmingMob[i].offsets[j] + Frame[SwimmingMob[i].data[j]].recordCount))
                            maxX = (SwimmingMob[i].offsets[j] + Frame[SwimmingMob[i].data[j]].recordCount);
                        if (maxY < (SwimmingMob[i].indices[j] + Frame[SwimmingMob[i].data[j]].checksum))
                            maxY = (SwimmingMob[i].indices[j] + Frame[SwimmingMob[i].data[j]].checksum);
                        countA = maxX - minX;
                        circleRadius = maxY - minY;
                    }
                }
            }
            anchorY = new short[n1 = is.readShort()];
            for (i = 0; i < anchorY.length; i++) anchorY[i] = is.readShort();
        } catch (Exception e) {
        }
    }

    public void load(String name) {
        loadFull(name);
    }

    public void draw(ScaledGraphics g, int index, int x, int y, int transform, int idOf) {
        drawSprite(g, index, x, y, transform, idOf);
    }

    public void drawFrame(ScaledGraphics g, int index, int x, int y, int transform, int idOf) {
        drawSprite(g, index, x, y, transform, idOf);
    }
}
