import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Propo
 *
 * Proportional understanding
 *
 */

public class Propo {
	
	public WorldAI propoAI;
	public PropoGUI propoGUI;
	
    public ResourceBundle rb;
    public Locale currentLocale = Locale.getDefault();

	public String playerName;

	// Returns the current user name
	public String getUserName() {
		// Get user name from system properties
		String userName = System.getProperty("user.name");
		// A blank system user name falls back to the anonymous name from the bundle.
		if (userName != null) userName = userName.trim();
		String uName;
		if (userName == null || userName.length() == 0) uName = rb.getString("anonymousPlayer");
		else {
			// Set first character to uppercase
			char c = userName.charAt(0);
			// Only the first character is made upper case, so "john" becomes "John" and digits
			// stay as they are.
			if (Character.isLetter(c)) c = Character.toUpperCase(c);
			uName = c + userName.substring(1);
		}
		return uName;
	}
	
	/**
	 * The order matters: the bundle must exist before getUserName and the GUI, propoAI before
	 * buildUI, since DrawArea paints through it, and buildUI before newGame, which resets the top
	 * row.
	 */
	public Propo() {
		// Read bundle file
	    rb = ResourceBundle.getBundle("messages", currentLocale);		
		// The bundle is needed for the anonymous player name
		playerName = getUserName();
		// Create new GUI object (main frame, main menu)
		propoGUI = new PropoGUI(this);
		// Create WorldAI when GUI is created
		propoAI = new WorldAI(this);
		// Add UI elements (show frame)
		propoGUI.buildUI(propoGUI.getContentPane());
		propoGUI.pack();
		propoGUI.setVisible(true);
		// Begin new game.
		propoGUI.newGame();
	}

	public static void main(String[] args) {
		new Propo();
	}
	
}
