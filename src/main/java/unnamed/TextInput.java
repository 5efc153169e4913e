package unnamed;

import main.GameStarter;

/**
 * A one-line text field: typed characters (key codes of printable characters) are appended,
 * backspace removes the last one, enter submits. The label is shown while the field is empty.
 */
public final class TextInput {
    public int x, y, width, height;
    public String label = "";
    public boolean enabled;
    /** Enter was pressed; the owner takes the text and clears this. */
    public boolean submitted;
    private String text = "";
    private int maxLength = 80;
    private int ticks;

    public TextInput() {
        layoutWindow();
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /** Places the field above the soft keys. */
    public void layoutWindow() {
        this.y = GameStarter.screenHeight - MenuItem.HEIGHT - 30;
    }

    /** A typed key. */
    public void typeKey(int key) {
        if (!this.enabled) {
            return;
        }
        // Backspace arrives as 8 or -8. On an empty text it does nothing.
        if (key == 8 || key == -8) {
            if (this.text.length() > 0) {
                this.text = this.text.substring(0, this.text.length() - 1);
            }
        } else if (key == 10 || key == 13) {
            this.submitted = true;
        } else if (key >= 32 && key != 127 && this.text.length() < this.maxLength) {
            this.text += (char) key;
        }
    }

    public String getText() {
        return this.text;
    }

    /**
     * This text is not cut to maxLength; only typed keys are held to it.
     */
    public void setText(String text) {
        this.text = text;
    }

    public void clear() {
        this.text = "";
    }

    /** One tick: the caret blinks. */
    public void tick() {
        this.ticks++;
    }

    public void draw(ScaledGraphics g) {
        g.fillRect(this.x, this.y, this.width, this.height, 0xffffff);
        g.setColor(0x404040);
        g.drawRect(this.x, this.y, this.width, this.height);
        FontRenderer font = FontRenderer.defaultFont;
        String shown = this.text;
        // Leading characters are dropped until the rest fits the width less the 3-pixel margins,
        // so the end near the caret stays in view.
        while (shown.length() > 0 && font.stringWidth(shown) > this.width - 6) {
            shown = shown.substring(1);
        }
        if (shown.length() == 0) {
            font.drawText(g, this.label, this.x + 3, this.y + 1, 0, 0x909090);
        } else {
            font.drawText(g, shown, this.x + 3, this.y + 1, 0, 0x000000);
        }
        // The caret is on for 5 ticks and off for 5: ticks 0 to 4 draw it, ticks 5 to 9 do not.
        if (this.ticks / 5 % 2 == 0) {
            g.fillRect(this.x + 3 + font.stringWidth(shown), this.y + 2, 1, this.height - 3, 0x000000);
        }
    }
}
