import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.border.Border;

/** implementation of a scribble area
*/
class ScribbleArea extends JPanel {

    PPoint                point;         // current point
    Dimension             preferredSize; // preferred page size
    boolean               enableMouse;   // enable/disable mouse event
    boolean               pointSet;      // if point has been set by user
    Timer                 timer;         // for temporarily freez plotted point
    int                   tCount;        // counter for timer temporarily freez
    Propo                 controller;    // pointer to controller
    
    public ScribbleArea(Propo control)
    {
        controller = control;
        preferredSize = new Dimension(400,300);
        // init
        point = new PPoint();
        pointSet = false;
        // set timer
        timer = new Timer(Consts.DELAY, new ActionListener() 
        {
      public void actionPerformed(ActionEvent e)
      {
          // after the delay, hide the user point and start a new exercise
          pointSet = false;
          timer.stop();
          // Clears the hidden point before the new exercise so the next repaint draws only the
          // fresh world.
          controller.propoAI.NewExercise();
          controller.propoGUI.update();
          // Clicks stay blocked until the delay ends, so a click cannot judge a point against the
          // exercise shown for feedback.
          enableMouse=true;
      }
    });
        // draw border
        Border raisedbevel = BorderFactory.createRaisedBevelBorder();
        Border loweredbevel = BorderFactory.createLoweredBevelBorder();
        Border compound1 = BorderFactory.createCompoundBorder(raisedbevel, loweredbevel);
        this.setBorder(compound1);
        this.setBackground(Color.white);
        this.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
        /// set mouse listener
        this.addMouseListener(new MouseAdapter()
        {
      public void mousePressed(MouseEvent e) 
      {
          // if mouse disabled, ignore 
          if (enableMouse==false) return;
          // otherwise read point
          pointSet = true;
          point.set(e.getX(), e.getY());
          // The user point takes the special point's radius so both dots are drawn at the same
          // size.
          point.setRadius(controller.propoAI.ScribbleWorld.specialPoint.radius());
          controller.propoAI.JudgePoint(point);
          controller.propoGUI.toprow.repaint();
          repaint();
          // check if game is over
          if (controller.propoAI.CurrentGame.ExercisesCompleted()==Consts.PLAYTO) 
          {
              // addHighScore returning 0 shows the "sorry" message; any other value skips this
              // dialog.
              if (controller.propoGUI.addHighScore()==0) JOptionPane.showMessageDialog(null, controller.rb.getString("sorry"), controller.rb.getString("gameOver"), JOptionPane.PLAIN_MESSAGE);
              pointSet = false;
              controller.propoGUI.newGame();
          }
          // otherwise wait 1.5 seconds
          else 
          {   
              // tCount is only set here; the timer's own delay decides when the next
              // exercise appears.
              tCount = Consts.DELAY;
              timer.start();
              enableMouse=false;
          }
      }
    }); 
        enableMouse=true;
    } 
    //--------------------
    // get current preferred size
    public Dimension getPreferredSize() 
    {
        return preferredSize;
    }
    //--------------------
    // paint area
    public void paintComponent(Graphics g) 
    {
        super.paintComponent(g);
        // draw the world
        controller.propoAI.ScribbleWorld.DrawObjects(g);
        // The user point and the special point are only drawn between a click and the end of the
        // delay, so the answer stays hidden while the user guesses.
        if (pointSet) 
        { 
            Graphics2D g2 = (Graphics2D)g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // draw the user point in blue
            point.draw(g2, Color.blue);
            // Passing g, not g2, works because DrawSpecialPoint casts to Graphics2D itself.
            controller.propoAI.ScribbleWorld.DrawSpecialPoint(g);
        }
    }
}
