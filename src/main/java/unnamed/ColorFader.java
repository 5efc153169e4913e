/*
 * Holds the state of one small coloured particle and paints single 1x2 pixel marks, but most of
 * the code is a static dispatcher that decodes server messages. handleMessage switches on
 * ByteMarker.opcode and reads each payload field in wire order from marker.data(). It writes the
 * results into shared game state reached through MobSkin.player(), Registry, ChatService,
 * GameStarter, Bosses and similar singletons. The mesh and shape helpers at the end read from
 * marker.stream() instead. Each read consumes bytes, so the order of reads inside a case must
 * match the sender exactly. Exceptions are swallowed, so a malformed message leaves whatever state
 * was written before the failure.
 */
package unnamed;

import java.io.IOException;
import main.GameMidlet;

public class ColorFader {
	/**
	 * Set from the constructor's x parameter, which is separate from startX.
	 */
	int sourceX;
	int  anchorY;
	int angle;
	/**
	 * Fixed at 1 by the main constructor and left at 0 by the no-argument constructor.
	 */
	float gravity;
	int ticks = 0;
	int startX;
	int offsetX;
	int speed;
	int offsetY;
	/**
	 * Default red is overwritten by the main constructor's color argument.
	 */
	int color = 0xFF0000;
	/**
	 * Two-slot position history; the main constructor fills both slots with the start point.
	 */
	int[] trailX;
	int[] trailY;
	/**
	 * Stamped with the wall-clock time at construction, so any elapsed time is measured from
	 * creation.
	 */
	long lastTime = 0;
	long durationMs = 150;
	/**
	 * Starts true for every instance, including ones built with the no-argument constructor.
	 */
	boolean running = true;
	
	int startY;
   int baseOffset;
   int playerCount;
	int state;
	/**
	 * The two coordinate pairs are stored separately: startX/startY seed the trail and position,
	 * while x/y go to sourceX/anchorY.
	 */
	public  ColorFader(int startX, int startY, int angle, int speed, int color, int x, int y  ) {
		// Both arrays are allocated before the loop below writes into them.
		trailX = new int[2];
		trailY = new int[2];
		this.startY = startY;
		this.startX = startX;
		gravity = 1;
		this.angle = angle;
		this.speed = speed;
		this.sourceX = x;
		// Position is read once here, so later changes to the burst origin do not move this fader.
		this.anchorY = y;
		
		lastTime = System.currentTimeMillis();
		// Both slots start identical, each holding startX and startY.
		for (int i = 0; i < 2; i++) {
			trailX[i] = startX;
			trailY[i] = startY;
		}
		this.color = color;
	
	}
	/**
	 * Static, so it uses no instance fields; it leaves the graphics colour set to color after
	 * returning.
	 */
	public static void draw(ScaledGraphics graphics, int x, int y, int color) {
		graphics.setColor(color);
		graphics.fillRect(x, y, 1, 2);
	}

	/**
	 * Leaves trailX and trailY null.
	 */
	public ColorFader() {
		
	}

