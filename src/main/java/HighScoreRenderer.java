import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class HighScoreRenderer extends DefaultTableCellRenderer {

	/**
	 * Row of the entry just added; -1 marks no row, so no row is shown in red.
	 */
	int record;
	
	public HighScoreRenderer(int record) {
		// Index of the higscore list item that is just added
		this.record = record;
	}
	
	// This method is called each time a cell in the table is rendered.
	public Component getTableCellRendererComponent(
			JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		Component c;
		// The default renderer returns itself, so the alignment set below on this renderer applies
		// to the returned component.
		c = super.getTableCellRendererComponent(table, value, 
		        isSelected, hasFocus, row, column);
		// Make background white regardless the value.
		c.setBackground(Color.white);
		// Define the font that gives the bigger height for all rows.
		c.setFont(new Font("SansSerif", Font.BOLD, 24));
		// Show the new highscore with a red font
		if (row == record) {
			c.setForeground(Color.red); // New one
		}
		else {
			c.setForeground(Color.black); // Old ones
		}
		// Right-align column 0.
		if ( column == 0) setHorizontalAlignment(SwingConstants.RIGHT);
		else setHorizontalAlignment(SwingConstants.LEFT);
		return c;
	}
	
}
