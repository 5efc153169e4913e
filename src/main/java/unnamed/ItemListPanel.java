package unnamed;

public final class ItemListPanel implements Drawable {
	
	int tileSize;
	private int cellY;
	int anchorY;
	private int maxRetries = 24;
	private int cellPadding;
	public int baseX = 0;
	
	MenuItem listItem;
	MenuItem frameItem;
	
	public boolean needsRedraw;
	private ItemList itemList = new ItemList("vItems");
	public static ImageLoader imageLoader;
	public int countB;
	int counterC;
	int counterD;
	public int labelX;
	public boolean flagC;
	public int circleRadius;
	public int savedTileSize;
	
	private int itemSpacing = 50;
	
	public ItemListPanel() {
		listItem = new MenuItem(StringTable.buyLabel, this, 1, null);
		frameItem = new MenuItem(StringTable.shopCloseLabel, this, 2, null);
	}

	
	public void paint(ScaledGraphics g) {

		g.translate(-savedTileSize, 0);
		Node.drawNode(g, tileSize, cellY-17, anchorY, cellPadding+17, -1, true);
		ImageDrawer.header.drawBorder(g, StringTable.shopTitle, tileSize+anchorY/2, cellY-7, 2);
		
		// icons of the selected entry
		ImageTable selected;
		// Reads the entry only when counterD is a valid index, so a negative counterD means no
		// selection and draws no icons.
		if(counterD >= 0 && counterD <= ImageTable.entries.size() - 1
				&& (selected = (ImageTable)ImageTable.entries.elementAt(counterD)).slot != null) {
			MobSkin.advance().drawIcons(g, selected.slot, main.GameStarter.screenWidth / 2, cellY + 45, 1, false);
		}
		MobSkin.advance().drawCurrent(g, main.GameStarter.screenWidth / 2, cellY + 45, 1, MobSkin.advance().current, false);
		g.drawBox(tileSize, cellY + itemSpacing, anchorY, cellPadding - itemSpacing - 10);
		if(imageLoader != null)
			g.translate(0, -imageLoader.scrollOffset);
		
		// Items list
		for(int index = 0; index < baseX; index++) {
			int rowX = tileSize + 10;
			int rowY;
			
			// Draws a row only if it overlaps the visible band from cellY + itemSpacing to that
			// plus cellPadding, after the lineSpan scroll offset. For example, with cellY 75,
			// itemSpacing 50 and maxRetries 24, row 3 starts at rowY 197.
			if(((rowY = cellY + index*maxRetries + itemSpacing) + maxRetries) - (imageLoader != null ? imageLoader.scrollOffset : 0) >= cellY + itemSpacing 
					&& rowY - (imageLoader != null ? imageLoader.scrollOffset : 0) <= cellY + itemSpacing + cellPadding) {
				ImageTable itmEntry = (ImageTable)ImageTable.entries.elementAt(index);
				ImageDrawer font = ImageDrawer.regular;
				if(index == counterD) {
					font = ImageDrawer.highlighted;
				}

				if(itmEntry.label != null)
					font.drawBorder(g, itmEntry.label, rowX+20, rowY, 0);
				// A positive count takes precedence over total. Neither is drawn when both are
				// zero or less.
				if(itmEntry.count > 0) 
					font.drawBorder(g, itmEntry.count + " " + StringTable.gemUnitLabel, rowX+anchorY - 20, rowY, 1);
				else if(itmEntry.total > 0) 
					font.drawBorder(g, itmEntry.total + " " + StringTable.goldUnitLabel, rowX+anchorY - 20, rowY, 1);

				if(itmEntry.slot != null)
				{
					// Only the first slot is drawn per row.
					ItemEntry.drawSlot(g, itmEntry.slot[0], rowX, rowY, 0, 0);
				}
			}
		}
		g.translate(0, -g.getLimit());
		g.drawBox(0, 0, main.GameStarter.screenWidth, main.GameStarter.screenHeight);
		SoftKeys.draw(g, listItem, (MenuItem) null, frameItem);
	}

	public void setActive(boolean flag) {

		MobSkin.advance();
		needsRedraw = true;
		flagC = false;
		if(flagC) {
			anchorY = 170;
			cellPadding = 118;
			tileSize = main.GameStarter.screenWidth / 2 - anchorY/2;
			cellY = main.GameStarter.screenHeight / 2 - cellPadding/2;
		} else {
			anchorY = 170;
			cellPadding = 170;
			// Centres the panel. A 240-pixel-wide screen gives tileSize 120 - 85 = 35.
			tileSize = main.GameStarter.screenWidth / 2 - anchorY/2;
			cellY = main.GameStarter.screenHeight / 2 - cellPadding/2;
			if(main.GameStarter.screenHeight < 240)
				cellY -= 10;
		}
		savedTileSize = tileSize;
		circleRadius = 0;
		// paint iterates up to baseX, so entries added after activation are not drawn until
		// setActive runs again.
		baseX = ImageTable.entries.size();
		
		// if it has a scroll
		if(main.GameStarter.largeUi) {
			listItem.x = tileSize;
			listItem.y = cellY + cellPadding + 5;
			frameItem.x = tileSize + anchorY - 68;
			frameItem.y = cellY + cellPadding + 5;
		}
		(imageLoader = new ImageLoader()).configure(baseX, maxRetries, tileSize, cellY + itemSpacing, anchorY, cellPadding - itemSpacing, true, 1);
		
	}
	
	private void recalcRadius() {
		circleRadius = tileSize + anchorY;
	}
	
	@Override
	public void onMessage(int command, Object data) {
		
		// Command ids match the MenuItem ids set in the constructor: 1 for listItem, 2 for
		// frameItem.
		if(command == 2)
			recalcRadius();
		if(command == 1)
			if(!flagC && counterD >= 0) {
				recalcRadius();
				if(MobSkin.advance().current== null) {
				    // The id is cast to byte, so ids above 127 wrap to negative values.
				    ChatService.getInstance().chooseEmblem(
			    		(byte) 2, 
			    		(byte) ((ImageTable)ImageTable.entries.elementAt(counterD)).key, 
			    		statusText);
				} else {
					ChatService.getInstance().chooseEmblem(
			    		(byte) 4, 
			    		(byte) ((ImageTable)ImageTable.entries.elementAt(counterD)).key, 
			    		"");
				}
			}
	}
	public String statusText;
	
}
