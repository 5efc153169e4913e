package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's small world: accounts and their characters. Each request moves it, and
 * each answer is computed from it.
 */
final class World {
    /** A character of an account. */
    static final class Player {
        final int id;
        final String name;
        final int race;
        final int level;

        Player(int id, String name, int race, int level) {
            this.id = id;
            this.name = name;
            this.race = race;
            this.level = level;
        }
    }

    static final class Account {
        final String user;
        final String pass;
        final List<Player> players = new ArrayList<>();

        Account(String user, String pass) {
            this.user = user;
            this.pass = pass;
        }
    }

    final List<Account> accounts = new ArrayList<>();
    // world state added for issue 5 (world, play)
    // world state added for issue 6 (popups and panels)
    // world state added for issue 7 (effects)
    // world state added for issue 8 (map travel)
    // world state added for issue 9 (boss finder, commands)
    // world state added for issue 10 (beans, pick-up, auto items, sets)
    // world state added for issue 11 (daily quest)
    private int nextId = 1;

    World() {
        Account hero = account("hero", "123");
        hero.players.add(new Player(nextId++, "Kakarot", 0, 12));
        hero.players.add(new Player(nextId++, "Piccolo", 1, 9));
    }

    private Account account(String user, String pass) {
        Account account = new Account(user, pass);
        this.accounts.add(account);
        return account;
    }

    private Account find(String user) {
        for (Account account : this.accounts) {
            if (account.user.equals(user)) {
                return account;
            }
        }
        return null;
    }

    void handle(StandInServer.Client client, byte opcode, DataInputStream in) throws IOException {
        switch (opcode) {
            case -101:
                login(client, in.readUTF(), in.readUTF(), in.readUTF(), in.readByte());
                break;
            // requests added for issue 4 (start, log in)
            // requests added for issue 5 (world, play)
            // requests added for issue 6 (popups and panels)
            // requests added for issue 7 (effects)
            // requests added for issue 8 (map travel)
            // requests added for issue 9 (boss finder, commands)
            // requests added for issue 10 (beans, pick-up, auto items, sets)
            // requests added for issue 11 (daily quest)
            default:
                break;
        }
    }

    void leave(StandInServer.Client client) {
    }

    /** An empty user gets a new account, handed out by -101; a known user and pass get the character list. */
    private void login(StandInServer.Client client, String user, String pass, String version, byte mode) {
        if (user.isEmpty()) {
            Account guest = account("guest" + this.nextId, "");
            guest.players.add(new Player(this.nextId++, "Guest" + guest.players.size(), 0, 1));
            client.send(-101, guest.user);
            return;
        }
        Account account = find(user);
        if (account == null || !account.pass.equals(pass)) {
            client.send(-126, (byte) 0, "Sai tài khoản hoặc mật khẩu");
            return;
        }
        List<Object> list = new ArrayList<>();
        list.add((byte) account.players.size());
        for (Player player : account.players) {
            // id, name, the art's head, body and leg parts by race, level
            list.add(player.id);
            list.add(player.name);
            list.add((short) player.race);
            list.add((short) (3 + player.race));
            list.add((short) (6 + player.race));
            list.add((byte) player.level);
        }
        client.send(11, list.toArray());
        client.send(93, "Xin chào " + user + " (" + account.players.size() + " nhân vật)");
    }
}
