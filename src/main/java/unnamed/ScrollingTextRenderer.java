/*
 * Shows a text box near the top-right corner with a seconds countdown. initialize must run before
 * update or render: it stores the text, sizes the two menu items from ChatNotifier defaults and
 * starts the clock. update places the box from the screen width, counts down one second per
 * elapsed second and clears ChatNotifier's cached message at zero. render paints the panel, the
 * text and either the display item with the count or a key label with the count.
 */
package unnamed;

import main.GameStarter;

public final class ScrollingTextRenderer implements Drawable {

    public MenuItem display;

    private MenuItem context;

    private String[] lines;

    private int posX;

    private int posY;

    private int boxWidth;

    private int boxHeight;

    /**
     * Set in initialize to the text length divided by 3, with a floor of 15.
     */
    private int secondsLeft;

    /**
     * Start of the current one-second interval; it is reset each time a second is counted.
     */
    private long secondStart;

    private long lastTick;

    public ScrollingTextRenderer() {
        boxWidth = 120;
    }

    public void initialize(String text, MenuItem display, MenuItem context) {

        lines = new String[]{text};
        boxHeight = 29;

        this.display = display;
        this.context = context;

        this.display.size = this.context.size = ChatNotifier.defaultSize;
        this.display.labelLength = this.context.labelLength = ChatNotifier.defaultLabelLength;
        this.display.width = GameStarter.buttonWidth(this.display.size);
        // Both items take their width and height from display.size, which has just been made equal
        // to context.size.
        this.context.width = GameStarter.buttonWidth(this.display.size);
        this.display.height = GameStarter.buttonHeight(this.display.size);
        this.context.height = GameStarter.buttonHeight(this.display.size);

        secondStart = System.currentTimeMillis();

        // countdown in seconds, based on the text length
        secondsLeft = lines[0].length() / 3;
        // Integer division, so a 30-character text gives 10, which is raised to 15; a 60-character
        // text gives 20.
        if (secondsLeft < 15) {
            secondsLeft = 15;
        }

        TextLayer.update();
    }

    public void render(ScaledGraphics canvas) {

        // Without autoPickup the box is 10 pixels taller, which leaves room for the label drawn at
        // posY + boxHeight.
        PanelPainter.drawPanel(canvas, posX, posY, boxWidth, boxHeight + (main.GameStarter.largeUi ? 0 : 10), 16777215, false);

        if(lines != null) {

            // The text starts 5 pixels inside the box, placed around half the box height.
            TextLayer.drawText(canvas, lines[0], posX + 5, posY + boxHeight / 2 - (main.GameStarter.largeUi ? 4 : 6), boxWidth - 10, boxHeight, FontRenderer.color);

            if (main.GameStarter.largeUi) {

                display.paint(canvas);

                FontRenderer.defaultFont.drawText(
                        canvas,
                        String.valueOf(secondsLeft),
                        display.x + display.width/2,
                        display.y + display.height + 5,
                        2,
                        FontRenderer.highlightColor
                );

            } else {
                if (Settings.hasYKey) {
                    FontRenderer.secondaryFont.drawText(
                            canvas,
                            StringTable.pressYLabel + secondsLeft + ")",
                            posX + boxWidth / 2,
                            posY + boxHeight,
                            2
                    );
                } else {
                    FontRenderer.secondaryFont.drawText(
                            canvas,
                            StringTable.pressHashLabel + secondsLeft + ")",
                            posX + boxWidth / 2,
                            posY + boxHeight,
                            2
                    );
                }
            }
        }
    }

    public void update() {

        if(lines != null) {

            // position change
            posX = main.GameStarter.screenWidth - 5 - boxWidth;
            posY = 45;

            // With boxWidth 120 this needs a screen wider than 325; at 400 the box moves to x 225,
            // y 5.
            if (main.GameStarter.screenWidth - 50 > 155 + boxWidth) {
                posX = main.GameStarter.screenWidth - 55 - boxWidth;
                posY = 5;
            }

            // The display item sits 35 pixels left of the box, level with its top.
            display.x = posX - 35;
            display.y = posY;

            lastTick = System.currentTimeMillis();

            Log.log("curr - last= " + (lastTick - secondStart));

            // At most one second is subtracted per call, however long the gap since the last call.
            if(lastTick - secondStart >= 1000) {
                secondStart = System.currentTimeMillis();
                secondsLeft--;
            }

            if (secondsLeft == 0) {
                ChatNotifier.getInstance().cachedMessage = null;
            }
        }
    }

    @Override
    public void onMessage(int eventId, Object payload) {
        // nothing to do here
    }

}
