package unnamed;

import main.Game;

public final class ChatController implements ButtonListener
{
    private static ChatController instance;

    public TextInput session;

    public boolean waiting = false;

    public InputReceiver chatSocket;

    private long lastChatTime = 0;

    public MenuItem chatPacket, secondChatPacket, pendingPacket = null;

    private int posX, posY, width, height;

    public String message;

    public String chatPrefix = Strings.chatLabel + " ";

    public void layoutWindow()
    {
        // Ids 8000 and 8001 must match the cases in buttonPressed.
        chatPacket = new MenuItem(Strings.sendLabel, this, 8000, null, 1,
                Game.screenHeight - Metrics.buttonHeight + 1);

        secondChatPacket = new MenuItem(Strings.clearLabel, this, 8001, null,
                Game.screenWidth - 70,
                Game.screenHeight - Metrics.buttonHeight + 1);

        pendingPacket = null;

        // Window frames the input with a 14-pixel margin per side; with a 250-wide input it is 278
        // wide.
        width = session.width + 28;
        height = session.height + 26;

        posX = Game.screenWidth / 2 - width / 2;
        posY = session.y - 18;

        // This cap applies after posX, so the x position is still based on the uncapped width.
        if (width > 320)
        {
            width = 320;
        }

        chatPacket.x = posX;
        secondChatPacket.x = posX + width - 68;
        // Large UI centres both buttons with a 10-pixel gap and moves the window up to make room.
        if (Game.largeUi)
        {
            session.y -= 5;
            posY -= 20;
            height += 30;
            chatPacket.x = Game.screenWidth / 2 - 68 - 5;
            secondChatPacket.x = Game.screenWidth / 2 + 5;
            chatPacket.y = Game.screenHeight - 30;
            secondChatPacket.y = Game.screenHeight - 30;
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
            secondChatPacket.label = Strings.closeLabel;
        }
        else
        {
            secondChatPacket.label = Strings.clearLabel;
        }
    }

    public static ChatController getInstance()
    {
        return instance == null ? instance = new ChatController() : instance;
    }

    public ChatController()
    {
        // Input is screen width minus 32, capped at 250, and centred; on a 240-wide screen it is
        // 208 wide at x 16.
        session = new TextInput();
        session.label = Strings.chatLabel;
        session.width = Game.screenWidth - 32;
        if (session.width > 250)
        {
            session.width = 250;
        }
        session.height = Metrics.fontHeight + 2;
        session.x = Game.screenWidth / 2 - session.width / 2;
        session.enabled = true;
        session.setMaxLength(80);
    }

    public void sendMessage(int channel, InputReceiver socket, String text)
    {
        secondChatPacket.label = Strings.closeLabel;
        message = text;
        session.refreshChat(channel);

        // The window opens only when the input already holds text and no dialog is showing;
        // otherwise the socket is not stored.
        if (!session.getText().equals("") && Game.currentDialog == null)
        {
            this.chatSocket = socket;
            waiting = true;
        }
    }

    public void queueMessage(String text)
    {
        secondChatPacket.label = Strings.closeLabel;
        message = text;
        if (Game.currentDialog == null)
        {
            waiting = true;
            if (Game.largeUi)
                session.layoutWindow();
        }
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

                chatSocket.onInput(session.getText(), message);
                session.setText("");
                secondChatPacket.label = Strings.closeLabel;
            }
        }
    }

    public void draw(Graphics graphics)
    {
        if (waiting && GameState.state != 5 && GameState.state != 3)
        {
            WindowRenderer.drawWindow(graphics, posX, posY, width, height, -1, true);
            Fonts.normal.drawString(graphics, chatPrefix + message, session.x,
                    session.y - (Game.largeUi ? 17 : 12), 0);
            ButtonRenderer.drawButtons(graphics, chatPacket, pendingPacket, secondChatPacket);
            session.draw(graphics);
        }
    }

    @Override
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
                    secondChatPacket.label = Strings.closeLabel;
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
                    chatSocket.onCancel();
                }
                session.clear();
                break;
            default:
                break;
        }
    }

}
