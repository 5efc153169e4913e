/*
 * Runs countdown timers that count whole seconds down from a total and live in one of two vectors:
 * GameSession.activeTimers or Registry.hudTimers. Static lookups scan those vectors by type. The
 * constructor or setRemaining starts a timer that is not a HUD timer, while configure starts a
 * labelled HUD timer. tick must be called repeatedly: it steps the count at most once per elapsed
 * second, updates the progress percentage and drops the timer from its vector once minutes goes
 * negative. render draws either a bar or the label with the time left.
 */
package unnamed;

public final class CountdownTimer
{
    public int seconds = 0;
    public int minutes;
    public short type;

    private long secondStart;
    private long lastTick;
    private boolean compact;
    /**
     * Percentage of the total still remaining, from remainingSeconds * 100 / totalSeconds; it
     * starts at 100 so the bar is full before the first step.
     */
    private int progress = 100;
    private int totalSeconds;
    private int remainingSeconds;

    private boolean hud;
    private boolean unlimited;

    private String label;

    public CountdownTimer(final short type, final int total)
    {
        this.type = type;

        // Splits the total into a minute and second display, e.g. 125 gives minutes 2 and seconds
        // 5.
        minutes = total / 60;
        seconds = total % 60;

        totalSeconds = total;
        remainingSeconds = total;

        secondStart = lastTick = System.currentTimeMillis();
        // type 14 is drawn as a progress bar instead of text
        compact = type == 14;
    }

    public CountdownTimer() {}

    public static boolean hasTimerOfType(final int type)
    {
        // Linear scan that returns on the first match, so duplicate types are allowed and simply
        // count once.
        for (int idx = 0; idx < GameSession.activeTimers.size(); ++idx)
        {
            final CountdownTimer timer = (CountdownTimer) GameSession.activeTimers.elementAt(idx);

            if (timer.type == type)
                return true;
        }

        return false;
    }

    public static boolean hasHudTimerOfType(final int type)
    {
        for (int idx = 0; idx < Registry.hudTimers.size(); ++idx)
        {
            final CountdownTimer timer = (CountdownTimer) Registry.hudTimers.elementAt(idx);

            if (timer.type == type)
                return true;
        }

        return false;
    }

    public static CountdownTimer findTimer(final int type)
    {
        for (int idx = 0; idx < GameSession.activeTimers.size(); ++idx)
        {
            final CountdownTimer timer;
            if ((timer = (CountdownTimer) GameSession.activeTimers.elementAt(idx)).type == type)
                return timer;
        }

        return null;
    }

    public static CountdownTimer findHudTimer(final int type)
    {
        for (int idx = 0; idx < Registry.hudTimers.size(); ++idx)
        {
            final CountdownTimer timer;
            if ((timer = (CountdownTimer) Registry.hudTimers.elementAt(idx)).type == type)
                return timer;
        }

        return null;
    }

    public void configure(final byte typeCode, final String label, final int total)
    {
        // A total of -1 marks an unlimited timer: it shows no time text and tick never removes it;
        // Java division gives minutes 0 and seconds -1 for it.
        if (total == -1) unlimited = true;
        else             unlimited = false;

        hud = true;

        minutes = total / 60;
        seconds = total % 60;

        type = typeCode;

        totalSeconds = total;
        remainingSeconds = total;

        this.label = label;

        secondStart = lastTick = System.currentTimeMillis();
        compact = type == 14;
    }

    public void setRemaining(final int total, final boolean flag)
    {
        minutes = total / 60;
        seconds = total % 60;

        totalSeconds = total;
        remainingSeconds = total;

        hud = false;

        secondStart = lastTick = System.currentTimeMillis();
    }

    public void render(final ScaledGraphics g, final int x, final int y)
    {
        if (compact)
        {
            if (MobSkin.player() != null)
            {
                // The bar is 80 pixels wide, centred horizontally and 80 pixels above the bottom
                // edge.
                final int barX = main.GameStarter.screenWidth / 2 - 40;
                final int barY = main.GameStarter.screenHeight - 80;

                g.setColor(0x808080);
                g.fillRect(barX, barY, 80, 2);

                g.setColor(0xFFFFFF);
                if (progress > 0)
                {
                    // Filled width scales with progress, e.g. progress 25 gives 20 of the 80
                    // pixels.
                    g.fillRect(barX, barY, (80 * progress) / 100, 2);
                    return;
                }
            }
        }
        else
        {
            // Two minutes shows "2'"; at zero minutes it switches to seconds such as "5s";
            // negative minutes show no time.
            String text = minutes + "'";

            if (minutes <= 0)
                text = seconds + "s";

            if (minutes < 0)
                text = "";

            if (unlimited)
                text = "";
            
            FontRenderer.timerFont.drawText(g, label + " " + text, 
                             x, y, 0, FontRenderer.timerColour);
        }
    }

    public void tick()
    {
        lastTick = System.currentTimeMillis();

        // Steps at most once per call; secondStart restarts at now, so a delay longer than a
        // second is not caught up.
        if ((lastTick - secondStart) >= 1000L)
        {
            secondStart = System.currentTimeMillis();

            seconds--;
            remainingSeconds--;

            // Seconds wrap at zero rather than below it: from minutes 2 and seconds 1, the next
            // step gives seconds 60 and minutes 1.
            if (seconds <= 0)
            {
                seconds = 60;
                minutes--;
            }

            // Skipped when the total is zero or -1, which avoids a division by zero and leaves
            // progress unchanged.
            if (totalSeconds > 0)
                progress = (remainingSeconds * 100) / totalSeconds;
        }

        // Timers from the constructor or setRemaining keep hud false and leave
        // GameSession.activeTimers; configured ones set it true and leave Registry.hudTimers.
        // Removal starts once minutes drops below zero, and unlimited timers are never removed
        // here.
        if (minutes < 0 && !hud)
            GameSession.activeTimers.removeElement(this);

        if (minutes < 0 && hud && !unlimited)
            Registry.hudTimers.removeElement(this);
    }
}
