import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;

/* 
Propo
This class represents a Circle or an Ellipse object in propoAI.
Similar AffineTransforms are performed than for other Play Object Types (PPoint, PLine).
*/

public class PCircle 
	extends Ellipse2D.Float
	implements PObject {
	
	float lineWidth;

	PCircle() {}

	// Define circle
	// X- and Y- coordinates refer to the center point.
	PCircle(float XCenter, float YCenter, float Radius, float lineWidth) {
		// Ellipse2D is defined by its upper left corner, so a circle with center 10,10 and radius
		// 5 gets the frame 5,5,10,10.
		super(XCenter - Radius, // UL corner, not center point
		        YCenter - Radius, // UL corner, not center point
		        2*Radius, // width
		        2*Radius); // height
		this.lineWidth = lineWidth;
	}
	
	// Define ellipse
	PCircle(float x, float y, float Width, float Height, float lineWidth) {
		super();
		super.setFrame(x, y, Width, Height);
		this.lineWidth = lineWidth;
	}

	public void print() {
		System.out.println("PCircle.print: ");
	}
	
	public void setLineWidth(float w) {
		lineWidth = w;
	}

	public int OType() {
		return Consts.PCIRCLE;
	}

	public Object clone() {
		// x and y here are the corner of the frame, so this uses the ellipse constructor and keeps
		// the shape as it is.
		return new PCircle(x, y, width, height, lineWidth);
	}

	// Effect of rotation to center point not modeled!
	public void rotate(PPoint centerpoint, double angle) {
	}

	// Scale width and heigth. Effect on center point not modeled!
	public void scale(float scaleFactor) {
		// The corner is scaled from the origin, so the shape moves as well as grows; a frame at
		// 10,10 scaled by 2 ends up at 20,20.
		super.setFrame(x*scaleFactor, y*scaleFactor,
				width*scaleFactor, height*scaleFactor);
		lineWidth = lineWidth * scaleFactor;
	}

	public void shift(PPoint shiftpoint) {
		super.setFrame(x + shiftpoint.x(), y + shiftpoint.y(),
				width, height);
	}

	// Draw object
	public void draw(Graphics2D g2d, Color c) {
		// Set new stroke style and width. Stroke style is set back to original before exiting.
		Stroke defaultStroke = g2d.getStroke();
		g2d.setColor(c);
		g2d.setStroke (new BasicStroke (lineWidth));
		g2d.draw(this);
		// The caller's stroke is put back so the next object does not inherit this line width.
		g2d.setStroke(defaultStroke);
	}	
	
}
