package unnamed;

public final class MessageBox implements Drawable
{

    public int key;
    public String title;
    public String lines[];
    public long baseX;
    public byte kind;
    public String options[];
    public int align;
    public byte fontStyle;
    private int elapsedSeconds;
    public int anchorY;
    public int SwimmingMob;
    public int MobSkin;
    public static MenuList messageQueue = new MenuList("v Message");

    public void draw(ScaledGraphics g, int pw, int ph)
    {
        // title font depends on fontStyle
        FontRenderer nf = FontRenderer.defaultFont;
        // fontStyle values other than 0 to 2 keep defaultFont.
        if(fontStyle == 0)
            nf = FontRenderer.primaryFont;
        else if(fontStyle == 1)
            nf = FontRenderer.secondaryFont;
        else if(fontStyle == 2)
            nf = FontRenderer.tertiaryFont;
        if(align == 0)
        {
            nf.drawText(g, title, pw + 3, ph + 1, 0);
            // options needs at least one element; "..." marks that more follow.
            if(kind == 0)
                FontRenderer.smallFont.drawText(g, options[0] + (options.length > 1 ? "..." : ""), pw + 3, ph + 11, 0);
            else
                FontRenderer.smallAltFont.drawText(g, options[0] + (options.length > 1 ? "..." : ""), pw + 3, ph + 11, 0);
            FontRenderer.smallFont.drawText(g, DataUtils.formatElapsed(elapsedSeconds) + " " + StringTable.agoLabel, (pw + main.GameStarter.screenWidth) - 3, ph + 1, 1);
        }
        if(align == 1)
        {
            nf.drawText(g, title + " (" + SwimmingMob + "/" + MobSkin + ")", pw + 3, ph + 1, 0);
            FontRenderer.subtitleFont.drawText(g, StringTable.beanRequestLine + " " + DataUtils.formatElapsed(elapsedSeconds) + " " + StringTable.agoLabel, pw + 3, ph + 11, 0);
        }
        if(align == 2)
        {
            nf.drawText(g, title, pw + 3, ph + 1, 0);
            FontRenderer.subtitleFont.drawText(g, StringTable.joinRequestLine, pw + 3, ph + 11, 0);
        }
    }

    public void onMessage(int id, Object data)
    {
        handleEvent(id, data);
    }

    public void handleEvent(int err, Object param)
    {
    }

    public void updateElapsed()
    {
        // baseX is in epoch seconds and 0 means unset. Example: 1,700,000,123,456 ms gives
        // 1,700,000,123 s, minus 1,700,000,000 gives 123.
        if(baseX != 0L)
            elapsedSeconds = (int)(System.currentTimeMillis() / 1000L - baseX);
    }

    public static void insertMessage(MessageBox x, int cents, boolean parked)
    {
        for(int i = 0; i < messageQueue.size(); i++)
        {
            MessageBox m;
            // An entry with the same key is replaced in place, or moved to the front when parked,
            // and the method returns before the append and the size cap.
            if((m = (MessageBox)messageQueue.elementAt(i)).key == x.key)
            {
                messageQueue.removeElement(m);
                if(!parked)
                    messageQueue.insertElementAt(x, i);
                else
                    messageQueue.insertElementAt(x, 0);
                return;
            }
            // Entries whose nonzero MobSkin equals SwimmingMob are dropped during the scan.
            if(m.MobSkin != 0 && m.SwimmingMob == m.MobSkin)
                messageQueue.removeElementAt(i--);
        }

        // Only -1 appends at the end; any other value puts the new entry first.
        if(cents == -1)
            messageQueue.addElement(x);
        else
            messageQueue.insertElementAt(x, 0);
        // Each call adds at most one entry, so dropping the last one keeps the queue at 20.
        if(messageQueue.size() > 20)
            messageQueue.removeElementAt(messageQueue.size() - 1);
    }
}
