/*
 * Stands up MicroEmulator's J2SE device without a window, so that classes loading images, fonts
 * and record stores work in tests, and logs a session into StandInServer through the program's own
 * login. install supplies an EmulatorContext that serves the display, a J2SE font manager and
 * class-path resources, and a MicroEmulator proxy that answers only getRecordStoreManager.
 * enterGame calls install, stores the account, connects, then waits through the character menu
 * until GameScreen is current.
 */
package unnamed;

import java.io.InputStream;
import java.lang.reflect.Proxy;

import main.GameStarter;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.util.MemoryRecordStoreManager;

import standin.StandInServer;

/** MicroEmulator's J2SE device without a window: images and fonts for the classes the tests drive. */
final class Headless {
    static void install() {
        System.setProperty("java.awt.headless", "true");
        // The context is made before the display whose constructor takes it, so the display is
        // handed back through this one-slot array.
        final DeviceDisplay[] display = new DeviceDisplay[1];
        final FontManager fonts = new J2SEFontManager();
        EmulatorContext context = new EmulatorContext() {
            public DisplayComponent getDisplayComponent() {
                return null;
            }

            public InputMethod getDeviceInputMethod() {
                return null;
            }

            public DeviceDisplay getDeviceDisplay() {
                return display[0];
            }

            public FontManager getDeviceFontManager() {
                return fonts;
            }

            public InputStream getResourceAsStream(String name) {
                return Headless.class.getResourceAsStream(name);
            }

            public boolean platformRequest(String url) {
                return false;
            }
        };
        display[0] = new J2SEDeviceDisplay(context);
        J2SEDevice device = new J2SEDevice();
        device.init(context);
        DeviceFactory.setDevice(device);
        // record stores in memory, for DataStore
        final MemoryRecordStoreManager store = new MemoryRecordStoreManager();
        // The proxy returns the in-memory store for getRecordStoreManager and null for every other
        // method.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(Headless.class.getClassLoader(),
                new Class[] {MicroEmulator.class}, (proxy, method, args) -> method.getName().equals("getRecordStoreManager") ? store : null));
    }

    /** The program's own way in: the stored account logs in on connect, then its first character enters the game. */
    static AppState enterGame(StandInServer server, SettingsListener handler) throws Exception {
        install();
        GameStarter.screenWidth = 240;
        GameStarter.screenHeight = 320;
        // Stored before connect, so the login that runs on connect uses this account.
        DataStore.saveString("acc", "hero");
        DataStore.saveString("pass", "123");
        AppState session = AppState.connect("127.0.0.1", server.port(), handler, true);
        WorldTest.await(() -> GameStarter.screen instanceof MainMenu);
        // Enters with the first character in MainMenu's list.
        ChatService.getInstance().selectCharacter(MainMenu.frames[0].charId);
        WorldTest.await(() -> GameStarter.screen == GameScreen.instance());
        return session;
    }
}
