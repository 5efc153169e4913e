/*
 * A drawable message entry with a title, option text, send time and received/requested counts,
 * plus one static queue that all instances share. draw picks a font by fontStyle and lays out the
 * entry by type: 0 shows the first option and its age, 1 shows the counts, and 2 shows a join
 * line. The age comes from elapsedSeconds, which only updateElapsed sets. insertMessage keeps keys
 * unique in the queue and drops filled requests.
 */
package unnamed;

public final class MessageBox implements Drawable
{

    public int key;
    public String title;
    public String lines[];
    public long sentAt;
    public byte kind;
    public String options[];
    public int type;
    public byte fontStyle;
    /**
     * Stays 0 until updateElapsed runs with a nonzero sentAt.
     */
    private int elapsedSeconds;
    public int anchorY;
    public int received;
    public int requested;
    /**
     * insertMessage removes one entry from the end whenever an insert leaves more than 20.
     */
    public static MenuList messageQueue = new MenuList("v Message");

    public void draw(ScaledGraphics g, int x, int y)
    {
        // title font depends on fontStyle
        FontRenderer font = FontRenderer.defaultFont;
        // Any fontStyle outside 0 to 2 keeps defaultFont.
        if(fontStyle == 0)
            font = FontRenderer.primaryFont;
        else if(fontStyle == 1)
            font = FontRenderer.secondaryFont;
        else if(fontStyle == 2)
            font = FontRenderer.tertiaryFont;
        if(type == 0)
        {
            font.drawText(g, title, x + 3, y + 1, 0);
            // options must have at least one entry here, and "..." marks that more follow.
            if(kind == 0)
                FontRenderer.smallFont.drawText(g, options[0] + (options.length > 1 ? "..." : ""), x + 3, y + 11, 0);
            else
                FontRenderer.smallAltFont.drawText(g, options[0] + (options.length > 1 ? "..." : ""), x + 3, y + 11, 0);
            // This is drawn from the screen's right edge less 3, and it passes 1 where the other
            // calls pass 0.
            FontRenderer.smallFont.drawText(g, DataUtils.formatElapsed(elapsedSeconds) + " " + StringTable.agoLabel, (x + main.GameStarter.screenWidth) - 3, y + 1, 1);
        }
        if(type == 1)
        {
            // For example, received 2 and requested 5 give "title (2/5)".
            font.drawText(g, title + " (" + received + "/" + requested + ")", x + 3, y + 1, 0);
            FontRenderer.subtitleFont.drawText(g, StringTable.beanRequestLine + " " + DataUtils.formatElapsed(elapsedSeconds) + " " + StringTable.agoLabel, x + 3, y + 11, 0);
        }
        if(type == 2)
        {
            font.drawText(g, title, x + 3, y + 1, 0);
            FontRenderer.subtitleFont.drawText(g, StringTable.joinRequestLine, x + 3, y + 11, 0);
        }
    }

    @Override
    public void onMessage(int err, Object param)
    {
    }

    public void updateElapsed()
    {
        // sentAt is in epoch seconds and 0 means unset. Example: 1,700,000,123,456 ms gives
        // 1,700,000,123 s, minus 1,700,000,000 gives 123.
        if(sentAt != 0L)
            elapsedSeconds = (int)(System.currentTimeMillis() / 1000L - sentAt);
    }

    public static void insertMessage(MessageBox message, int position, boolean toFront)
    {
        for(int i = 0; i < messageQueue.size(); i++)
        {
            MessageBox m;
            // An entry with the same key is replaced in place, or moved to the front when toFront,
            // and the method returns before the append and the size cap.
            if((m = (MessageBox)messageQueue.elementAt(i)).key == message.key)
            {
                messageQueue.removeElement(m);
                if(!toFront)
                    messageQueue.insertElementAt(message, i);
                else
                    messageQueue.insertElementAt(message, 0);
                return;
            }
            // Entries whose nonzero requested equals received are dropped during the scan.
            if(m.requested != 0 && m.received == m.requested)
                messageQueue.removeElementAt(i--);
        }

        // Only -1 appends, and any other position goes to the front, so its value is never used as
        // an index.
        if(position == -1)
            messageQueue.addElement(message);
        else
            messageQueue.insertElementAt(message, 0);
        if(messageQueue.size() > 20)
            messageQueue.removeElementAt(messageQueue.size() - 1);
    }
}
