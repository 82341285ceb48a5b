/*
 * Runs a four-seat card game on a 128 by 96 MIDP canvas. Seat 1 is played from the keypad and
 * seats 2 to 4 by the computer, and each play must beat the previous one by card count and rank.
 * The integer gamestate drives everything: paint() both draws and moves the machine on through
 * loading, title, menu, avatar pick, deal, turns, turn hand-off, scoring and results, while
 * keyPressed() moves it on user input. Hands, each seat's last play, the play to beat and the pass
 * flags are shared fields that both methods read and write. Computer moves are picked from the
 * combination lists that Logic returns. Plays are checked by compareCardVectors and the check
 * helpers, which sort the vectors they are given in place.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Gamescreen extends Canvas {

	trialControl tc = new trialControl();

	/**
	 * The Run object gets this canvas and is started on its own thread in the constructor, before
	 * mBounce or any other image is loaded.
	 */
	private Run runner;
	private Thread thread;

	private Random rnd;

	/**
	 * State selector read by paint() and keyPressed(): 100 splash, 0 image loading, 1 title, -1
	 * new or continue menu, 2 avatar pick, -2 deal, 4 human turn, -3 computer turn, 5 turn
	 * hand-off, 6 pass confirmation, 10 scoring, 11 results.
	 */
	int gamestate = 100;

	int level;
	private Image mBounce;


	private Image bgcard;

	private Image box;
	/**
	 * pointerX, pointerY and selectIndex, like tmpV below, are reset with the rest but are not
	 * read by the drawing or key code here.
	 */
	int pointerX = 8;
	int pointerY = 2;
	int selectIndex = 1;
	/**
	 * Counts paint() calls; state 4 uses it modulo 30 to cycle the three prompt images.
	 */
	int moveindex = 0;

	/**
	 * Indexed by card id minus one and filled from /cards/c1.png to /cards/c52.png by loadImg, so
	 * a card with id n is drawn with cardImage[n - 1].
	 */
	private Image[] cardImage = new Image[52];

	/**
	 * Refilled by newShuffledDeck on every deal with ids 1 to 52 in order, so cards[0] is the id-1
	 * card object of the current deal, which the opening move must contain.
	 */
	Card cards[] = new Card[52];
	Vector deckCards = new Vector();
	/**
	 * One hand per seat, indexed by seat number minus one, with index 0 the human. Hands are
	 * sorted by id after dealing, and played cards are only removed, so each hand stays in
	 * ascending id order.
	 */
	Vector playerCards[];
	/**
	 * Seat whose turn it is, numbered 1 to 4 with 1 the human, so arrays are indexed with
	 * playerTurnIndex - 1; -1 means no deal has set it yet.
	 */
	int playerTurnIndex = -1;
	/**
	 * Number of turns handed off in state 5, passes included. Only reset() clears it, so after the
	 * first hand it stays above zero and start() gives the lead to lastWin + 1.
	 */
	int totalPlay = 0;
	/**
	 * Zero-based seat that emptied its hand last; start() and the Continue path turn it into the
	 * 1-based lead seat.
	 */
	int lastWin = 0;
	/**
	 * Avatar number 1 to 6 for each seat, used as head[n - 1] and body[n - 1]; seat 0's is picked
	 * in state 2 and the other three are then drawn at random, all distinct.
	 */
	int players[] = { 1, 2, 3, 4 };
	/**
	 * Scores start at 1000 and are changed in state 10 at the end of each hand.
	 */
	int playerScore[] = { 1000, 1000, 1000, 1000 };
	/**
	 * Left edge of the selection pointer: card slot i sits at 4 + 9 * i, so the slot is (myptX -
	 * 4) / 9; for example myptX 31 points at slot 3.
	 */
	int myptX = 4;
	/**
	 * Y position of each card of the human hand, as a string, parallel to playerCards[0] by index:
	 * "73" is a lowered card and "65" a raised (selected) one. When a card leaves the hand its
	 * entry must be removed at the same index, or later cards would be drawn and selected at the
	 * wrong heights.
	 */
	Vector cardY = new Vector();
	/**
	 * Thirteen "73" entries used to refill cardY for a fresh hand.
	 */
	String mycardY[] = new String[] { "73", "73", "73", "73", "73", "73", "73",
			"73", "73", "73", "73", "73", "73" };
	Vector tmpV = new Vector(4);
	private Image title, pass;
	private Image win;
	private Image pt;
	private Image scoreImg;
	/**
	 * body[a][0] is drawn for every avatar on the table; body[a][1] is drawn over it when that
	 * seat has the turn.
	 */
	private Image[][] body = new Image[6][2];
	private Image[] head = new Image[6];
	private Image[] boyplay = new Image[3], girlplay = new Image[3];
	private Image[] nums = new Image[10];
	private Image sign;
	/**
	 * Frame counter for the menu in state -1: the first paint there shows frame 1, every later
	 * paint frame 2 together with the two buttons.
	 */
	private int playidx = 0;

	/**
	 * Human pass flag: true at the start and after asking to pass, false once the human plays or
	 * declines the pass. With pc1pass to pc3pass for seats 2 to 4 it decides free leads: a seat
	 * may lead anything when the other three flags are all true.
	 */
	private boolean ispass = true;
	private boolean pc1pass = true, pc2pass = true, pc3pass = true;

	/**
	 * tmpScore is the scratch copy that sortWinList reorders; list receives seat indices ordered
	 * from highest to lowest score for the results screen.
	 */
	int[] tmpScore = new int[4];
	int[] list = new int[4];

	/**
	 * Scratch combination lists a computer lead takes its cards from; each is replaced by a fresh
	 * Logic result before it is read.
	 */
	Vector sendOneCard = new Vector(), sendTwoCard = new Vector(),
			sendThreeCard = new Vector(), sendFourCard = new Vector(),
			sendFiveCard = new Vector();
	/**
	 * Last play of each seat, shown on the table; it is cleared when that seat plays again.
	 */
	Vector[] history = new Vector[4];
	/**
	 * The play currently to beat. A following play must beat it through compareCardVectors, and a
	 * lead or winning play replaces its contents.
	 */
	Vector lastCards = new Vector();
	/**
	 * Number of passes per seat in this hand; the pass image is drawn only when it is above zero,
	 * so the pass flags being true at the start do not show as passes.
	 */
	int[] passNum = new int[4];

	/**
	 * 0 or 1; selects which results-screen button FIRE acts on, 0 to continue and 1 to go back to
	 * the title.
	 */
	int cont_restart = 0;
	private Image[] continueImg = new Image[2];
	private Image[] restart = new Image[2];

	private Image abutton;
	private Image xcard;

	private Image wrongcard;
	private Image scorebg;

	private Image grass1, grass2, wood1, wood2, flower, presskey;

	/**
	 * Set by an invalid human play; state 4 then draws wrongcard in place of the turn prompt, and
	 * the next key press in state 4 clears it.
	 */
	boolean wrongc = false;

	private Image[] turnImg = new Image[3];

	/**
	 * Scroll offset of the results screen in steps of 4, kept between 0 and 52 by keyPressed;
	 * paint copies it into inst_dy each frame.
	 */
	private int instY = 0;
	private int inst_dy = 0;
    private int coloridx = 0;
    
    /**
     * Menu choice in state -1: 0 starts a new game and 1 continues from save_array; it can only be
     * changed when a saved hand exists.
     */
    private int cont_new = 0;
    private Image[] newgame = new Image[2];
    private Image[] cont = new Image[2];



	public Gamescreen() {
		rnd = new Random();
		runner = new Run(this);
		thread = new Thread(runner);
		thread.start();

		// A failure to load the splash image is swallowed and leaves mBounce null.
		try {
			mBounce = Image.createImage("/mbounce.png");			

		} catch (Exception ex) {
		}

		// Each seat needs its Vectors before reset(), start() or paint() touch them.
		playerCards = new Vector[4];
		history = new Vector[4];
		for (int i = 0; i < 4; i++) {
			playerCards[i] = new Vector();
			history[i] = new Vector();
			passNum[i] = 0;
		}

		// Gives cardY one "73" entry per slot of a 13-card hand.
		for (int i = 0; i < 13; i++) {

			cardY.addElement(mycardY[i]);

		}
		
		// Field initializers run before the constructor body, so this replaces the default array
		// declared below; state -1 offers Continue only when its first entry is not zero.
		save_array = tc.getPast();

	}
	
	public void closeRMS(){
		tc.exit();
	}
	
	public void save(){
		tc.save(save_array);
	}

	/**
	 * Puts every per-game field back to its starting value, including scores of 1000 and totalPlay
	 * 0, so the next deal counts as the first and the holder of card id 1 leads. Code that
	 * restores a saved game must do so after this call.
	 */
	void reset() {
		sendOneCard.removeAllElements();
		sendTwoCard.removeAllElements();
		sendThreeCard.removeAllElements();
		sendFourCard.removeAllElements();
		sendFiveCard.removeAllElements();
		history[0].removeAllElements();
		history[1].removeAllElements();
		history[2].removeAllElements();
		history[3].removeAllElements();
		lastCards.removeAllElements();
		deckCards.removeAllElements();
		playerCards[0].removeAllElements();
		playerCards[1].removeAllElements();
		playerCards[2].removeAllElements();
		playerCards[3].removeAllElements();
		tmpV.removeAllElements();
		cardY.removeAllElements();
		
		for (int i = 0; i < 13; i++) {

			cardY.addElement(mycardY[i]);

		}
		pointerX = 8;
		pointerY = 2;
		selectIndex = 1;
		moveindex = 0;
		playerTurnIndex = -1;
		totalPlay = 0;
		lastWin = 0;
		playerScore[0] = 1000;
		playerScore[1] = 1000;
		playerScore[2] = 1000;
		playerScore[3] = 1000;
		myptX = 4;
		inst_dy = 0;
		playidx = 0;

		ispass = true;

		pc1pass = true;
		pc2pass = true;
		pc3pass = true;

		passNum[0] = 0;
		passNum[1] = 0;
		passNum[2] = 0;
		passNum[3] = 0;
		cont_restart = 0;
        
		wrongc = false;
		inst_dy = 0;
		instY = 0;
		
		cont_new = 0;

	}
	/**
	 * Saved-hand layout written in state 10: entries 0 to 3 are the avatars of seats 0 to 3, 4 to
	 * 7 their scores, and 8 the last winning seat.
	 */
	int[] save_array = { 0, 0, 0, 0, 0, 0, 0, 0, 0};

	/**
	 * Advances moveindex on every call, then draws and may change gamestate. States 100, 0, 5, 10,
	 * -3 and -2 move on without a key, so each following paint carries the machine one step
	 * further.
	 */
	public void paint(Graphics g) {
		moveindex++;
		switch (gamestate) {
		// The first paint shows the splash and the loading text; the slow image loading runs on
		// the next paint in state 0, so the splash stays on screen meanwhile.
		case 100:
            g.setColor(255, 255, 255);
            g.fillRect(0,0, 128, 96);
            g.drawImage(mBounce, 5, 26, Graphics.TOP|Graphics.LEFT);
			g.setColor(0, 0, 0);
            g.drawString("Loading...", 46, 46, Graphics.TOP|Graphics.LEFT);
            
            gamestate = 0;
            
			break;

		case 0:
			// loadImg runs inside paint(), so nothing is drawn on this call; the title is drawn by
			// state 1 on the next.
			loadImg();
			gamestate = 1;
			break;
		case 1:

			g.setColor(0, 94, 32);
			g.fillRect(0, 0, 128, 96);

			g.drawImage(title, 0, 5, Graphics.TOP | Graphics.LEFT);
			g.drawImage(girlplay[0], 24, 35, Graphics.TOP | Graphics.LEFT);
			g.drawImage(boyplay[0], 68, 35, Graphics.TOP | Graphics.LEFT);


			g.drawImage(presskey, 11, 83, Graphics.TOP | Graphics.LEFT);

			break;
		case -1:

			g.setColor(0, 94, 32);
			g.fillRect(0, 0, 128, 96);
			
			g.drawImage(title, 0, 5, Graphics.TOP | Graphics.LEFT);
			

			playidx++;
			if(playidx<2){
			g.drawImage(boyplay[playidx], 24, 35, Graphics.TOP | Graphics.LEFT);
			g.drawImage(girlplay[playidx], 68, 35, Graphics.TOP | Graphics.LEFT);
			}
			else{
				g.drawImage(boyplay[2], 24, 35, Graphics.TOP | Graphics.LEFT);
				g.drawImage(girlplay[2], 68, 35, Graphics.TOP | Graphics.LEFT);
				
				// cont_new picks which image of each two-image pair is drawn for the two menu
				// buttons.
				if(cont_new==0){
					g.drawImage(newgame[0],26,60,Graphics.TOP|Graphics.LEFT);
					g.drawImage(cont[1],70,60,Graphics.TOP|Graphics.LEFT);
				}
				else{
					g.drawImage(newgame[1],26,60,Graphics.TOP|Graphics.LEFT);
					g.drawImage(cont[0],70,60,Graphics.TOP|Graphics.LEFT);
				}
			}

			break;
		case 2:
			g.setColor(0, 94, 32);
			g.fillRect(0, 0, 128, 96);


			g.drawImage(head[0], 10, 10, Graphics.TOP | Graphics.LEFT);
			g.drawImage(head[1], 51, 10, Graphics.TOP | Graphics.LEFT);
			g.drawImage(head[2], 92, 10, Graphics.TOP | Graphics.LEFT);

			g.drawImage(head[3], 10, 53, Graphics.TOP | Graphics.LEFT);
			g.drawImage(head[4], 51, 53, Graphics.TOP | Graphics.LEFT);
			g.drawImage(head[5], 92, 53, Graphics.TOP | Graphics.LEFT);

			// Draws the selection box around avatar players[0]: avatars 1 to 3 form the top row
			// with the box at y 3, and 4 to 6 the bottom row with the box at y 46.
			switch (players[0]) {
			case 1:
				g.drawImage(box, 8, 3, Graphics.TOP | Graphics.LEFT);
				break;
			case 2:
				g.drawImage(box, 50, 3, Graphics.TOP | Graphics.LEFT);
				break;
			case 3:
				g.drawImage(box, 92, 3, Graphics.TOP | Graphics.LEFT);
				break;
			case 4:
				g.drawImage(box, 8, 46, Graphics.TOP | Graphics.LEFT);
				break;
			case 5:
				g.drawImage(box, 50, 46, Graphics.TOP | Graphics.LEFT);
				break;
			case 6:
				g.drawImage(box, 92, 46, Graphics.TOP | Graphics.LEFT);
				break;

			}

			break;

		// Human turn screen: the table, each computer seat with its last play or a pass mark and
		// its remaining card count, the prompt, the human hand and the pointer. It only draws;
		// keyPressed makes the move.
		case 4:


			g.setColor(130, 220, 255);
			g.fillRect(0, 0, 128, 25);
			g.setColor(30, 201, 13);
			g.fillRect(0, 25, 128, 71);

			g.drawImage(grass1, 57, 9, Graphics.TOP | Graphics.LEFT);
			g.drawImage(grass1, 0, 9, Graphics.TOP | Graphics.LEFT);
			g.drawImage(grass1, 116, 9, Graphics.TOP | Graphics.LEFT);
			g.drawImage(grass1, 119, 9, Graphics.TOP | Graphics.LEFT);

			g.drawImage(grass2, 10, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(grass2, 50, 33, Graphics.TOP | Graphics.LEFT);
			g.drawImage(grass2, 91, 52, Graphics.TOP | Graphics.LEFT);

			// Computer seats 2, 3 and 4 sit left, top and right; players[s] - 1 picks their avatar
			// images.
			g.drawImage(head[players[1] - 1], 12, 21, Graphics.TOP
					| Graphics.LEFT);
			g.drawImage(body[players[1] - 1][0], 14, 48, Graphics.TOP
					| Graphics.LEFT);

			g.drawImage(head[players[2] - 1], 52, 0, Graphics.TOP
					| Graphics.LEFT);
			g.drawImage(body[players[2] - 1][0], 54, 27, Graphics.TOP
					| Graphics.LEFT);

			g.drawImage(head[players[3] - 1], 93, 21, Graphics.TOP
					| Graphics.LEFT);
			g.drawImage(body[players[3] - 1][0], 95, 48, Graphics.TOP
					| Graphics.LEFT);

			// A seat shows the pass image only if its latest action was a pass and it has passed
			// at least once this hand; otherwise its last play from history is drawn.
			if (pc1pass == true && passNum[1] > 0) {
				g.drawImage(pass, 3, 47, Graphics.TOP | Graphics.LEFT);
				paintNum(5, 11, playerCards[1].size(), g);
				g.drawImage(xcard, 15, 12, Graphics.TOP | Graphics.LEFT);
			} else {
				Card[] tmp = new Card[history[1].size()];
				for (int i = 0; i < history[1].size(); i++) {
					tmp[i] = (Card) history[1].elementAt(i);
				}
				paintCard(3, 47, tmp, g);
				paintNum(6, 11, playerCards[1].size(), g);
				g.drawImage(xcard, 15, 12, Graphics.TOP | Graphics.LEFT);

			}
			if (pc2pass == true && passNum[2] > 0) {
				g.drawImage(pass, 52, 28, Graphics.TOP | Graphics.LEFT);
				paintNum(32, 1, playerCards[2].size(), g);
				g.drawImage(xcard, 41, 2, Graphics.TOP | Graphics.LEFT);

			} else {
				if (playerTurnIndex == 3)
					g.drawImage(body[players[2] - 1][1], 54, 27, Graphics.TOP
							| Graphics.LEFT);

				Card[] tmp = new Card[history[2].size()];
				for (int i = 0; i < history[2].size(); i++) {
					tmp[i] = (Card) history[2].elementAt(i);
				}
				paintCard(52, 28, tmp, g);
				paintNum(32, 1, playerCards[2].size(), g);
				g.drawImage(xcard, 41, 2, Graphics.TOP | Graphics.LEFT);

			}
			if (pc3pass == true && passNum[3] > 0) {
				g.drawImage(pass, 84, 47, Graphics.TOP | Graphics.LEFT);
				paintNum(100, 11, playerCards[3].size(), g);
				g.drawImage(xcard, 109, 12, Graphics.TOP | Graphics.LEFT);

			} else {
				if (playerTurnIndex == 4)
					g.drawImage(body[players[3] - 1][1], 95, 48, Graphics.TOP
							| Graphics.LEFT);

				Card[] tmp = new Card[history[3].size()];
				for (int i = 0; i < history[3].size(); i++) {
					tmp[i] = (Card) history[3].elementAt(i);
				}
				paintCard(84, 47, tmp, g);
				paintNum(100, 11, playerCards[3].size(), g);
				g.drawImage(xcard, 109, 12, Graphics.TOP | Graphics.LEFT);

			}
			if (pc2pass == false || passNum[2] <= 0) {
				Card[] tmp = new Card[history[2].size()];
				for (int i = 0; i < history[2].size(); i++) {
					tmp[i] = (Card) history[2].elementAt(i);
				}
				paintCard(52, 28, tmp, g);
				paintNum(32, 1, playerCards[2].size(), g);
				g.drawImage(xcard, 41, 2, Graphics.TOP | Graphics.LEFT);

			} else {
				g.drawImage(pass, 52, 28, Graphics.TOP | Graphics.LEFT);
				paintNum(32, 1, playerCards[2].size(), g);
				g.drawImage(xcard, 41, 2, Graphics.TOP | Graphics.LEFT);

			}
			if (pc3pass == false || passNum[3] <= 0) {
				Card[] tmp = new Card[history[3].size()];
				for (int i = 0; i < history[3].size(); i++) {
					tmp[i] = (Card) history[3].elementAt(i);
				}
				paintCard(84, 47, tmp, g);
				paintNum(100, 11, playerCards[3].size(), g);
				g.drawImage(xcard, 109, 12, Graphics.TOP | Graphics.LEFT);

			} else {

				g.drawImage(pass, 84, 47, Graphics.TOP | Graphics.LEFT);
				paintNum(100, 11, playerCards[3].size(), g);
				g.drawImage(xcard, 109, 12, Graphics.TOP | Graphics.LEFT);

			}
			// The prompt cycles on moveindex % 30: 0 to 9 draws turnImg[0], 10 to 19 turnImg[1]
			// and 20 to 29 turnImg[2]; moveindex 47 gives 17 and so turnImg[1].
			if (wrongc) {

				g.drawImage(wrongcard, 37, 63, Graphics.TOP | Graphics.LEFT);

			} else if (moveindex % 30 >= 10 && moveindex % 30 <= 19) {

				g.drawImage(turnImg[1], 19, 63, Graphics.TOP | Graphics.LEFT);

			} else if (moveindex % 30 >= 20 && moveindex % 30 <= 29) {

				g.drawImage(turnImg[2], 23, 63, Graphics.TOP | Graphics.LEFT);

			} else {
				g.drawImage(turnImg[0], 44, 63, Graphics.TOP | Graphics.LEFT);

			}

			// Card i of the human hand is drawn 9 pixels right of card i - 1, at the height stored
			// in cardY[i].
			for (int i = 0; i < playerCards[0].size(); i++)

				g.drawImage(cardImage[((Card) playerCards[0].elementAt(i))
						.getId() - 1], 4 + 9 * i, Integer
						.parseInt((String) cardY.elementAt(i)), 0);

			g.drawImage(pt, myptX + 2, 90, Graphics.TOP | Graphics.LEFT);
			break;

		// Hand-off state reached after every move or pass. It first ends the hand if any seat has
		// no cards, checked in seat order 0 to 3, and otherwise redraws the table, advances the
		// turn and counts the move.
		case 5:
			// The pointer goes back to the first slot after each move, since the human hand may
			// have shrunk under it.
			myptX = 4;
			if (playerCards[0].size() == 0) {
				lastWin = 0;
				gamestate = 10;
				break;
			}
			if (playerCards[1].size() == 0) {
				lastWin = 1;
				gamestate = 10;
				break;
			}
			if (playerCards[2].size() == 0) {
				lastWin = 2;
				gamestate = 10;
				break;
			}
			if (playerCards[3].size() == 0) {
				lastWin = 3;
				gamestate = 10;
				break;
			}


			g.setColor(130, 220, 255);
			g.fillRect(0, 0, 128, 25);
			g.setColor(30, 201, 13);
			g.fillRect(0, 25, 128, 71);

			g.drawImage(grass1, 57, 9, Graphics.TOP | Graphics.LEFT);
			g.drawImage(grass1, 0, 9, Graphics.TOP | Graphics.LEFT);
			g.drawImage(grass1, 116, 9, Graphics.TOP | Graphics.LEFT);
			g.drawImage(grass1, 119, 9, Graphics.TOP | Graphics.LEFT);

			g.drawImage(grass2, 10, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(grass2, 50, 33, Graphics.TOP | Graphics.LEFT);
			g.drawImage(grass2, 91, 52, Graphics.TOP | Graphics.LEFT);

			g.drawImage(head[players[1] - 1], 12, 21, Graphics.TOP
					| Graphics.LEFT);
			g.drawImage(body[players[1] - 1][0], 14, 48, Graphics.TOP
					| Graphics.LEFT);

			g.drawImage(head[players[2] - 1], 52, 0, Graphics.TOP
					| Graphics.LEFT);
			g.drawImage(body[players[2] - 1][0], 54, 27, Graphics.TOP
					| Graphics.LEFT);

			g.drawImage(head[players[3] - 1], 93, 21, Graphics.TOP
					| Graphics.LEFT);
			g.drawImage(body[players[3] - 1][0], 95, 48, Graphics.TOP
					| Graphics.LEFT);

			if (pc1pass == true && passNum[1] > 0) {
				g.drawImage(pass, 3, 47, Graphics.TOP | Graphics.LEFT);
				paintNum(6, 11, playerCards[1].size(), g);
				g.drawImage(xcard, 15, 12, Graphics.TOP | Graphics.LEFT);
			} else {
				// The turn pose of a seat is drawn before playerTurnIndex moves on below, so it
				// marks the seat that has just acted.
				if (playerTurnIndex == 2)
					g.drawImage(body[players[1] - 1][1], 14, 48, Graphics.TOP
							| Graphics.LEFT);

				Card[] tmp = new Card[history[1].size()];
				for (int i = 0; i < history[1].size(); i++) {
					tmp[i] = (Card) history[1].elementAt(i);
				}
				paintCard(3, 47, tmp, g);
				paintNum(6, 11, playerCards[1].size(), g);
				g.drawImage(xcard, 15, 12, Graphics.TOP | Graphics.LEFT);

			}
			if (pc2pass == true && passNum[2] > 0) {
				g.drawImage(pass, 52, 28, Graphics.TOP | Graphics.LEFT);
				paintNum(32, 1, playerCards[2].size(), g);
				g.drawImage(xcard, 41, 2, Graphics.TOP | Graphics.LEFT);

			} else {
				if (playerTurnIndex == 3)
					g.drawImage(body[players[2] - 1][1], 54, 27, Graphics.TOP
							| Graphics.LEFT);

				Card[] tmp = new Card[history[2].size()];
				for (int i = 0; i < history[2].size(); i++) {
					tmp[i] = (Card) history[2].elementAt(i);
				}
				paintCard(52, 28, tmp, g);
				paintNum(32, 1, playerCards[2].size(), g);
				g.drawImage(xcard, 41, 2, Graphics.TOP | Graphics.LEFT);

			}
			if (pc3pass == true && passNum[3] > 0) {
				g.drawImage(pass, 84, 47, Graphics.TOP | Graphics.LEFT);
				paintNum(100, 11, playerCards[3].size(), g);
				g.drawImage(xcard, 109, 12, Graphics.TOP | Graphics.LEFT);

			} else {
				if (playerTurnIndex == 4)
					g.drawImage(body[players[3] - 1][1], 95, 48, Graphics.TOP
							| Graphics.LEFT);

				Card[] tmp = new Card[history[3].size()];
				for (int i = 0; i < history[3].size(); i++) {
					tmp[i] = (Card) history[3].elementAt(i);
				}
				paintCard(84, 47, tmp, g);
				paintNum(100, 11, playerCards[3].size(), g);
				g.drawImage(xcard, 109, 12, Graphics.TOP | Graphics.LEFT);

			}

			// The human's last play is drawn in the middle of the table, or the pass image after a
			// confirmed pass.
			if (ispass == true && passNum[0] > 0) {
				g.drawImage(pass, 49, 63, Graphics.TOP | Graphics.LEFT);
			} else {
				Card[] tmp = new Card[history[0].size()];
				for (int i = 0; i < history[0].size(); i++) {
					tmp[i] = (Card) history[0].elementAt(i);
				}
				paintCard(40, 56, tmp, g);
			}


			for (int i = 0; i < playerCards[0].size(); i++)

				g.drawImage(cardImage[((Card) playerCards[0].elementAt(i))
						.getId() - 1], 4 + 9 * i, Integer
						.parseInt((String) cardY.elementAt(i)), 0);

			g.drawImage(pt, myptX + 2, 90, Graphics.TOP | Graphics.LEFT);
			// Seats go round 1 to 4; gamestate then becomes 4 for the human or -3 for a computer,
			// which paint handles on its next call.
			setNextPlayerTurn();

			totalPlay++;
			if (playerTurnIndex == 1)
				gamestate = 4;
			else
				gamestate = -3;
			break;
		case 6:

			g.setColor(125, 125, 2);
			g.fillRect(13, 28, 100, 42);
			g.drawImage(wood1, 11, 25, Graphics.TOP | Graphics.LEFT);
			g.drawImage(wood1, 11, 62, Graphics.TOP | Graphics.LEFT);
			g.drawImage(wood2, 11, 25, Graphics.TOP | Graphics.LEFT);
			g.drawImage(wood2, 111, 25, Graphics.TOP | Graphics.LEFT);

			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
					Font.SIZE_SMALL));
			g.setColor(255, 255, 255);
			g.drawString("Confirm to pass?", 19, 32, Graphics.TOP | Graphics.LEFT);
			g.drawString("YES", 33, 45, Graphics.TOP | Graphics.LEFT);
			g.drawString("NO", 74, 45, Graphics.TOP | Graphics.LEFT);

			if (ispass == true)
				g.drawRect(30, 43, 28, 17);
			else
				g.drawRect(70, 43, 28, 17);

			break;

		// Scoring: each seat loses 3 points per card with 11 to 13 left, 2 per card with 8 to 10,
		// and 1 per card otherwise, and the winner gains the plain count of every seat's cards.
		// With 12, 9 and 4 cards left the losers lose 36, 18 and 4 and the winner gains 25.
		case 10:
			for (int i = 0; i < 4; i++) {
				if (playerCards[i].size() == 11 || playerCards[i].size() == 12
						|| playerCards[i].size() == 13)
					playerScore[i] = playerScore[i]
							- playerCards[i].size() * 3;
				else if (playerCards[i].size() == 8
						|| playerCards[i].size() == 9
						|| playerCards[i].size() == 10)
					playerScore[i] = playerScore[i]
							- playerCards[i].size() * 2;
				else
					playerScore[i] = playerScore[i] - playerCards[i].size();

				playerScore[lastWin] = playerScore[lastWin]
						+ playerCards[i].size();
			}

			// sortWinList sorts the array it gets, so a copy is passed to keep playerScore in
			// seat order.
			tmpScore[0] = playerScore[0];
			tmpScore[1] = playerScore[1];
			tmpScore[2] = playerScore[2];
			tmpScore[3] = playerScore[3];

			// list now holds seat indices from highest to lowest score; for scores 990, 1020, 1000
			// and 985 it is 1, 2, 0, 3.
			list = sortWinList(tmpScore);
			
			gamestate = 11;
			
			// The finished hand is written into save_array so that Continue in state -1 can
			// restore these avatars, scores and the lead.
			save_array[0] = players[0];
			save_array[1] = players[1];
			save_array[2] = players[2];
			save_array[3] = players[3];
			save_array[4] = playerScore[0];
			save_array[5] = playerScore[1];
			save_array[6] = playerScore[2];
			save_array[7] = playerScore[3];
			save_array[8] = lastWin;
			
			break;

		// Results screen: four 32-pixel rows in score order, shifted up by inst_dy. The flower
		// marks the human's row and the win badge the last winner's. The buttons sit at y 132,
		// below the 96-pixel screen, until scrolling moves them up; at the maximum offset of 52
		// they are at y 80.
		case 11:

			inst_dy = instY;
			g.setColor(196, 255, 126);
			g.fillRect(0, 0, 128, 144);
			for (int i = 0; i < 4; i++) {
				if (list[i] == 0)
					g.drawImage(flower, 0, 22 + 32 * i - inst_dy, 0);
				if (list[i] == lastWin)
					g.drawImage(win, 54, 8 + i * 32 - inst_dy, 0);
				g.drawImage(scoreImg, 54, 22 + 32 * i - inst_dy, 0);
			}


			for (int i = 0; i < 4; i++) {
				g.drawImage(head[players[list[i]] - 1], 17, 4 + 32 * i
						- inst_dy, 0);
				paintNum(118, 22 + 32 * i - inst_dy, playerScore[list[i]], g);
			}

			g.drawImage(abutton, 13, 132 - inst_dy, 0);
			g.drawImage(abutton, 74, 132 - inst_dy, 0);

			if (cont_restart == 0) {
				g.drawImage(continueImg[0], 20, 134 - inst_dy, 0);
				g.drawImage(restart[1], 81, 134 - inst_dy, 0);
			} else {
				g.drawImage(continueImg[1], 20, 134 - inst_dy, 0);
				g.drawImage(restart[0], 82, 134 - inst_dy, 0);
			}

			break;

		case -3:
			// Computer player's turn: lead freely when everyone else passed, otherwise try to beat lastCards
			if ((playerTurnIndex == 2 && ispass == true
					&& pc2pass == true && pc3pass == true)
					|| (playerTurnIndex == 3 && ispass == true
							&& pc1pass == true && pc3pass == true)
					|| (playerTurnIndex == 4 && ispass == true
							&& pc1pass == true && pc2pass == true)) {

				int[][] options;

				// On the very first move the lead must contain card id 1, so the options are built
				// around cards[0]. Later leads are built around the seat's first card, which is
				// its lowest id because hands stay sorted.
				if (totalPlay == 0) {
					options = pcPlay(
							playerTurnIndex,

							cards[0]);
				} else {

					options = pcPlay(
							playerTurnIndex,
							((Card) playerCards[playerTurnIndex - 1]
									.elementAt(0)));
				}

				// Math.abs(nextInt() % 8) gives a row from 0 to 7, and the loop redraws until that
				// row holds a play type, so it ends only once one of rows 0 to 7 is set.
				int tmpidx = Math.abs(rnd.nextInt() % 8);
				while (options[tmpidx][0] == -1)
					tmpidx = Math.abs(rnd.nextInt() % 8);

				// lastCards is emptied so that the lead fully replaces the play to beat.
				if (lastCards.size() > 0)
					lastCards.removeAllElements();
				// options[tmpidx][1] is where the first group holding the chosen card starts inside
				// the combination list that the same Logic call returns. The cards taken start
				// there.
				switch (options[tmpidx][0]) {
				// Each case rebuilds the matching combination list from the current hand and takes
				// the chosen number of cards from options[tmpidx][1] on. The hand has not changed
				// since pcPlay built its indices, so they still line up. The cards become this
				// seat's history and lastCards and are then removed from the hand; index i of
				// lastCards is the card just added, because it was emptied above.
				case 1:
					if (sendOneCard.size() > 0)
						sendOneCard.removeAllElements();
					sendOneCard = Logic
							.getOne(playerCards[playerTurnIndex - 1]);

					if (history[playerTurnIndex - 1].size() > 0)
						history[playerTurnIndex - 1].removeAllElements();
					history[playerTurnIndex - 1].addElement(sendOneCard
							.elementAt(options[tmpidx][1]));

					lastCards
							.addElement(sendOneCard.elementAt(options[tmpidx][1]));

					playerCards[playerTurnIndex - 1].removeElement(lastCards
							.elementAt(0));
					break;
				case 2:
					if (sendTwoCard.size() > 0)
						sendTwoCard.removeAllElements();
					sendTwoCard = Logic
							.getTwo(playerCards[playerTurnIndex - 1]);

					if (history[playerTurnIndex - 1].size() > 0)
						history[playerTurnIndex - 1].removeAllElements();

					for (int i = 0; i < 2; i++) {
						history[playerTurnIndex - 1]
								.addElement(sendTwoCard
										.elementAt(options[tmpidx][1] + i));

						lastCards
								.addElement(sendTwoCard
										.elementAt(options[tmpidx][1] + i));

						playerCards[playerTurnIndex - 1]
								.removeElement(lastCards.elementAt(i));

					}
					break;
				case 3:
					if (sendThreeCard.size() > 0)
						sendThreeCard.removeAllElements();
					sendThreeCard = Logic.getThree(playerCards[playerTurnIndex - 1]);

					if (history[playerTurnIndex - 1].size() > 0)
						history[playerTurnIndex - 1].removeAllElements();
					for (int i = 0; i < 3; i++) {
						history[playerTurnIndex - 1]
								.addElement(sendThreeCard
										.elementAt(options[tmpidx][1] + i));

						lastCards
								.addElement(sendThreeCard
										.elementAt(options[tmpidx][1] + i));

						playerCards[playerTurnIndex - 1]
								.removeElement(lastCards.elementAt(i));
					}
					break;
				case 4:
					if (sendFourCard.size() > 0)
						sendFourCard.removeAllElements();
					sendFourCard = Logic
							.getFour(playerCards[playerTurnIndex - 1]);

					if (history[playerTurnIndex - 1].size() > 0)
						history[playerTurnIndex - 1].removeAllElements();
					for (int i = 0; i < 4; i++) {
						history[playerTurnIndex - 1]
								.addElement(sendFourCard
										.elementAt(options[tmpidx][1] + i));

						lastCards
								.addElement(sendFourCard
										.elementAt(options[tmpidx][1] + i));

						playerCards[playerTurnIndex - 1]
								.removeElement(lastCards.elementAt(i));
					}
					break;
				case 5:
					if (sendFiveCard.size() > 0)
						sendFiveCard.removeAllElements();
					sendFiveCard = Logic.getStraight(playerCards[playerTurnIndex - 1]);

					if (history[playerTurnIndex - 1].size() > 0)
						history[playerTurnIndex - 1].removeAllElements();

					for (int i = 0; i < 5; i++) {
						history[playerTurnIndex - 1]
								.addElement(sendFiveCard
										.elementAt(options[tmpidx][1] + i));

						lastCards
								.addElement(sendFiveCard
										.elementAt(options[tmpidx][1] + i));

						playerCards[playerTurnIndex - 1]
								.removeElement(lastCards.elementAt(i));
					}
					break;
				case 6:
					if (sendFiveCard.size() > 0)
						sendFiveCard.removeAllElements();
					sendFiveCard = Logic.getFlush(playerCards[playerTurnIndex - 1]);

					if (history[playerTurnIndex - 1].size() > 0)
						history[playerTurnIndex - 1].removeAllElements();

					for (int i = 0; i < 5; i++) {
						history[playerTurnIndex - 1]
								.addElement(sendFiveCard
										.elementAt(options[tmpidx][1] + i));

						lastCards
								.addElement(sendFiveCard
										.elementAt(options[tmpidx][1] + i));

						playerCards[playerTurnIndex - 1]
								.removeElement(lastCards.elementAt(i));
					}
					break;
				case 7:
					if (sendFiveCard.size() > 0)
						sendFiveCard.removeAllElements();
					sendFiveCard = Logic.getThree_Two(playerCards[playerTurnIndex - 1]);

					if (history[playerTurnIndex - 1].size() > 0)
						history[playerTurnIndex - 1].removeAllElements();

					for (int i = 0; i < 5; i++) {
						history[playerTurnIndex - 1]
								.addElement(sendFiveCard
										.elementAt(options[tmpidx][1] + i));

						lastCards
								.addElement(sendFiveCard
										.elementAt(options[tmpidx][1] + i));

						playerCards[playerTurnIndex - 1]
								.removeElement(lastCards.elementAt(i));
					}
					break;
				case 8:
					if (sendFiveCard.size() > 0)
						sendFiveCard.removeAllElements();
					sendFiveCard = Logic.getFour_One(playerCards[playerTurnIndex - 1]);

					if (history[playerTurnIndex - 1].size() > 0)
						history[playerTurnIndex - 1].removeAllElements();

					for (int i = 0; i < 5; i++) {
						history[playerTurnIndex - 1]
								.addElement(sendFiveCard
										.elementAt(options[tmpidx][1] + i));

						lastCards
								.addElement(sendFiveCard
										.elementAt(options[tmpidx][1] + i));

						playerCards[playerTurnIndex - 1]
								.removeElement(lastCards.elementAt(i));
					}
					break;
				case 9:
					if (sendFiveCard.size() > 0)
						sendFiveCard.removeAllElements();
					sendFiveCard = Logic.getFlushStraight(playerCards[playerTurnIndex - 1]);

					if (history[playerTurnIndex - 1].size() > 0)
						history[playerTurnIndex - 1].removeAllElements();

					for (int i = 0; i < 5; i++) {
						history[playerTurnIndex - 1]
								.addElement(sendFiveCard
										.elementAt(options[tmpidx][1] + i));

						lastCards
								.addElement(sendFiveCard
										.elementAt(options[tmpidx][1] + i));

						playerCards[playerTurnIndex - 1]
								.removeElement(lastCards.elementAt(i));
					}
					break;
				}

				// A lead clears the seat's own pass flag, so the other seats no longer count it as
				// passed.
				if (playerTurnIndex == 2) {
					pc1pass = false;
				} else if (playerTurnIndex == 3) {
					pc2pass = false;
				} else if (playerTurnIndex == 4) {
					pc3pass = false;
				}
				gamestate = 5;
				break;
			} else {

				// Following play: ppc receives the combinations of the same size as lastCards, and
				// each group in it is tried in ppl, keeping the first that beats lastCards. A
				// lastCards size outside 1 to 5 matches no case, so ppl stays empty and the seat
				// passes.
				Vector ppl = new Vector();
				Vector ppc = new Vector();
				switch (lastCards.size()) {
				case 1:
					if (ppc.size() > 0)
						ppc.removeAllElements();
					ppc = Logic.getOne(playerCards[playerTurnIndex - 1]);
					for (int i = 0; i < ppc.size(); i++) {
						ppl.addElement(ppc.elementAt(i));
						if (compareCardVectors(ppl, lastCards))
							break;
						else {
							ppl.removeAllElements();
						}
					}
					break;
				case 2:
					if (ppc.size() > 0)
						ppc.removeAllElements();
					ppc = Logic.getTwo(playerCards[playerTurnIndex - 1]);
					// Pairs lie two by two in ppc, so i steps by 2 and group k is ppc[2k] and
					// ppc[2k + 1]; the larger groups below step the same way by 3, 4 and 5.
					for (int i = 0; i < ppc.size(); i += 2) {
						ppl.addElement(ppc.elementAt(i));
						ppl.addElement(ppc.elementAt(i + 1));
						if (compareCardVectors(ppl, lastCards))
							break;
						else {
							ppl.removeAllElements();
						}
					}
					break;
				case 3:
					if (ppc.size() > 0)
						ppc.removeAllElements();
					ppc = Logic.getThree(playerCards[playerTurnIndex - 1]);
					for (int i = 0; i < ppc.size(); i += 3) {
						ppl.addElement(ppc.elementAt(i));
						ppl.addElement(ppc.elementAt(i + 1));
						ppl.addElement(ppc.elementAt(i + 2));
						if (compareCardVectors(ppl, lastCards))
							break;
						else {
							ppl.removeAllElements();
						}
					}
					break;
				case 4:
					if (ppc.size() > 0)
						ppc.removeAllElements();
					ppc = Logic.getFour(playerCards[playerTurnIndex - 1]);
					for (int i = 0; i < ppc.size(); i += 4) {
						ppl.addElement(ppc.elementAt(i));
						ppl.addElement(ppc.elementAt(i + 1));
						ppl.addElement(ppc.elementAt(i + 2));
						ppl.addElement(ppc.elementAt(i + 3));
						if (compareCardVectors(ppl, lastCards))
							break;
						else {
							ppl.removeAllElements();
						}
					}
					break;
				// Five-card kinds are searched in the order flush straight, four plus one, three
				// plus two, flush, straight. Each later search runs only when the earlier ones
				// left ppl empty.
				case 5:
					if (ppc.size() > 0)
						ppc.removeAllElements();
					ppc = Logic
							.getFlushStraight(playerCards[playerTurnIndex - 1]);
					for (int i = 0; i < ppc.size(); i += 5) {
						ppl.addElement(ppc.elementAt(i));
						ppl.addElement(ppc.elementAt(i + 1));
						ppl.addElement(ppc.elementAt(i + 2));
						ppl.addElement(ppc.elementAt(i + 3));
						ppl.addElement(ppc.elementAt(i + 4));
						if (compareCardVectors(ppl, lastCards))
							break;
						else {
							ppl.removeAllElements();
						}
					}
					if (ppl.size() == 0) {
						ppc.removeAllElements();
						ppc = Logic
								.getFour_One(playerCards[playerTurnIndex - 1]);

						for (int i = 0; i < ppc.size(); i += 5) {
							ppl.addElement(ppc.elementAt(i));
							ppl.addElement(ppc.elementAt(i + 1));
							ppl.addElement(ppc.elementAt(i + 2));
							ppl.addElement(ppc.elementAt(i + 3));
							ppl.addElement(ppc.elementAt(i + 4));
							if (compareCardVectors(ppl, lastCards))
								break;
							else {
								ppl.removeAllElements();
							}
						}
					}

					if (ppl.size() == 0) {
						ppc.removeAllElements();
						ppc = Logic
								.getThree_Two(playerCards[playerTurnIndex - 1]);

						for (int i = 0; i < ppc.size(); i += 5) {
							ppl.addElement(ppc.elementAt(i));
							ppl.addElement(ppc.elementAt(i + 1));
							ppl.addElement(ppc.elementAt(i + 2));
							ppl.addElement(ppc.elementAt(i + 3));
							ppl.addElement(ppc.elementAt(i + 4));
							if (compareCardVectors(ppl, lastCards))
								break;
							else {
								ppl.removeAllElements();
							}
						}
					}

					if (ppl.size() == 0) {
						ppc.removeAllElements();
						ppc = Logic
								.getFlush(playerCards[playerTurnIndex - 1]);

						for (int i = 0; i < ppc.size(); i += 5) {
							ppl.addElement(ppc.elementAt(i));
							ppl.addElement(ppc.elementAt(i + 1));
							ppl.addElement(ppc.elementAt(i + 2));
							ppl.addElement(ppc.elementAt(i + 3));
							ppl.addElement(ppc.elementAt(i + 4));
							if (compareCardVectors(ppl, lastCards))
								break;
							else {
								ppl.removeAllElements();
							}
						}
					}

					if (ppl.size() == 0) {
						ppc.removeAllElements();

						ppc = Logic
								.getStraight(playerCards[playerTurnIndex - 1]);

						for (int i = 0; i < ppc.size(); i += 5) {
							ppl.addElement(ppc.elementAt(i));
							ppl.addElement(ppc.elementAt(i + 1));
							ppl.addElement(ppc.elementAt(i + 2));
							ppl.addElement(ppc.elementAt(i + 3));
							ppl.addElement(ppc.elementAt(i + 4));
							if (compareCardVectors(ppl, lastCards))
								break;
							else {
								ppl.removeAllElements();
							}
						}
					}

					break;
				}
				// ppl is cleared after every group that fails, so it only holds cards when a
				// beating group was found. The group then replaces lastCards and this seat's
				// history and leaves the hand.
				if (compareCardVectors(ppl, lastCards)) {
					history[playerTurnIndex - 1].removeAllElements();
					lastCards.removeAllElements();
					for (int i = 0; i < ppl.size(); i++) {
						history[playerTurnIndex - 1].addElement(ppl
								.elementAt(i));
						lastCards.addElement(ppl.elementAt(i));
						playerCards[playerTurnIndex - 1]
								.removeElement(lastCards.elementAt(i));
					}

				}
				// An empty ppl is a pass: the seat's pass flag is set and its pass count rises;
				// otherwise the flag is cleared.
				if (ppl.size() == 0) {
					if (playerTurnIndex == 2) {
						pc1pass = true;
						passNum[1]++;
					} else if (playerTurnIndex == 3) {
						pc2pass = true;
						passNum[2]++;
					} else if (playerTurnIndex == 4) {
						pc3pass = true;
						passNum[3]++;
					}
				} else {
					if (playerTurnIndex == 2) {
						pc1pass = false;

					} else if (playerTurnIndex == 3) {
						pc2pass = false;
					} else if (playerTurnIndex == 4) {
						pc3pass = false;
					}
				}
				gamestate = 5;
				break;
			}

		// Deal: start() fills the hands and sets the lead seat, and the first turn goes to state 4
		// or -3 accordingly.
		case -2:
			start();
			if (playerTurnIndex == 1)
				gamestate = 4;
			else
				gamestate = -3;

			break;

		}
	}

	/**
	 * All images load inside one try block, so the first file that fails stops the loading and
	 * leaves that image and every later one in this list unset.
	 */
	private void loadImg() {
		try {

			presskey = Image.createImage("/presskey.png");

			for (int i = 0; i < 52; i++) {
				cardImage[i] = Image.createImage("/cards/c" + (i + 1) + ".png");
			}

			boyplay[0] = Image.createImage("/boy.png");
			girlplay[0] = Image.createImage("/girl.png");

			boyplay[1] = Image.createImage("/half.png");
			girlplay[1] = Image.createImage("/half.png");
			
			boyplay[2] = Image.createImage("/blankcard.png");
			girlplay[2] = Image.createImage("/blankcard.png");

			// Avatar i + 1 gets /h<i+1>1.png as its head and /b<i+1>1.png and /b<i+1>2.png as its
			// two body images.
			for (int i = 0; i < 6; i++) {
				head[i] = Image.createImage("/h" + (i + 1) + "1.png");
				for (int j = 0; j < 2; j++) {
					body[i][j] = Image.createImage("/b" + (i + 1) + (j + 1)
							+ ".png");
				}
			}


			flower = Image.createImage("/flower.png");

			title = Image.createImage("/title.png");

			box = Image.createImage("/box.png");

			pass = Image.createImage("/pass.png");

			win = Image.createImage("/win.png");

			pt = Image.createImage("/pt.png");

			turnImg[0] = Image.createImage("/turn.png");
			turnImg[1] = Image.createImage("/joystickup.png");
			turnImg[2] = Image.createImage("/pressjoystick.png");

			sign = Image.createImage("/number/_.png");

			scoreImg = Image.createImage("/score.png");

			for (int i = 0; i < 10; i++) {
				nums[i] = Image.createImage("/number/" + i + ".png");
			}

			continueImg[1] = Image.createImage("/continue.png");
			continueImg[0] = Image.createImage("/continue_1.png");

			restart[1] = Image.createImage("/restart.png");
			restart[0] = Image.createImage("/restart_1.png");

			abutton = Image.createImage("/button.png");

			xcard = Image.createImage("/xcard.png");

			wrongcard = Image.createImage("/wrongcard.png");

			grass1 = Image.createImage("/grass1.png");
			grass2 = Image.createImage("/grass2.png");
			wood1 = Image.createImage("/wood1.png");
			wood2 = Image.createImage("/wood2.png");
			
			for(int i = 0 ; i < 2 ; i++){
				newgame[i] = Image.createImage("/newgame"+(i+1)+".png");
				cont[i] = Image.createImage("/cont"+(i+1)+".png");
			}

		} catch (Exception e) {
		}

	}

	/**
	 * Draws num right-aligned: the last digit's left edge is at x and each earlier digit 6 pixels
	 * further left. A negative number also gets the sign image at x - 8 * digits. For -25 at x 118
	 * the 5 goes at 118, the 2 at 112 and the sign at 102.
	 */
	private void paintNum(int x, int y, int num, Graphics g) {
		int n = Math.abs(num);
		String intS = n + "";

		int len = intS.length();
		int l = len - 1;
		for (int i = len - 1; i >= 0; i--) {
			if (num < 0)
				g.drawImage(sign, x - (len) * 8, y, Graphics.TOP
						| Graphics.LEFT);

			g.drawImage(nums[Integer.parseInt(intS.charAt(i) + "")], x
					- (l - i) * 6, y, Graphics.TOP | Graphics.LEFT);
		}

	}

	/**
	 * Lays the cards out left to right from x, 9 pixels apart, using cardImage[id - 1]; an empty
	 * array draws nothing.
	 */
	private void paintCard(int x, int y, Card array[], Graphics g) {
		for (int i = 0; i < array.length; i++)

			g.drawImage(cardImage[array[i].getId() - 1], x + 9 * i, y, 0);

	}

	/**
	 * Builds 52 new cards with ids 1 to 52 in order, also storing them in cards, then swaps each
	 * position i with a position j from 1 to 51. nextInt() % 51 lies in -50..50, Math.abs maps
	 * that to 0..50, and + 1 gives 1..51.
	 */
	private Vector newShuffledDeck() {
		Random rand = new Random();
		Vector deck = new Vector();
		for (int i = 0; i < 52; i++) {
			cards[i] = new Card(i + 1);
			deck.addElement(cards[i]);
		}
		for (int i = 0; i < 52; i++) {
			int j = Math.abs(rand.nextInt() % 51) + 1;
			Card tmp = (Card) deck.elementAt(i);
			deck.setElementAt(deck.elementAt(j), i);
			deck.setElementAt(tmp, j);
		}
		return deck;
	}

	/**
	 * Deals 13 cards to each seat in turn, always taking index 0 of the shuffled deck, sorts each
	 * hand by id, and sets the lead. Once totalPlay is above zero the lead goes to lastWin + 1;
	 * otherwise it goes to the seat that received card id 1.
	 */
	public void start() {
		deckCards.removeAllElements();
		for (int i = 0; i < 4; i++)
			playerCards[i].removeAllElements();

		deckCards = newShuffledDeck();
		Vector playerCard;
		for (int i = 0; i < 4; i++) {
			playerCard = new Vector();
			for (int j = 0; j < 13; j++) {
				playerCard.addElement(deckCards.elementAt(0));
				if (totalPlay > 0)
					playerTurnIndex = lastWin + 1;
				else {
					if (((Card) deckCards.elementAt(0)).getId() == 1) {
						playerTurnIndex = i + 1;
					}
				}
				deckCards.removeElementAt(0);
			}
			sortCards(playerCard);
			for (int j = 0; j < 13; j++)
				playerCards[i].addElement(playerCard.elementAt(j));
		}
	}

	/**
	 * In-place bubble sort by ascending id. Each pass leaves the largest remaining id at the end,
	 * so idx shortens the next scan by one, and a pass with no swap ends the loop. Empty and
	 * one-card vectors finish after one pass. The caller's vector is reordered.
	 */
	public void sortCards(Vector playerCard) {
		boolean swapped = true;
		int idx = 0;
		while (swapped) {
			swapped = false;
			for (int i = 0; i < playerCard.size() - idx - 1; i++) {
				Card tmpA = (Card) playerCard.elementAt(i);
				Card tmpB = (Card) playerCard.elementAt(i + 1);

				if (tmpA.getId() > tmpB.getId()) {
					playerCard.setElementAt(tmpB, i);
					playerCard.setElementAt(tmpA, i + 1);
					swapped = true;
				}
			}
			idx++;
		}
	}

	/**
	 * Decides whether toSend beats throwedCards; both are sorted in place first, so positions
	 * count from the lowest id. Vectors of different sizes, or sizes outside 1 to 5, give false.
	 * Singles compare ids. Pairs, threes and fours compare their highest cards and check only
	 * toSend's shape. Five-card plays rank flush straight, four plus one, three plus two, flush,
	 * straight: a higher kind beats a lower one, and within a kind one chosen card is compared. A
	 * five-card throwedCards of no known kind is beaten by nothing.
	 */
	public boolean compareCardVectors(Vector toSend, Vector throwedCards) {
		if (toSend.size() != throwedCards.size())
			return false;
		sortCards(toSend);
		sortCards(throwedCards);
		boolean isLegal = false;
		switch (toSend.size()) {
		case 1:
			if (((Card) toSend.elementAt(0)).getId() > ((Card) throwedCards
					.elementAt(0)).getId())
				isLegal = true;
			break;
		case 2:
			if (((Card) toSend.elementAt(1)).getId() > ((Card) throwedCards
					.elementAt(1)).getId()) {
				if (checkTwoSame(toSend))
					isLegal = true;
			}
			break;
		case 3:
			if (((Card) toSend.elementAt(2)).getId() > ((Card) throwedCards
					.elementAt(2)).getId()) {
				if (checkThreeSame(toSend))
					isLegal = true;
			}
			break;
		case 4:
			if (((Card) toSend.elementAt(3)).getId() > ((Card) throwedCards
					.elementAt(3)).getId()) {
				if (checkFourSame(toSend))
					isLegal = true;
			}
			break;
		case 5:

			// Flush straight is tested first because such a hand would also pass checkFlush and
			// checkStraight.
			if (checkFlushStraight(throwedCards)) {
				if (checkFlushStraight(toSend)) {
					if (((Card) toSend.elementAt(4)).getId() > ((Card) throwedCards
							.elementAt(4)).getId()) {
						isLegal = true;
					}
				}

			} else if (check41(throwedCards)) {
				if (checkFlushStraight(toSend))
					isLegal = true;
				else if (check41(toSend)) {
					// Picks the position holding a card of the four in toSend, depending on
					// whether the four sits at the low or high end of the sorted hand. Position 3
					// of throwedCards holds a card of its four in either shape.
					if (((Card) toSend.elementAt(0)).getFace() == ((Card) toSend
							.elementAt(1)).getFace()) {
						if (((Card) toSend.elementAt(3)).getId() > ((Card) throwedCards
								.elementAt(3)).getId())
							isLegal = true;
					} else {
						if (((Card) toSend.elementAt(4)).getId() > ((Card) throwedCards
								.elementAt(3)).getId())
							isLegal = true;
					}
				}
			} else if (check32(throwedCards)) {
				if (check41(toSend) || checkFlushStraight(toSend))
					isLegal = true;
				else if (check32(toSend)) {
					// Likewise for three plus two: if the three are at the low end, position 2 of
					// toSend is compared; otherwise position 4. Position 2 of throwedCards holds
					// a card of its three in either shape.
					if (((Card) toSend.elementAt(1)).getFace() == ((Card) toSend
							.elementAt(2)).getFace()) {
						if (((Card) toSend.elementAt(2)).getId() > ((Card) throwedCards
								.elementAt(2)).getId())
							isLegal = true;
					} else {
						if (((Card) toSend.elementAt(4)).getId() > ((Card) throwedCards
								.elementAt(2)).getId())
							isLegal = true;
					}
				}
			} else if (checkFlush(throwedCards)) {
				if (check41(toSend) || checkFlushStraight(toSend)
						|| check32(toSend))
					isLegal = true;
				else if (checkFlush(toSend)) {
					if (((Card) toSend.elementAt(4)).getId() > ((Card) throwedCards
							.elementAt(4)).getId())
						isLegal = true;
				}
			} else if (checkStraight(throwedCards)) {
				if (check41(toSend) || checkFlushStraight(toSend)
						|| check32(toSend) || checkFlush(toSend))
					isLegal = true;
				else if (checkStraight(toSend)) {
					if (((Card) toSend.elementAt(4)).getId() > ((Card) throwedCards
							.elementAt(4)).getId())
						isLegal = true;
				}
			}
		}
		return isLegal;
	}

	/**
	 * -1, meaning no deal yet, is left unchanged; otherwise seat 4 wraps back to 1.
	 */
	public void setNextPlayerTurn() {
		if (playerTurnIndex == -1)
			return;
		playerTurnIndex += 1;
		if (playerTurnIndex > 4)
			playerTurnIndex = 1;
	}

	/**
	 * Linear scan using equals; an empty array gives false.
	 */
	private static boolean isCardPresent(Card card, Card cardArray[]) {
		for (int i = 0; i < cardArray.length; i++) {
			if (cardArray[i].equals(card))
				return true;
		}
		return false;
	}

	// Each row holds a play type (1-9, or -1 if unavailable) and the start of the first group holding lowestCard in that combination list
	private int[][] pcPlay(int pt, Card lowestCard) {
		// Row k stands for play type k + 1, so the rows run from single up to flush straight; rows
		// for types whose list lacks lowestCard stay at -1, -1.
		int[][] playtogo = { { -1, -1 }, { -1, -1 }, { -1, -1 }, { -1, -1 },
				{ -1, -1 }, { -1, -1 }, { -1, -1 }, { -1, -1 }, { -1, -1 } };

		Vector flush_straight = Logic.getFlushStraight(playerCards[pt - 1]);
		if (flush_straight.contains(lowestCard)) {
			playtogo[8][0] = 9;
			playtogo[8][1] = flush_straight.indexOf(lowestCard);
		}

		Vector four_one = Logic.getFour_One(playerCards[pt - 1]);
		if (four_one.contains(lowestCard)) {
			playtogo[7][0] = 8;
			// indexOf / 5 * 5 rounds down to the start of a five-card group, so index 7 gives 5;
			// the flush, straight and flush straight rows keep the raw index.
			playtogo[7][1] = four_one.indexOf(lowestCard) / 5 * 5;
		}

		Vector three_two = Logic.getThree_Two(playerCards[pt - 1]);
		if (three_two.contains(lowestCard)) {
			playtogo[6][0] = 7;
			playtogo[6][1] = three_two.indexOf(lowestCard) / 5 * 5;
		}

		Vector flush = Logic.getFlush(playerCards[pt - 1]);
		if (flush.contains(lowestCard)) {
			playtogo[5][0] = 6;
			playtogo[5][1] = flush.indexOf(lowestCard);
		}

		Vector straight = Logic.getStraight(playerCards[pt - 1]);
		if (straight.contains(lowestCard)) {
			playtogo[4][0] = 5;
			playtogo[4][1] = straight.indexOf(lowestCard);
		}

		Vector four = Logic.getFour(playerCards[pt - 1]);
		if (four.contains(lowestCard)) {
			playtogo[3][0] = 4;
			playtogo[3][1] = four.indexOf(lowestCard);
		}

		Vector three = Logic.getThree(playerCards[pt - 1]);
		if (three.contains(lowestCard)) {
			playtogo[2][0] = 3;
			playtogo[2][1] = three.indexOf(lowestCard);
		}

		Vector two = Logic.getTwo(playerCards[pt - 1]);
		if (two.contains(lowestCard)) {
			playtogo[1][0] = 2;
			playtogo[1][1] = two.indexOf(lowestCard);
		}

		Vector one = Logic.getOne(playerCards[pt - 1]);
		if (one.contains(lowestCard)) {
			playtogo[0][0] = 1;
			playtogo[0][1] = one.indexOf(lowestCard);
		}
		return playtogo;

	}

	/**
	 * Selection sort from highest to lowest score that swaps the score array and a seat list
	 * together; it reorders the array it is given and returns the seat list.
	 */
	private int[] sortWinList(int[] score) {
		int mylength = score.length;
		int[] list = new int[] { 0, 1, 2, 3 };
		for (int m = 0; m < mylength; m++) {
			int big = m;
			for (int n = m; n < mylength; n++) {
				if (score[n] > score[big])
					big = n;
			}
			int temp = score[m];
			score[m] = score[big];
			score[big] = temp;

			temp = list[m];
			list[m] = list[big];
			list[big] = temp;
		}

		return list;

	}

	/**
	 * This check and the two after it compare faces at neighbouring positions, so they expect
	 * sorted input. compareCardVectors sorts first, and keyPressed builds its vectors in hand
	 * order, which is id order.
	 */
	private boolean checkTwoSame(Vector toSend) {
		boolean isLegal = false;
		if (toSend.size() == 2) {
			if (((Card) toSend.elementAt(0)).getFace() == ((Card) toSend
					.elementAt(1)).getFace())
				isLegal = true;
		}
		return isLegal;
	}

	private boolean checkThreeSame(Vector toSend) {
		boolean isLegal = false;
		if (toSend.size() == 3) {
			if (((Card) toSend.elementAt(0)).getFace() == ((Card) toSend
					.elementAt(1)).getFace()
					&& ((Card) toSend.elementAt(1)).getFace() == ((Card) toSend
							.elementAt(2)).getFace())
				isLegal = true;
		}
		return isLegal;
	}

	private boolean checkFourSame(Vector toSend) {
		boolean isLegal = false;
		if (toSend.size() == 4) {
			if (((Card) toSend.elementAt(0)).getFace() == ((Card) toSend
					.elementAt(1)).getFace()
					&& ((Card) toSend.elementAt(1)).getFace() == ((Card) toSend
							.elementAt(2)).getFace()
					&& ((Card) toSend.elementAt(1)).getFace() == ((Card) toSend
							.elementAt(3)).getFace())
				isLegal = true;
		}
		return isLegal;
	}

	/**
	 * Sorts, then accepts a four at positions 0 to 3 or at 1 to 4, with the odd card at the other
	 * end. Equal faces are found only where the id sort puts them side by side.
	 */
	private boolean check41(Vector toSend) {
		sortCards(toSend);
		boolean isLegal = false;
		if (toSend.size() == 5) {
			if ((((Card) toSend.elementAt(0)).getFace() == ((Card) toSend
					.elementAt(1)).getFace()
					&& ((Card) toSend.elementAt(1)).getFace() == ((Card) toSend
							.elementAt(2)).getFace() && ((Card) toSend
					.elementAt(2)).getFace() == ((Card) toSend.elementAt(3))
					.getFace())
					|| (((Card) toSend.elementAt(4)).getFace() == ((Card) toSend
							.elementAt(3)).getFace()
							&& ((Card) toSend.elementAt(3)).getFace() == ((Card) toSend
									.elementAt(2)).getFace() && ((Card) toSend
							.elementAt(2)).getFace() == ((Card) toSend
							.elementAt(1)).getFace())) {
				isLegal = true;
			}
		}
		return isLegal;
	}

	/**
	 * By face, accepts three then two (positions 0 to 2 and 3 to 4) or two then three (0 to 1 and
	 * 2 to 4).
	 */
	private boolean check32(Vector toSend) {
		sortCards(toSend);
		boolean isLegal = false;
		if (toSend.size() == 5) {
			if ((((Card) toSend.elementAt(0)).getFace() == ((Card) toSend
					.elementAt(1)).getFace()
					&& ((Card) toSend.elementAt(1)).getFace() == ((Card) toSend
							.elementAt(2)).getFace() && ((Card) toSend
					.elementAt(3)).getFace() == ((Card) toSend.elementAt(4))
					.getFace())
					|| (((Card) toSend.elementAt(0)).getFace() == ((Card) toSend
							.elementAt(1)).getFace()
							&& ((Card) toSend.elementAt(2)).getFace() == ((Card) toSend
									.elementAt(3)).getFace() && ((Card) toSend
							.elementAt(3)).getFace() == ((Card) toSend
							.elementAt(4)).getFace())) {
				isLegal = true;
			}
		}
		return isLegal;
	}

	/**
	 * All five suits must match; the sort does not change the result but reorders the caller's
	 * vector.
	 */
	private boolean checkFlush(Vector toSend) {
		sortCards(toSend);
		boolean isLegal = false;
		if (toSend.size() == 5) {
			if (((Card) toSend.elementAt(0)).getSuit() == ((Card) toSend
					.elementAt(1)).getSuit()
					&& ((Card) toSend.elementAt(1)).getSuit() == ((Card) toSend
							.elementAt(2)).getSuit()
					&& ((Card) toSend.elementAt(2)).getSuit() == ((Card) toSend
							.elementAt(3)).getSuit()
					&& ((Card) toSend.elementAt(3)).getSuit() == ((Card) toSend
							.elementAt(4)).getSuit())
				isLegal = true;
		}
		return isLegal;
	}

	/**
	 * After sorting, the faces must rise by exactly one from each position to the next, as in f, f
	 * + 1, f + 2, f + 3, f + 4.
	 */
	private boolean checkStraight(Vector toSend) {
		sortCards(toSend);
		boolean isLegal = false;
		if (toSend.size() == 5) {
			if (((Card) toSend.elementAt(0)).getFace() + 1 == ((Card) toSend
					.elementAt(1)).getFace()
					&& ((Card) toSend.elementAt(1)).getFace() + 1 == ((Card) toSend
							.elementAt(2)).getFace()
					&& ((Card) toSend.elementAt(2)).getFace() + 1 == ((Card) toSend
							.elementAt(3)).getFace()
					&& ((Card) toSend.elementAt(3)).getFace() + 1 == ((Card) toSend
							.elementAt(4)).getFace())
				isLegal = true;
		}
		return isLegal;
	}

	/**
	 * True only when the five cards pass both the straight and the flush check.
	 */
	private boolean checkFlushStraight(Vector toSend) {
		return (checkStraight(toSend) && checkFlush(toSend));
	}

	// True when no card of the hand is raised (selected)
	private boolean checkpass() {
		// 65 is the raised height that the UP key sets in state 4; only as many entries as the
		// hand has cards are looked at.
		int count = 0;
		for (int i = 0; i < playerCards[0].size(); i++) {
			if (Integer.parseInt((String) cardY.elementAt(i)) == 65) {
				count++;
			}
		}
		return (count == 0) ? true : false;
	}

	public void keyReleased(int key) {
	}

	/**
	 * Handles one key per call according to gamestate. Each key is matched both by its number-key
	 * code and by its game action, so 2, 4, 6, 8 and 5 act like UP, LEFT, RIGHT, DOWN and FIRE.
	 */
	public void keyPressed(int key) {
		int k = getGameAction(key);
		switch (gamestate) {

			case -1:
				
				// Switching to Continue is allowed only when save_array holds a finished hand,
				// whose avatar entries are 1 to 6.
				if(save_array[0]!=0){
					if(key == KEY_NUM4 || k== LEFT){
						cont_new = 0;
					}
					else if (key == KEY_NUM6 || k== RIGHT){
						cont_new = 1;
					}
				}
				
				
				if ( key == KEY_NUM5 || k== FIRE){
					if(cont_new==1){
						// reset() runs first because it puts the scores back to 1000 and totalPlay
						// to 0. The saved values are restored after it, and totalPlay = 1 makes
						// start() give the lead to lastWin + 1.
						reset();
						
						for(int i = 0 ; i < 4 ; i++){
							players[i] = save_array[i];
							playerScore[i] = save_array[i+4];
						}
						lastWin = save_array[8];
						totalPlay = 1;
						gamestate = -2;
						
					}
					else{
						// New game: go to avatar selection with every field reset.
						gamestate = 2;
						reset();
					}
					
				} 

				break;
				
			case 1:
				gamestate = -1;
				break;
			case 2:
				
				// Avatars form a 2 by 3 grid: UP moves from the bottom row (4 to 6) to the row
				// above (1 to 3) and DOWN the other way. LEFT and RIGHT step through 1 to 6, stop
				// at the ends, and cross rows between 3 and 4.
				if (key == KEY_NUM2 || k == UP) {
					if (players[0] == 4)
						players[0] = 1;
					if (players[0] == 5)
						players[0] = 2;
					if (players[0] == 6)
						players[0] = 3;
				} else if (key == KEY_NUM8 || k == DOWN) {
					if (players[0] == 1)
						players[0] = 4;
					if (players[0] == 2)
						players[0] = 5;
					if (players[0] == 3)
						players[0] = 6;
				} else if (key == KEY_NUM4 || k == LEFT){
					if(players[0] >1)players[0]--;
				} 
				else if (key == KEY_NUM6 || k == RIGHT){
					if(players[0] <6)players[0]++;
				}
				else if (key == KEY_NUM5 || k == FIRE){
					// Each computer seat gets a random avatar from 1 to 6 via Math.abs(nextInt() %
					// 6) + 1, redrawn until it differs from every seat chosen before it.
					players[1] = Math.abs(rnd.nextInt() % 6) + 1;
					while (players[1] == players[0])
						players[1] = Math.abs(rnd.nextInt() % 6) + 1;

					players[2] = Math.abs(rnd.nextInt() % 6) + 1;
					while (players[2] == players[0] || players[2] == players[1])
						players[2] = Math.abs(rnd.nextInt() % 6) + 1;

					players[3] = Math.abs(rnd.nextInt() % 6) + 1;
					while (players[3] == players[0] || players[3] == players[1]
							|| players[3] == players[2])
						players[3] = Math.abs(rnd.nextInt() % 6) + 1;

					
					gamestate = -2;

				}
				break;

			case 4:
				wrongc = false;
				// Keys are ignored unless it is the human's turn; wrongc is cleared first, so the
				// error image goes away on any key.
				if (playerTurnIndex != 1) {
					break;
				}

				// LEFT from the first slot wraps to the last, at (size - 1) * 9 + 4, and RIGHT
				// from the last wraps to 4; with 13 cards the last slot is at 112.
				if ((key == KEY_NUM4 || k == LEFT) && myptX >= 4) {
					if (myptX == 4) {
						myptX = (playerCards[0].size() - 1) * 9 + 4;
					} else {
						if (myptX - 9 >= 4)
							myptX -= 9;
					}
				} else if ((key == KEY_NUM6 || k == RIGHT)
						&& myptX <= (playerCards[0].size() - 1) * 9 + 4) {
					if (myptX == (playerCards[0].size() - 1) * 9 + 4) {
						myptX = 4;
					} else {
						if (myptX + 9 <= (playerCards[0].size() - 1) * 9 + 4)
							myptX += 9;
					}
				} else if (key == KEY_NUM2 || k == UP) {
					// UP raises and DOWN lowers the card under the pointer, whose slot is (myptX -
					// 4) / 9.
					cardY.setElementAt("65", (myptX - 4) / 9);
				} else if (key == KEY_NUM8 || k == DOWN) {
					cardY.setElementAt("73", (myptX - 4) / 9);
				} else if (key == KEY_NUM5 || k == FIRE) {

					if (!checkpass())
					{
						// First move since reset(): the raised cards must contain card id 1 and
						// form a legal shape (a single, pair, three, four or five-card kind).
						// Otherwise wrongc is shown and the turn stays in state 4.
						if (totalPlay == 0) {
							lastCards.removeAllElements();
							for (int i = 0; i < playerCards[0].size(); i++)
							{
								if (Integer.parseInt((String) cardY
										.elementAt(i)) == 65) {
									lastCards
											.addElement(playerCards[0]
													.elementAt(i));

								}

							}

							if (!lastCards.contains(cards[0])) {
								lastCards.removeAllElements();
								gamestate = 4;
								wrongc = true;
								break;
							}
							if (lastCards.size() == 1
									|| (lastCards.size() == 2 && checkTwoSame(lastCards))
									|| (lastCards.size() == 3 && checkThreeSame(lastCards))
									|| (lastCards.size() == 4 && checkFourSame(lastCards))
									|| (lastCards.size() == 5 && check41(lastCards))
									|| (lastCards.size() == 5 && check32(lastCards))
									|| (lastCards.size() == 5 && checkFlush(lastCards))
									|| (lastCards.size() == 5 && checkStraight(lastCards))
									|| (lastCards.size() == 5 && checkFlushStraight(lastCards))) {
								// cardY's entry is removed before the card leaves the hand,
								// because its index is looked up in playerCards[0].
								for (int i = 0; i < lastCards.size(); i++) {
									history[0].addElement(lastCards
											.elementAt(i));
									cardY.removeElementAt(playerCards[0]
											.indexOf(lastCards
													.elementAt(i)));
									playerCards[0]
											.removeElement(lastCards.elementAt(i));

								}

								gamestate = 5;
								ispass = false;
								break;
							} else {
								gamestate = 4;
								wrongc = true;
								break;
							}
						} else {

							// Free lead after all three computers passed: any legal shape may be
							// played, and it replaces lastCards and the human's history.
							if (playerTurnIndex == 1 && pc1pass == true
									&& pc2pass == true && pc3pass == true) {

								lastCards.removeAllElements();
								history[0].removeAllElements();
								for (int i = 0; i < playerCards[0].size(); i++) {

									if (Integer.parseInt((String) cardY
											.elementAt(i)) == 65) {
										lastCards
												.addElement(playerCards[0]
														.elementAt(i));

									}

								}
								if (!(lastCards.size() == 1
										|| (lastCards.size() == 2 && checkTwoSame(lastCards))
										|| (lastCards.size() == 3 && checkThreeSame(lastCards))
										|| (lastCards.size() == 4 && checkFourSame(lastCards))
										|| (lastCards.size() == 5 && check41(lastCards))
										|| (lastCards.size() == 5 && check32(lastCards))
										|| (lastCards.size() == 5 && checkFlush(lastCards))
										|| (lastCards.size() == 5 && checkStraight(lastCards))
										|| (lastCards.size() == 5 && checkFlushStraight(lastCards)))) {
									gamestate = 4;
									wrongc = true;
								} else {
									for (int i = 0; i < lastCards.size(); i++) {
										history[0].addElement(lastCards
												.elementAt(i));
										cardY
												.removeElementAt(playerCards[0]
														.indexOf(lastCards
																.elementAt(i)));
										playerCards[0]
												.removeElement(lastCards
														.elementAt(i));
									}
									gamestate = 5;
									ispass = false;
								}
							} else {

								// Otherwise the raised cards must beat lastCards, which needs the
								// same count and a higher play under compareCardVectors.
								Vector selected = new Vector();
								for (int i = 0; i < playerCards[0].size(); i++) {

									if (Integer.parseInt((String) cardY
											.elementAt(i)) == 65) {
										selected.addElement(playerCards[0]
												.elementAt(i));

									}

								}
								if (compareCardVectors(selected, lastCards)) {
									history[0].removeAllElements();
									lastCards.removeAllElements();
									for (int i = 0; i < selected.size(); i++) {
										history[0].addElement(selected
												.elementAt(i));
										lastCards.addElement(selected.elementAt(i));
										cardY.removeElementAt(playerCards[0]
												.indexOf(lastCards
														.elementAt(i)));
										playerCards[0]
												.removeElement(lastCards
														.elementAt(i));
									}

									gamestate = 5;
									ispass = false;
								} else {
									wrongc = true;
									gamestate = 4;

								}

							}
							// An emptied hand goes straight to scoring with the human as the
							// winner.
							if (playerCards[0].size() == 0) {
								gamestate = 10;

								lastWin = 0;
							}

						}
					} else {
						// With nothing raised, a pass is refused on the first move and on a free
						// lead; otherwise state 6 asks for confirmation with YES preselected.
						if (totalPlay == 0) {
							break;
						}
						if (playerTurnIndex == 1 && pc1pass == true
								&& pc2pass == true && pc3pass == true) {
							break;
						} else {
							gamestate = 6;

							ispass = true;
						}
					}

				}

				break;

			// LEFT selects YES and RIGHT NO. FIRE on YES counts the pass and hands off through
			// state 5; FIRE on NO returns to the turn.
			case 6:
				if (key == KEY_NUM4 || k == LEFT) {
					ispass = true;
				} else if (key == KEY_NUM6 || k == RIGHT) {
					ispass = false;
				} else if (key == KEY_NUM5 || k == FIRE) {
					if (ispass)
					{
						gamestate = 5;
						passNum[0]++;
					} else {
						gamestate = 4;
					}
				}
				break;
			case 11:
				if ((key == KEY_NUM2 || k == UP) && instY >= 4) {
					instY -= 4;				
				} else if ((key == KEY_NUM8 || k == DOWN) && instY <= 48) {
					instY += 4;
				} else if ( key == KEY_NUM4 || k == LEFT) {
					cont_restart = 0;
				} else if (key == KEY_NUM6 || k == RIGHT) {
					cont_restart = 1;
				} else if (key == KEY_NUM5 || k == FIRE) {
					// Continue: clears the hands, table and flags but keeps players, scores and
					// totalPlay, so the -2 deal runs start() with lastWin + 1 leading.
					if (cont_restart == 0) {
						sendOneCard.removeAllElements();
						sendTwoCard.removeAllElements();
						sendThreeCard.removeAllElements();
						sendFourCard.removeAllElements();
						sendFiveCard.removeAllElements();
						history[0].removeAllElements();
						history[1].removeAllElements();
						history[2].removeAllElements();
						history[3].removeAllElements();
						lastCards.removeAllElements();
						deckCards.removeAllElements();
						playerCards[0].removeAllElements();
						playerCards[1].removeAllElements();
						playerCards[2].removeAllElements();
						playerCards[3].removeAllElements();
						tmpV.removeAllElements();
						cardY.removeAllElements();
						for (int i = 0; i < 13; i++) {

							cardY.addElement(mycardY[i]);
						}
						inst_dy = 0;
						pointerX = 8;
						pointerY = 2;
						moveindex = 0;
						playerTurnIndex = lastWin + 1;
						myptX = 4;
						playidx = 0;
						
						ispass = true;
						pc1pass = true;
						pc2pass = true;
						pc3pass = true;
						passNum[0] = 0;
						passNum[1] = 0;
						passNum[2] = 0;
						passNum[3] = 0;
						cont_restart = 0;
						wrongc = false;
						inst_dy = 0;
						instY = 0;
						gamestate = -2;
						
						cont_new = 0;
						

					} 
					else if(cont_restart == 1){
						// Restart: back to the title screen, from which any key opens the menu.
						gamestate = 1;}
				}
				break;

			default:
				break;
			}
		}

	}
