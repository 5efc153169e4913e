package unnamed;

/**
 * The boss kinds among the zone's mobs (Registry.entries).
 */
public final class Bosses {
    public static BigBoss bigBoss() {
        return (BigBoss) first(BigBoss.class);
    }

    public static SpriteEffect getTarget() {
        return (SpriteEffect) first(SpriteEffect.class);
    }

    public static EffectPlayer getOther() {
        return (EffectPlayer) first(EffectPlayer.class);
    }

    /** Reads a mob of the server: byte kind (0 plain, 1 big boss, 2 and 3 the other boss kinds),
     * short template, int hp, int max hp, short x, short y. */
    public static BitStepDecoder read(java.io.DataInputStream in) throws java.io.IOException {
        // Every field is read before the kind is looked at, so the stream always ends at the next
        // mob whatever the kind.
        byte kind = in.readByte();
        short template = in.readShort();
        int hp = in.readInt();
        int maxHp = in.readInt();
        short x = in.readShort();
        short y = in.readShort();
        BitStepDecoder mob;
        if (kind == 1) {
            return new BigBoss(template, hp, maxHp, x, y);
        } else if (kind == 2) {
            // Kinds 2 and 3 are placed 20 left of the sent x and built with zero stats; the sent
            // template and HP are set on them below.
            mob = new SpriteEffect(template, (short) (x - 20), y, 0, 0, 0);
        } else if (kind == 3) {
            mob = new EffectPlayer(template, (short) (x - 20), y, 0, 0, 0);
        } else {
            // Kind 0 and any unknown kind give a plain mob.
            return new BitStepDecoder(template, hp, maxHp, x, y);
        }
        mob.templateId = template;
        mob.hp = hp;
        mob.maxHp = maxHp;
        return mob;
    }

    /**
     * Returns the first mob in list order that is of the class or a subclass of it, or null when
     * there is none.
     */
    private static Object first(Class kind) {
        for (int i = 0; i < Registry.entries.size(); i++) {
            if (kind.isInstance(Registry.entries.elementAt(i))) {
                return Registry.entries.elementAt(i);
            }
        }
        return null;
    }
}