   /**
    * Each case reads its fields in order and then returns. Unknown opcodes fall to default and are
    * ignored. The outer catch drops any exception silently, whether from a short stream or from a
    * missing character or mob. It does not roll back anything already applied.
    */
   public static void handleMessage(ByteMarker marker) {
      try {
         // Logged for every opcode before dispatch, including ones that are then ignored.
         Log.log("readMessage trong Controller2:" + marker.opcode);
         switch (marker.opcode) {
            // Adds or removes effects on a character. This case has its own catch, which prints
            // the stack trace instead of failing silently.
            case -128: {
               try {
                  byte action = marker.data().readByte();
                  int charId;
                  MobSkin character;
                  // The local player's id selects the player object; any other id goes through
                  // Registry.find, which may yield null.
                  if ((charId = marker.data().readInt()) == MobSkin.player().id) {
                     character = MobSkin.player();
                  } else {
                     character = Registry.find(charId);
                  }

                  if (action == 0) {
                     // All five fields are consumed before the null check, so an unknown character
                     // simply drops the effect.
                     short id = marker.data().readShort();
                     byte flag = marker.data().readByte();
                     byte level = marker.data().readByte();
                     short data = marker.data().readShort();
                     byte ctrl = marker.data().readByte();
                     if (character != null) {
                        character.addEffect(new ShapeEntry(id, character, flag, level, data, ctrl));
                     }

                     return;
                  }

                  // Action 1 carries one short that is passed to removeEffect with 0 as the first
                  // argument.
                  if (action == 1) {
                     short value = marker.data().readShort();
                     if (character != null) {
                        character.removeEffect(0, value);
                     }

                     return;
                  }

                  // Action 2 carries no further payload. Actions other than 0, 1 and 2 leave the
                  // rest of the message unread.
                  if (action == 2) {
                     if (character != null) {
                        character.removeEffect(-1, 0);
                     }

                     return;
                  }

                  return;
               } catch (Exception e) {
                  e.printStackTrace();
                  return;
               }
            }
            case -127:
               // Delegates to the mesh reader, which reads from marker.stream() rather than
               // marker.data().
               readShapeEntry(marker);
               return;
            case -126: {
               // Type 1 skips one byte and then reads a title and a text; type 0 reads a single
               // alert string; any other type reads nothing more.
               byte turnType = marker.data().readByte();
               Log.log("type quay= " + turnType);
               if (turnType == 1) {
                  marker.data().readByte();
                  String title = marker.data().readUTF();
                  String text = marker.data().readUTF();
                  Registry.world().showMessage(title, text);
               }

               if (turnType == 0) {
                  Registry.world().showAlert(marker.data().readUTF());
                  return;
               }

               return;
            }
            case -125: {
               // The dialog is hidden before the option menu opens.
               Dialog.getInstance().visible = false;
               String title = marker.data().readUTF();
               Log.log("titile= " + title);
               byte count = marker.data().readByte();
               // open is called with the count and title before any option labels are written.
               OptionMenu.getInstance().open(count, title);

               for (int i = 0; i < count; i++) {
                  OptionMenu.getInstance().options[i].label = marker.data().readUTF();
                  byte type;
                  // The wire type maps onto the menu kind with the first two swapped: 0 gives kind
                  // 1, 1 gives kind 0, and 2 stays 2. Any other byte leaves the option's kind
                  // unchanged.
                  if ((type = marker.data().readByte()) == 0) {
                     OptionMenu.getInstance().options[i].setKind(1);
                  }

                  if (type == 1) {
                     OptionMenu.getInstance().options[i].setKind(0);
                  }

                  if (type == 2) {
                     OptionMenu.getInstance().options[i].setKind(2);
                  }
               }

               return;
            }
            case -124: {
               // targetKind 0 addresses characters and targetKind 1 addresses mobs. In both
               // branches effectType 1 applies an effect and any other value clears it.
               byte effectType = marker.data().readByte();
               byte targetKind;
               if ((targetKind = marker.data().readByte()) == 0) {
                  // With effectType 2 an extra character id comes before the skill id, and that
                  // character's holding is cleared first.
                  if (effectType == 2) {
                     int targetId;
                     if ((targetId = marker.data().readInt()) == MobSkin.player().id) {
                        MobSkin.player().clearHolding();
                     } else if (Registry.find(targetId) != null) {
                        Registry.find(targetId).clearHolding();
                     }
                  }

                  // Read unsigned, so skill ids run from 0 to 255.
                  int skillId = marker.data().readUnsignedByte();
                  int playerId = marker.data().readInt();
                  Log.log("playerID= " + playerId + " skillID= " + skillId);
                  // Skill 32 with effectType 1 carries a caster id. Three outcomes are possible:
                  // the player is held by the caster; another character is held by another caster;
                  // or the player holds another character. Any other effectType resets the
                  // target's skill.
                  if (skillId == 32) {
                     if (effectType == 1) {
                        int casterId = marker.data().readInt();
                        if (playerId == MobSkin.player().id) {
                           MobSkin.player().skillEffect = skillId;
                           Registry.find(casterId).setHolding(MobSkin.player());
                        } else if (Registry.find(playerId) != null && casterId != MobSkin.player().id) {
                           Registry.find(playerId).skillEffect = skillId;
                           Registry.find(casterId).setHolding(Registry.find(playerId));
                        } else if (Registry.find(playerId) != null && casterId == MobSkin.player().id) {
                           Registry.find(playerId).skillEffect = skillId;
                           MobSkin.player().setHolding(Registry.find(playerId));
                        }
                     } else if (playerId == MobSkin.player().id) {
                        MobSkin.player().resetSkill();
                     } else if (Registry.find(playerId) != null) {
                        Registry.find(playerId).resetSkill();
                     }
                  }

                  // Skills 33, 39, 40 and 41 follow the same pattern: effectType 1 sets one
                  // boolean on the player or on a known character, and anything else calls the
                  // matching clear method.
                  if (skillId == 33) {
                     if (effectType == 1) {
                        if (playerId == MobSkin.player().id) {
                           MobSkin.player().flag = true;
                        } else if (Registry.find(playerId) != null) {
                           Registry.find(playerId).flag = true;
                        }
                     } else if (playerId == MobSkin.player().id) {
                        MobSkin.player().clearFlag();
                     } else if (Registry.find(playerId) != null) {
                        Registry.find(playerId).clearFlag();
                     }
                  }

                  if (skillId == 39) {
                     if (effectType == 1) {
                        if (playerId == MobSkin.player().id) {
                           MobSkin.player().stun = true;
                        } else if (Registry.find(playerId) != null) {
                           Registry.find(playerId).stun = true;
                        }
                     } else if (playerId == MobSkin.player().id) {
                        MobSkin.player().clearStun();
                     } else if (Registry.find(playerId) != null) {
                        Registry.find(playerId).clearStun();
                     }
                  }

                  if (skillId == 40) {
                     if (effectType == 1) {
                        if (playerId == MobSkin.player().id) {
                           MobSkin.player().silence = true;
                        } else if (Registry.find(playerId) != null) {
                           Registry.find(playerId).silence = true;
                        }
                     } else if (playerId == MobSkin.player().id) {
                        MobSkin.player().clearSilence();
                     } else if (Registry.find(playerId) != null) {
                        Registry.find(playerId).clearSilence();
                     }
                  }

                  if (skillId == 41) {
                     if (effectType == 1) {
                        if (playerId == MobSkin.player().id) {
                           MobSkin.player().blind = true;
                        } else if (Registry.find(playerId) != null) {
                           Registry.find(playerId).blind = true;
                        }
                     } else if (playerId == MobSkin.player().id) {
                        MobSkin.player().clearBlind();
                     } else if (Registry.find(playerId) != null) {
                        Registry.find(playerId).clearBlind();
                     }
                  }

                  // Skill 42 only ever touches the local player; ids of other characters are
                  // ignored.
                  if (skillId == 42) {
                     if (effectType == 1) {
                        if (playerId == MobSkin.player().id) {
                           MobSkin.player().hidden = true;
                        }
                     } else if (playerId == MobSkin.player().id) {
                        MobSkin.player().hidden = false;
                        Log.log("tra ve huy chieu 2");
                     }
                  }
               }

               // Mob ids here are a single signed byte, unlike the short mob ids used by other
               // opcodes.
               if (targetKind == 1) {
                  int skillId = marker.data().readUnsignedByte();
                  byte mobId = marker.data().readByte();
                  Log.log("modbHoldID= " + mobId + " skillID= " + skillId + "eff ID= " + effectType);
                  // The target id is only present when effectType is 1; the mob's skill is set
                  // only if the target is the player or a known character.
                  if (skillId == 32) {
                     if (effectType == 1) {
                        int targetId;
                        if ((targetId = marker.data().readInt()) == MobSkin.player().id) {
                           Registry.mobs(mobId).skill = skillId;
                           MobSkin.player().setHeldBy(Registry.mobs(mobId));
                        } else if (Registry.find(targetId) != null) {
                           Registry.mobs(mobId).skill = skillId;
                           Registry.find(targetId).setHeldBy(Registry.mobs(mobId));
                        }
                     } else {
                        Registry.mobs(mobId).clearSkill();
                     }
                  }

                  if (skillId == 40) {
                     if (effectType == 1) {
                        Registry.mobs(mobId).active = true;
                     } else {
                        Registry.mobs(mobId).deactivate();
                     }
                  }

                  // Skill 41 sets done on apply and calls finish on any other effectType.
                  if (skillId == 41) {
                     if (effectType == 1) {
                        Registry.mobs(mobId).done = true;
                        return;
                     }

                     Registry.mobs(mobId).finish();
                     return;
                  }
               }

               return;
            }
            case -123: {
               int charId;
               // The owner byte is read only when the character exists; otherwise it stays unread.
               if (Registry.find(charId = marker.data().readInt()) != null) {
                  Registry.find(charId).owner = marker.data().readByte();
                  return;
               }

               return;
            }
            case -122: {
               // The mob is looked up by a short id. The damage count is a signed byte, so at most
               // 127 damages fit, and a count above 127 on the wire reads as negative and throws.
               BitStepDecoder mob = Registry.mobs(marker.data().readShort());
               byte count = marker.data().readByte();
               mob.damages = new int[count];

               for (int i = 0; i < count; i++) {
                  mob.damages[i] = marker.data().readShort();
               }

               // Java evaluates arguments left to right, so the byte is read before the int,
               // matching wire order.
               mob.setHit(marker.data().readByte(), marker.data().readInt());
               return;
            }
            case -121:
               // The elapsed time is computed against the stored base before pausing, for example
               // time 5000 with base 3000 gives 2000.
               ChatService.pauseElapsed = GameClock.getTime() - ChatService.pauseBase;
               ChatService.getInstance().pause();
               return;
            case -120:
               // The same pattern as -121, using the resume base and the resume elapsed field.
               ChatService.resumeElapsed = GameClock.getTime() - ChatService.resumeBase;
               ChatService.getInstance().resume();
               return;
            case -119:
               MobSkin.player().hp = marker.data().readInt();
               // Death is derived from the new value, so hp 0 or below marks the player dead and
               // any positive hp clears it.
               MobSkin.isDead = MobSkin.player().hp <= 0;
               return;
            case -117:
               // items is reset on every message before count is replaced.
               Registry.world().items = 0;
               Registry.world().count = marker.data().readByte();
               // Only counts 100 and 101 trigger extra effects; any other count is just stored.
               if (Registry.world().count == 100) {
                  Registry.world().done = true;
               }

               if (Registry.world().count == 101) {
                  BitStepDecoder.g = true;
                  return;
               }

               return;
            case -116:
               // Only the exact byte 1 locks; every other value unlocks.
               Registry.locked = marker.data().readByte() == 1;
               return;
            case -115:
               // Arguments are evaluated left to right, so the wire order is one UTF string
               // followed by three shorts.
               MobSkin.player().addEntry(marker.data().readUTF(), marker.data().readShort(), marker.data().readShort(), marker.data().readShort());
               return;
            case -113: {
               // Exactly ten bytes are read regardless of message length.
               byte[] bytes = new byte[10];

               for (int i = 0; i < 10; i++) {
                  bytes[i] = marker.data().readByte();
               }

               // The same array instance is passed to all three calls in this order.
               Registry.world().setBytes(bytes);
               Registry.world().sendBytes(bytes);
               Registry.world().storeBytes(bytes);
               return;
            }
            case -111: {
               Log.log("LAY HINH");
               short count = marker.data().readShort();
               // A fresh list replaces the previous one, so images from earlier messages are
               // discarded.
               NamedImage.items = new MenuList("");

               for (int i = 0; i < count; i++) {
                  String name = marker.data().readUTF();
                  byte frameId = marker.data().readByte();
                  NamedImage.items.addElement(new NamedImage(name, frameId));
               }

               // Refresh and show run once, after every entry has been added.
               NamedImage.refresh();
               NamedImage.show();
               return;
            }
            case -110: {
               byte mode;
               if ((mode = marker.data().readByte()) == 1) {
                  // The cache key is the decimal string of the id, for example 42 becomes "42". A
                  // cache miss replies with -1 and null instead of the id.
                  int dataId = marker.data().readInt();
                  byte[] cached;
                  if ((cached = DataStore.loadData(String.valueOf(dataId))) == null) {
                     ChatService.getInstance().sendCachedData((byte) 1, -1, null);
                  } else {
                     ChatService.getInstance().sendCachedData((byte) 1, dataId, cached);
                  }
               }

               if (mode == 0) {
                  int dataId = marker.data().readInt();
                  short length;
                  // The length is a signed short, so a payload can be at most 32767 bytes.
                  byte[] bytes = new byte[length = marker.data().readShort()];
                  marker.data().read(bytes, 0, length);
                  DataStore.saveData(String.valueOf(dataId), bytes);
                  return;
               }

               return;
            }
            case -106: {
               short nodeId = marker.data().readShort();
               short position = marker.data().readShort();
               // An existing node is moved in place; an unknown id creates a node and appends it
               // to MobSkin.nodes.
               if (Node.exists(nodeId)) {
                  Node.get(nodeId).move(position, false);
                  return;
               }

               Node node = new Node(nodeId, position);
               MobSkin.nodes.addElement(node);
               return;
            }
            case -105:
               // Every field is set before start() is called, and startTime and lastTime share one
               // timestamp.
               TimeCounter.getInstance().state = 0;
               TimeCounter.getInstance().duration = marker.data().readShort();
               TimeCounter.getInstance().startTime = TimeCounter.getInstance().lastTime = System.currentTimeMillis();
               TimeCounter.getInstance().type = marker.data().readByte();
               TimeCounter.getInstance().start();
               return;
            case -103: {
               byte actionFlag = marker.data().readByte();
               Log.log("server gui ve actionFlag = " + actionFlag);
               if (actionFlag == 0) {
                  // Action 0 rebuilds the list from scratch.
                  main.GameStarter.counters.list.removeAllElements();
                  byte count = marker.data().readByte();

                  for (int i = 0; i < count; i++) {
                     Item item = new Item();
                     short templateId;
                     // A template id of -1 still adds an empty Item, so list positions stay
                     // aligned with the sender's slots. An extra count of -1 means no extras
                     // array.
                     if ((templateId = marker.data().readShort()) != -1) {
                        item.template = ItemRegistry.find(templateId);
                        byte extraCount;
                        if ((extraCount = marker.data().readByte()) != -1) {
                           item.extra = new Extra[extraCount];

                           for (int j = 0; j < item.extra.length; j++) {
                              int extraType = marker.data().readUnsignedByte();
                              int extraValue = marker.data().readUnsignedShort();
                              if (extraType != -1) {
                                 item.extra[j] = new Extra(extraType, extraValue);
                              }
                           }
                        }
                     }

                     main.GameStarter.counters.list.addElement(item);
                  }

                  // updateList and resetScroll run once, after the whole list is rebuilt.
                  main.GameStarter.counters.updateList();
                  main.GameStarter.counters.resetScroll();
                  return;
               }

               if (actionFlag == 1) {
                  // Action 1 updates the flag both on the character object and through
                  // Registry.updateCharFlag.
                  int charId = marker.data().readInt();
                  byte flag = marker.data().readByte();
                  Log.log("---------------actionFlag1:  " + charId + " : " + flag);
                  if (charId == MobSkin.player().id) {
                     MobSkin.player().flagId = flag;
                  } else if (Registry.find(charId) != null) {
                     Registry.find(charId).flagId = flag;
                  }

                  Registry.world();
                  Registry.updateCharFlag(charId, flag);
                  return;
               }

               if (actionFlag == 2) {
                  // Action 2 registers a flag-to-image pairing and then applies the image id to
                  // characters already carrying that flag.
                  byte cFlag = marker.data().readByte();
                  short imageId = marker.data().readShort();
                  Entry entry;
                  (entry = new Entry()).kind = cFlag;
                  entry.value = imageId;
                  Registry.flags.addElement(entry);

                  for (int i = 0; i < Registry.flags.size(); i++) {
                     Entry listed = (Entry) Registry.flags.elementAt(i);
                     Log.log("i: " + i + "  cflag: " + listed.kind + "   IDimageFlag: " + listed.value);
                  }

                  // Every character already holding this pending flag, including the local player,
                  // takes the new image id as its flag image.
                  for (int i = 0; i < GameRegistry.entries.size(); i++) {
                     MobSkin character;
                     if ((character = (MobSkin) GameRegistry.entries.elementAt(i)) != null && character.flagId == cFlag) {
                        character.flagImageId = imageId;
                     }
                  }

                  // The local player is checked separately after the registry loop.
                  if (MobSkin.player().flagId == cFlag) {
                     MobSkin.player().flagImageId = imageId;
                     return;
                  }
               }

               return;
            }
            case -102: {
               byte loginMode;
               // Only mode 1 acts: it clears Account.loaded and logs in again with the stored
               // "acc" and "pass" strings.
               if ((loginMode = marker.data().readByte()) != 0 && loginMode == 1) {
                  Account.loaded = false;
                  ChatService.getInstance().login(DataStore.loadString("acc"), DataStore.loadString("pass"), "2.3.7", (byte) 0);
                  return;
               }

               return;
            }
            case -101: {
               // The account is marked loaded before the UI refresh. The received name is stored
               // under a key suffixed with the server index, for example index 2 gives "userAo2".
               Account.loaded = true;
               main.GameStarter.refresh();
               String user = marker.data().readUTF();
               DataStore.saveString("userAo" + ServerInfo.serverIndex, user);
               // The old session is cleared before logging in again with the new name, an empty
               // password and mode 1.
               ChatService.getInstance().clearSession();
               ChatService.getInstance().login(user, "", "2.3.7", (byte) 1);
               return;
            }
            case -100: {
               Shop.reset();
               // The decision is made before reading, from the current level; for example, with
               // maxLevel 10 the bar shows only at level 21 or higher.
               int showBar = 0;
               if (main.GameStarter.level > 2 * Tabs.maxLevel) {
                  showBar = 1;
               }

               // tabIndex selects the page-count, page-index and item-page arrays, so it must be
               // within their bounds.
               byte tabIndex = marker.data().readByte();
               Log.log("t Indxe= " + tabIndex);
               main.GameStarter.counters.pageCount[tabIndex] = marker.data().readByte();
               main.GameStarter.counters.pageIndex[tabIndex] = marker.data().readByte();
               Log.log("max page= " + main.GameStarter.counters.pageCount[tabIndex] + " curr page= " + main.GameStarter.counters.pageIndex[tabIndex]);
               // Read unsigned, so a tab holds 0 to 255 slots. Slots whose template id is -1 stay
               // null.
               int itemCount = marker.data().readUnsignedByte();
               MobSkin.player().pages[tabIndex] = new Item[itemCount];
               Tabs.titles = StringTable.consignTabTitles;

               for (int slot = 0; slot < itemCount; slot++) {
                  short templateId;
                  if ((templateId = marker.data().readShort()) != -1) {
                     MobSkin.player().pages[tabIndex][slot] = new Item();
                     MobSkin.player().pages[tabIndex][slot].template = ItemRegistry.find(templateId);
                     // The slot fields are read in wire order: tag, time, price, kind, quantity
                     // and level, then the extras count.
                     MobSkin.player().pages[tabIndex][slot].tag = marker.data().readShort();
                     MobSkin.player().pages[tabIndex][slot].time = marker.data().readInt();
                     MobSkin.player().pages[tabIndex][slot].price = marker.data().readInt();
                     MobSkin.player().pages[tabIndex][slot].kind = marker.data().readByte();
                     MobSkin.player().pages[tabIndex][slot].quantity = marker.data().readInt();
                     MobSkin.player().pages[tabIndex][slot].level = marker.data().readByte();
                     byte extraCount;
                     if ((extraCount = marker.data().readByte()) != -1) {
                        MobSkin.player().pages[tabIndex][slot].extra = new Extra[extraCount];

                        for (int j = 0; j < MobSkin.player().pages[tabIndex][slot].extra.length; j++) {
                           int extraType = marker.data().readUnsignedByte();
                           int extraValue = marker.data().readUnsignedShort();
                           if (extraType != -1) {
                              MobSkin.player().pages[tabIndex][slot].extra[j] = new Extra(extraType, extraValue);
                              // The description is recomputed after each extra is stored, so it
                              // ends up reflecting the full list.
                              MobSkin.player().pages[tabIndex][slot].info = main.GameStarter.counters.describe(MobSkin.player().pages[tabIndex][slot]);
                           }
                        }
                     }

                     // A position block follows only when this byte is 1.
                     if (marker.data().readByte() == 1) {
                        short x = marker.data().readShort();
                        short y = marker.data().readShort();
                        short width = marker.data().readShort();
                        short height = marker.data().readShort();
                        MobSkin.player().pages[tabIndex][slot].move(x, y, width, height);
                     }

                     // The seller text field is present only when GameMidlet.version is at least
                     // 237.
                     if (GameMidlet.version >= 237) {
                        MobSkin.player().pages[tabIndex][slot].text = marker.data().readUTF();
                        Log.log("nguoi ki gui  " + MobSkin.player().pages[tabIndex][slot].text);
                     }
                  }
               }

               // The menu bar is shown only after all slots are filled.
               if (showBar != 0) {
                  main.GameStarter.menuBar.show();
               }

               main.GameStarter.counters.refresh();
               // Width and horizontal page offset are zeroed after the refresh.
               main.GameStarter.counters.width = 0;
               main.GameStarter.counters.pageX = 0;
               return;
            }
            case -89:
               // Only the exact byte 1 sets the flag.
               main.GameStarter.flagValue = marker.data().readByte() == 1;
               return;
            case 31: {
               int charId = marker.data().readInt();
               // Any byte other than 1 clears the target: it is cleared and then nulled for the
               // player or for the registered character.
               if (marker.data().readByte() != 1) {
                  if (charId == MobSkin.player().id) {
                     MobSkin.player().target.clear();
                     MobSkin.player().target = null;
                     return;
                  }

                  MobSkin character;
                  (character = Registry.find(charId)).target.clear();
                  character.target = null;
                  return;
               }

               // The optional block is read inside its own try. A message that ends early keeps
               // the defaults: count -1, values null and offsets 0.
               short targetId = marker.data().readShort();
               byte count = -1;
               int[] values = null;
               short offsetX = 0;
               short offsetY = 0;

               try {
                  if ((count = marker.data().readByte()) > 0) {
                     byte valueCount;
                     values = new int[valueCount = marker.data().readByte()];

                     for (int i = 0; i < valueCount; i++) {
                        values[i] = marker.data().readByte();
                     }

                     offsetX = marker.data().readShort();
                     offsetY = marker.data().readShort();
                  }
               } catch (Exception e) {
               }

               // A new Target replaces any previous one, and setData runs only when count is
               // positive.
               if (charId == MobSkin.player().id) {
                  MobSkin.player().target = new Target();
                  MobSkin.player().target.id = targetId;
                  if (count > 0) {
                     MobSkin.player().target.setData(count, values, offsetX, offsetY);
                     return;
                  }

                  return;
               }

               MobSkin character;
               (character = Registry.find(charId)).target = new Target();
               character.target.id = targetId;
               if (count > 0) {
                  character.target.setData(count, values, offsetX, offsetY);
                  return;
               }

               return;
            }
            case 42: {
               // The log is cleared and the active and busy flags are reset before the menu opens.
               main.GameStarter.clearLog();
               Account.active = false;
               MobSkin.busy = false;
               byte menuType = marker.data().readByte();
               // The menu is created once with the first menu type received. Later messages still
               // consume the type byte, but only reopen the existing menu.
               if (main.GameStarter.menu == null) {
                  main.GameStarter.menu = new MenuState(menuType);
               }

               main.GameStarter.menu.reopen();
               return;
            }
            case 48:
               // The server index is set first, and ServerInfo.loaded is set only after mode, map
               // and log have been reset.
               ServerInfo.serverIndex = marker.data().readByte();
               main.GameStarter.setMode(main.GameStarter.mode);
               MapScreen.getInstance().init();
               main.GameStarter.clearLog();
               ServerInfo.loaded = true;
               return;
            case 51: {
               // The registry result is cast to SkillTable, so the id must refer to one.
               SkillTable table = (SkillTable) Registry.find(marker.data().readInt());
               byte opId = marker.data().readByte();
               short extraLevel = marker.data().readShort();
               short effectData = marker.data().readShort();
               byte count;
               // characters and values are parallel arrays of the same length, filled one entry at
               // a time in wire order.
               MobSkin[] characters = new MobSkin[count = marker.data().readByte()];
               int[] values = new int[count];

               for (int i = 0; i < count; i++) {
                  int charId = marker.data().readInt();
                  Log.log("char ID=" + charId);
                  characters[i] = null;
                  if (charId != MobSkin.player().id) {
                     characters[i] = Registry.find(charId);
                  } else {
                     characters[i] = MobSkin.player();
                  }

                  values[i] = marker.data().readInt();
               }

               table.configure(opId, extraLevel, effectData, characters, values);
               return;
            }
            case 52: {
               byte mode;
               // Mode 1 sets the flag and reads tag and tagX; mode 0 clears the flag; mode 2 sets
               // a SkillTable level; mode 3 sets Registry.mode.
               if ((mode = marker.data().readByte()) == 1) {
                  int charId;
                  if ((charId = marker.data().readInt()) == MobSkin.player().id) {
                     MobSkin.player().setFlag(true);
                     MobSkin.player().tag = marker.data().readShort();
                     MobSkin.player().tagX = marker.data().readShort();
                  } else {
                     MobSkin character;
                     if ((character = Registry.find(charId)) != null) {
                        character.setFlag(true);
                        character.tag = marker.data().readShort();
                        character.tagX = marker.data().readShort();
                     }
                  }
               }

               if (mode == 0) {
                  int charId;
                  if ((charId = marker.data().readInt()) == MobSkin.player().id) {
                     MobSkin.player().setFlag(false);
                  } else {
                     MobSkin character;
                     if ((character = Registry.find(charId)) != null) {
                        character.setFlag(false);
                     }
                  }
               }

               if (mode == 2) {
                  int charId = marker.data().readInt();
                  int level = marker.data().readInt();
                  ((SkillTable) Registry.find(charId)).setLevel(level);
               }

               if (mode == 3) {
                  Registry.mode = marker.data().readByte();
                  return;
               }

               return;
            }
            case 93: {
               // The text is passed through Logger.orEmpty and then goes both to the console and
               // to QuestBot.
               String text = Logger.orEmpty(marker.data().readUTF());
               Console.info.show(text, 0);
               QuestBot.getInstance().onChatMessage(text);
               return;
            }
            case 100: {
               byte place = marker.data().readByte();
               byte index = marker.data().readByte();
               Item item = null;
               // Place 0 selects the equipped slots and place 1 the bag; any other place leaves
               // item null.
               if (place == 0) {
                  item = MobSkin.player().slots[index];
               }

               if (place == 1) {
                  item = MobSkin.player().bag[index];
               }

               short templateId;
               // A template id of -1 leaves the existing item untouched. The two strings that
               // follow the quantity are read and discarded.
               if ((templateId = marker.data().readShort()) != -1) {
                  item.template = ItemRegistry.find(templateId);
                  item.quantity = marker.data().readInt();
                  marker.data().readUTF();
                  marker.data().readUTF();
                  byte extraCount;
                  // Here a zero count means no extras, unlike the -1 marker used in other item
                  // payloads.
                  if ((extraCount = marker.data().readByte()) != 0) {
                     item.extra = new Extra[extraCount];

                     for (int j = 0; j < item.extra.length; j++) {
                        int extraType = marker.data().readUnsignedByte();
                        int extraValue = marker.data().readUnsignedShort();
                        if (extraType != -1) {
                           item.extra[j] = new Extra(extraType, extraValue);
                        }
                     }
                  }

                  if (item.quantity <= 0) {
                     return;
                  }
               }

               return;
            }
            case 101: {
               Log.log("big boss--------------------------------------------------");
               BigBoss boss;
               // With no big boss present, the message is returned from without reading its
               // action.
               if ((boss = Bosses.bigBoss()) == null) {
                  return;
               }

               byte action;
               // Actions 0 to 4 share one branch: action 3 carries a position and then calls
               // arrive, while the others carry a character list.
               if ((action = marker.data().readByte()) == 0 || action == 1 || action == 2 || action == 4 || action == 3) {
                  if (action == 3) {
                     boss.targetX = boss.x = marker.data().readShort();
                     boss.y = marker.data().readShort();
                     boss.arrive();
                  } else {
                     byte count = marker.data().readByte();
                     Log.log("CHUONG nChar= " + count);
                     MobSkin[] characters = new MobSkin[count];
                     int[] values = new int[count];

                     for (int i = 0; i < count; i++) {
                        int charId = marker.data().readInt();
                        Log.log("char ID=" + charId);
                        characters[i] = null;
                        if (charId != MobSkin.player().id) {
                           characters[i] = Registry.find(charId);
                        } else {
                           characters[i] = MobSkin.player();
                        }

                        values[i] = marker.data().readInt();
                     }

                     boss.setSkins(characters, values, action);
                  }
               }

               if (action == 5) {
                  // Actions 5 and 8 both set state 2; action 8 also moves the boss to the received
                  // position.
                  boss.flag = true;
                  boss.state = 2;
               }

               if (action == 6) {
                  // Pending work is cleared before the new speed and delay are stored, which are
                  // read in that order.
                  boss.clearPending();
                  boss.speed = marker.data().readShort();
                  boss.delay = marker.data().readShort();
               }

               if (action == 7) {
                  boss.setSkins(null, null, action);
               }

               if (action == 8) {
                  boss.targetX = boss.x = marker.data().readShort();
                  boss.y = marker.data().readShort();
                  boss.state = 2;
               }

               if (action == 9) {
                  // Action 9 parks every position, speed and delay field at -1000.
                  boss.y = -1000;
                  boss.x = -1000;
                  boss.targetX = -1000;
                  boss.delay = -1000;
                  boss.speed = -1000;
                  return;
               }

               return;
            }
            case 102: {
               byte action;
               // Actions 0, 1, 2 and 6 address the first boss target, actions 3, 4, 5 and 7 the
               // other one, and actions 10 to 29 go to the extended shape reader.
               if ((action = marker.data().readByte()) == 0 || action == 1 || action == 2 || action == 6) {
                  SpriteEffect target;
                  if ((target = Bosses.getTarget()) == null) {
                     return;
                  }

                  // Action 6 parks the target at -1000 on every listed axis instead of reading a
                  // list.
                  if (action == 6) {
                     target.x = -1000;
                     target.y2 = -1000;
                     target.h = -1000;
                     target.z = -1000;
                     target.w = -1000;
                     target.h2 = -1000;
                     return;
                  }

                  byte count;
                  MobSkin[] characters = new MobSkin[count = marker.data().readByte()];
                  int[] values = new int[count];

                  for (int i = 0; i < count; i++) {
                     int charId = marker.data().readInt();
                     characters[i] = null;
                     if (charId != MobSkin.player().id) {
                        characters[i] = Registry.find(charId);
                     } else {
                        characters[i] = MobSkin.player();
                     }

                     values[i] = marker.data().readInt();
                  }

                  target.setSkins(characters, values, action);
               }

               if (action == 3 || action == 4 || action == 5 || action == 7) {
                  EffectPlayer other;
                  if ((other = Bosses.getOther()) == null) {
                     return;
                  }

                  // Action 7 parks the other effect the same way action 6 parks the target.
                  if (action == 7) {
                     other.x = -1000;
                     other.y2 = -1000;
                     other.h = -1000;
                     other.z = -1000;
                     other.w = -1000;
                     other.h2 = -1000;
                     return;
                  }

                  if (action == 3 || action == 4) {
                     byte count;
                     MobSkin[] characters = new MobSkin[count = marker.data().readByte()];
                     int[] values = new int[count];

                     for (int i = 0; i < count; i++) {
                        int charId = marker.data().readInt();
                        characters[i] = null;
                        if (charId != MobSkin.player().id) {
                           characters[i] = Registry.find(charId);
                        } else {
                           characters[i] = MobSkin.player();
                        }

                        values[i] = marker.data().readInt();
                     }

                     other.setSkins(characters, values, action);
                  }

                  if (action == 5) {
                     // Action 5 carries only a speed.
                     other.setSpeed(marker.data().readShort());
                  }
               }

               // For example, action 13 reaches the shape reader as command 13, which becomes
               // stage 3 there.
               if (action > 9 && action < 30) {
                  handleExtendedMessage(marker, action);
                  return;
               }

               return;
            }
            case 113: {
               byte posX = 0;
               byte posY = 0;
               int id = 0;
               short fallbackType = 0;
               short fallbackValue = 0;
               short extraFallbackId = -1;

               // The read is wrapped in a try so that a short payload still creates an entry using
               // the defaults, with -1 for the extra id.
               try {
                  posX = marker.data().readByte();
                  posY = marker.data().readByte();
                  id = marker.data().readUnsignedByte();
                  fallbackType = marker.data().readShort();
                  fallbackValue = marker.data().readShort();
                  extraFallbackId = marker.data().readShort();
               } catch (Exception e) {
               }

               // The constructor receives posY before posX.
               Effects.add(new ShapeEntry(id, fallbackType, fallbackValue, posY, posX, extraFallbackId));
               return;
            }
            case 114:
               // The leading string is discarded. A read failure breaks out of the switch to the
               // final return instead of returning here.
               try {
                  marker.data().readUTF();
                  AppState.adType = marker.data().readByte();
                  AppState.adLevel = marker.data().readByte();
                  return;
               } catch (Exception e) {
                  break;
               }
            case 121: {
               // The second string is read and discarded.
               AppState.adPublicId = marker.data().readUTF();
               marker.data().readUTF();
               Log.log("SHOW AD public ID= " + AppState.adPublicId);
               return;
            }
            case 122: {
               short secondLogin = marker.data().readShort();
               Log.log("second login = " + secondLogin);
               Account.lastLogin = secondLogin;
               // loginTime and checkTime share one timestamp.
               Account.loginTime = Account.checkTime = System.currentTimeMillis();
               main.GameStarter.clearLog();
               return;
            }
            case 123: {
               int charId = marker.data().readInt();
               short x = marker.data().readShort();
               short y = marker.data().readShort();
               byte posType = marker.data().readByte();
               Log.log("SET POSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSss x= " + x + " y= " + y + "chaPos= " + charId + "type Pos= " + posType);
               MobSkin character = null;
               if (charId == MobSkin.player().id) {
                  character = MobSkin.player();
               } else if (Registry.find(charId) != null) {
                  character = Registry.find(charId);
               }

               if (character != null) {
                  // The spawn id is chosen by posType, 60 for type 0 and 173 otherwise. The spawn
                  // happens before the character is repositioned.
                  Spawner.spawn(posType == 0 ? 60 : 173, character, 1);
                  character.setPosition(x, y, posType);
                  return;
               }

               return;
            }
            case 124: {
               short mobId = marker.data().readShort();
               String text = marker.data().readUTF();
               BitStepDecoder mob;
               // The text is consumed even when the mob is unknown, and then discarded.
               if ((mob = Registry.mobs(mobId)) != null) {
                  mob.setText(text);
                  return;
               }

               return;
            }
            case 125: {
               byte state = marker.data().readByte();
               int charId;
               // The state byte comes before the id on the wire, the reverse of most other opcodes
               // here.
               if ((charId = marker.data().readInt()) == MobSkin.player().id) {
                  MobSkin.player().setState(state);
                  return;
               }

               if (Registry.find(charId) != null) {
                  Registry.find(charId).setState(state);
                  return;
               }

               return;
            }
            default:
               return;
         }

         // Only reached through the break in case 114.
         return;
      } catch (Exception e) {
         return;
      }
   }
	
