/*
 * Test helper: starts CardGame in MicroEmulator's headless host once per test JVM (and again
 * after a test has ended it), then drives it as the phone does: keys and commands go in through
 * the host's DisplayAccess, and repaints move the states on.
 */
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

class Phone {

	private static Graphics offscreen;

	static CardGame game() {
		if (!(MIDletBridge.getCurrentMIDlet() instanceof CardGame))
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "CardGame" });
		CardGame game = (CardGame) MIDletBridge.getCurrentMIDlet();
		// Only the game's Run thread repaints here, past the splash and the image load.
		for (int i = 0; i < 500 && (game.ts.gamestate == 100 || game.ts.gamestate == 0); i++)
			sleep(10);
		return game;
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static Gamescreen screen() {
		return game().ts;
	}

	static DisplayAccess access() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** Runs r on the host's event thread after the keys and paints queued before it. */
	static void serially(Runnable r) {
		CountDownLatch done = new CountDownLatch(1);
		Throwable[] thrown = new Throwable[1];
		game().display.callSerially(() -> {
			try {
				r.run();
			} catch (Throwable t) {
				thrown[0] = t;
			}
			done.countDown();
		});
		try {
			done.await();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		if (thrown[0] instanceof Error)
			throw (Error) thrown[0];
		if (thrown[0] != null)
			throw new RuntimeException(thrown[0]);
	}

	static void keys(int... codes) {
		for (int code : codes)
			access().keyPressed(code);
		serially(() -> { });
	}

	static void command(Command c) {
		Gamescreen s = screen();
		serially(() -> access().commandAction(c, s));
	}

	/** One repaint of s as the host does it; for the game's own screen, on the event thread. */
	static void paint(Gamescreen s) {
		if (offscreen == null)
			offscreen = Image.createImage(128, 144).getGraphics();
		s.paint(offscreen);
	}

	/** Repaints until cond holds, for five seconds at most; says whether it came to hold. */
	static boolean until(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 5000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				return false;
			if (MIDletBridge.getCurrentMIDlet() instanceof CardGame) {
				Gamescreen s = ((CardGame) MIDletBridge.getCurrentMIDlet()).ts;
				s.repaint();
				s.serviceRepaints();
			}
			Thread.yield();
		}
		return true;
	}

	/**
	 * Clears the round as Mainpage does, then gives the four seats the cards of these ids and
	 * seat turn (1 to 4) the move in the given state.
	 */
	static Gamescreen setUp(int state, int turn, int totalPlay, int[]... hands) {
		Gamescreen s = screen();
		serially(() -> {
			s.reset();
			for (int i = 0; i < 52; i++)
				s.cards[i] = new Card(i + 1);
			for (int p = 0; p < 4; p++)
				for (int id : hands[p])
					s.playerCards[p].addElement(s.cards[id - 1]);
			s.totalPlay = totalPlay;
			s.playerTurnIndex = turn;
			s.gamestate = state;
		});
		return s;
	}

	static int[] range(int from, int to) {
		int[] ids = new int[to - from + 1];
		for (int i = 0; i < ids.length; i++)
			ids[i] = from + i;
		return ids;
	}

	static Vector cards(int... ids) {
		Vector v = new Vector();
		for (int id : ids)
			v.addElement(new Card(id));
		return v;
	}

	static String ids(Vector cards) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < cards.size(); i++)
			b.append(i == 0 ? "" : ",").append(((Card) cards.elementAt(i)).getId());
		return b.toString();
	}
}
