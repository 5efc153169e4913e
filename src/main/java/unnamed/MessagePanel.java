package unnamed;

import main.GameStarter;

/**
 * The clan's messages over the screen (the game menu's "Bang hội"): each entry of
 * MessageBox.messageQueue drawn by MessageBox.draw, a bean request with the beans it has received;
 * the right button closes it.
 */
public final class MessagePanel extends Panel implements Drawable {
    private static final int ROW = 26;

    public MessagePanel() {
        this.rightButton = new MenuItem(StringTable.closeLabel, this, 1, null);
    }

    public void draw(ScaledGraphics g) {
        PanelPainter.drawPanel(g, 0, 0, GameStarter.screenWidth - 1, GameStarter.screenHeight - MenuItem.HEIGHT - 2, 0xe0c080, false);
        // Drawn from a snapshot, so the loop works on a fixed array.
        Object[] all = CacheBase.snapshot(MessageBox.messageQueue);
        // Only rows that end above the button bar are drawn. On a 320 px screen, (i + 1) * 26 <
        // 296 allows 11 rows.
        for (int i = 0; i < all.length && (i + 1) * ROW < GameStarter.screenHeight - MenuItem.HEIGHT; i++) {
            MessageBox message = (MessageBox) all[i];
            // The elapsed time is refreshed before each row is drawn.
            message.updateElapsed();
            message.draw(g, 0, 4 + i * ROW);
        }
        super.draw(g);
    }

    public void onMessage(int id, Object data) {
        // Clearing the current menu closes this panel.
        GameStarter.currentMenu = null;
    }
}
