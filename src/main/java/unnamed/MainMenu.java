/*
 * Runs a character-selection screen. initMenu lays out one row per entry in the static frames
 * array plus two buttons. update animates, fires tapped buttons and moves focus to a pressed row.
 * paint draws the panel, the buttons and, for each frame, a three-part figure with its name and
 * level. onMessage handles the button ids. update reads menuItems without a null check, so
 * initMenu must run before the first update.
 */
package unnamed;

public final class MainMenu extends BaseTask implements Drawable {

    private MenuItem[] menuItems;
    public static MenuFrame[] frames;
    private int animRow;
    /**
     * Holds two default row positions, and rowY holds two zeros, until initMenu replaces both
     * arrays.
     */
    private int[] rowX = {main.GameStarter.screenWidth / 2 - 100,
        main.GameStarter.screenWidth / 2 - 100
    };
    private int focusedIndex = 0;
    private int[] rowY = new int[2];
    /**
     * Holds panel x, y, width and height: a 300x200 box centred on the screen.
     */
    private int[] bounds = {main.GameStarter.screenWidth / 2 - 150, main.GameStarter.screenHeight / 2 - 100, 300, 200};
    /**
     * Shifts each row's hit box, row panel and text 35 pixels up.
     */
    private int marginY = -35;
    private int marginX = -35;

    @Override
    public void onHide() {
        // Clears the shared menu, session, auto-trash and lock flags and unlocks the registry
        // before the base class hides the screen.
        MenuState.menuOpen = false;
        GameSession.sessionActive = false;
        ItemAutoHandler.getInstance().autoTrash = false;
        MenuState.locked = false;
        Registry.getInstance().unlock();
        super.onHide();
    }

    @Override
    public void update() {
        // tickCounter % 10 gives 0..9, so values 0..2 select row 0 and 3..9 select row 1; the
        // figures show frame 0 for 3 of every 10 ticks.
        if (main.GameStarter.tickCounter % 10 > 2) {
            this.animRow = 1;
        } else {
            this.animRow = 0;
        }
        for (int i = 0; i < this.menuItems.length; i++) {
            if (Flags2.isTapped(this.menuItems[i])) {
                this.menuItems[i].perform();
            }
        }
        for (int i = 0; i < this.rowX.length; i++) {
            // Row i's hit box is 300 wide and 60 tall. On an 800x600 screen, row 0 has rowX 270
            // and rowY 250, so the box starts at (235, 215). Rows are 70 apart, so the boxes do
            // not overlap.
            if (main.GameStarter.pointerInRect(this.rowX[i] + this.marginX, this.rowY[i] + this.marginY, this.bounds[2], 60) && main.GameStarter.pointerDown) {
                this.focusedIndex = i;
                break;
            }
        }
        super.update();
    }

