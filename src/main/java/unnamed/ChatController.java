package unnamed;

import main.GameStarter;

public final class ChatController implements Drawable
{
    public TextInput session;

    public boolean waiting = false;

    public InputReceiver chatSocket;

    private long lastChatTime = 0;

    public MenuItem chatPacket, secondChatPacket, pendingPacket = null;

    private int posX, posY, width, height;

    public String message;

    public String chatPrefix = StringTable.chatLabel + " ";

    public void layoutWindow()
    {
        // Ids 8000 and 8001 must match the cases in buttonPressed.
        chatPacket = new MenuItem(StringTable.sendLabel, this, 8000, null, 1,
                GameStarter.screenHeight - MenuItem.HEIGHT + 1);

        secondChatPacket = new MenuItem(StringTable.clearLabel, this, 8001, null,
                GameStarter.screenWidth - 70,
                GameStarter.screenHeight - MenuItem.HEIGHT + 1);

        pendingPacket = null;

        // Window frames the input with a 14-pixel margin per side; with a 250-wide input it is 278
        // wide.
        width = session.width + 28;
        height = session.height + 26;

        posX = GameStarter.screenWidth / 2 - width / 2;
        posY = session.y - 18;

        // This cap applies after posX, so the x position is still based on the uncapped width.
        if (width > 320)
        {
            width = 320;
        }

        chatPacket.x = posX;
        secondChatPacket.x = posX + width - 68;
        // Large UI centres both buttons with a 10-pixel gap and moves the window up to make room.
        if (GameStarter.largeUi)
        {
            session.y -= 5;
            posY -= 20;
            height += 30;
            chatPacket.x = GameStarter.screenWidth / 2 - 68 - 5;
            secondChatPacket.x = GameStarter.screenWidth / 2 + 5;
            chatPacket.y = GameStarter.screenHeight - 30;
            secondChatPacket.y = GameStarter.screenHeight - 30;
        }
    }

    public void refreshChat(int index)
    {
        if (waiting)
        {
            session.refreshChat(index);
        }

        // the second button closes the window while the input is empty and clears it otherwise
        if (session.getText().equals(""))
        {
            secondChatPacket.label = StringTable.closeLabel;
        }
        else
        {
            secondChatPacket.label = StringTable.clearLabel;
        }
    }

    public static ChatController getInstance()
    {
        return GameStarter.chat == null ? GameStarter.chat = new ChatController() : GameStarter.chat;
    }

    public ChatController()
    {
        // Input is screen width minus 32, capped at 250, and centred; on a 240-wide screen it is
        // 208 wide at x 16.
        session = new TextInput();
        session.label = StringTable.chatLabel;
        session.width = GameStarter.screenWidth - 32;
        if (session.width > 250)
        {
            session.width = 250;
        }
        session.height = FontRenderer.defaultFont.lineHeight() + 2;
        session.x = GameStarter.screenWidth / 2 - session.width / 2;
        session.enabled = true;
        session.setMaxLength(80);
        layoutWindow();
    }

    public void sendMessage(int channel, InputReceiver socket, String text)
    {
        secondChatPacket.label = StringTable.closeLabel;
        message = text;
        session.refreshChat(channel);

        // The window opens only when the input already holds text and no dialog is showing;
        // otherwise the socket is not stored.
        if (!session.getText().equals("") && GameStarter.currentMenu == null)
        {
            this.chatSocket = socket;
            waiting = true;
        }
    }

    public void queueMessage(String text)
    {
        secondChatPacket.label = StringTable.closeLabel;
        message = text;
        if (GameStarter.currentMenu == null)
        {
            waiting = true;
            if (GameStarter.largeUi)
                session.layoutWindow();
        }
    }

    public void setText(String text)
    {
        queueMessage(text);
    }

    public void flushQueue()
    {
        if (waiting)
        {
            // Input is neither processed nor drawn in states 5 and 3.
            if (GameState.state != 5 && GameState.state != 3)
            {
                session.flushQueue();
            }

            if (session.submitted)
            {
                // Cleared before the callback so each submit is delivered at most once.
                session.submitted = false;

                if (chatSocket != null)
                    chatSocket.onInput(session.getText(), message);
                session.setText("");
                secondChatPacket.label = StringTable.closeLabel;
            }
        }
    }

    public void draw(ScaledGraphics graphics)
    {
        if (waiting && GameState.state != 5 && GameState.state != 3)
        {
            PanelPainter.drawPanel(graphics, posX, posY, width, height, -1, false);
            FontRenderer.defaultFont.drawText(graphics, chatPrefix + message, session.x,
                    session.y - (GameStarter.largeUi ? 17 : 12), 0);
            Renderer.draw(graphics, chatPacket, pendingPacket, secondChatPacket);
            session.draw(graphics);
        }
    }

    public void onMessage(int id, Object data)
    {
        buttonPressed(id, data);
    }

    public void buttonPressed(int id, Object data)
    {
        switch (id)
        {
            case 8000:
                Log.debug("perform chat 1");
                if (chatSocket != null)
                {
                    long currentTimeMillis;
                    // at most one send per second
                    if ((currentTimeMillis = System.currentTimeMillis()) - lastChatTime < 1000L)
                    {
                        return;
                    }
                    // A send refused by the one-second limit keeps the typed text.
                    lastChatTime = currentTimeMillis;
                    chatSocket.onInput(session.getText(), message);
                    session.setText("");
                    secondChatPacket.label = StringTable.closeLabel;
                    return;
                }
                break;
            case 8001:
                Log.debug("perform chat 2");
                // Closing and cancelling happen only on empty input; non-empty input is cleared
                // and the window stays open.
                if (session.getText().equals(""))
                {
                    waiting = false;
                    if (chatSocket != null)
                        chatSocket.onCancel();
                }
                session.clear();
                secondChatPacket.label = StringTable.closeLabel;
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
        if (main.GameStarter.chat != null)
        {
            main.GameStarter.chat.pendingNames = null;
            main.GameStarter.chat.connected = false;
        }
    }
}
