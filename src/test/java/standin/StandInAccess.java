package standin;

/** The tests' access to the stand-in's world: frames of its making to a player's client, and the player's place. */
public final class StandInAccess {
    public static void send(StandInServer server, int playerId, int opcode, Object... fields) {
        // Every helper holds server.world's monitor while it reads or changes the world.
        synchronized (server.world) {
            server.world.inGame.get(playerId).client.send(opcode, fields);
        }
    }

    public static int[] place(StandInServer server, int playerId) {
        synchronized (server.world) {
            World.InGame hero = server.world.inGame.get(playerId);
            // A new array, so the numbers stay as they were when read.
            return new int[] {hero.x, hero.y};
        }
    }

    /** The quest's day stays today's, so a test's daily tasks are not given again after midnight. */
    public static void stopTheDay(StandInServer server) {
        synchronized (server.world) {
            // The clock is fixed at the moment of this call, so not only the date but the time
            // itself stops moving.
            server.world.clock = java.time.Clock.fixed(java.time.Instant.now(), java.time.ZoneId.systemDefault());
        }
    }

    /** The player goes to the first zone of the map, at x on its ground: the map's frames follow. */
    public static void putOnMap(StandInServer server, int playerId, int mapId, int x) {
        synchronized (server.world) {
            World.InGame hero = server.world.inGame.get(playerId);
            hero.map = server.world.maps.get(mapId);
            // The player always lands in zone 0, standing on the map's ground whatever y he had
            // before.
            hero.zone = 0;
            hero.x = x;
            hero.y = hero.map.ground();
            // Sent under the lock and after the place is set, so the frames carry the new map.
            server.world.sendMap(hero);
        }
    }

    /** The beans given to the clan's bean request of that id (-1: no such request). */
    public static int beansGiven(StandInServer server, int requestId) {
        synchronized (server.world) {
            for (World.BeanRequest request : server.world.beanRequests) {
                if (request.id == requestId) {
                    return request.given;
                }
            }
            return -1;
        }
    }

    /** The player's equipment (place 0) or bag (place 1): per slot the template and quantity, null where empty. */
    public static int[][] items(StandInServer server, int playerId, int place) {
        synchronized (server.world) {
            World.InGame hero = server.world.inGame.get(playerId);
            int[][] items = place == 0 ? hero.slots : hero.bag;
            int[][] copy = new int[items.length][];
            for (int i = 0; i < items.length; i++) {
                // Each row is cloned, so the test can change nothing in the world outside the
                // lock.
                copy[i] = items[i] == null ? null : items[i].clone();
            }
            return copy;
        }
    }
}
