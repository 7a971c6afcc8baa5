import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.net.URL;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * top row which displays the face which changes depending how good the user performed
 **/
class Toprow extends JPanel 
{
    Dimension  preferredSize;  // preferred size of window
    ImageIcon  face_smiling;   // face images
    ImageIcon  face_sunglasses;
    ImageIcon  face_ohno;
    ImageIcon  face_sleep;
    JLabel     facelabel;      // face label
    JLabel     label;          // text label for number display
    JLabel     label_time;     // text label for time display
    Propo      controller;
    //------------
    // method to load icons
    private ImageIcon LoadIcon(String path) 
    {
        URL imgURL = getClass().getResource(path);
        // getResource gives null when the file is not on the classpath, so a missing image fails
        // here at start-up.
        return new ImageIcon(imgURL);
    }
    //------------
    // constructor
    public Toprow(Propo control) 
    {
        // remember the controller!
        controller = control;
        // init
        preferredSize = new Dimension(400,30);
        this.setBackground(Color.white);
        // load the different faces
        face_smiling = LoadIcon("bitmaps/smile.jpg");
        face_sunglasses = LoadIcon("bitmaps/smile_happy.jpg");
        face_ohno = LoadIcon("bitmaps/smile_ohno.jpg");
        // face_sleep loads the same image as face_ohno and is never shown by this class.
        face_sleep = LoadIcon("bitmaps/smile_ohno.jpg");      
        
        // init layout of screen
        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        // add some space to the left
        this.add(Box.createRigidArea(new Dimension(10,0)));
        // text score label
        label = new JLabel("");
        label.setFont(new Font("SansSerif", Font.BOLD, 24));
        label.setAlignmentX(Component.LEFT_ALIGNMENT);
        this.add(label);
        // make some space
        this.add(Box.createHorizontalGlue());
        // face label
        facelabel = new JLabel();
        this.add(facelabel);
        facelabel.setAlignmentX(Component.RIGHT_ALIGNMENT);
        facelabel.setIcon(face_smiling);
        // add some space to the right
        this.add(Box.createRigidArea(new Dimension(10,0)));
    }
    
    //------------
    // get current preferred size
    public Dimension getPreferredSize() 
    {
        return preferredSize;
    }
    
    /** reset to original display */
    public void Reset()
    {
        label.setText("");
        // Reset puts back the start face, but paintComponent sets the label text again on the next
        // paint.
        facelabel.setIcon(face_smiling);
    }
    //------------
    // paint the top row
    public void paintComponent(Graphics g) 
    {
        // write some text
        if (controller.propoAI.CurrentGame.ExercisesCompleted()>0) 
        {
            label.setText(controller.propoAI.CurrentGame.toString(controller));
            // A hit shows the smiling face, a bullseye the sunglasses face, and a miss the "oh no"
            // face; before the first exercise the face is left unchanged.
            if (controller.propoAI.LastOK) 
            {    if (!controller.propoAI.BullsEye) facelabel.setIcon(face_smiling); else facelabel.setIcon(face_sunglasses);}
            else facelabel.setIcon(face_ohno);
        }
        else
        {
              label.setText(controller.rb.getString("newGame"));   
        }
        // other paint stuff
        super.paintComponent(g);
    }
}
