import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;

/* 
Propo
This object contains the main menu for the game.
It also has links to the low-level objects for the exercise area, 
drawing area and the top row.
*/

public class PropoGUI extends JFrame {

	// Objects for output to GUI
	public DrawArea coordinateArea;
	/**
	 * The second area below the drawing area, added in buildUI.
	 */
	public ScribbleArea coordinateArea2;
	public Toprow toprow;

	Propo controller;
	
	// Returns a Key code for a given resource file key. Resource bundle
	// must have a property with the named key.
	private Integer getMnemonic(String key) {
		// Assumes the first character of the bundle value is an upper case letter A to Z; for
		// example, "Q" gives VK_Q.
		return Integer.valueOf(controller.rb.getString(key).charAt(0) - 'A' + KeyEvent.VK_A);
	}

	// Show highscores
	public void showHighScores(int record) {
		// An empty list shows an error box instead of an empty table.
		if (controller.propoAI.HighScores.size() == 0) {
			JOptionPane.showMessageDialog (null, controller.rb.getString(
					"hsEmpty"),
					controller.rb.getString("hsEmptyTitle"),
					JOptionPane.ERROR_MESSAGE);
		}
		else new HighScores(controller.propoGUI, controller.rb.getString(
				"hsTitle"), record, controller);
	}

	/*
	 * main menu actions
	 */
	private static class ActionReset extends AbstractAction {
		private final PropoGUI gui;

		public ActionReset(PropoGUI gui) {
			super(gui.controller.rb.getString("reset"));
			this.gui = gui;
			putValue(MNEMONIC_KEY, gui.getMnemonic("reset_sc"));
		}

		public void actionPerformed(ActionEvent e) {
			gui.newGame();
		}
	}

	private static class ActionViewHS extends AbstractAction {
		private final PropoGUI gui;

		public ActionViewHS(PropoGUI gui) {
			super(gui.controller.rb.getString("viewHighScores"));
			this.gui = gui;
			putValue(MNEMONIC_KEY, gui.getMnemonic("viewHighScores_sc"));
		}

		public void actionPerformed(ActionEvent e) {
			// -1 matches no row, so nothing is shown in red when the list is opened from the menu.
			gui.showHighScores(-1);
		}
	}

	private static class ActionQuit extends AbstractAction {
		private final PropoGUI gui;

		public ActionQuit(PropoGUI gui) {
			super(gui.controller.rb.getString("quit"));
			this.gui = gui;
			putValue(MNEMONIC_KEY, gui.getMnemonic("quit_sc"));
		}

		public void actionPerformed(ActionEvent e) {
			System.exit(0);
		}
	}

	private static class ActionInstructions extends AbstractAction {
		private final PropoGUI gui;

		public ActionInstructions(PropoGUI gui) {
			super(gui.controller.rb.getString("instructions"));
			this.gui = gui;
			putValue(MNEMONIC_KEY, gui.getMnemonic("instructions_sc"));
		}

		public void actionPerformed(ActionEvent e) {
			Object[] params =  {Integer.toString(Consts.PLAYTO)};
			JOptionPane.showMessageDialog(
					null, MessageFormat.format(gui.controller.rb.getString(
					"instructionMessage"), params),
					gui.controller.rb.getString("instructionTitle"),
					JOptionPane.INFORMATION_MESSAGE);
		}
	}

	private static class ActionAbout extends AbstractAction {
		private final PropoGUI gui;

		public ActionAbout(PropoGUI gui) {
			super(gui.controller.rb.getString("about"));
			this.gui = gui;
			putValue(MNEMONIC_KEY, gui.getMnemonic("about_sc"));
		}

		public void actionPerformed(ActionEvent e) {
			Object[] params =  {Consts.VERSION};
			// Create icon
			URL imgURL = getClass().getResource("bitmaps/icon_64x64.png");
			ImageIcon icon = new ImageIcon(imgURL);
			JOptionPane.showMessageDialog(
					null, MessageFormat.format(gui.controller.rb.getString(
					"aboutMessage"), params),
					gui.controller.rb.getString("aboutTitle"),
					JOptionPane.INFORMATION_MESSAGE, icon);
		}
	}
	
