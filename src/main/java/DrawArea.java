import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/* 
 Propo

This object is Rectangle-based drawing area in the graphical user interface.
It is used both to show the background and play objects.
Drawing occurs when this drawing area is refreshed by calling propogui.update().
*/

class DrawArea extends JPanel {

	Propo controller;
	/**
	 * Kept as a field so getPreferredSize returns this object; changing it in place alters the
	 * size the layout asks for.
	 */
	Dimension preferredSize = new Dimension(400, 300);
	
	public DrawArea(Propo controller) {
		super();
		this.controller = controller;
		// Set border
		setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createRaisedBevelBorder(),
				BorderFactory.createLoweredBevelBorder()
			)); // BorderFactory
		// Make background white
		setBackground(Color.white);
	}

	// This is necessary so that we recalculate layout and resize when graphicscale is called.
	public Dimension getPreferredSize() {
		return preferredSize;
	}

	// Draw world
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Painting is handed to the world object, so propoAI must exist before the first repaint
		// of this panel.
		controller.propoAI.DrawWorld.DrawAll(g);
	}

}
