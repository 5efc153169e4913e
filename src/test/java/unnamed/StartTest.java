package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import main.GameMidlet;
import main.GameStarter;

import org.junit.Test;

import standin.StandInServer;

/** Start and log in: the texts of the setting, the character choice, entering the game. */
public class StartTest {
    @Test
    public void theLanguageSettingChoosesTheTexts() {
        // The Language property "en" selects the English table.
        System.setProperty("Language", "en");
        GameMidlet.loadTexts();
        assertEquals("level", StringTable.levelLabel);
        // Cleared, the default table is loaded again, so later tests see the default texts.
        System.clearProperty("Language");
        GameMidlet.loadTexts();
        assertEquals("C\u1ea5p", StringTable.levelLabel);
    }

    @Test
    public void aNewPlayerGetsAnAccountChoosesACharacterAndEntersTheGame() throws Exception {
        Headless.install();
        GameStarter.screenWidth = 240;
        GameStarter.screenHeight = 320;
        StandInServer server = new StandInServer(0).start();
        // connected, the handler logs in; with no stored account the server hands one out (-101)
        // and the client logs in with it: the server answers with its characters
        AppState session = AppState.connect("127.0.0.1", server.port(), new MessageHandler(), true);
        try {
            WorldTest.await(() -> GameStarter.screen instanceof MainMenu);
            // A new player holds exactly one character, the one on the account it was handed.
            assertEquals(1, MainMenu.frames.length);
            assertTrue(MainMenu.frames[0].name.startsWith("Guest"));
            // "Vào game" asks to enter with the focused character
            ((MainMenu) GameStarter.screen).onMessage(1, null);
            WorldTest.await(() -> GameStarter.screen == GameScreen.instance());
            assertEquals(MainMenu.frames[0].charId, MobSkin.player().id);
            assertTrue(GameSession.sessionActive);
        } finally {
            // Stopped in finally, so the server closes even when an await fails.
            session.handler = null;
            session.stop();
            server.close();
        }
    }
}
