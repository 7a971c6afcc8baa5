/*
 * Drives the Swing frame that Propo builds with synthetic mouse presses and menu clicks, then
 * checks the game model and pixels painted into off-screen images. Each test deletes the score
 * file before it starts and disposes every window after it ends, so no test sees another's saved
 * scores or open dialogs. Work reaches components through the event thread. invokeAndWait is used
 * where the test must see the outcome at once. invokeLater is used where the action opens a modal
 * dialog that would otherwise block the test thread; dialog() then polls for that dialog and
 * click() answers it.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The jobs of JOBS.md, run through the real frame that Propo builds (needs a display, e.g. Xvfb). */
public class PropoJobsTest {

	Propo propo;

	@Before
	public void clean() {
		// Deleting the score file makes Propo start with an empty high-score list unless a test
		// saves one first.
		new File("propo.highscores").delete();
	}

	@After
	public void close() throws Exception {
		// Disposes frames and any dialogs still open, including those left behind by a failed
		// assertion, on the event thread.
		for (Window w : Window.getWindows()) SwingUtilities.invokeAndWait(w::dispose);
	}

	@Test
	public void startShowsTheFrameAndReadsSavedHighScores() throws Exception {
		// One score is saved before Propo is constructed, so the size of 1 checked at the end
		// shows that the constructor read the file.
		HighScoreData saved = new HighScoreData(10);
		saved.add(game(50, 50, "Root"));
		saved.Save();
		propo = new Propo();
		PropoGUI gui = propo.propoGUI;
		assertEquals("Propo 0.1.2", gui.getTitle());
		assertEquals("Game", gui.getJMenuBar().getMenu(0).getText());
		assertEquals("Help", gui.getJMenuBar().getMenu(1).getText());
		assertTrue(shows(gui.coordinateArea, Color.red));
		assertTrue(shows(gui.coordinateArea2, Color.black));
		assertFalse(shows(gui.coordinateArea2, Color.red));
		// The top row is painted before its label and face are checked; every test here keeps this
		// order.
		paint(gui.toprow);
		assertEquals(propo.rb.getString("newGame"), gui.toprow.label.getText());
		assertSame(gui.toprow.face_smiling, gui.toprow.facelabel.getIcon());
		assertEquals(1, propo.propoAI.HighScores.size());
	}

	@Test
	public void clickIsJudgedAndANewExerciseFollowsTheDelay() throws Exception {
		propo = new Propo();
		PropoGUI gui = propo.propoGUI;
		World shown = propo.propoAI.ScribbleWorld;
		// Pressing exactly on the hidden point is a bullseye, which the sunglasses face below
		// confirms.
		SwingUtilities.invokeAndWait(() -> press(shown.specialPoint));
		assertEquals(1, propo.propoAI.CurrentGame.ExercisesCompleted());
		assertTrue(shows(gui.coordinateArea2, Color.red));
		paint(gui.toprow);
		assertSame(gui.toprow.face_sunglasses, gui.toprow.facelabel.getIcon());
		assertEquals(propo.propoAI.CurrentGame.toString(propo), gui.toprow.label.getText());
		// One exercise is done, so 49 of the game's 50 remain.
		assertEquals("1: all OK, 49 left", gui.toprow.label.getText());
		// A click during the delay is ignored.
		SwingUtilities.invokeAndWait(() -> press(new PPoint(5, 5, 0)));
		assertEquals(1, propo.propoAI.CurrentGame.ExercisesCompleted());
		// Waits the delay plus a 500 ms margin so the next exercise has replaced the world.
		Thread.sleep(Consts.DELAY + 500);
		assertNotSame(shown, propo.propoAI.ScribbleWorld);
		assertFalse(shows(gui.coordinateArea2, Color.red));
		SwingUtilities.invokeAndWait(() -> press(far()));
		assertEquals(2, propo.propoAI.CurrentGame.ExercisesCompleted());
		assertTrue(shows(gui.coordinateArea2, Color.blue));
		paint(gui.toprow);
		assertSame(gui.toprow.face_ohno, gui.toprow.facelabel.getIcon());
	}

