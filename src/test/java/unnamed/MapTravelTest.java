package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Test;

import standin.StandInServer;

/** Map travel: the route search over LinkScheduler's links and a travel against the stand-in. */
public class MapTravelTest {
    private StandInServer server;
    private AppState session;

    @After
    public void stop() throws Exception {
        // Travel state is static, so it is reset after every test, including the route test that
        // starts no session.
        MapController.resetState();
        if (session != null) {
            session.handler = null;
            session.stop();
        }
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void routeHasTheFewestHopsAndNoneWhereNoLinkJoins() {
        MobSkin.player().race = 0;
        // A new loader is started for each test run, so links from an earlier test are not reused.
        PathFinder.loader = new LinkScheduler();
        PathFinder.loader.start();

        // home 21 -> village 0 (the race's own link) -> 1 -> 2, each hop leaving where the last arrived
        MenuList route = PathFinder.findPath(21, 2);
        assertEquals(3, route.size());
        int at = 21;
        for (int i = 0; i < route.size(); i++) {
            LinkTable.Link hop = (LinkTable.Link) route.elementAt(i);
            assertEquals(at, hop.fromMap);
            at = hop.toMap;
        }
        assertEquals(2, at);
        // the ship's NPC goes straight to Xayda's station instead of over Namek's
        MenuList ship = PathFinder.findPath(24, 26);
        assertEquals(1, ship.size());
        assertEquals(1, ((LinkTable.Link) ship.elementAt(0)).kind);
        // The same map gives an empty route, not null; null means no route at all.
        assertEquals(0, PathFinder.findPath(5, 5).size());
        // another race's home, and Cold before the task passes 30: no link joins them
        assertNull(PathFinder.findPath(21, 23));
        assertNull(PathFinder.findPath(21, 109));
    }

    @Test
    public void travelAgainstTheStandInEndsOnTheChosenMapAndASecondOpenMenuStops() throws Exception {
        server = new StandInServer(0).start();
        session = Headless.enterGame(server, new MessageHandler());
        WorldTest.await(() -> DeviceInfo.mapId == 21 && GameScreen.groundItems.size() == 1);

        // at home with auto switch on, the ground item of template 74 is picked up
        MapController.collectOnHomeMaps = true;
        MapController.updateMapState();
        WorldTest.await(() -> MobSkin.player().bag[2] != null && MobSkin.player().bag[2].template.id == 74);
        MapController.collectOnHomeMaps = false;

        // the map entry of the travel menu, three hops away: each hop asked for, each arrival waited
        MapController.getInstance().onMessage(2, Integer.valueOf(2));
        // Travel only advances when updateMapState runs, so the wait keeps calling it.
        WorldTest.await(() -> {
            MapController.updateMapState();
            return !MapController.isTravelling();
        });
        assertEquals(2, DeviceInfo.mapId);

        MapController.travelTo(47);
        assertTrue(MapController.isTravelling());
        // Opening the menu while a travel runs ends that travel.
        MapController.openMenu();
        assertFalse(MapController.isTravelling());
    }

    @Test
    public void theCapsuleHotkeyWithNoTravelListsTheDestinationsAndTheChoiceIsTheHop() throws Exception {
        server = new StandInServer(0).start();
        session = Headless.enterGame(server, new MessageHandler());
        WorldTest.await(() -> DeviceInfo.mapId == 21 && MobSkin.player().bag.length > 1 && MobSkin.player().bag[1] != null);
        // Cleared first, so that the await can only be satisfied by the capsule's own menu.
        MenuState.menuOpen = false;
        new CommandDispatcher(1, "useCapsule").onMessage(1, null);
        WorldTest.await(() -> MenuState.menuOpen);
        // home, village and station: down twice and fire take the station, map 24
        for (int key : new int[] {8, 8, 5}) {
            // Key 8 is down and key 5 is fire, one press per update.
            main.GameStarter.flags[key] = true;
            main.GameStarter.menu.update();
        }
        WorldTest.await(() -> DeviceInfo.mapId == 24);
    }

    @Test
    public void aLongTravelUsesTheCapsuleAndTakesItsDestination() throws Exception {
        server = new StandInServer(0).start();
        session = Headless.enterGame(server, new MessageHandler());
        WorldTest.await(() -> DeviceInfo.mapId == 21 && MobSkin.player().bag[1] != null);
        main.GameStarter.chat = ChatController.getInstance();

        // home 21 to Namek 3 is 13 hops on foot: capsule 193 is used and its station 24 is the first hop
        MapController.travelTo(10);
        WorldTest.await(() -> {
            MapController.updateMapState();
            return !MapController.isTravelling();
        });
        assertEquals(10, DeviceInfo.mapId);
        assertEquals(1, MobSkin.player().bag[1].quantity);
    }
}