	/**
	 * Type 0 reads a shape list followed by a shape byte, count and frame, and passes them all to
	 * loadSamples. Type 1 reads only a shape list for setSlots. Any other type reads nothing
	 * further.
	 */
	private static void readMeshData(ByteMarker marker) {
		
		try {
			int dataType;
			if((dataType = marker.stream().readByte()) == 0) {
				int size;
				
				// The list size is a signed byte, so at most 127 shorts follow.
				short[] shapes = new short[size = marker.stream().readByte()];
				for (int i = 0;i < size;i++) {
					shapes[i] = marker.stream().readShort();
				}
				int shape = marker.stream().readByte();
				int count = marker.stream().readInt();
				short frame = marker.stream().readShort();
				CircularVisualizer.instance().loadSamples(shapes, (byte) shape, count, frame);
				
			} else if(dataType == 1) {	
				int size;
				short[] shapes = new short[size = marker.stream().readByte()];
				for (int i = 0;i < size;i++) {
					shapes[i] = marker.stream().readShort();
				}
				CircularVisualizer.instance().setSlots(shapes);
			}
		} catch (IOException e) {
			// Read errors are printed here rather than passed up to handleMessage.
			e.printStackTrace();
		}

	}
	
	/**
	 * Overload taking only the marker; it forwards straight to the mesh reader.
	 */
	private static void readShapeEntry(ByteMarker marker) {
		readMeshData(marker);
	}

