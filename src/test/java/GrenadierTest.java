/*
 * Launches the Grenadier MIDlet headless for each test and checks its splash, menu, help pages,
 * sound switch, game rules, pausing and stored best score. Helpers move a fresh start through
 * splash, title and menu, then either press keys through the DisplayAccess or set game fields
 * directly. onEvents runs a block on the display's serial queue and rethrows its failure, while
 * waitFor polls fields until they reach a wanted value. Screen records what a paint draws so tests
 * can look at its texts, black texts and images, and Tone counts how often a tone plays.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.nokia.mid.sound.Sound;

/**
 * Runs the real MIDlet in MicroEmulator's headless launcher, one fresh start a test, and presses
 * keys the way the emulator hands them on. The game rules are driven on the event thread, where the
 * game's own paints run, so no tick comes between a setting and its check.
 */
public class GrenadierTest
{
	/**
	 * Soft key codes as FullCanvas's full-screen mode delivers them; the tests use the left key to
	 * leave a screen and the right key to pause.
	 */
	static final int SOFT_LEFT = -6;
	static final int SOFT_RIGHT = -7;

	private Grenadier g;
	private DisplayAccess keys;

	@Before
	public void start() throws Exception
	{
		// Record stores are kept in memory, so every launch starts with no stored best score,
		// which topScoreIsZeroBeforeAnyGame relies on; the device is 128 by 128.
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "128", "128", "Grenadier"});
		g = (Grenadier) MIDletBridge.getCurrentMIDlet();
		keys = MIDletBridge.getMIDletAccess(g).getDisplayAccess();
	}

	/** Records what a paint draws: each string with its colour, and each image. */
	static class Screen extends Graphics
	{
		/**
		 * texts holds every string in drawing order, while black holds only those drawn while the
		 * colour was 0. The menu tests find the selected row as the single black string.
		 */
		List<String> texts = new ArrayList<String>();
		List<String> black = new ArrayList<String>();
		List<Image> images = new ArrayList<Image>();
		int color;

		/**
		 * Masks off any alpha byte so that an opaque black still compares equal to 0 in
		 * drawString.
		 */
		public void setColor(int rgb) { color = rgb & 0xFFFFFF; }
		public int getColor() { return color; }
		public void setFont(Font font) {}
		public void fillRect(int x, int y, int w, int h) {}
		public void drawRect(int x, int y, int w, int h) {}
		public void drawLine(int x1, int y1, int x2, int y2) {}
		public void fillArc(int x, int y, int w, int h, int start, int arc) {}
		public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {}
		public void drawImage(Image img, int x, int y, int anchor) { images.add(img); }
		/**
		 * drawRegion is recorded too, because DirectUtils draws flipped and turned images through
		 * it, and those images must count in images.
		 */
		public void drawRegion(Image img, int xs, int ys, int w, int h, int t, int x, int y, int a) { images.add(img); }

		public void drawString(String s, int x, int y, int anchor)
		{
			texts.add(s);
			if (color == 0)
			{
				black.add(s);
			}
		}

		boolean shows(String part)
		{
			for (String s : texts)
			{
				if (s.contains(part))
				{
					return true;
				}
			}
			return false;
		}
	}

	/** A tone that counts how often the game plays it. */
	static class Tone extends Sound
	{
		int plays;

		/**
		 * An empty tone is enough, since play is overridden to count and nothing is sounded.
		 */
		Tone() { super(new byte[0], FORMAT_TONE); }

		public void play(int loop) { plays++; }
	}

	/**
	 * A throwable on the event thread would not fail the test by itself, so it is caught there,
	 * kept in failed and rethrown here as an AssertionError with it as the cause. The latch fails
	 * the test if the block has not run within 5 seconds.
	 */
	void onEvents(Runnable r) throws InterruptedException
	{
		final CountDownLatch done = new CountDownLatch(1);
		final Throwable[] failed = new Throwable[1];
		g.display.callSerially(() -> {
			try
			{
				r.run();
			}
			catch (Throwable t)
			{
				failed[0] = t;
			}
			done.countDown();
		});
		assertTrue("event thread", done.await(5, TimeUnit.SECONDS));
		if (failed[0] != null)
		{
			throw new AssertionError(failed[0]);
		}
	}

	/**
	 * Polls every 5 ms for up to 5 seconds and fails with the given name if the state never holds.
	 */
	void waitFor(String what, BooleanSupplier state) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 5000;
		while (!state.getAsBoolean())
		{
			assertTrue("waited for " + what, System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	void press(int keyCode) throws InterruptedException
	{
		keys.keyPressed(keyCode);
		keys.keyReleased(keyCode);
		// The empty round trip through the event thread lets it catch up before press returns.
		// rightSoftKeyPausesAndHidingPauses reads g.paused straight after press without waiting.
		onEvents(() -> {});
	}

	int action(int gameAction)
	{
		// Both canvases are driven with the key codes the intro canvas reports for a game action.
		return g.intro.getKeyCode(gameAction);
	}

	Screen paint(Canvas canvas) throws InterruptedException
	{
		final Screen s = new Screen();
		onEvents(() -> {
			// Any canvas that is neither intro nor gameCanvas is painted as the game-over screen.
			if (canvas == g.intro) g.intro.paint(s);
			else if (canvas == g.gameCanvas) g.gameCanvas.paint(s);
			else g.gameover.paint(s);
		});
		return s;
	}

	/** Ends the splash early (its own test waits for it), then Fire on the title. */
	void toMenu() throws InterruptedException
	{
		// Guarded by screen 0, so count is left alone once the splash is already over.
		onEvents(() -> { if (g.screen == 0) g.count = 20; });
		waitFor("title", () -> g.screen == 1 && g.introStep == 5);
		press(action(Canvas.FIRE));
		waitFor("menu", () -> g.screen == 2);
	}

	/** Moves the selector down to a menu row and chooses it. */
	void choose(int row) throws InterruptedException
	{
		// Only moves down, relying on the selector wrapping from the last row back to the first.
		// Rows are numbered 1 to 7, and the loop never ends if row is outside that range.
		while (g.menuRow != row)
		{
			press(action(Canvas.DOWN));
		}
		press(action(Canvas.FIRE));
	}

	/** Starts a game with the turrets kept shut, so no enemy shot comes by chance. */
	void play() throws InterruptedException
	{
		toMenu();
		onEvents(() -> g.oc = -100000);
		choose(1);
		// Waits for gamePaint to reach 2 as well as for the canvas switch, so later paints and key
		// presses meet a drawn field.
		waitFor("game drawn", () -> g.display.getCurrent() == g.gameCanvas && g.gamePaint == 2);
	}

	/** Runs game ticks on the calling thread, as paint does. */
	void ticks(int n)
	{
		for (int i = 0; i < n; i++)
		{
			// Calls activity directly, without a paint, so each call is exactly one tick.
			g.activity();
		}
	}

	/** Puts tank 1's bullet just below the player on the wire, flying straight up. */
	void bulletAtPlayer()
	{
		g.g1x = 60;
		g.g1y = 20;
		g.g1d = 0;
	}

	/** Puts tank 2 under the player with its turret open. */
	void openTankUnderPlayer()
	{
		// x 56 lies inside the scoring window of 48 to 64 that
		// grenadeScoresOnlyWhileHangingOverAnOpenWholeTurret traces.
		g.t2x = 56;
		g.t2o = 1;
	}

	@Test
	public void splashThenTitleWithToneThenMenu() throws Exception
	{
		// The tone is installed before the splash ends, so the title's single play is counted.
		Tone intro = new Tone();
		onEvents(() -> g.intros = intro);
		Screen splash = paint(g.intro);
		assertTrue(splash.shows("Brought to you by"));
		assertTrue(splash.shows("Pixelforge"));
		waitFor("title", () -> g.screen == 1);
		assertEquals(1, intro.plays);
		waitFor("arrow", () -> g.introStep == 5);
		// On the title the left soft key reaches the menu just as Fire does in toMenu.
		press(SOFT_LEFT);
		waitFor("menu", () -> g.screen == 2);
	}

	@Test
	public void menuSelectorMovesAndWraps() throws Exception
	{
		toMenu();
		String[] rows = {"Start2play", "Game2play", "How2play", "Sound(on)", "Top Score", "About", "Exit"};
		// Trace: the selector starts on row 1, and eight paint-then-Down steps show rows 1 to 7
		// and then row 1 again, leaving it on row 2. Two Up presses then go from 2 to 1 and wrap
		// to 7, which is "Exit".
		for (int i = 0; i < 8; i++)
		{
			String row = rows[i % 7];
			Screen s = paint(g.intro);
			assertEquals(row, 1, s.black.size());
			assertEquals(row, s.black.get(0));
			// Every menu paint draws all seven rows, and exactly one of them is black.
			assertEquals(7, s.texts.size());
			press(action(Canvas.DOWN));
		}
		press(action(Canvas.UP));
		press(action(Canvas.UP));
		assertEquals(7, g.menuRow);
		assertEquals("Exit", paint(g.intro).black.get(0));
	}

	/** Two game ticks that sound a missed grenade, the zap and a hit; gives the tones played. */
	int tonesOfTwoTicks() throws InterruptedException
	{
		// Only the second tick scores, because it sets bombTimer to 5 with an open, whole tank at
		// 56. Each call therefore adds 10 to the score, whether or not sound is on.
		Tone blast = new Tone();
		Tone ring = new Tone();
		onEvents(() -> {
			g.blast = blast;
			g.ring = ring;
			g.level = 4;
			g.zx = 201;
			g.bombTimer = 6;
			g.activity();
			openTankUnderPlayer();
			g.t2d = 0;
			g.bombTimer = 5;
			g.activity();
		});
		return blast.plays + ring.plays;
	}

	@Test
	public void soundRowSwitchesGameSoundOff() throws Exception
	{
		toMenu();
		// Row 4 is the sound switch, and it stays selected after the toggle, so the next Fire
		// switches it back.
		choose(4);
		waitFor("sound off", () -> g.sound == 1);
		assertEquals("Sound(off)", paint(g.intro).black.get(0));
		// With sound off, neither tone plays, yet the hit still scores, so only the sounds depend
		// on the switch.
		assertEquals(0, tonesOfTwoTicks());
		assertEquals(10, g.score);
		press(action(Canvas.FIRE));
		waitFor("sound on", () -> g.sound == 0);
		assertEquals("Sound(on)", paint(g.intro).black.get(0));
		// With sound back on, the same two ticks play three tones across blast and ring together.
		assertEquals(3, tonesOfTwoTicks());
		assertEquals(20, g.score);
	}

	/** Chooses a menu row and checks the page it opens. */
	void openPage(int row, int screen, String text) throws Exception
	{
		toMenu();
		choose(row);
		waitFor("page", () -> g.screen == screen);
		assertTrue(paint(g.intro).shows(text));
	}

	void fireBackToMenu() throws Exception
	{
		press(action(Canvas.FIRE));
		waitFor("menu", () -> g.screen == 2);
	}

	void helpPages(int row, int screen, String title) throws Exception
	{
		openPage(row, screen, title);
		// Two Down presses leave helpPage at 1, and two Up presses leave it at 0, so the pages
		// stop at both ends rather than wrapping.
		press(action(Canvas.DOWN));
		press(action(Canvas.DOWN));
		assertEquals(1, g.helpPage);
		assertFalse(paint(g.intro).shows(title));
		press(action(Canvas.UP));
		press(action(Canvas.UP));
		assertEquals(0, g.helpPage);
		fireBackToMenu();
	}

	@Test
	public void game2playHasTwoPages() throws Exception
	{
		helpPages(2, 3, "Move down the high-wire");
	}

	@Test
	public void how2playHasTwoPages() throws Exception
	{
		helpPages(3, 4, "Right or 6: Move Ahead");
	}

	@Test
	public void aboutShowsCopyright() throws Exception
	{
		// Rows 2, 3, 5 and 6 open screens 3, 4, 5 and 6, and Fire on any of them returns to screen
		// 2.
		openPage(6, 6, "Copyright © Pixelforge");
		fireBackToMenu();
	}

	@Test
	public void topScoreIsZeroBeforeAnyGame() throws Exception
	{
		openPage(5, 5, "0 Points");
		fireBackToMenu();
	}

	@Test
	public void exitDestroysTheMidlet() throws Exception
	{
		toMenu();
		choose(7);
		// Exit ends the MIDlet, so the bridge stops reporting g as the current MIDlet.
		waitFor("host takes over", () -> MIDletBridge.getCurrentMIDlet() != g);
	}

	@Test
	public void playDrawsTheFieldAndMoves() throws Exception
	{
		play();
		Screen s = paint(g.gameCanvas);
		assertTrue(s.images.contains(g.imgbg));
		assertTrue(s.images.contains(g.s1));
		// Three tank images are drawn on the first game frame.
		assertEquals(3, s.images.stream().filter(i -> i == g.tanki).count());
		assertTrue(s.shows("Score 0") && s.shows("Level 1") && s.shows("Life 3"));

		// Each move is tried with the arrow key and with the keypad digit that FullCanvas maps to
		// it. Walking ahead lowers t2x by more than 4 and moves bg1x off -128, while walking back
		// raises t2x.
		int[] right = {action(Canvas.RIGHT), '6'};
		int[] left = {action(Canvas.LEFT), '4'};
		for (int i = 0; i < 2; i++)
		{
			int x = g.t2x;
			keys.keyPressed(right[i]);
			waitFor("walk ahead", () -> g.t2x < x - 4 && g.bg1x != -128);
			keys.keyReleased(right[i]);
			waitFor("stop", () -> g.rt == 0);
			int y = g.t2x;
			keys.keyPressed(left[i]);
			waitFor("walk back", () -> g.t2x > y);
			keys.keyReleased(left[i]);
			waitFor("stop", () -> g.lf == 0);
		}
		int[] down = {action(Canvas.DOWN), '8'};
		int[] up = {action(Canvas.UP), '2'};
		for (int i = 0; i < 2; i++)
		{
			// Down or 8 makes the player hang (mfr 2), and Up or 2 grabs the wire again (mfr 0).
			press(down[i]);
			waitFor("hang", () -> g.mfr == 2);
			press(up[i]);
			waitFor("grab the wire", () -> g.mfr == 0);
		}
		// 0 puts the player on the tank (mfr 5, jp 2), and a second 0 puts them back on the wire
		// (mfr 1, jp 0).
		press('0');
		waitFor("on the tank", () -> g.mfr == 5 && g.jp == 2);
		press('0');
		waitFor("back on the wire", () -> g.mfr == 1 && g.jp == 0);
	}

	@Test
	public void grenadeIntoOpenTurretLeavesAWreck() throws Exception
	{
		play();
		onEvents(this::openTankUnderPlayer);
		press('8');
		waitFor("hang", () -> g.mfr == 2);
		press('5');
		// A hit sets t2d to 1 or more and scores 10; t2d then climbs to 9, and the tank is drawn
		// as the tankdi wreck.
		waitFor("hit", () -> g.t2d >= 1);
		assertEquals(10, g.score);
		waitFor("wreck", () -> g.t2d == 9);
		assertTrue(paint(g.gameCanvas).images.contains(g.tankdi));
	}

	@Test
	public void bulletAndZapCostLives() throws Exception
	{
		play();
		// Both paints run in one event-thread block, so no tick comes between them. The bullet
		// costs a life, and s3 and "Arghh......" appear only in the second paint.
		Screen[] ticks = new Screen[] {new Screen(), new Screen()};
		onEvents(() -> {
			bulletAtPlayer();
			g.gameCanvas.paint(ticks[0]);
			g.gameCanvas.paint(ticks[1]);
		});
		assertEquals(2, g.life);
		assertFalse(ticks[0].images.contains(g.s3));
		assertTrue(ticks[1].images.contains(g.s3));
		assertTrue(ticks[1].shows("Arghh......"));

		onEvents(() -> {
			g.level = 2;
			g.mfr = 0;
			g.zx = 20;
		});
		waitFor("zapped", () -> g.life == 1 && g.zh == 1);
		Screen[] zap = new Screen[] {new Screen(), new Screen()};
		onEvents(() -> {
			g.gameCanvas.paint(zap[0]);
			g.gameCanvas.paint(zap[1]);
		});
		// Either of the two paints may carry the text, depending on which tick the zap landed on.
		assertTrue(zap[0].shows("Zapped.....") || zap[1].shows("Zapped....."));
	}

	@Test
	public void hundredPointsBringLevelTwo() throws Exception
	{
		play();
		onEvents(() -> {
			// 90 plus the 10 from the hit reaches 100, which raises the level to 2 and resets
			// lives from 1 to 3. The banner then holds play for between 1 and 3.5 seconds.
			g.score = 90;
			g.life = 1;
			openTankUnderPlayer();
		});
		press('8');
		waitFor("hang", () -> g.mfr == 2);
		press('5');
		waitFor("level 2", () -> g.level == 2);
		assertEquals(3, g.life);
		assertTrue(paint(g.gameCanvas).shows("Next Level"));
		long shown = System.currentTimeMillis();
		waitFor("play resumes", () -> g.levelch == 0 && !g.paused);
		long took = System.currentTimeMillis() - shown;
		assertTrue("banner for about two seconds: " + took, took > 1000 && took < 3500);
	}

	@Test
	public void rightSoftKeyPausesAndHidingPauses() throws Exception
	{
		play();
		press(SOFT_RIGHT);
		assertTrue(g.paused);
		assertTrue(paint(g.gameCanvas).shows("PAUSED"));
		// While paused, the right arrow leaves rt at 0, so the player does not walk.
		keys.keyPressed(action(Canvas.RIGHT));
		onEvents(() -> {});
		assertEquals(0, g.rt);
		keys.keyReleased(action(Canvas.RIGHT));
		press(SOFT_RIGHT);
		assertFalse(g.paused);
		MIDletBridge.getMIDletAccess(g).pauseApp();
		MIDletBridge.getMIDletAccess(g).startApp();
		// A pause and restart by the host keeps screen 10, the running game.
		assertEquals("the host resumes the same game", 10, g.screen);
		// Making another displayable current is enough to pause the game.
		onEvents(() -> g.display.setCurrent(new Form("Incoming call")));
		waitFor("paused when hidden", () -> g.paused);
	}

	@Test
	public void leftSoftKeyLeavesAndContinueResumes() throws Exception
	{
		play();
		onEvents(() -> g.score = 30);
		press(SOFT_LEFT);
		waitFor("menu", () -> g.display.getCurrent() == g.intro && g.screen == 2);
		// After leaving a game, the first menu row reads "Continue2play", and Fire on it keeps the
		// score.
		assertTrue(paint(g.intro).shows("Continue2play"));
		press(action(Canvas.FIRE));
		waitFor("game", () -> g.display.getCurrent() == g.gameCanvas);
		assertEquals(30, g.score);
	}

	@Test
	public void lastLifeLostEndsTheGameAndPlayAgainStartsAfresh() throws Exception
	{
		play();
		onEvents(() -> {
			g.score = 50;
			g.life = 1;
			bulletAtPlayer();
		});
		waitFor("game over", () -> g.display.getCurrent() == g.gameover);
		Screen over = paint(g.gameover);
		// The count of tanks is the score divided by 10, so 50 gives 5, and the stored best is 5
		// as well.
		assertTrue(over.shows("No. of tanks destroyed :5  Battle was lost"));
		assertEquals(5, g.HighScoreDisplayDB());
		press(SOFT_LEFT);
		waitFor("menu", () -> g.display.getCurrent() == g.intro && g.screen == 2);
		assertTrue(paint(g.intro).shows("Play Again"));
		press(action(Canvas.FIRE));
		waitFor("new game", () -> g.display.getCurrent() == g.gameCanvas);
		// "Play Again" starts afresh with score 0, level 1 and 3 lives.
		assertEquals(0, g.score);
		assertEquals(1, g.level);
		assertEquals(3, g.life);
	}

	@Test
	public void hexToBytesReadsUpperAndLowerCase()
	{
		// Each pair of hex digits becomes one byte, and letter case does not matter: "0a" gives
		// 0x0A, "FF" gives 0xFF and "7b" gives 0x7b.
		assertArrayEquals(new byte[] {0x0A, (byte) 0xFF, 0x7b}, Grenadier.hexToBytes("0aFF7b"));
	}

	@Test
	public void grenadeScoresOnlyWhileHangingOverAnOpenWholeTurret() throws Exception
	{
		toMenu();
		onEvents(() -> {
			g.mfr = 0;
			g.gameCanvas.keyPressed('5');
			assertEquals("not hanging", 0, g.bombTimer);
			// Each entry is {t2x, t2o, t2d}. A shut tank, a wreck at 9, and open tanks at 47 and
			// 65 score nothing, while 48 and 64 score 10 each, giving a window of 48 to 64.
			int[][] tanks = {{56, 0, 0}, {56, 1, 9}, {47, 1, 0}, {65, 1, 0}, {48, 1, 0}, {64, 1, 0}};
			int[] scores = {0, 0, 0, 0, 10, 20};
			for (int i = 0; i < tanks.length; i++)
			{
				g.t2x = tanks[i][0];
				g.t2o = tanks[i][1];
				g.t2d = tanks[i][2];
				g.bombTimer = 5;
				g.activity();
				assertEquals("tank " + i, scores[i], g.score);
			}
			ticks(20);
			assertEquals("the wreck stays", 9, g.t2d);
		});
	}

	@Test
	public void onlyTheCommanderOfAnOpenTurretFires() throws Exception
	{
		toMenu();
		onEvents(() -> {
			g.t2x = 60;
			g.g2y = -30;
			for (int i = 0; i < 500; i++)
			{
				// bt is zeroed on every tick in both loops, so the only difference between them is
				// whether t2o is 0.
				g.t2o = 0;
				g.bt = 0;
				g.activity();
				assertEquals("shut turret", -30, g.g2y);
			}
			for (int i = 0; i < 500 && g.g2y == -30; i++)
			{
				g.t2o = 40;
				g.bt = 0;
				g.activity();
			}
			assertEquals("shot up from the turret", 60, g.g2y);
		});
	}

	@Test
	public void zapSparesTheJumpAndHitsOncePerPass() throws Exception
	{
		toMenu();
		onEvents(() -> {
			g.level = 2;
			g.zx = 40;
			// With mfr 4 the zap passes without cost. After that, 10 ticks on the wire take
			// exactly one life, not one per tick.
			g.mfr = 4;
			g.activity();
			assertEquals("jumping", 3, g.life);
			g.mfr = 0;
			ticks(10);
			assertEquals("one life a pass", 2, g.life);
		});
	}

	@Test
	public void levelsChangeAtExactlyTheirScoresAndTheGameEndsAt800() throws Exception
	{
		toMenu();
		onEvents(() -> {
			g.t1d = 9;
			g.t1x = 50;
			// Each entry is {level before, score, level after}. 110 at level 1 does not advance,
			// whereas 100, 300 and 500 do, and each change resets lives to 3.
			int[][] steps = {{1, 110, 1}, {1, 100, 2}, {2, 300, 3}, {3, 500, 4}};
			for (int[] step : steps)
			{
				g.level = step[0];
				g.score = step[1];
				g.life = 1;
				g.levelch = 0;
				g.level();
				assertEquals("score " + step[1], step[2], g.level);
				assertEquals("lives", step[2] > step[0] ? 3 : 1, g.life);
			}
			g.level = 1;
			g.score = 100;
			g.levelch = 0;
			// With tank 1's wreck at x 5 instead of 50, the score of 100 does not change the
			// level.
			g.t1x = 5;
			g.level();
			assertEquals("no wreck in sight", 1, g.level);
			g.tr = 19;
			g.rt = 1;
			g.t3x = -72;
			g.t3d = 9;
			g.activity();
			assertEquals("a wreck scrolled off has not entered the city", 19, g.tr);
			g.level = 3;
			g.rt = 0;
			g.t1d = 0;
			int x = g.t2x;
			g.activity();
			// With rt at 0, tanks still move one pixel a tick from level 3.
			assertEquals("tanks roll from level 3", x - 1, g.t2x);
			g.level = 4;
			g.score = 800;
			g.t1d = 9;
			g.t1x = 50;
			g.levelch = 0;
			// 800 at level 4 ends the game, and the game-over screen reads "Battle was won".
			g.level();
		});
		waitFor("game over", () -> g.display.getCurrent() == g.gameover);
		assertTrue(paint(g.gameover).shows("Battle was won"));
	}

	@Test
	public void walkingBackStopsWhenNoRoomIsLeft() throws Exception
	{
		toMenu();
		onEvents(() -> {
			g.back = 1;
			g.lf = 1;
			int x = g.t2x;
			g.activity();
			// With back set, a tick does not move the tank and clears back to 0; the Left key then
			// leaves lf at 0.
			assertEquals(x, g.t2x);
			assertEquals(0, g.back);
			g.lf = 0;
			g.mfr = 0;
			g.gameCanvas.keyPressed(action(Canvas.LEFT));
			assertEquals(0, g.lf);
		});
	}

	@Test
	public void bestScoreIsKeptOnlyWhenBeaten() throws Exception
	{
		toMenu();
		int[] scores = {50, 30, 70};
		// The stored best is the tank count, score over 10. 30 gives 3, which does not beat 5, so
		// 5 stays, and 70 gives 7, which replaces it.
		int[] best = {5, 5, 7};
		for (int i = 0; i < scores.length; i++)
		{
			int score = scores[i];
			onEvents(() -> {
				g.score = score;
				g.highscorecheck = true;
				g.End();
			});
			paint(g.gameover);
			assertEquals(best[i], g.HighScoreDisplayDB());
		}
		fireBackToMenu();
		choose(5);
		waitFor("top score", () -> g.screen == 5);
		// The Top Score page shows the stored 7 as 70 points.
		assertTrue(paint(g.intro).shows("70 Points"));
	}
}
