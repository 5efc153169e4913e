package unnamed;

public class QuestBot implements BotCallback, Drawable {

    public boolean mapLoaded;
    public String lastReply;
    public boolean autoTaskAccepted;
    public String lastReply2;
    /**
     * Starts at -1, the same value the mob table uses when an entry has no template id.
     */
    public int mapTrainId;
    /**
     * Set only in the constructor, but public, so other code can replace it.
     */
    public String ACCEPT_ACTION;
    /**
     * Both counters are reset to zero in the constructor, which is also the Java default for int
     * fields.
     */
    public int completedCount;
    public int cancelledCount;

    /**
     * In the mob table, each entry's third argument equals its position in the array, 0 to 94.
     * Several template ids appear more than once (6, 10, 19, 29, 33, 37, 67, 71, 155, 166), so an
     * id alone can match more than one entry.
     */
    public QuestBot() {
        completedCount = 0;
        cancelledCount = 0;
        ACCEPT_ACTION = "nhận nv";
        mapTrainId = -1;
        // quest mobs: display name, mob template id (-1 when none), index
        maxHeight = new PlanItem[]{
            new PlanItem("Mộc nhân", 14, 0),
            new PlanItem("Khủng long", 1, 1),
            new PlanItem("Lợn lòi", 8, 2),
            new PlanItem("Quỷ đất", 15, 3),
            new PlanItem("Khủng long mẹ", 2, 4),
            new PlanItem("Lợn lòi mẹ", 9, 5),
            new PlanItem("Quỷ đất mẹ", 16, 6),
            new PlanItem("Thằn lằn bay", 3, 7),
            new PlanItem("Phi long", 11, 8),
            new PlanItem("Quỷ bay", 17, 9),
            new PlanItem("Thằn lằn mẹ", 4, 10),
            new PlanItem("Phi long mẹ", 12, 11),
            new PlanItem("Quỷ bay mẹ", 18, 12),
            new PlanItem("Ốc mượn hồn", 29, 13),
            new PlanItem("Ốc sên", 33, 14),
            new PlanItem("Heo Xayda mẹ", 37, 15),
            new PlanItem("Heo rừng", 28, 16),
            new PlanItem("Heo da xanh", 32, 17),
            new PlanItem("Heo Xayda", 36, 18),
            new PlanItem("Heo rừng mẹ", 6, 19),
            new PlanItem("Heo xanh mẹ", 10, 20),
            new PlanItem("Alien", 19, 21),
            new PlanItem("Bulon", 30, 22),
            new PlanItem("Ukulele", 34, 23),
            new PlanItem("Quỷ mập", 38, 24),
            new PlanItem("Tambourine", 6, 25),
            new PlanItem("Drum", 10, 26),
            new PlanItem("Akkuman", 19, 27),
            new PlanItem("Thằn lằn bay 2", -1, 28),
            new PlanItem("Phi long 2", -1, 29),
            new PlanItem("Quỷ bay 2", -1, 30),
            new PlanItem("Không tặc", 29, 31),
            new PlanItem("Quỷ đầu to", 33, 32),
            new PlanItem("Quỷ địa ngục", 37, 33),
            new PlanItem("Lính độc nhãn", -1, 34),
            new PlanItem("Lính độc nhãn", -1, 35),
            new PlanItem("Sói xám", -1, 36),
            new PlanItem("Robot bay", -1,37),
            new PlanItem("Robot thép", -1, 38),
            new PlanItem("Nappa", 68, 39),
            new PlanItem("Soldier", 70, 40),
            new PlanItem("Appule", 71, 41),
            new PlanItem("Raspberry", 71, 42),
            new PlanItem("Thằn lằn xanh", 72, 43),
            new PlanItem("Quỷ đầu nhọn", 64, 44),
            new PlanItem("Quỷ đầu vàng", 63, 45),
            new PlanItem("Quỷ da tím", 66, 46),
            new PlanItem("Quỷ già", 67, 47),
            new PlanItem("Cá sấu", 73, 48),
            new PlanItem("Dơi da xanh", 67,49),
            new PlanItem("Quỷ chim", 81, 50),
            new PlanItem("Lính đầu trọc", 74, 51),
            new PlanItem("Lính tai dài", 76, 52),
            new PlanItem("Lính vũ trụ", 77, 53),
            new PlanItem("Khỉ lông đen", 82, 54),
            new PlanItem("Khỉ giáp sắt", 83, 55),
            new PlanItem("Khỉ lông đỏ", 79, 56),
            new PlanItem("Khỉ lông vàng", 80, 57),
            new PlanItem("Xên con cấp 1", 92, 58),
            new PlanItem("Xên con cấp 2", 93, 59),
            new PlanItem("Xên con cấp 3", 94, 60),
            new PlanItem("Xên con cấp 4", 96, 61),
            new PlanItem("Xên con cấp 5", 97, 62),
            new PlanItem("Xên con cấp 6", 98, 63),
            new PlanItem("Xên con cấp 7", 99, 64),
            new PlanItem("Xên con cấp 8", 100, 65),
            new PlanItem("Tai tím", 106, 66),
            new PlanItem("Abo", 107, 67),
            new PlanItem("Kado", 109, 68),
            new PlanItem("Da xanh", 110, 69),
            new PlanItem("Hirudegarn", -1, 70),
            new PlanItem("Vua Bạch Tuộc", -1, 71),
            new PlanItem("Rôbốt bảo vệ", -1, 72),
            new PlanItem("Kawazu", -1, 73),
            new PlanItem("Kinkarn", -1, 74),
            new PlanItem("Arbee", -1, 75),
            new PlanItem("Cỗ máy hủy diệt", -1, 76),
            new PlanItem("Gấu tướng cướp", -1,77),
            new PlanItem("Khỉ lông xanh", 155,78),
            new PlanItem("Taburine Đỏ", 155,79),
            new PlanItem("Cabira", -1,80),
            new PlanItem("Tobi", -1,81),
            new PlanItem("Voi Chín Ngà",-1,82),
            new PlanItem("Gà Chín Cựa",-1,83),
            new PlanItem("Ngựa Chín Lmao",-1,84),
            new PlanItem("Piano", -1,85),
            new PlanItem("Ếch mặt đỏ" ,166,86),
            new PlanItem("Jinai", 166,87),
            new PlanItem("Quỷ đỏ", -1,88),
            new PlanItem("Quỷ xanh", -1,89),
            new PlanItem("Quỷ xanh lá",-1,90),
            new PlanItem("Quỷ vàng",-1,91),
            new PlanItem("Godzilla",-1,92),
            new PlanItem("Kong",-1,93),
            new PlanItem("Máy đo sức mạnh",42,94)
        };
        mapLoaded = true;
        // The two reply texts are set before initialize() runs, so they are ready for any check
        // made there.
        lastReply = "thời gian nhận nhiệm vụ";
        lastReply2 = "đã hết nhiệm vụ cho hôm nay, hãy chờ đến ngày mai";
        // Runs last, so it sees the full mob table and both reply strings, with mapLoaded already
        // true. Moving it higher would let it read unset fields.
        initialize();
    }

}
