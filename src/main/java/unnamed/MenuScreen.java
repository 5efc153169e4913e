package unnamed;

import main.GameStarter;

/**
 * Menu screen showing a list of word-wrapped labels.
 *
 * <p>Labels are set via {@link #addLabel(String, MenuItem, int)}, which
 * clears the runner's title and re-wraps the label text. The
 * {@link EffectRunner} is rendered, updated and notified of selections
 * by this screen.
 *
 * <p>{@link #rowHeight} is 40px on standard screens and 10px when
 * height is at or below 176px.
 */
public final class MenuScreen extends Panel {

	/**
	 * Word-wrapped labels for the current menu level. Replaced wholesale
	 * by each {@link #addLabel} call; the previous array is discarded.
	 */
	private String[] labels;

	/**
	 * The effect runner driven by this screen.
	 */
	public EffectRunner runner;

	/** Pixel size of one menu row. */
	private int rowHeight;

	/**
	 * Constructs the menu screen and initialises its effect runner.
	 *
	 * <p>Sets {@link #rowHeight} to 10px on low-resolution screens
	 * ({@link GameStarter#screenHeight} &le; 176), 40px otherwise. The
	 * {@link EffectRunner} positions are derived from the screen size,
	 * the row height and {@link SolverBase#margin}.
	 */
	public MenuScreen() {
	
		rowHeight = 40;
		
		// Inclusive bound: a screen exactly 176px tall also gets 10px rows.
		if (GameStarter.screenHeight <= 176) {
			rowHeight = 10;
		}

		runner = new EffectRunner();
		// One item is a row plus 10px, e.g. 50px on standard screens.
		runner.itemHeight = rowHeight + 10;
		runner.right = (GameStarter.screenWidth - SolverBase.margin) - 43;
		// Leaves room for two items at the bottom, e.g. 320 - 2*50 = 220.
		runner.bottomY = GameStarter.screenHeight - (2 * (rowHeight + 10));
		runner.left = SolverBase.margin + 2;
		runner.visible = true;
		// Must follow the runner's creation because it reads runner.alive.
		listRunning = runner.alive;
	}

	/**
	 * Clears the runner's title and wraps the label text for display.
	 *
	 * <p>Sets the cursor to {@code cursor}, wraps {@code text} to fit
	 * within the screen height minus two rows, updates {@link #labels},
	 * installs a new {@link MenuItem} as {@link #leftButton} and
	 * {@code button} as {@link #rightButton}. Sets itself as
	 * {@link GameStarter#currentMenu}.
	 *
	 * @param text raw label text to wrap
	 * @param button the item stored as {@link #rightButton}
	 * @param cursor the cursor position passed to the effect runner
	 */
	public void addLabel(String text, MenuItem button, int cursor) {
		runner.setTitle("");
		runner.setCursor(cursor);
		// The shift doubles the row, e.g. 40px rows take 80px off the wrap limit.
		labels = FontRenderer.defaultFont.lookup(text, GameStarter.screenHeight - (rowHeight << 1));
		leftButton = new MenuItem(StringTable.menuLabel, GameStarter.getInstance(), 8882, null);
		rightButton = button;
		// Registered last, so the labels and items are already in place.
		GameStarter.currentMenu = this;
	}
    
	/**
	 * Draws the label list, renders the effect runner, then delegates to
	 * {@link Panel#onEvent}.
	 *
	 * <p>The x column is the screen width minus 77px minus
	 * {@link SolverBase#edge}; the height is the screen height minus two
	 * rows.
	 *
	 * @param e the canvas to draw on
	 */
	@Override
	public void onEvent(ScaledGraphics e) {
		GameStarter.display.drawMenu(e, rowHeight, GameStarter.screenWidth - 77 - SolverBase.edge, GameStarter.screenHeight - (rowHeight << 1), 69, labels);
		// The runner is drawn after the label list, so it paints over it.
		runner.render(e);
		super.onEvent(e);
	}
	
	/**
	 * Passes the newly selected slot to the effect runner, then delegates
	 * to {@link Panel#onSelect}.
	 *
	 * @param index index of the newly selected slot
	 */
	@Override
	public void onSelect(int index) {
		runner.select(index);
		super.onSelect(index);
	}

	
	/**
	 * Advances the effect runner by one tick, then delegates to
	 * {@link Panel#onRefresh}.
	 */
	@Override
	public void onRefresh() {
		// The runner advances before the base panel refreshes.
		runner.update();
		super.onRefresh();
	}
	
}
