/*
 * Finds card combinations in a hand held as a Vector of Card objects. The neighbour checks assume
 * the hand is sorted, so that equal faces sit next to each other. Every finder returns a flat
 * Vector of matches, each match a fixed-size run of 1 to 5 cards, and an empty Vector means no
 * match. The composite finders walk those runs by their size: getFour_One combines getFour with
 * getOne, getThree_Two combines getThree with getTwo, and getFlushStraight keeps a hand that
 * getStraight and getFlush both accept in the same card order.
 */
import java.util.Vector;

public class Logic
	{
		/**
		 * Keeps the cards whose face matches neither neighbour; the first and last cards are
		 * checked against their single neighbour. Faces 3,3,5,7,7 keep only the 5, and two
		 * different faces keep both. A one-card hand comes back as is, and an empty hand makes
		 * elementAt(0) throw.
		 */
		public static Vector getOne(Vector hand)
			{
				Vector oneNode = new Vector();
				if(hand.size() >= 2){
					if(((Card)hand.elementAt(0)).getFace() != ((Card)hand.elementAt(1)).getFace())
						oneNode.addElement(hand.elementAt(0));
						
					for(int i= 1; i<(hand.size()-1) ; i++)
						{
							if(((Card)hand.elementAt(i-1)).getFace()!= ((Card)hand.elementAt(i)).getFace() && ((Card)hand.elementAt(i)).getFace()!= ((Card)hand.elementAt(i+1)).getFace() )
								{
									oneNode.addElement(hand.elementAt(i));
								}
						}
					if(((Card)hand.elementAt(hand.size()-2)).getFace() != ((Card)hand.elementAt(hand.size()-1)).getFace())
						oneNode.addElement(hand.elementAt(hand.size()-1));	
				}
				else{
					oneNode.addElement(hand.elementAt(0));
				}
				
				return oneNode;
			}
		/**
		 * Appends each adjacent equal pair as two cards, so pairs in a run overlap: faces 4,4,4
		 * give pairs at 0-1 and 1-2, four cards with the middle one repeated.
		 */
		public static Vector getTwo(Vector hand)
			{
				Vector twoNode = new Vector();
				
				if(hand.size() >= 2){
					for(int i= 0; i<(hand.size()-1) ; i++)
						{
							if(((Card)hand.elementAt(i)).getFace() == ((Card)hand.elementAt(i+1)).getFace() )
								{
									twoNode.addElement(hand.elementAt(i));
									twoNode.addElement(hand.elementAt(i+1));
								}
						} 
					return twoNode;
				}
				else{
					return twoNode;
				}
			}	
		/**
		 * Appends every window of three equal faces, so a four of a kind yields two overlapping
		 * triples, six cards in all.
		 */
		public static Vector getThree(Vector hand)
			{
				Vector threeNode = new Vector();
				
				if(hand.size() >= 3){
					for(int i= 0; i<(hand.size()-2) ; i++)
						{
							if(((Card)hand.elementAt(i)).getFace() == ((Card)hand.elementAt(i+1)).getFace() && ((Card)hand.elementAt(i+1)).getFace() == ((Card)hand.elementAt(i+2)).getFace() )
								{
									threeNode.addElement(hand.elementAt(i));
									threeNode.addElement(hand.elementAt(i+1));
									threeNode.addElement(hand.elementAt(i+2));
								}
						} 
					return threeNode;
				}
				else{
					return threeNode;
				}
			}
		public static Vector getFour(Vector hand)
			{
				Vector fourNode = new Vector();
				
				if(hand.size() >= 4){
					for(int i= 0; i<(hand.size()-3) ; i++)
						{
							if(((Card)hand.elementAt(i)).getFace() == ((Card)hand.elementAt(i+1)).getFace() && ((Card)hand.elementAt(i)).getFace() == ((Card)hand.elementAt(i+2)).getFace() && ((Card)hand.elementAt(i)).getFace() == ((Card)hand.elementAt(i+3)).getFace())
								{
									fourNode.addElement(hand.elementAt(i));
									fourNode.addElement(hand.elementAt(i+1));
									fourNode.addElement(hand.elementAt(i+2));
									fourNode.addElement(hand.elementAt(i+3));
								}
						} 
					return fourNode;
				}
				else{
					return fourNode;
				}
			}	
			
		/**
		 * Emits one five-card group for each pairing of a quad with a single: faces 6,6,6,6,9 give
		 * the four sixes followed by the nine. An empty list on either side gives an empty result.
		 */
		public static Vector getFour_One(Vector hand)
			{
				Vector four_oneNode = new Vector();
				Vector fourNode = getFour(hand);
				Vector oneNode = getOne(hand);
				if ((fourNode.size() > 0) &&(oneNode.size() > 0) )
					{
						for(int i=0; i < fourNode.size(); i+=4)
							{
								for(int j=0; j< oneNode.size();j++)
									{
										four_oneNode.addElement(fourNode.elementAt(i));
										four_oneNode.addElement(fourNode.elementAt(i+1));
										four_oneNode.addElement(fourNode.elementAt(i+2));
										four_oneNode.addElement(fourNode.elementAt(i+3));
										four_oneNode.addElement(oneNode.elementAt(j));
									}
								
							}
						return four_oneNode;
					
					}else return four_oneNode;
			}	
		public static Vector getThree_Two(Vector hand)
			{
				Vector three_twoNode = new Vector();
				Vector threeNode = getThree(hand);
				Vector twoNode = getTwo(hand);
				
				if ((threeNode.size() > 0) &&(twoNode.size() > 0) )
					{
						for(int i=0; i < threeNode.size(); i+=3)
							{
								// getTwo also reports pairs inside the triple, and the face check
								// drops them: for 5,5,5,8,8 the pairs are 5-5, 5-5 and 8-8, and
								// only the single group 5,5,5,8,8 results.
								for(int j=0; j< twoNode.size();j+=2)
									{
										if(((Card)threeNode.elementAt(i)).getFace() != ((Card)twoNode.elementAt(j)).getFace() ){
											three_twoNode.addElement(threeNode.elementAt(i));
											three_twoNode.addElement(threeNode.elementAt(i+1));
											three_twoNode.addElement(threeNode.elementAt(i+2));
											three_twoNode.addElement(twoNode.elementAt(j));
											three_twoNode.addElement(twoNode.elementAt(j+1));
										}
									}	
							}
						return three_twoNode;
					}
				else return three_twoNode;
			}
			
			
		/**
		 * Only a five-card hand is tested, and the outer loop runs once, for the first card. Each
		 * later card goes to the slot given by its face minus the first card's face, 1 to 4. Faces
		 * 3,4,5,6,7 fill every slot, while 3,4,4,5,6 leaves slot 4 empty and returns nothing. The
		 * first card must therefore be the lowest, and faces compare as getFace returns them.
		 */
		public static Vector getStraight(Vector hand)
			{
				Vector straightNode = new Vector();
				if(hand.size()== 5)
					{	
						Card[] straight_ar  = new Card[5];
						int a1 =0,a2=0,a3=0,a4=0;
						for(int m1=0;m1< hand.size()-4;m1++)
							{
								a1=0;a2=0;a3=0;a4=0;
								straight_ar[0] = (Card)hand.elementAt(m1);
								for(int m2=m1;m2< hand.size()-1;m2++)
									{
										if((a1 ==0 || a2 ==0 )|| (a3==0 || a4 ==0) )
											{
												if((straight_ar[0].getFace()+1 == ((Card)hand.elementAt(m2+1)).getFace()))
													{
														straight_ar[1] = (Card)hand.elementAt(m2+1);
														a1=1;
													}
												else if((straight_ar[0].getFace()+2 == ((Card)hand.elementAt(m2+1)).getFace()))
													{
														straight_ar[2] = (Card)hand.elementAt(m2+1);
														a2=1;
													}
												else if((straight_ar[0].getFace()+3 == ((Card)hand.elementAt(m2+1)).getFace()))
													{
														straight_ar[3] = (Card)hand.elementAt(m2+1);
														a3=1;
													}
												else if((straight_ar[0].getFace()+4 == ((Card)hand.elementAt(m2+1)).getFace()))
													{
														straight_ar[4] = (Card)hand.elementAt(m2+1);
														a4=1;
													}
											}
									}
								if(a1!=0 && a2 != 0 && a3 != 0 && a4 != 0)
									{
										for(int k=0;k<5;k++)
											{
												straightNode.addElement(straight_ar[k]);
											}
									}
							}
						return straightNode;
					}
				else 
					{
						return straightNode;	
					}
				
			}
		/**
		 * Only a five-card hand is tested, and the outer loop runs once. Each later card of the
		 * first card's suit fills the next slot from 1 to 4, so four set flags mean all five share
		 * a suit, returned in hand order.
		 */
		public static Vector getFlush(Vector hand)
			{
				Vector flushNode = new Vector();
				if( hand.size()== 5)
					{
						Card[] flush_ar  = new Card[5];
						int  b1=0,b2=0,b3=0,b4=0;
						for(int j1=0;j1< hand.size()-4;j1++)
							{
							b1=0;b2=0;b3=0;b4=0;
							flush_ar[0] = (Card)hand.elementAt(j1);
							for(int j2=j1; j2<( hand.size()-1);j2++)
								{
									if(flush_ar[0].getSuit() == ((Card)hand.elementAt(j2+1)).getSuit())
										{
											if(b4 == 0 )
											{
												flush_ar[1] = (Card)hand.elementAt(j2+1);
												b4=1;
												}
											else if(b1 == 0)
											{
											flush_ar[2] = (Card)hand.elementAt(j2+1);
											b1=1;
											}
											
											else if(b2 == 0)
											{
											flush_ar[3] = (Card)hand.elementAt(j2+1);
											b2=1;
											}
										
											else if(b3 == 0)
											{
											flush_ar[4] = (Card)hand.elementAt(j2+1);
											b3=1;
											}
										}
								}
							if(b4!=0 && b1 != 0 && b2 != 0 && b3 != 0 )
							{
									for(int k=0;k<5;k++)
										{
											flushNode.addElement(flush_ar[k]);
										}
							}
						}
						
						return flushNode;
						}
					else
						return flushNode;
						
				
			}	
		public static Vector getFlushStraight(Vector hand)
			{
				Vector  straight_flushNode= new Vector();
				Vector flushNode=getFlush(hand);
				Vector straightNode=getStraight(hand);
				if(flushNode.size() >0 && straightNode.size() >0 )
					{
						// Each input holds at most one five-card group, so both loops run once.
						// The ids agree slot by slot only when the hand's order equals the
						// straight's face order, and the hand's five cards are then added.
						for(int n1=0; n1<straightNode.size();n1+=5)
							{
								for(int n2=0;n2<flushNode.size();n2+=5)
									{
										if(((Card)straightNode.elementAt(n1)).getId() == ((Card)flushNode.elementAt(n2)).getId() && ((Card)straightNode.elementAt(n1+1)).getId() == ((Card)flushNode.elementAt(n2+1)).getId() && ((Card)straightNode.elementAt(n1+2)).getId() == ((Card)flushNode.elementAt(n2+2)).getId() && ((Card)straightNode.elementAt(n1+3)).getId() == ((Card)flushNode.elementAt(n2+3)).getId() && ((Card)straightNode.elementAt(n1+4)).getId() == ((Card)flushNode.elementAt(n2+4)).getId()  )
											{
												straight_flushNode.addElement(hand.elementAt(n2));
												straight_flushNode.addElement(hand.elementAt(n2+1));
												straight_flushNode.addElement(hand.elementAt(n2+2));
												straight_flushNode.addElement(hand.elementAt(n2+3));
												straight_flushNode.addElement(hand.elementAt(n2+4));
											}
									}
							}
						return straight_flushNode;	
					}
				else{
					return  straight_flushNode;	
				}
				
			}
		
	}
