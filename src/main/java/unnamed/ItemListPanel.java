/*
 * Draws a centred list panel and handles its two menu commands. setActive must run first: it sizes
 * and centres the panel, takes entryCount from ImageTable.clanImage and replaces the static
 * imageLoader that paint uses for scrolling. paint draws the frame and title, the selected entry's
 * icons and the player's emblem, then the clipped, scrolled rows, then the two menu items.
 * onMessage acts on commands 1 and 2, the same numbers the constructor gives listItem and
 * frameItem.
 */
package unnamed;

public final class ItemListPanel implements Drawable {
	
	int panelX;
	private int panelY;
	int panelWidth;
	/**
	 * Pixel height of each list row, also passed to imageLoader as the row step.
	 */
	private int rowHeight = 24;
	private int panelHeight;
	public int entryCount = 0;
	
	MenuItem listItem;
	MenuItem frameItem;
	
	public boolean needsRedraw;
	private MenuList itemList = new MenuList("vItems");
	public static ImageLoader imageLoader;
	public int countB;
	int counterC;
	int selectedIndex;
	public int labelX;
	public boolean flagC;
	public int circleRadius;
	public int savedPanelX;
	
	/**
	 * Space above the list for the title, icons and emblem; rows start at panelY + headerHeight.
	 */
	private int headerHeight = 50;
	
	public ItemListPanel() {
		listItem = new MenuItem(StringTable.buyLabel, this, 1, null);
		frameItem = new MenuItem(StringTable.shopCloseLabel, this, 2, null);
	}

	
	public void paint(ScaledGraphics g) {

		// setActive sets savedPanelX equal to panelX, so this shift starts out the same as the
		// panel's x.
		g.translate(-savedPanelX, 0);
		// The frame reaches 17 pixels above panelY so the title at panelY - 7 falls inside it.
		PanelPainter.drawPanel(g, panelX, panelY-17, panelWidth, panelHeight+17, -1, true);
		FontRenderer.primaryFont.drawText(g, StringTable.shopTitle, panelX+panelWidth/2, panelY-7, 2);
		
		// icons of the selected entry
		ImageTable selected;
		// Reads the entry only when selectedIndex is a valid index, so a negative selectedIndex means no
		// selection and draws no icons.
		if(selectedIndex >= 0 && selectedIndex <= ImageTable.clanImage.size() - 1
				&& (selected = (ImageTable)ImageTable.clanImage.elementAt(selectedIndex)).iconIds != null) {
			MobSkin.player().drawIcons(g, selected.iconIds, main.GameStarter.screenWidth / 2, panelY + 45, 1, false);
		}
		MobSkin.player().drawEmblem(g, main.GameStarter.screenWidth / 2, panelY + 45, 1, MobSkin.player().emblem, false);
		// Clips to the list area; with panelHeight 170 it is 170 - 50 - 10 = 110 pixels tall.
		g.setClip(panelX, panelY + headerHeight, panelWidth, panelHeight - headerHeight - 10);
		if(imageLoader != null)
			g.translate(0, -imageLoader.scrollOffset);
		
		// Items list
		for(int index = 0; index < entryCount; index++) {
			int rowX = panelX + 10;
			int rowY;
			
			// Draws a row only if it overlaps the visible band from panelY + headerHeight to that
			// plus panelHeight, after the lineSpan scroll offset. For example, with panelY 75,
			// headerHeight 50 and rowHeight 24, row 3 starts at rowY 197.
			if(((rowY = panelY + index*rowHeight + headerHeight) + rowHeight) - (imageLoader != null ? imageLoader.scrollOffset : 0) >= panelY + headerHeight 
					&& rowY - (imageLoader != null ? imageLoader.scrollOffset : 0) <= panelY + headerHeight + panelHeight) {
				// entryCount came from clanImage.size() in setActive, so this lookup expects the
				// vector to still hold that many entries.
				ImageTable itmEntry = (ImageTable)ImageTable.clanImage.elementAt(index);
				FontRenderer font = FontRenderer.defaultFont;
				if(index == selectedIndex) {
					font = FontRenderer.focusedFont;
				}

				if(itmEntry.label != null)
					font.drawText(g, itmEntry.label, rowX+20, rowY, 0);
				// A gem price wins when count > 0; gold shows only when count is 0 or less and
				// total > 0; otherwise no price appears.
				if(itmEntry.count > 0) 
					font.drawText(g, itmEntry.count + " " + StringTable.gemUnitLabel, rowX+panelWidth - 20, rowY, 1);
				else if(itmEntry.total > 0) 
					font.drawText(g, itmEntry.total + " " + StringTable.goldUnitLabel, rowX+panelWidth - 20, rowY, 1);

				if(itmEntry.iconIds != null)
				{
					ItemIcons.draw(g, itmEntry.iconIds[0], rowX, rowY, 0, 0);
				}
			}
		}
		// Moves the vertical origin back to zero, undoing the scroll translation before the menu
		// items are drawn.
		g.translate(0, -g.getOriginY());
		g.setClip(0, 0, main.GameStarter.screenWidth, main.GameStarter.screenHeight);
		// Drawn after the full-screen clip is restored, because the items sit below the list clip.
		Renderer.draw(g, listItem, (MenuItem) null, frameItem);
	}

