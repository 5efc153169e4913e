/*
 * Chat entry window with one text input, a send button and a second button that closes or clears,
 * centred horizontally on screen. One shared instance is created lazily and kept in
 * GameStarter.chat. open() activates it, tick() polls the input and hands a submitted line to the
 * stored receiver, and draw() paints it while active. Button clicks come back through onMessage by
 * id. It also holds map-travel state that advance() resets.
 */
package unnamed;

import main.GameStarter;

public final class ChatController implements Drawable
{
    public TextInput input;

    public boolean waiting = false;

    public InputReceiver receiver;

    private long lastChatTime = 0;

    public MenuItem sendButton, closeButton, centreButton = null;

    private int posX, posY, width, height;

    public String prompt;

    public String chatPrefix = StringTable.chatLabel + " ";

    public void layoutWindow()
    {
        // Ids 8000 and 8001 must match the cases in onMessage.
        sendButton = new MenuItem(StringTable.sendLabel, this, 8000, null, 1,
                GameStarter.screenHeight - MenuItem.HEIGHT + 1);

        closeButton = new MenuItem(StringTable.clearLabel, this, 8001, null,
                GameStarter.screenWidth - 70,
                GameStarter.screenHeight - MenuItem.HEIGHT + 1);

        centreButton = null;

        // Panel size pads the input. For example, a 320-wide screen gives input.width 288, so
        // width 316 and posX 160 - 158 = 2. The 320 cap is applied after posX is computed.
        width = input.width + 28;
        height = input.height + 26;

        posX = GameStarter.screenWidth / 2 - width / 2;
        // posY is taken from input.y, so input.y must be positioned before this runs.
        posY = input.y - 18;

        if (width > 320)
        {
            width = 320;
        }

        sendButton.x = posX;
        // Puts the close button 68 pixels left of the panel's right edge.
        closeButton.x = posX + width - 68;
        // Large UI moves both buttons to a bottom row around screen centre: send starts 73 pixels
        // left of centre and close starts 5 pixels right of it.
        if (GameStarter.largeUi)
        {
            input.y -= 5;
            posY -= 20;
            height += 30;
            sendButton.x = GameStarter.screenWidth / 2 - 68 - 5;
            closeButton.x = GameStarter.screenWidth / 2 + 5;
            sendButton.y = GameStarter.screenHeight - 30;
            closeButton.y = GameStarter.screenHeight - 30;
        }
    }

    public void typeKey(int key)
    {
        // Keys reach the input only while the window is active, but the label update below runs on
        // every call.
        if (waiting)
        {
            input.typeKey(key);
        }

        // the second button closes the window while the input is empty and clears it otherwise
        if (input.getText().equals(""))
        {
            closeButton.label = StringTable.closeLabel;
        }
        else
        {
            closeButton.label = StringTable.clearLabel;
        }
    }

    public static ChatController getInstance()
    {
        // The instance is created on first use and stored in GameStarter.chat without any locking.
        return GameStarter.chat == null ? GameStarter.chat = new ChatController() : GameStarter.chat;
    }

    public ChatController()
    {
        input = new TextInput();
        input.label = StringTable.chatLabel;
        // Input width is the screen width less 32, capped at 250. For example, a 200-wide screen
        // gives 168, so x = 100 - 84 = 16.
        input.width = GameStarter.screenWidth - 32;
        if (input.width > 250)
        {
            input.width = 250;
        }
        input.height = FontRenderer.defaultFont.lineHeight() + 2;
        input.x = GameStarter.screenWidth / 2 - input.width / 2;
        input.enabled = true;
        input.setMaxLength(80);
        // Must come after the input's width and height are set, because the panel size is derived
        // from them.
        layoutWindow();
    }

    public void open(int key, InputReceiver receiver, String text)
    {
        closeButton.label = StringTable.closeLabel;
        prompt = text;
        // The key is typed before the check, so the opening keystroke itself can supply the text
        // that lets the window open.
        input.typeKey(key);

        // The window opens only when the input already holds text and no dialog is showing;
        // otherwise the receiver is not stored.
        if (!input.getText().equals("") && GameStarter.currentMenu == null)
        {
            this.receiver = receiver;
            waiting = true;
        }
    }

    public void open(String text)
    {
        closeButton.label = StringTable.closeLabel;
        prompt = text;
        // No receiver is set here, so any receiver stored by an earlier open stays in use.
        if (GameStarter.currentMenu == null)
        {
            waiting = true;
            if (GameStarter.largeUi)
                input.layoutWindow();
        }
    }

    public void tick()
    {
        if (waiting)
        {
            // The input ticks only outside states 3 and 5, the same states in which draw hides the
            // window.
            if (GameState.state != 5 && GameState.state != 3)
            {
                input.tick();
            }

            if (input.submitted)
            {
                // The flag is cleared before the callback so each submission is delivered once.
                input.submitted = false;

                if (receiver != null)
                    receiver.onInput(input.getText(), prompt);
                input.setText("");
                closeButton.label = StringTable.closeLabel;
            }
        }
    }

    public void draw(ScaledGraphics graphics)
    {
        if (waiting && GameState.state != 5 && GameState.state != 3)
        {
            PanelPainter.drawPanel(graphics, posX, posY, width, height, -1, false);
            FontRenderer.defaultFont.drawText(graphics, chatPrefix + prompt, input.x,
                    input.y - (GameStarter.largeUi ? 17 : 12), 0);
            Renderer.draw(graphics, sendButton, centreButton, closeButton);
            input.draw(graphics);
        }
    }

    @Override
    public void onMessage(int id, Object data)
    {
        switch (id)
        {
            case 8000:
                Log.log("perform chat 1");
                if (receiver != null)
                {
                    long currentTimeMillis;
                    // at most one send per second
                    if ((currentTimeMillis = System.currentTimeMillis()) - lastChatTime < 1000L)
                    {
                        return;
                    }
                    lastChatTime = currentTimeMillis;
                    receiver.onInput(input.getText(), prompt);
                    input.setText("");
                    closeButton.label = StringTable.closeLabel;
                    return;
                }
                break;
            case 8001:
                Log.log("perform chat 2");
                // An empty input closes the window and notifies the receiver. Otherwise the text
                // is only cleared and the window stays open.
                if (input.getText().equals(""))
                {
                    waiting = false;
                    if (receiver != null)
                        receiver.onCancel();
                }
                input.clear();
                closeButton.label = StringTable.closeLabel;
                break;
            default:
                break;
        }
    }

    // The hop executor of MapController (map travel).
    /** The capsule's destinations, as the server listed them (a kind-4 link holds an index in it). */
    public String[] pendingNames;
    /** The capsule's destination list is open and waits for a choice. */
    public boolean connected;

    /** Takes one hop of a map-travel route: asks the server for that link of the current map. */
    public static void queueLinkRequests(LinkTable.Link hop)
    {
        ChatService.getInstance().takeLink(hop.kind, hop.toMap, hop.info);
    }

    /** After a hop has arrived: the capsule's destination list is spent. */
    public static void advance()
    {
        // Does nothing when the shared instance has not been created yet.
        if (main.GameStarter.chat != null)
        {
            main.GameStarter.chat.pendingNames = null;
            main.GameStarter.chat.connected = false;
        }
    }
}
