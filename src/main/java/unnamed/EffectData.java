package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

import main.GameStarter;

public final class EffectData {
    public Image image;
    private RecordOffsets[] parts;
    public int width;
    public int height;
    private SpriteData[] frames;
    public short[] values;
    public int baseX = 0;
    /**
     * Sixteen group slots, filled only by readSmall when active is at least 201.
     */
    public short groups[][] = new short[16][];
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
        // an offset of -4 on a part with width 10 gives minX -4, maxX 6, width 10.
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
            parts = new RecordOffsets[n1 = is.readByte()];
            for (i = 0; i < n1; i++) {
                parts[i] = new RecordOffsets();
                parts[i].id = is.readByte();
                parts[i].x = (short) is.readUnsignedByte();
                parts[i].y = (short) is.readUnsignedByte();
                parts[i].width = (short) is.readUnsignedByte();
                parts[i].height = (short) is.readUnsignedByte();
            }
            frames = new SpriteData[n1 = is.readShort()];
            for (i = 0; i < frames.length; i++) {
                frames[i] = new SpriteData();
                byte n2;
                frames[i].dx = new short[n2 = is.readByte()];
                frames[i].dy = new short[n2];
                frames[i].partIds = new byte[n2];
                for (j = 0; j < n2; j++) {
                    frames[i].dx[j] = is.readShort();
                    frames[i].dy[j] = is.readShort();
                    frames[i].partIds[j] = is.readByte();
                    if (i == 0) {
                        if (minX > frames[i].dx[j]) minX = frames[i].dx[j];
                        if (minY > frames[i].dy[j]) minY = frames[i].dy[j];
                        // Here partIds[j] is used as a direct index into parts, while drawSprite
                        // looks parts up by id. The two agree only when each id
                        // equals its position.
                        if (maxX < (frames[i].dx[j] + parts[frames[i].partIds[j]].width))
                            maxX = (frames[i].dx[j] + parts[frames[i].partIds[j]].width);
                        if (maxY < (frames[i].dy[j] + parts[frames[i].partIds[j]].height))
                            maxY = (frames[i].dy[j] + parts[frames[i].partIds[j]].height);
                        width = maxX - minX;
                        height = maxY - minY;
                    }
                }
            }
            values = new short[n1 = is.readShort()];
            for (i = 0; i < values.length; i++) values[i] = is.readShort();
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
            parts = new RecordOffsets[s];
            for (i = 0; i < s; i++) {
                parts[i] = new RecordOffsets();
                parts[i].id = is.readByte();
                parts[i].x = (short) is.readUnsignedByte();
                parts[i].y = (short) is.readUnsignedByte();
                parts[i].width = (short) is.readUnsignedByte();
                parts[i].height = (short) is.readUnsignedByte();
            }
            frames = new SpriteData[s = is.readShort()];
            short n1;
            for (i = 0; i < s; i++) {
                frames[i] = new SpriteData();
                frames[i].dx = new short[n1 = is.readByte()];
                frames[i].dy = new short[n1];
                frames[i].partIds = new byte[n1];
                for (j = 0; j < n1; j++) {
                    frames[i].dx[j] = is.readShort();
                    frames[i].dy[j] = is.readShort();
                    frames[i].partIds[j] = is.readByte();
                    if (i == 0) {
                        if (minX > frames[i].dx[j]) minX = frames[i].dx[j];
                        if (minY > frames[i].dy[j]) minY = frames[i].dy[j];
                        if (maxX < (frames[i].dx[j] + parts[frames[i].partIds[j]].width))
                            maxX = (frames[i].dx[j] + parts[frames[i].partIds[j]].width);
                        if (maxY < (frames[i].dy[j] + parts[frames[i].partIds[j]].height))
                            maxY = (frames[i].dy[j] + parts[frames[i].partIds[j]].height);
                        width = maxX - minX;
                        height = maxY - minY;
                    }
                }
            }
            values = new short[n1 = is.readShort()];
            // This grouping runs only when active is at least 201, so active must be set before
            // loadSmall or loadBytes is called. Every value is still copied into values either
            // way.
            if (active >= 201) {
                // values below zero close the group collected so far; its slot comes from Logger.bucketOf
                short[] group = new short[n1];
                short count = 0;
                String r = "";
                boolean anyCollected = false;
                short slot = 0;
                for (i = 0; i < n1; i++) {
                    short value = is.readShort();
                    r += value + ",";
                    values[i] = value;
                    // This is true exactly when value is zero or more. Such values collect in group, while
                    // a negative value ends the group.
                    if ((value + 500) >= 500) {
                        group[count++] = value;
                        anyCollected = true;
                    } else {
                        // 500 + value is below 500 here, and the slot must fall in 0..15. Otherwise
                        // the index throws and the rest of the load is dropped silently.
                        slot = (short) Logger.bucketOf(500 + value);
                        // The slot gets a copy of only the first count collected values, so a later
                        // group reusing the same slot replaces it. Values after the last negative
                        // one are stored in no slot.
                        groups[slot] = new short[count];
                        System.arraycopy(group, 0, groups[slot], 0, count);
                        count = 0;
                    }
                }
                // With no value of zero or more, count is still 0 here, so slot 0 gets an empty array.
                if (!anyCollected) {
                    groups[0] = new short[count];
                    System.arraycopy(group, 0, groups[0], 0, count);
                } else {
                    // Slots that no group filled share the same array object as slot 2, not a
                    // copy. If slot 2 was never filled, they stay null.
                    for (i = 0; i < 16; i++) {
                        if (groups[i] == null) groups[i] = groups[2];
                    }
                }
            } else {
                for (i = 0; i < n1; i++) {
                    values[i] = is.readShort();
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
        if (frames == null || frames.length == 0) return;
        SpriteData frame = frames[index];
        for (int j = 0; j < frame.dx.length; j++) {
            byte partId = frame.partIds[j];
            RecordOffsets part = null;
            for (int k = 0; k < parts.length; k++) {
                if (parts[k].id == partId) {
                    part = parts[k];
                    break;
                }
            }
            // A part whose index matches no id leaves part null. The call then throws
            // inside this try and only that part is skipped.
            try {
                if (transform == -1)
                    g.drawRegion(image, part.x, part.y, part.width, part.height, 0, x + frame.dx[j], y + frame.dy[j], 0);
                else if (transform == 0)
                    g.drawRegion(image, part.x, part.y, part.width, part.height, 0, x + frame.dx[j], y + frame.dy[j] - (idOf < 4 && idOf > 0 ? GameStarter.shadowOffset : 0), 0);
                else if (transform == 1)
                    g.drawRegion(image, part.x, part.y, part.width, part.height, 2, x - frame.dx[j], y + frame.dy[j] - (idOf < 4 && idOf > 0 ? GameStarter.shadowOffset : 0), Palette.topRight);
                else if (transform == 2)
                    g.drawRegion(image, part.x, part.y, part.width, part.height, 7, x - frame.dx[j], y + frame.dy[j] - (idOf < 4 && idOf > 0 ? GameStarter.shadowOffset : 0), Palette.center);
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
            parts = new RecordOffsets[n1 = is.readByte()];
            for (i = 0; i < n1; i++) {
                parts[i] = new RecordOffsets();
                parts[i].id = is.readByte();
                // With modSize 1, x and y are unsigned bytes (0..255). Any
                // other value reads them as signed shorts, so the stream layout differs.
                if (modSize == 1) {
                    parts[i].x = (short) is.readUnsignedByte();
                    parts[i].y = (short) is.readUnsignedByte();
                } else {
                    parts[i].x = is.readShort();
                    parts[i].y = is.readShort();
                }
                parts[i].width = (short) is.readUnsignedByte();
                parts[i].height = (short) is.readUnsignedByte();
            }
            frames = new SpriteData[n1 = is.readShort()];
            for (i = 0; i < frames.length; i++) {
                frames[i] = new SpriteData();
                byte n2;
                frames[i].dx = new short[n2 = is.readByte()];
                frames[i].dy = new short[n2];
                frames[i].partIds = new byte[n2];
                for (j = 0; j < n2; j++) {
                    frames[i].dx[j] = is.readShort();
                    frames[i].dy[j] = is.readShort();
                    frames[i].partIds[j] = is.readByte();
                    if (i == 0) {
                        if (minX > frames[i].dx[j]) minX = frames[i].dx[j];
                        if (minY > frames[i].dy[j]) minY = frames[i].dy[j];
                        if (maxX < (frames[i].dx[j] + parts[frames[i].partIds[j]].width))
                            maxX = (frames[i].dx[j] + parts[frames[i].partIds[j]].width);
                        if (maxY < (frames[i].dy[j] + parts[frames[i].partIds[j]].height))
                            maxY = (frames[i].dy[j] + parts[frames[i].partIds[j]].height);
                        width = maxX - minX;
                        height = maxY - minY;
                    }
                }
            }
            values = new short[n1 = is.readShort()];
            for (i = 0; i < values.length; i++) values[i] = is.readShort();
        } catch (Exception e) {
        }
    }
}
