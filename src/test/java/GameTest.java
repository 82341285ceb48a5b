/*
 * One test a job of ../shared/JOBS.md, run through the game as MicroEmulator's headless host
 * starts it (see Phone). The tests run in name order, the start first.
 */
import static javax.microedition.lcdui.Canvas.*;
import static org.junit.Assert.*;

import java.util.HashSet;

import javax.microedition.rms.RecordStore;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * Name order matters because every test drives one running game: job01 sees the screen that
 * startup left before any other test changes it, and job11 ends the MIDlet, so Phone.game starts a
 * new one for job12.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {

	/**
	 * The hand for a seat that holds no cards, passed to Phone.setUp.
	 */
	static final int[] NONE = {};

	@Test
	public void job01_startShowsTheTitle() {
		// Phone.screen waits until the state has left 100 and 0, so state 1 here is what startup
		// settles on.
		Gamescreen s = Phone.screen();
		assertSame(s, Phone.access().getCurrent());
		assertEquals(1, s.gamestate);
		// One paint on the event thread checks that the frame for state 1 draws without throwing.
		Phone.serially(() -> Phone.paint(s));

		// The window pauses the MIDlet when minimised and starts it again when restored.
		CardGame game = Phone.game();
		// Pausing and starting again on the event thread does what the host does on minimise and
		// restore; the asserts below require that startApp keeps the same Gamescreen in game.ts,
		// keeps it current and leaves state 2 alone.
		Phone.serially(() -> {
			s.gamestate = 2;
			MIDletBridge.getMIDletAccess().pauseApp();
			try {
				MIDletBridge.getMIDletAccess().startApp();
			} catch (Exception e) {
				// startApp declares a checked exception that a Runnable cannot throw, so it is
				// wrapped and Phone.serially rethrows it to fail the test.
				throw new RuntimeException(e);
			}
		});
		assertSame(s, game.ts);
		assertSame(s, Phone.access().getCurrent());
		assertEquals(2, s.gamestate);
	}

	@Test
	public void job02_menuOffersContinueOnlyWithASave() {
		Gamescreen s = Phone.screen();
		Phone.serially(() -> {
			s.gamestate = 1;
			// A non-null save_array gives the menu a save: key 1 must reach state -1, and then 6
			// and 5 must reach state 2.
			s.save_array = new int[9];
		});
		Phone.keys(KEY_NUM1);
		assertEquals(-1, s.gamestate);
		Phone.keys(KEY_NUM6, KEY_NUM5);
		assertEquals(2, s.gamestate);
	}

	@Test
	public void job03_avatarChoiceMovesOnTheGridAndDealsDistinctSeats() {
		Gamescreen s = Phone.screen();
		Phone.serially(() -> {
			s.gamestate = 2;
			// Starting from avatar 1 fixes the path: 8, 6, 6 must end on 6, and 4, 2 must come
			// back to 2.
			s.players[0] = 1;
		});
		Phone.keys(KEY_NUM8, KEY_NUM6, KEY_NUM6);
		assertEquals(6, s.players[0]);
		Phone.keys(KEY_NUM4, KEY_NUM2);
		assertEquals(2, s.players[0]);
		// Confirming leaves state 2; the loop then checks that every seat holds an avatar from 1
		// to 6 with none repeated, and seat 0 keeps the chosen 2.
		Phone.keys(KEY_NUM5);
		assertNotEquals(2, s.gamestate);
		HashSet<Integer> avatars = new HashSet<>();
		for (int p : s.players)
			assertTrue(p >= 1 && p <= 6 && avatars.add(p));
		assertEquals(2, s.players[0]);
	}

	@Test
	public void job04_dealGivesThirteenSortedCardsAndTheLead() {
		Gamescreen s = Phone.screen();
		Phone.serially(() -> {
			// reset and a paint in state -2 deal the cards; doing it all inside serially keeps any
			// other paint from moving the state between the steps.
			s.reset();
			s.gamestate = -2;
			Phone.paint(s);
			HashSet<Integer> dealt = new HashSet<>();
			for (int p = 0; p < 4; p++) {
				assertEquals(13, s.playerCards[p].size());
				for (int i = 0; i < 13; i++) {
					int id = ((Card) s.playerCards[p].elementAt(i)).getId();
					// Ids must strictly rise within a hand, which also rules out a repeat there;
					// the set of 52 below rules out repeats across hands.
					assertTrue(i == 0 || ((Card) s.playerCards[p].elementAt(i - 1)).getId() < id);
					dealt.add(id);
				}
				// The seat holding cards[0] must get the turn as a 1-based seat, so the state
				// becomes 4 when that is seat 1 and -3 otherwise.
				if (s.playerCards[p].contains(s.cards[0]))
					assertEquals(p + 1, s.playerTurnIndex);
			}
			assertEquals(52, dealt.size());
			assertEquals(s.playerTurnIndex == 1 ? 4 : -3, s.gamestate);

			// After earlier rounds, with lastWin 2, the deal must give the turn to 3 rather than
			// to the holder of cards[0].
			s.totalPlay = 3;
			s.lastWin = 2;
			s.gamestate = -2;
			Phone.paint(s);
			assertEquals(3, s.playerTurnIndex);
		});
	}

	@Test
	public void job05_humanFollowNeedsAPairThatBeatsTheTable() {
		// Seat 4 can only lead its pair 17,18; then the human holds 21,22 and 25.
		Gamescreen s = Phone.setUp(-3, 4, 1, new int[] { 21, 22, 25 }, new int[] { 40 },
				new int[] { 41 }, new int[] { 17, 18, 44 });
		// until repaints so the computer seats play on from state -3 until the human gets state 4.
		assertTrue(Phone.until(() -> s.gamestate == 4));
		assertEquals("17,18", Phone.ids(s.lastCards));
		// Key 4 must leave the cursor x at 4 + 9 * 2.
		Phone.keys(KEY_NUM4);
		assertEquals(4 + 9 * 2, s.myptX);
		// This selection is refused: wrongc is set, the state stays 4 and all three cards stay in
		// the hand.
		Phone.keys(KEY_NUM2, KEY_NUM6, KEY_NUM2, KEY_NUM5);
		assertTrue(s.wrongc);
		assertEquals(4, s.gamestate);
		assertEquals("21,22,25", Phone.ids(s.playerCards[0]));
		// This sequence plays 21,22 over 17,18, so the pair moves to history[0] and only 25 is
		// left.
		Phone.keys(KEY_NUM4, KEY_NUM8, KEY_NUM4, KEY_NUM2, KEY_NUM5);
		assertEquals("21,22", Phone.ids(s.history[0]));
		assertEquals("25", Phone.ids(s.playerCards[0]));
	}

	@Test
	public void job05_openingPlayIsTakenAfterAWrongTry() {
		// The human leads with totalPlay 0 and holds card 1; the first try is refused, and 8 then
		// 5 play card 1 alone.
		Gamescreen s = Phone.setUp(4, 1, 0, new int[] { 1, 6, 10 }, new int[] { 40 },
				new int[] { 41 }, new int[] { 42 });
		Phone.keys(KEY_NUM2, KEY_NUM6, KEY_NUM2, KEY_NUM5);
		assertTrue(s.wrongc);
		assertEquals("1,6,10", Phone.ids(s.playerCards[0]));
		Phone.keys(KEY_NUM8, KEY_NUM5);
		assertFalse(s.wrongc);
		assertEquals("1", Phone.ids(s.history[0]));
		assertEquals("6,10", Phone.ids(s.playerCards[0]));
	}

	@Test
	public void job06_passIsRefusedOnAFreeLeadAndTakenAfterYes() {
		// No one has played yet, so key 5 must leave state 4 unchanged.
		Gamescreen s = Phone.setUp(4, 1, 1, new int[] { 5, 9 }, new int[] { 40 }, new int[] { 41 },
				new int[] { 42 });
		Phone.keys(KEY_NUM5);
		assertEquals(4, s.gamestate);

		// Now 17,18 is on the table, so key 5 opens state 6; 6 then 5 go back to 4 without a pass,
		// while 5, 4, 5 count one pass and leave the hand whole.
		Phone.setUp(-3, 4, 1, new int[] { 21, 22, 25 }, new int[] { 40 }, new int[] { 41 },
				new int[] { 17, 18, 44 });
		assertTrue(Phone.until(() -> s.gamestate == 4));
		Phone.keys(KEY_NUM5);
		assertEquals(6, s.gamestate);
		Phone.keys(KEY_NUM6, KEY_NUM5);
		assertEquals(4, s.gamestate);
		assertEquals(0, s.passNum[0]);
		Phone.keys(KEY_NUM5, KEY_NUM4, KEY_NUM5);
		assertEquals(1, s.passNum[0]);
		assertEquals("21,22,25", Phone.ids(s.playerCards[0]));
	}

	@Test
	public void job07_computerSeatsOpenWithCardOneThenFollowOrPass() {
		// Seat 2 holds card 1 at totalPlay 0 and must open with it; seat 3 then passes once and
		// seat 4 plays 3, its lowest card, before the turn comes back to the human.
		Gamescreen s = Phone.setUp(-3, 2, 0, new int[] { 50, 51 }, new int[] { 1, 40 },
				new int[] { 41, 42 }, new int[] { 3, 8, 33, 34 });
		assertTrue(Phone.until(() -> s.gamestate == 4));
		assertEquals("1", Phone.ids(s.history[1]));
		assertEquals(1, s.passNum[2]);
		assertEquals("3", Phone.ids(s.history[3]));
		assertEquals("8,33,34", Phone.ids(s.playerCards[3]));
	}

	@Test
	public void job07_computerLeadFromAFullHouseKeepsItsCards() {
		// Seat 2's lowest card, id 1, is the pair of its only full house 1,2 + 9,10,11.
		for (int round = 0; round < 20; round++) {
			Gamescreen s = Phone.setUp(-3, 2, 1, new int[] { 50, 51 },
					new int[] { 1, 2, 9, 10, 11, 40 }, new int[] { 41, 42, 49 },
					new int[] { 43, 44, 52 });
			assertTrue(Phone.until(() -> s.gamestate == 4));
			String left = Phone.ids(s.playerCards[1]);
			// If only 40 is left, the whole full house went out with the triple first; otherwise
			// only the pair 1,2 went and 9,10,11 stayed.
			if (left.equals("40"))
				assertEquals("9,10,11,1,2", Phone.ids(s.history[1]));
			else {
				assertEquals("9,10,11,40", left);
				assertEquals("1,2", Phone.ids(s.history[1]));
			}
		}
	}

	@Test
	public void job08_roundEndScoresRanksAndContinues() {
		// Seat 2 holds no cards in state 5, so the round ends with lastWin 1; from 1000 the seats
		// with 12, 9 and 3 cards end 36, 18 and 3 lower, and seat 2 ends 24 higher.
		Gamescreen s = Phone.setUp(5, 2, 5, Phone.range(1, 12), NONE, Phone.range(13, 21),
				Phone.range(22, 24));
		assertTrue(Phone.until(() -> s.gamestate == 11));
		assertEquals(1, s.lastWin);
		assertArrayEquals(new int[] { 964, 1024, 982, 997 }, s.playerScore);
		// list orders the seat indices by score, highest first: 1024, 997, 982, 964.
		assertArrayEquals(new int[] { 1, 3, 2, 0 }, s.list);
		// Going on deals a new round without changing the scores, and history[1] shows that seat
		// 2, the winner, played first.
		Phone.keys(KEY_NUM6, KEY_NUM4, KEY_NUM5);
		assertTrue(Phone.until(() -> s.gamestate == 4));
		assertFalse(s.history[1].isEmpty());
		assertArrayEquals(new int[] { 964, 1024, 982, 997 }, s.playerScore);

		// From state 11 the other choice, 6 then 5, must return to state 1.
		Phone.serially(() -> s.gamestate = 11);
		Phone.keys(KEY_NUM6, KEY_NUM5);
		assertEquals(1, s.gamestate);
	}

	@Test
	public void job09_exitSavesTheRoundAndTheMenuContinuesIt() {
		CardGame game = Phone.game();
		Gamescreen s = Phone.setUp(5, 3, 5, Phone.range(1, 5), new int[] { 6 }, NONE,
				new int[] { 7 });
		// Avatars other than the dealt ones let the reload below show that players was saved.
		Phone.serially(() -> s.players = new int[] { 4, 6, 2, 1 });
		assertTrue(Phone.until(() -> s.gamestate == 11));
		// Exit saves the finished round; a new Gamescreen in state -1 reads the save back through
		// 6, 5 and one paint.
		Phone.command(game.exit);

		Gamescreen next = new Gamescreen();
		next.gamestate = -1;
		next.keyPressed(KEY_NUM6);
		next.keyPressed(KEY_NUM5);
		Phone.paint(next);
		assertArrayEquals(new int[] { 4, 6, 2, 1 }, next.players);
		// The seats with 5, 1 and 1 cards lose those points, and seat 3, which emptied its hand,
		// gains their sum, 7.
		assertArrayEquals(new int[] { 995, 999, 1007, 999 }, next.playerScore);
		// The reloaded game deals a new round with seat 3, the last winner, to move.
		assertEquals(3, next.playerTurnIndex);
		assertEquals(13, next.playerCards[2].size());
	}

	@Test
	public void job10_mainpageGoesBackToTheTitleAndResets() {
		CardGame game = Phone.game();
		// A round in progress with a changed score and lastWin must go back to state 1 with zero
		// totals, all scores 1000 and empty hands.
		Gamescreen s = Phone.setUp(4, 1, 7, Phone.range(1, 3), Phone.range(4, 6),
				Phone.range(7, 9), Phone.range(10, 12));
		Phone.serially(() -> {
			s.lastWin = 2;
			s.playerScore[3] = 900;
		});
		Phone.command(game.mainpage);
		assertEquals(1, s.gamestate);
		assertEquals(0, s.totalPlay);
		assertEquals(0, s.lastWin);
		assertArrayEquals(new int[] { 1000, 1000, 1000, 1000 }, s.playerScore);
		for (int p = 0; p < 4; p++)
			assertTrue(s.playerCards[p].isEmpty());
	}

	@Test
	public void job11_exitSavesClosesTheStoresAndEnds() throws Exception {
		CardGame game = Phone.game();
		Gamescreen s = game.ts;
		// Nine values, the length that getPast returns, as the new int[9] below shows.
		int[] saved = { 5, 1, 2, 3, 990, 1010, 1000, 1000, 1 };
		Phone.serially(() -> s.save_array = saved.clone());
		Phone.command(game.exit);
		// After exit the host no longer has a CardGame current.
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof CardGame);
		// After exit, the old instance's getPast reads nine zeros, while a new trialControl reads
		// the saved array and not 4711.
		s.tc.setValue(4711, 1);
		assertArrayEquals(new int[9], s.tc.getPast());
		trialControl reopened = new trialControl();
		assertArrayEquals(saved, reopened.getPast());
		assertNotEquals(4711, reopened.getValue());
	}

	@Test
	public void job12_recordStoresKeepTheCountAndThePast() throws Exception {
		Phone.game();
		trialControl tc = new trialControl();
		// With create set to false this open throws unless the store already exists once the game
		// is running.
		RecordStore playCount = RecordStore.openRecordStore("PlayCount", false);
		int records = playCount.getNumRecords();
		// setValue with 0 must add exactly one record to PlayCount.
		tc.setValue(3, 0);
		assertEquals(records + 1, playCount.getNumRecords());
		tc.setValue(8, 1);
		assertEquals(8, tc.getValue());

		int[] past = { 3, 4, 5, 6, 1003, 991, 1000, 1006, 2 };
		tc.save(past);
		assertArrayEquals(past, tc.getPast());
		// A new instance finds the saved past, so havepast reads the store and not state held in
		// one instance.
		assertTrue(new trialControl().havepast());
	}
}
