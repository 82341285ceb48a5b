/*
 * Runs the game as a MIDlet by showing a Gamescreen canvas that carries Mainpage and Exit
 * commands, with this object as their listener. Mainpage sets gamestate to 1 and calls reset on
 * the screen. Exit calls save and then closeRMS on the screen, clears the display and ends the
 * MIDlet.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class CardGame extends MIDlet implements CommandListener{
	
	Display display;
	Command mainpage,exit;
	Gamescreen ts;
	
	
	public void startApp()
		{
		display=Display.getDisplay(this);
		// A resume after pauseApp calls startApp again and keeps the running game.
		if(ts==null){
			ts=new Gamescreen();	

			mainpage=new Command("Mainpage", Command.SCREEN, 1);
			exit=new Command("Exit", Command.SCREEN, 1);
			ts.addCommand(mainpage);
			ts.addCommand(exit);
			ts.setCommandListener(this);
			}

		display.setCurrent(ts);
		}
	public void commandAction(Command c,Displayable s)
		{
		if(c==mainpage){
			display.setCurrent(ts);
			ts.gamestate=1;
			ts.reset();
			}
		if(c==exit)
			destroyApp(true);
		}
	protected void destroyApp(boolean unconditional)
		{
		ts.save();
		ts.closeRMS();
		display.setCurrent(null);
		this.notifyDestroyed();
		}
	protected void pauseApp()
		{
		}
	}
