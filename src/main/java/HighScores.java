/*
 * Modal dialog that shows the high-score table with an OK button. The constructor builds the
 * dialog, packs it and shows it. Because the dialog is modal, the constructor returns only after
 * OK or the window close disposes it.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;

// Show highscore list.
public class HighScores extends JDialog {
	
	JDialog dialog = this;
	Propo controller;
	
	public HighScores(JFrame Parent, String Title, int record, Propo controller) {
		super(Parent, Title, true);
		this.controller = controller;
		JPanel Pane = new JPanel();
		Pane.setBackground(Color.white);
		Pane.setLayout(new BoxLayout(Pane, BoxLayout.Y_AXIS));
		// Create empty table and set table properties
		HighScoreTable model = new HighScoreTable(this.controller);
		JTable HSTable = new JTable(model);
		HSTable.setShowGrid(false);
		// A 30-pixel row height leaves room for the renderer's 24-point bold font.
		HSTable.setRowHeight(30);
		HSTable.setPreferredScrollableViewportSize(new Dimension(800, 70));
		HSTable.getColumnModel().getColumn(0).setPreferredWidth(65);
		HSTable.getColumnModel().getColumn(1).setPreferredWidth(250);
		HSTable.getColumnModel().getColumn(2).setPreferredWidth(260);
		HSTable.getColumnModel().getColumn(3).setPreferredWidth(180);
		// The selection colours match the normal cell colours, so clicking a row does not visibly
		// highlight it.
		HSTable.setSelectionForeground(Color.black);
		HSTable.setSelectionBackground(Color.white);
		HSTable.setRowSelectionAllowed(false);
		HSTable.setColumnSelectionAllowed(false);
		// Highscore table cell renderer
		HighScoreRenderer renderer = new HighScoreRenderer(record);
		// The renderer is registered only for String, which is enough because the model reports
		// String for every column. It paints row `record` red, and a value of -1 matches no row.
		HSTable.setDefaultRenderer(String.class, renderer);
		Pane.add(HSTable, BorderLayout.CENTER);
		// OK button
		JButton button = new JButton("OK");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});		                         
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		Pane.add(button);
		Pane.doLayout();
		// Show highscore list
		getContentPane().add(Pane);
		pack();
		// Showing the dialog must be the last step, because it blocks while the modal dialog is
		// open.
		setVisible(true);
	}
 
}
