/*
 * The rules that the jobs rest on: Card's face and suit, the Logic finders that the computer
 * seats play from, and compareCardVectors, which every follow must pass.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

public class RulesTest {

	@Test
	public void cardGivesFaceAndSuitAtTheRankEdges() {
		// Each row is id, face, suit: ids 1 to 4 share face 3 with suits 1 to 4, id 5 starts face
		// 4, and face 1 ends at 48 where face 2 begins at 49.
		int[][] idFaceSuit = { { 1, 3, 1 }, { 4, 3, 4 }, { 5, 4, 1 }, { 48, 1, 4 }, { 49, 2, 1 },
				{ 52, 2, 4 } };
		for (int[] c : idFaceSuit) {
			assertEquals("face of " + c[0], c[1], new Card(c[0]).getFace());
			assertEquals("suit of " + c[0], c[2], new Card(c[0]).getSuit());
		}
	}

	@Test
	public void findersGroupAPairATripleAndAFour() {
		// Threes 1,2; fours 5,6,7; fives 9 to 12; a seven, 17.
		Vector hand = Phone.cards(1, 2, 5, 6, 7, 9, 10, 11, 12, 17);
		// 17 is the only card in no pair, triple or four.
		assertEquals("17", Phone.ids(Logic.getOne(hand)));
		// Pairs come back flat and only from neighbouring ids of one face: the triple gives 5,6
		// and 6,7, the four gives 9,10, 10,11 and 11,12.
		assertEquals("1,2,5,6,6,7,9,10,10,11,11,12", Phone.ids(Logic.getTwo(hand)));
		assertEquals("5,6,7,9,10,11,10,11,12", Phone.ids(Logic.getThree(hand)));
		assertEquals("9,10,11,12", Phone.ids(Logic.getFour(hand)));
		// The four comes back with the single card, 17.
		assertEquals("9,10,11,12,17", Phone.ids(Logic.getFour_One(hand)));
		Vector fullHouses = Logic.getThree_Two(hand);
		// There are ten full houses, 50 ids: the triple 5,6,7 goes with 1,2 and three pairs of
		// fives, and each of the two fives triples goes with 1,2, 5,6 and 6,7.
		assertEquals(50, fullHouses.size());
		assertEquals("5,6,7,1,2", Phone.ids(new Vector(fullHouses.subList(0, 5))));
	}

	@Test
	public void findersTellStraightsFromFlushes() {
		// Four ids to a face, so 2 to 18 step by 4 is one suit over five faces; each finder
		// returns its set whole or nothing.
		Vector straightFlush = Phone.cards(2, 6, 10, 14, 18);
		Vector straight = Phone.cards(1, 6, 9, 13, 17);
		Vector flush = Phone.cards(1, 9, 17, 25, 41);
		assertEquals("2,6,10,14,18", Phone.ids(Logic.getFlushStraight(straightFlush)));
		assertEquals("1,6,9,13,17", Phone.ids(Logic.getStraight(straight)));
		assertTrue(Logic.getFlush(straight).isEmpty());
		assertTrue(Logic.getFlushStraight(straight).isEmpty());
		assertEquals("1,9,17,25,41", Phone.ids(Logic.getFlush(flush)));
		assertTrue(Logic.getStraight(flush).isEmpty());
	}

	/**
	 * Asks the game's own screen whether toSend may be played over onTable.
	 */
	private static boolean beats(int[] toSend, int[] onTable) {
		return Phone.screen().compareCardVectors(Phone.cards(toSend), Phone.cards(onTable));
	}

	@Test
	public void compareCardVectorsRanksTheFiveCardKinds() {
		int[] straight = { 1, 6, 9, 13, 17 };
		int[] flush = { 1, 9, 17, 25, 41 };
		int[] threesAndNines = { 1, 2, 25, 26, 27 };
		int[] foursAndTens = { 5, 6, 29, 30, 31 };
		int[] fourFivesAndAQueen = { 9, 10, 11, 12, 37 };
		int[] fourFoursAndAKing = { 5, 6, 7, 8, 41 };
		int[] straightFlush = { 2, 6, 10, 14, 18 };
		// These fix the order of kinds: straight, flush, full house, four plus one, straight
		// flush.
		assertTrue(beats(flush, straight));
		assertFalse(beats(straight, flush));
		assertTrue(beats(threesAndNines, flush));
		assertFalse(beats(flush, threesAndNines));
		assertTrue(beats(fourFoursAndAKing, threesAndNines));
		assertTrue(beats(straightFlush, fourFivesAndAQueen));
		assertFalse(beats(fourFivesAndAQueen, straightFlush));

		// Within full houses the triple's face decides, and within fours the four's face decides,
		// whatever the single.
		assertTrue(beats(foursAndTens, threesAndNines));
		assertFalse(beats(threesAndNines, foursAndTens));
		assertTrue(beats(fourFivesAndAQueen, fourFoursAndAKing));
		assertFalse(beats(fourFoursAndAKing, fourFivesAndAQueen));
		// The triple at the high end of one hand and at the low end of the other.
		int[] foursAndNines = { 5, 6, 25, 26, 27 };
		int[] eightsAndKings = { 21, 22, 23, 41, 42 };
		// Nines over eights wins even though the eights hand holds kings as its pair.
		assertTrue(beats(foursAndNines, eightsAndKings));
		assertFalse(beats(eightsAndKings, foursAndNines));
	}

	@Test
	public void compareCardVectorsWantsAHigherMatchingSetOfTheSameSize() {
		// Singles and pairs compare by the highest id, and both plays must be the same size and
		// kind.
		assertTrue(beats(new int[] { 14 }, new int[] { 13 }));
		assertTrue(beats(new int[] { 13, 14 }, new int[] { 9, 12 }));
		assertFalse(beats(new int[] { 13, 17 }, new int[] { 9, 10 }));
		// Both are sixes, but 15,16 are higher suits, so 13,14 may not follow.
		assertFalse(beats(new int[] { 13, 14 }, new int[] { 15, 16 }));
		assertFalse(beats(new int[] { 13, 14 }, new int[] { 9 }));
		assertTrue(beats(new int[] { 13, 14, 15 }, new int[] { 9, 10, 11 }));
		assertFalse(beats(new int[] { 13, 14, 17 }, new int[] { 9, 10, 11 }));
	}
}
