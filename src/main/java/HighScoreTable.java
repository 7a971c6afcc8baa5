/*
 * Read-only table model over the shared high-score list. Every cell is read from
 * controller.propoAI.HighScores when the table asks for it, so the table follows any change to the
 * list. Its four columns are rank, player, result text and localized date, all of them strings.
 */
import java.text.DateFormat;

import javax.swing.table.AbstractTableModel;

class HighScoreTable extends AbstractTableModel {

	Propo controller;
	
	public HighScoreTable(Propo controller) {
		this.controller = controller;
	}

	public int getColumnCount() { return 4; }

	public int getRowCount() { return controller.propoAI.HighScores.size(); }

	public Object getValueAt(int row, int col) {
		GameStatistics o = (GameStatistics) controller.propoAI.HighScores.get(row);
		// The rank is the row index plus one with a period, so row 0 shows "1.".
		if (col == 0) return (row + 1) + ".";
		else if (col == 1) return o.Player;
		else if (col == 2) return o.toString(controller);
		else if (col == 3) return DateFormat.getDateInstance(
				DateFormat.MEDIUM, controller.currentLocale).format(o.playDate);
		else return "";
	}

	public Class getColumnClass(int col) { return String.class; }

	public boolean isCellEditable(int row, int col) { return false; }

}