	public PropoGUI(Propo controller) {
		super("Propo " + Consts.VERSION);
		
		this.controller = controller;
		
		// Give the exit button some functionality
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { System.exit(0); }
		});
		
		// Create menubar
		JMenuBar menuBar = new JMenuBar();
		setJMenuBar(menuBar);

		/*
		 * Actions
		 */
		ActionReset actionReset = new ActionReset(this);
		ActionViewHS actionViewHS = new ActionViewHS(this);
		ActionQuit actionQuit = new ActionQuit(this);
		ActionInstructions actionInstructions = new ActionInstructions(this);
		ActionAbout actionAbout = new ActionAbout(this);

		/*
		 * Main menu
		 */
		
		// Create and add game menu
		JMenu gameMenu = new JMenu(controller.rb.getString("game"));
		gameMenu.setMnemonic(getMnemonic("game_sc").intValue());

		// Reset
		gameMenu.add(actionReset);

		// Highscores
		gameMenu.add(actionViewHS);

		// Quit
		gameMenu.add(actionQuit);

		menuBar.add(gameMenu);

		// Create and add help menu
		JMenu helpMenu = new JMenu(controller.rb.getString("help"));
		helpMenu.setMnemonic(getMnemonic("help_sc").intValue());

		// Instructions
		helpMenu.add(actionInstructions);

		// About
		helpMenu.add(actionAbout);

		menuBar.add(helpMenu);

	}
	
	// UI objects
	public void buildUI(Container contentPane) {
		// Create main box to which all other items are added.
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		// Top row
		toprow = new Toprow(controller);
		contentPane.add(toprow);
		// Draw area
		coordinateArea = new DrawArea(controller);
		contentPane.add(coordinateArea);
		// Scribble area
		coordinateArea2 = new ScribbleArea(controller);
		contentPane.add(coordinateArea2);
		contentPane.doLayout();
	}
	
	// Start new game
	public void newGame() {
		// Init game
		controller.propoAI.CurrentGame = new GameStatistics();
		// Create first exercise
		controller.propoAI.NewExercise();
		// Toprow exists only after buildUI, so newGame must not run before it.
		toprow.Reset();
		// Update frame
		update();
	}

	// Add highscore and show highscore list
	public int addHighScore() {
		// A copy is ranked and stored, so the running game can go on without changing the stored
		// entry.
		GameStatistics g = controller.propoAI.CurrentGame.Clone();
		// The rank found before asking for a name only decides whether the name is asked for.
		int ranking = controller.propoAI.HighScores.ranking(g);
		// Add current game's result to the list
		if (ranking != -1) { // Empty list or a high enough ranking
			// Ask for user name
			String s = JOptionPane.showInputDialog(controller.rb.getString("bravo"), controller.playerName);
			// Cancel button was pressed
			if (s == null) return 2;
			// Process input
			s = s.trim();
			// If empty string (no name), display "anonymous"
			if (s.length() == 0) controller.playerName = controller.rb.getString("anonymousPlayer");
			else controller.playerName = s;
			// Set new player name and save highscore data
			g.SetName(controller.playerName);
			controller.propoAI.HighScores.add(g);
			// Saved right after each insertion, so the file always holds the trimmed list.
			controller.propoAI.HighScores.Save();
			// Show highscore list, the new entry's row (where it stands after the name) in red
			showHighScores(controller.propoAI.HighScores.indexOf(g));
			// Returns 1 when the score is stored, 2 when the name dialog is cancelled, and 0 when
			// the score does not qualify.
			return 1;
		}
		else return 0; // No highscore
	}
	
	public void update() {
		coordinateArea.repaint();
		coordinateArea2.repaint();
		toprow.repaint();
	}

}
