import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Date;

/* 
Propo class.
Stores information of an (active) game: name, number of exercises done,
OK-exercises, when the game started etc.
Implements Comparable interface so that a List object can be easily sorted.
The highscore table uses a list.
*/

public class GameStatistics implements Serializable, Comparable {

	// The player
	public String Player;
	
	// Number of exercises done
	private int Ex;
	
	// Number of exercises done correctly
	private int ExOK;
	
	// Game started
	public Date playDate;
	
	// Initialize
	public GameStatistics () {
		Player = "";
		Ex = 0;
		ExOK = 0;
		playDate = new Date();
	}
	
	/**
	 * Copies the counters and clones the date, so later changes to the running game do not alter
	 * an entry already stored in the highscore list.
	 */
	public GameStatistics Clone() {
		GameStatistics g = new GameStatistics();
		g.Player = Player;
		g.ExOK = ExOK;
		g.Ex = Ex;
		g.playDate = (Date)playDate.clone();
		return g;
	}
	
	// Set player name
	public void SetName(String Name) {
		Player = Name;
	}

	// One more OK
	public void ExerciseOK() {
		Ex++;
		ExOK++;
	}

	// One more not OK
	public void ExerciseNotOK() {
		Ex++;
	}
	
	// Success-% = OK/Total
	public float SuccessRate() {
		// A game with no exercises returns 1000 so that it sorts after every real rate, which lies
		// between 0 and 1.
		if (Ex != 0) return (float)ExOK/Ex;
		else return 1000; // Place empty result last with an unreasonable value
	}
	
	// Number of exercises done
	public int ExercisesCompleted() {
		return Ex;
	}
		
	public boolean AllOK() {
		if (Ex == ExOK) return true;
		return false;
	}
	
	public boolean NoneOK() {
		if (ExOK == 0) return true;
		return false;		
	}
	
	// Comparable interface
	public int compareTo(Object o) {
		GameStatistics a;
		a = (GameStatistics)o;
		// this < a -> -1
		// this > a -> +1
		// this = a -> 0
		int SuccessRate = Math.round(100*(float)ExOK/Ex);
		int aSuccessRate = Math.round(100*(float)a.ExOK/a.Ex);
		// Higher success rate sorts first, so the natural order puts the best result at index 0.
		// Rates are compared as whole percentages, so 0.664 and 0.655 both count as 66 and 66.
		if (SuccessRate < aSuccessRate) return 1;
		else if (SuccessRate == aSuccessRate) {
			// On equal rates, more exercises sorts first; then name, then start date, break the
			// tie.
			if (Ex < a.Ex) return 1;
			else if (Ex > a.Ex) return -1;
			else {
				int r = Player.compareTo(a.Player);
				if (r != 0) return r;
				r = playDate.compareTo(a.playDate);
				if (r != 0) return r;
				return 0;
			}
		}
		else if (SuccessRate> aSuccessRate) return -1;
		else return 0;
	}
	
	/**
	 * This overloads rather than overrides equals(Object), so List.indexOf and remove(Object) do
	 * not call it.
	 */
	public boolean equals(GameStatistics g) {
		if (compareTo(g) == 0) return true;
		return false;
	}
	
	public String toString(Propo controller) {
		
		// Parameters for the message bundle: exercises done, success percent, and exercises still
		// left until PLAYTO.
		Object[] params =  {Integer.toString(ExercisesCompleted()),
			Integer.toString(Math.round(100*SuccessRate())),
			Integer.toString(Consts.PLAYTO-ExercisesCompleted())};
		if (AllOK()) return MessageFormat.format(controller.rb.getString("allOK"), params);
		if (NoneOK()) return MessageFormat.format(controller.rb.getString("noneOK"), params);
		return MessageFormat.format(controller.rb.getString("perOK2"), params);
	}	
	
}
