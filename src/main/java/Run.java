/*
 * Repaints the canvas's 128 by 144 top-left area every sleepTime milliseconds while stop is 0. An
 * exception from sleep ends the loop.
 */
import javax.microedition.lcdui.Canvas;

public class Run implements Runnable{
	Canvas mainscreen;
	volatile int stop=0;
	int sleepTime=300;
	public Run(Canvas mainscreen){
		this.mainscreen=mainscreen;
	}
	public void run()
	{
		while( true )
		{
			if(stop==0){
					try
					{
						Thread.sleep( sleepTime );
					}
					catch ( Exception e )
					{
						break;
					}
					mainscreen.repaint(0,0,128,144);
			}
		}
	}
}