    @Override
    public void paint(ScaledGraphics canvas) {
        main.GameStarter.drawBackground(canvas);
        // Any exception while drawing ends this frame's drawing without a message, but super.paint
        // below still runs.
        try {
            PanelPainter.drawPanel(canvas, this.bounds[0] - 10, this.bounds[1], this.bounds[2] + 20, this.bounds[3], 16777215, true);
            if (this.menuItems != null) {
                for (int i = 0; i < this.menuItems.length; i++) {
                    this.menuItems[i].paint(canvas);
                }
            }
            if (frames != null) {
                for (int i = 0; i < frames.length; i++) {
                    // Iterates over frames but indexes rowX and rowY, so frames must not be longer
                    // than the row arrays.
                    PanelPainter.drawPanel(canvas, this.rowX[i] - 20, this.rowY[i] + this.marginY, this.bounds[2], 60, 16777215, false);
                    // partOffsets[animRow][k] holds, for head, body and legs in turn, a piece
                    // index, an x offset, and a y offset that is subtracted, raising the piece.
                    Part headPart = Registry.parts[frames[i].headId];
                    Part bodyPart = Registry.parts[frames[i].bodyId];
                    Part legPart = Registry.parts[frames[i].legId];
                    // each part is drawn at its offset for the current animation row
                    ItemIcons.draw(canvas, headPart.pieces[GameSession.partOffsets[this.animRow][0][0]].imageId, this.rowX[i] + GameSession.partOffsets[this.animRow][0][1] + headPart.pieces[GameSession.partOffsets[this.animRow][0][0]].dx, this.rowY[i] - GameSession.partOffsets[this.animRow][0][2] + headPart.pieces[GameSession.partOffsets[this.animRow][0][0]].dy, 0, 0);
                    ItemIcons.draw(canvas, bodyPart.pieces[GameSession.partOffsets[this.animRow][1][0]].imageId, this.rowX[i] + GameSession.partOffsets[this.animRow][1][1] + bodyPart.pieces[GameSession.partOffsets[this.animRow][1][0]].dx, this.rowY[i] - GameSession.partOffsets[this.animRow][1][2] + bodyPart.pieces[GameSession.partOffsets[this.animRow][1][0]].dy, 0, 0);
                    ItemIcons.draw(canvas, legPart.pieces[GameSession.partOffsets[this.animRow][2][0]].imageId, this.rowX[i] + GameSession.partOffsets[this.animRow][2][1] + legPart.pieces[GameSession.partOffsets[this.animRow][2][0]].dx, this.rowY[i] - GameSession.partOffsets[this.animRow][2][2] + legPart.pieces[GameSession.partOffsets[this.animRow][2][0]].dy, 0, 0);
                    if (this.focusedIndex == i) {
                        // Draws the text 275 pixels right of the row's x, with the level one line
                        // height below the name. Only the focused row uses the focused font.
                        FontRenderer.focusedFont.drawText(canvas, frames[i].name, this.rowX[i] + this.bounds[2] - 25, this.rowY[i] + this.marginY, 1);
                        FontRenderer.focusedFont.drawText(canvas, StringTable.levelLabel + " " + StringTable.get(frames[i].level), this.rowX[i] + this.bounds[2] - 25, this.rowY[i] + this.marginY + FontRenderer.focusedFont.lineHeight(), 1);
                    } else {
                        FontRenderer.defaultFont.drawText(canvas, frames[i].name, this.rowX[i] + this.bounds[2] - 25, this.rowY[i] + this.marginY, 1);
                        FontRenderer.defaultFont.drawText(canvas, StringTable.levelLabel + " " + StringTable.get(frames[i].level), this.rowX[i] + this.bounds[2] - 25, this.rowY[i] + this.marginY + FontRenderer.defaultFont.lineHeight(), 1);
                    }
                }
            }
        } catch (Exception e) {
        }
        super.paint(canvas);
    }

    public void initMenu(byte count) {
        // Replaces both row arrays, so frames must hold at least count entries; draw loops index
        // rowX and rowY by frame index, and a focused row is used to index frames.
        this.rowX = new int[count];
        this.rowY = new int[count];
        for (int i = 0; i < count; i++) {
            this.rowX[i] = this.bounds[0] + 20;
            // Spaces rows 70 pixels apart, starting 50 below the panel top; with count 2 the
            // offsets are 50 and 120.
            this.rowY[i] = i * 70 + this.bounds[1] + 50;
        }
        this.menuItems = new MenuItem[2];
        // Action ids 1 and 2 are what onMessage switches on, so they must stay matched to these
        // buttons.
        this.menuItems[1] = new MenuItem("Vào game", this, 1, null, this.bounds[0] + this.bounds[2] - 80 - 80, this.bounds[1] + this.bounds[3] - 30);
        this.menuItems[0] = new MenuItem("Trờ ra", this, 2, null, this.bounds[0] + this.bounds[2] - 80, this.bounds[1] + this.bounds[3] - 30);
    }

    @Override
    public void onMessage(int id, Object data) {
        switch (id) {
            case 1: {
                if (this.focusedIndex != -1) {
                    // Starts loading before sending the selected frame's charId; the return skips
                    // the break.
                    main.GameStarter.beginLoading();
                    ChatService.getInstance().selectCharacter(frames[this.focusedIndex].charId);
                    return;
                }
                break;
            }
            case 2: {
                // Leaves for whatever screen returnScreen holds.
                main.GameStarter.switchScreen(main.GameStarter.returnScreen);
                break;
            }
            default:
                break;
        }
    }
}