	public void setActive(boolean flag) {

		MobSkin.player();
		needsRedraw = true;
		flagC = false;
		if(flagC) {
			panelWidth = 170;
			panelHeight = 118;
			panelX = main.GameStarter.screenWidth / 2 - panelWidth/2;
			panelY = main.GameStarter.screenHeight / 2 - panelHeight/2;
		} else {
			panelWidth = 170;
			panelHeight = 170;
			// Centres the panel. A 240-pixel-wide screen gives panelX 120 - 85 = 35.
			panelX = main.GameStarter.screenWidth / 2 - panelWidth/2;
			panelY = main.GameStarter.screenHeight / 2 - panelHeight/2;
			// Short screens raise the panel 10 pixels; a height of 220 gives panelY 110 - 85 - 10
			// = 15.
			if(main.GameStarter.screenHeight < 240)
				panelY -= 10;
		}
		savedPanelX = panelX;
		circleRadius = 0;
		// paint iterates up to entryCount, so entries added after activation are not drawn until
		// setActive runs again.
		entryCount = ImageTable.clanImage.size();
		
		// if it has a scroll
		if(main.GameStarter.largeUi) {
			// Only with largeUi are the items placed 5 pixels below the panel; frameItem sits 68
			// pixels in from the right edge.
			listItem.x = panelX;
			listItem.y = panelY + panelHeight + 5;
			frameItem.x = panelX + panelWidth - 68;
			frameItem.y = panelY + panelHeight + 5;
		}
		(imageLoader = new ImageLoader()).configure(entryCount, rowHeight, panelX, panelY + headerHeight, panelWidth, panelHeight - headerHeight, true, 1);
		
	}
	
	private void recalcRadius() {
		circleRadius = panelX + panelWidth;
	}
	
	@Override
	public void onMessage(int command, Object data) {
		
		// Command 2 only sets circleRadius to the panel's right edge.
		if(command == 2)
			recalcRadius();
		if(command == 1)
			if(!flagC && selectedIndex >= 0) {
				recalcRadius();
				if(MobSkin.player().emblem== null) {
				    ChatService.getInstance().chooseEmblem(
			    		(byte) 2, 
			    		(byte) ((ImageTable)ImageTable.clanImage.elementAt(selectedIndex)).key, 
			    		statusText);
				} else {
					ChatService.getInstance().chooseEmblem(
			    		(byte) 4, 
			    		(byte) ((ImageTable)ImageTable.clanImage.elementAt(selectedIndex)).key, 
			    		"");
				}
			}
	}
	public String statusText;
	
}
