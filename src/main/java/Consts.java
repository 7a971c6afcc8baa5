/* 
Propo
Const object that is used to store various global constants.
*/

public interface Consts {

	/**
	 * Number of exercises in one game; the top row message shows PLAYTO minus the exercises done.
	 */
	final int PLAYTO = 50;

	// Waiting time before new exercise is presented (milliseconds)
	static final int DELAY = 1500;

	// Define version string for propo.
	final String VERSION = "0.1.2";
	
	// PlayObjectTypes
	public final static int PPOINT = 1;
	public final static int PLINE = 2;
	public final static int PCIRCLE = 3;
	
}