	@Test
	public void endOfGameStoresTheNamedResultAndMarksItsRow() throws Exception {
		// user.name is changed only while Propo is built and is restored in finally; the prompt
		// still offers "Zed", so the name is taken at construction and capitalised.
		String user = System.getProperty("user.name");
		System.setProperty("user.name", "zed");
		try {
			propo = new Propo();
		} finally {
			System.setProperty("user.name", user);
		}
		// Root scores 50 of 50. The finished game is 49 OK plus a bullseye, which is also 100%
		// over 50, so the name decides: "Root" sorts before "Zed", and Zed lands in row 1, the
		// marked record.
		propo.propoAI.HighScores.add(game(50, 50, "Root"));
		finishGame(49);
		JDialog prompt = dialog();
		assertEquals("Zed", find(prompt, JTextField.class).get(0).getText());
		click(prompt, null, "OK");
		JDialog list = dialog();
		JTable table = find(list, JTable.class).get(0);
		assertEquals("Zed", table.getValueAt(1, 1));
		assertEquals(1, ((HighScoreRenderer) table.getDefaultRenderer(String.class)).record);
		// A fresh HighScoreData reads the file, proving the named result was saved.
		assertEquals("Zed", ((GameStatistics) new HighScoreData(10).get(1)).Player);
		click(list, null, "OK");
		// An empty task flushes the event queue so the new game that follows the closed list has
		// begun.
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(0, propo.propoAI.CurrentGame.ExercisesCompleted());
	}

	@Test
	public void endOfGameBranches() throws Exception {
		propo = new Propo();
		HighScoreData hs = propo.propoAI.HighScores;
		// Cancel stores nothing, and a new game begins.
		finishGame(49);
		click(dialog(), null, "Cancel");
		SwingUtilities.invokeAndWait(() -> { });
		// After Cancel nothing was stored.
		assertEquals(0, hs.size());
		assertEquals(0, propo.propoAI.CurrentGame.ExercisesCompleted());
		// A blank name stores the anonymous name.
		finishGame(0);
		click(dialog(), "  ", "OK");
		JDialog list = dialog();
		assertEquals(propo.rb.getString("anonymousPlayer"), find(list, JTable.class).get(0).getValueAt(0, 1));
		click(list, null, "OK");
		// A result that does not rank gets the "sorry" message.
		for (int i = 0; i < 10; i++) hs.add(game(50, 50, "P" + i));
		finishGame(0);
		JDialog sorry = dialog();
		assertEquals(propo.rb.getString("sorry"), find(sorry, JOptionPane.class).get(0).getMessage());
		click(sorry, null, "OK");
		assertEquals(10, hs.size());
	}

	@Test
	public void newGameResetsTheGame() throws Exception {
		propo = new Propo();
		SwingUtilities.invokeAndWait(() -> press(new PPoint(5, 5, 0)));
		World before = propo.propoAI.ScribbleWorld;
		SwingUtilities.invokeAndWait(() -> propo.propoGUI.getJMenuBar().getMenu(0).getItem(0).doClick());
		assertEquals(0, propo.propoAI.CurrentGame.ExercisesCompleted());
		assertNotSame(before, propo.propoAI.ScribbleWorld);
		Toprow toprow = propo.propoGUI.toprow;
		paint(toprow);
		assertEquals(propo.rb.getString("newGame"), toprow.label.getText());
		assertSame(toprow.face_smiling, toprow.facelabel.getIcon());
	}

	@Test
	public void highScoresShowsTheTableOrAnError() throws Exception {
		propo = new Propo();
		menu(0, 1);
		JDialog empty = dialog();
		assertEquals(propo.rb.getString("hsEmpty"), find(empty, JOptionPane.class).get(0).getMessage());
		click(empty, null, "OK");
		propo.propoAI.HighScores.add(game(50, 20, "Low"));
		propo.propoAI.HighScores.add(game(50, 40, "High"));
		menu(0, 1);
		JDialog list = dialog();
		JTable table = find(list, JTable.class).get(0);
		assertEquals(2, table.getRowCount());
		assertEquals("1.", table.getValueAt(0, 0));
		assertEquals("High", table.getValueAt(0, 1));
		assertEquals("Low", table.getValueAt(1, 1));
		// -1 means no row is marked, because the table was opened from the menu and not after a
		// game.
		assertEquals(-1, ((HighScoreRenderer) table.getDefaultRenderer(String.class)).record);
		click(list, null, "OK");
	}

