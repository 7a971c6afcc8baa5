/*
 * Checks the model rules without a frame: how GameStatistics sort, how HighScoreData trims and
 * ranks, saving and reloading through the score file, and the distance limits of JudgePoint.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/** The rules the jobs rest on: highscore order, top-10 trim and ranking, save and load, JudgePoint. */
public class PropoRulesTest {

	@Before
	public void clean() {
		// Starts each test without a score file so the first load is empty.
		new File("propo.highscores").delete();
	}

	static GameStatistics game(int done, int ok, String name) {
		return PropoJobsTest.game(done, ok, name);
	}

	@Test
	public void highScoreOrder() {
		// Higher whole percent first.
		assertTrue(game(10, 8, "B").compareTo(game(10, 7, "A")) < 0);
		// 2 of 3 and 67 of 100 are both 67%: more exercises first.
		assertTrue(game(100, 67, "B").compareTo(game(3, 2, "A")) < 0);
		// Then the name.
		assertTrue(game(10, 5, "A").compareTo(game(10, 5, "B")) < 0);
		// Then the date, the earlier first.
		GameStatistics early = game(10, 5, "A"), late = game(10, 5, "A");
		// Same score and name, one second later.
		late.playDate = new Date(early.playDate.getTime() + 1000);
		assertTrue(early.compareTo(late) < 0);
		// A clone compares equal.
		assertEquals(0, early.compareTo(early.Clone()));
	}

	@Test
	public void topTenTrimAndRanking() {
		HighScoreData hs = new HighScoreData(10);
		for (int i = 0; i < 3; i++) hs.add(game(50, 40 + i, "P" + i));
		// Three entries all beat 1 of 50, so it would rank at position 3, after them.
		assertEquals(3, hs.ranking(game(50, 1, "Worst")));
		for (int i = 3; i < 10; i++) hs.add(game(50, 40 + i, "P" + i));
		// The list is now full and the worst game ranks -1.
		assertEquals(-1, hs.ranking(game(50, 1, "Worst")));
		GameStatistics best = game(50, 50, "Best");
		assertEquals(0, hs.ranking(best));
		assertEquals(10, hs.size());
		hs.add(best);
		// Adding the best game keeps 10 entries by dropping P0 (40/50), leaving P1 (41/50) last.
		assertEquals(10, hs.size());
		assertSame(best, hs.get(0));
		assertEquals("P1", ((GameStatistics) hs.get(9)).Player);
	}

	@Test
	public void saveAndLoadRoundTrip() throws Exception {
		assertEquals(0, new HighScoreData(10).size());
		HighScoreData hs = new HighScoreData(10);
		hs.add(game(50, 20, "Low"));
		hs.add(game(50, 40, "High"));
		hs.Save();
		HighScoreData read = new HighScoreData(10);
		assertEquals(2, read.size());
		assertEquals("High", ((GameStatistics) read.get(0)).Player);
		// The reloaded entry compares equal to the saved one.
		assertEquals(0, ((GameStatistics) read.get(1)).compareTo(hs.get(1)));
		// A corrupt file is ignored like a missing one.
		try (FileOutputStream out = new FileOutputStream("propo.highscores")) {
			out.write("not a list".getBytes());
		}
		assertEquals(0, new HighScoreData(10).size());
	}

	@Test
	public void judgePointLimits() {
		WorldAI ai = new WorldAI(null);
		ai.ScribbleWorld.setSpecialPoint(new PPoint(100, 100, 4));
		// With the point at (100,100), a distance of 4 is a bullseye, 5 and 9 are hits, and 9.1 is
		// a miss.
		ai.JudgePoint(new PPoint(104, 100, 4));
		assertTrue(ai.LastOK && ai.BullsEye);
		ai.JudgePoint(new PPoint(100, 105, 4));
		assertTrue(ai.LastOK && !ai.BullsEye);
		ai.JudgePoint(new PPoint(109, 100, 4));
		assertTrue(ai.LastOK && !ai.BullsEye);
		ai.JudgePoint(new PPoint(109.1f, 100, 4));
		assertFalse(ai.LastOK);
		assertEquals(4, ai.CurrentGame.ExercisesCompleted());
		// 3 hits of 4 give 0.75.
		assertEquals(0.75f, ai.CurrentGame.SuccessRate(), 0);
	}
}
