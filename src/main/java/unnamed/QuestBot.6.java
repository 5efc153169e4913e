package unnamed;

public class QuestBot implements BotCallback, Drawable {
   public boolean active;
   public String difficulty;
   public String lastReply;
   public boolean autoTaskAccepted;
   public boolean nhatVang;
   public boolean dungeonDone;
   public boolean killMonsterTask;
   public boolean chooseGodType;
   public int mapTrainId;
   public String actionLabel;
   public int zone = 5;

   public void showMenu() {
      MenuList menu = new MenuList();
      String mapName = "Map mặc định";
      // A mapTrainId of -1 means no saved map, so the level-based default is shown instead.
      int mapIndex = this.mapTrainId != -1 ? this.mapTrainId : this.getLevelCode();
      // An index outside labels, or a null label, keeps the default map name.
      if (mapIndex >= 0 && mapIndex < DeviceInfo.labels.length && DeviceInfo.labels[mapIndex] != null) {
         mapName = DeviceInfo.labels[mapIndex];
      }

      String autoLabel = this.active ? "Bật" : "Tắt";
      menu.addElement(new MenuItem("Auto Bò Mộng\n" + autoLabel, this, 1, null));
      menu.addElement(new MenuItem("Độ khó\n" + this.difficulty, this, 2, null));
      menu.addElement(new MenuItem((this.nhatVang ? "Bỏ" : "Nhận") + " NV nhặt vàng", this, 3, null));
      menu.addElement(new MenuItem((this.dungeonDone ? "Bỏ" : "Nhận") + " NV pem người", this, 5, null));
      menu.addElement(new MenuItem((this.killMonsterTask ? "Bỏ" : "Nhận") + " NV pem quái", this, 6, null));
      menu.addElement(
         new MenuItem("Loại lụm vàng\n" + (this.chooseGodType ? "Tự pem" : "Train quái"), this, 8, null)
      );
      menu.addElement(new MenuItem("Map up vàng\n" + mapName, this, 9, null));
      menu.addElement(new MenuItem("Chọn khu\nKhu " + this.zone, this, 10, null));
      menu.addElement(new MenuItem("Lưu cài đặt", this, 7, null));
      main.MenuCanvas.menuBar.open(menu);
   }

   // Default gold-farming map id, chosen by character level (and gold at high levels).
   private int getLevelCode() {
      short level = GameSession.getPlayer().stats.level;
      long gold = GameSession.getPlayer().gold;
      if (level < 22) {
         return 10;
      } else {
         // Levels 22–23 give 68, 24–25 give 77, and other levels 24 and up give 80, or 155 once
         // level reaches 33 and gold is at least 60,000,000,000. For example, level 30 gives 80.
         return level != 22 && level != 23 ? (level <= 25 ? 77 : (level >= 33 && gold >= 60000000000L ? 155 : 80)) : 68;
      }
   }

   public void loadSettings() {
      // Only a stored value of exactly 1 counts as enabled.
      this.nhatVang = Settings.getInt("nextnvVang") == 1;
      this.dungeonDone = Settings.getInt("nextnvNguoi") == 1;
      this.killMonsterTask = Settings.getInt("nextnvQuai") == 1;
      this.chooseGodType = Settings.getInt("ChooseTypeGod") == 1;
      String s = Settings.getString("level");
      if (s != null && !s.isEmpty()) {
         this.difficulty = s;
      } else {
         this.difficulty = "siêu khó";
      }

      this.mapTrainId = Settings.getInt("IdMapTrainVang");
      // A stored 0 is treated as unset and mapped to -1.
      if (this.mapTrainId == 0) {
         this.mapTrainId = -1;
      }

      int i = Settings.getInt("selectedZone");
      // Saved zones outside 2–14 fall back to zone 5.
      if (i >= 2 && i <= 14) {
         this.zone = i;
      } else {
         this.zone = 5;
      }
   }

}
