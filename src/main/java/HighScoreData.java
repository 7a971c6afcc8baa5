import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/* 
Propo
Object used to store highscore data.
*/

public class HighScoreData extends ArrayList {
	
	/**
	 * Maximum number of entries kept; it shadows nothing in ArrayList, whose own count is size().
	 */
	int size;
	
	public HighScoreData(int i) {
		// Set size of the highscore list
		size = i;
		// Read previous highscores
		Load();
	}
	
	public void Load() {
		try (FileInputStream FIS = new FileInputStream ( "propo.highscores" )) {
			ObjectInputStream OIS = new ObjectInputStream ( FIS );
			// Any failure here, including a missing file or a wrong class, lands in the catch
			// below and leaves the list empty.
			List ReadList = (ArrayList)OIS.readObject();
			this.addAll(ReadList);
			ReadList.clear();
		}
		catch (Exception e) {
			// The file does not exist or is corrupt -> ignore
			System.out.println("There was a problem reading the highscores.");
		}
	}

	public void Save() {
		try (FileOutputStream FOS = new FileOutputStream ( "propo.highscores" )) {
			ObjectOutputStream OOS = new ObjectOutputStream ( FOS );
			OOS.writeObject(this);
			OOS.flush();
		}
		catch (Exception e) {
			// There was some problem
			System.out.println("There was a problem writing the highscores.");
		}
	}

	public void add(GameStatistics g) {
		super.add(g);	
		// Sort first so the lowest ranked entries sit at the end and are the ones cut by the trim
		// that follows.
		Collections.sort(this);
		while (size() > size) remove(size()-1);
		Collections.sort(this);
	}

	// Returns ranking
	public int ranking(GameStatistics g) {
		// Inserts g only to find where it would rank, then takes it out again, so the list is
		// unchanged afterwards.
		super.add(g);
		Collections.sort(this);
		int index = indexOf(g);
		remove(index);
		Collections.sort(this);
		// An index equal to the capacity means g would fall just off the end of the list. With a
		// full list of 10, index 10 gives -1, while an index of 3 means fourth place.
		if (index == size) return -1; // Not high enough ranking
		else return index;
	}
	
}