	/**
	 * Receives command values 10 to 29 from case 102 and forwards them to the two-argument reader.
	 */
	private static void handleExtendedMessage(ByteMarker marker, int cmd) {
		readShapeEntry(marker, cmd);
	}

	/**
	 * Reads a byte mob id from marker.stream() and applies the command to that mob. An unknown mob
	 * ends the method with the rest of the payload unread.
	 */
	private static void readShapeEntry(ByteMarker marker, int cmd)
	{
		try {
			BitStepDecoder shape;
			if((shape = Registry.mobs(marker.stream().readByte())) == null)
				return;
			// Arguments are evaluated left to right, so the first short read becomes setPosition's
			// first argument.
			if(cmd == 10)
				shape.setPosition(marker.stream().readShort(), marker.stream().readShort());
			if(cmd >= 11 && cmd <= 20) // set a shape to a certain set of entries
			{
				int n;
				MobSkin[] units = new MobSkin[n = marker.stream().readByte()];
				int[] ints = new int[n];
				// As in handleMessage, the player's own id maps to the player object and other ids
				// go through the registry.
				for (int i = 0;i < n;i++) {
					int charId;
					units[i] = null;
					if((charId = marker.stream().readInt())!= MobSkin.player().id)
						units[i] = Registry.find(charId);
					else 
						// the player's own id refers to the player itself
						units[i] = MobSkin.player();
					ints[i] = marker.stream().readInt();
				}
				// A trailing byte after the list is consumed and ignored.
				marker.stream().readByte();
				// The stage passed on is cmd minus 10, so 11 gives 1 and 20 gives 10. A mob that
				// is neither subclass consumes the data without applying it.
				if (shape instanceof SpriteEffect) ((SpriteEffect) shape).setup(units, ints, (byte) (cmd - 10));
				else if (shape instanceof EffectPlayer) ((EffectPlayer) shape).advanceState(units, ints, (byte) (cmd - 10));
			}
			if(cmd == 21) // store two parameters, then finish the shape
			{
				short a,b;
				// The first short read goes to paramC and the second to paramA.
				b = marker.stream().readShort();
				a = marker.stream().readShort();
				shape.paramC = b;
				shape.paramA = a;
				shape.finish();
			}
			// Command 23 reads nothing beyond the mob id. Commands 22 and 24 to 29 match no
			// branch.
			if(cmd == 23)
			{
				shape.reset();
			}
		} catch (Exception e)
		{
			// Any failure, including a missing player or cast error, is printed and the rest of
			// the command is skipped.
			e.printStackTrace();
		}
	}
	
}
