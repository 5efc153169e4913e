/*
 * Builds a rectangular screen cell and, when the map and player allow it, gives it a caption node
 * whose menu item points back at the cell and adds the cell to DeviceInfo.layoutList. The menu
 * item carries action 1 or 2, and onMessage handles those codes. Action 1 walks the player toward
 * the cell. Action 2 first tries the player's current target, then a pending request, and
 * otherwise walks to the cell and stores a new request.
 */
package unnamed;

public final class LayoutCell implements Drawable {
    public short left;
    public short top;
    public short right;
    public short bottom;
    public boolean blocked;
    public boolean reversed;
    public Node node;

    /**
     * Only the two-argument constructor sets these fields.
     */
    public int row, column;

    public LayoutCell(short left, short top, short right, short bottom, boolean blocked, boolean reversed, String text) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        String caption = Logger.orEmpty(text);
        this.blocked = blocked;
        this.reversed = reversed;
        // The cell is only shown when the device type and player variant allow it
        if ((DeviceInfo.mapId != 21 && DeviceInfo.mapId != 22 && DeviceInfo.mapId != 23 || this.left < 0 || this.left > 24)
                && ((DeviceInfo.mapId != 0 || MobSkin.player().race == 0)
                && (DeviceInfo.mapId != 7 || MobSkin.player().race == 1)
                && (DeviceInfo.mapId != 14 || MobSkin.player().race == 2) || !reversed)) {
            // Open cells get action 1 and blocked or reversed cells get action 2.
            if (!DeviceInfo.isTouch() && DeviceInfo.mapId != 47) {
                if (!blocked && !reversed) {
                    // The caption sits 24 units above the cell's top-left corner.
                    node = new Node(caption, left, top - 24);
                    node.menu = new MenuItem(null, this, 1, this);
                    node.expanded = true;
                    node.active = false;
                    Node.add(node);
                } else {
                    if (DeviceInfo.isSmallScreen()) {
                        node = new Node(caption, left, top - 16);
                    } else {
                        // The caption is centred horizontally. For example, left 10 and right 50
                        // give x 30. A top of 0 places it at y 32 instead of 16 above the top.
                        int x = left + (right - left) / 2;
                        node = new Node(caption, x, top != 0 ? top - 16 : top + 32);
                    }

                    node.menu = new MenuItem(null, this, 2, this);
                    node.expanded = true;
                    node.active = false;
                    Node.add(node);
                }
                DeviceInfo.layoutList.addElement(this);
            } else if (top > 150 && DeviceInfo.isTouch()) {
                return;
            } else {
                // The caption sits 24 above the bottom when left is over 100, and 48 above it
                // otherwise.
                node = new Node(caption, left + (right - left) / 2, bottom - (left > 100 ? 24 : 48));
                node.menu = new MenuItem(null, this, 1, this);
                node.expanded = true;
                node.active = false;
                Node.add(node);
                DeviceInfo.layoutList.addElement(this);
            }
        }
    }

    /**
     * This constructor leaves the bounds at zero, creates no node and does not register the cell.
     */
    public LayoutCell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public void onMessage(int action, Object data) {
        switch (action) {
            case 1: {
                // The player aims at the bottom edge unless the cell is taller than 24. For
                // example, top 100 and bottom 140 give y 120, while bottom 120 stays at 120.
                int x = (left + right) / 2;
                int y = bottom;
                if (bottom > top + 24) {
                    y = (top + bottom) / 2;
                }
                Registry.tracker().progress = 0;
                MobSkin.player().moveTarget = new IndexTriple(x, y);
                // Facing is 1 when the target is at or right of the player's x, and -1 otherwise.
                MobSkin.player().facing = MobSkin.player().x - MobSkin.player().moveTarget.x <= 0 ? 1 : -1;
                ChatService.getInstance().sendPosition();
                break;
            }
            case 2: {
                Registry.tracker().progress = 0;
                // A current target takes priority over a pending request, and both end the action
                // early without moving the player.
                if (MobSkin.player().currentTarget() != null) {
                    ChatService.getInstance().sendPosition();
                    ScreenManager.reset();
                    ChatService.getInstance().hasPending();
                    MobSkin.active = true;
                    return;
                }
                if (MobSkin.player().pendingRequest() != null) {
                    ChatService.getInstance().sendPosition();
                    ChatService.getInstance().askZones();
                    MobSkin.paused = true;
                    MobSkin.active = true;
                    MessageOverlay.showIntro();
                    main.GameStarter.refresh();
                    ScreenManager.reset();
                    return;
                }
                int x = (left + right) / 2;
                short y = bottom;
                // Unlike action 1, this always aims at the bottom edge, whatever the cell's
                // height.
                MobSkin.player().moveTarget = new IndexTriple(x, y);
                MobSkin.player().facing = MobSkin.player().x - MobSkin.player().moveTarget.x <= 0 ? 1 : -1;
                // This stores a new action-2 request for this cell on the player.
                MobSkin.player().pendingRequest = new MenuItem(null, this, 2, null);
                break;
            }
            default:
                break;
        }
    }
}