	@Test
	public void instructionsNameTheExercisesOfAGame() throws Exception {
		propo = new Propo();
		menu(1, 0);
		JDialog d = dialog();
		assertTrue(find(d, JOptionPane.class).get(0).getMessage().toString().contains(" 50 exercises"));
		click(d, null, "OK");
	}

	@Test
	public void aboutShowsVersionAndIcon() throws Exception {
		propo = new Propo();
		menu(1, 1);
		JDialog d = dialog();
		JOptionPane pane = find(d, JOptionPane.class).get(0);
		assertTrue(pane.getMessage().toString().contains("0.1.2"));
		assertEquals(64, ((ImageIcon) pane.getIcon()).getIconWidth());
		click(d, null, "OK");
	}

	/**
	 * The first ok exercises count as OK and the rest as not OK. For example, game(10, 7, n) gives
	 * 7 OK and then 3 misses.
	 */
	static GameStatistics game(int done, int ok, String name) {
		GameStatistics g = new GameStatistics();
		for (int i = 0; i < done; i++) if (i < ok) g.ExerciseOK(); else g.ExerciseNotOK();
		g.SetName(name);
		return g;
	}

	// The game stands at 49 answers; the 50th, a bullseye, is clicked and ends it.
	void finishGame(int ok) throws Exception {
		// The game is set on the event thread so the press below sees it.
		GameStatistics g = game(49, ok, "");
		SwingUtilities.invokeAndWait(() -> propo.propoAI.CurrentGame = g);
		// invokeLater is used because the 50th answer opens a modal prompt that would block
		// invokeAndWait.
		SwingUtilities.invokeLater(() -> press(propo.propoAI.ScribbleWorld.specialPoint));
	}

	/**
	 * The mouse event goes straight to the lower area. Float coordinates are rounded to the
	 * nearest pixel.
	 */
	void press(PPoint p) {
		ScribbleArea area = propo.propoGUI.coordinateArea2;
		area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
				InputEvent.BUTTON1_DOWN_MASK, Math.round(p.x()), Math.round(p.y()), 1, false, MouseEvent.BUTTON1));
	}

	// A point on the other side of the lower area from the hidden point: a miss.
	PPoint far() {
		// With a width of 400, a point at x=100 gives x=395 and a point at x=300 gives x=5; y is
		// kept.
		PPoint p = propo.propoAI.ScribbleWorld.specialPoint;
		int w = propo.propoGUI.coordinateArea2.getWidth();
		return new PPoint(p.x() < w / 2 ? w - 5 : 5, p.y(), 0);
	}

	void menu(int menu, int item) {
		// invokeLater is used because the chosen item may open a modal dialog.
		SwingUtilities.invokeLater(() -> propo.propoGUI.getJMenuBar().getMenu(menu).getItem(item).doClick());
	}

	// Paints the component as the screen would.
	static BufferedImage paint(JComponent c) throws Exception {
		// The image takes the component's current size, so the component must already be laid out
		// with non-zero width and height.
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> c.paint(img.getGraphics()));
		return img;
	}

	/**
	 * True as soon as any painted pixel exactly matches the colour's RGB.
	 */
	static boolean shows(JComponent c, Color color) throws Exception {
		BufferedImage img = paint(c);
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++) if (img.getRGB(x, y) == color.getRGB()) return true;
		return false;
	}

	// Waits for the modal dialog that is showing.
	static JDialog dialog() throws InterruptedException {
		// Polls up to 100 times at 50 ms, about 5 s, and returns the first visible JDialog.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	/**
	 * Runs on the event thread. It fills the first text field when input is given, then clicks
	 * every button whose text equals button.
	 */
	static void click(JDialog d, String input, String button) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			if (input != null) find(d, JTextField.class).get(0).setText(input);
			for (AbstractButton b : find(d, AbstractButton.class)) if (b.getText().equals(button)) b.doClick();
		});
	}

	/**
	 * Searches depth-first through nested containers; c itself is not included.
	 */
	static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			if (child instanceof Container) found.addAll(find((Container) child, type));
		}
		return found;
	}
}
