/**
 * Wraps a card id and derives suit and face from it: ids 4k+1 to 4k+4 share face k+3, with 14
 * reported as 1 and 15 as 2. Suits cycle 1 to 4, so id 6 gives ((6-1)%4)+1 = 2.
 */
public class Card
	{
	int id;
	//constructor
	public Card(int id)
		{
		this.id=id;
		}
	public int getId(){return this.id;}
	public int getSuit(){return((this.id-1) % 4) + 1;}
	// Ids run from the threes up to the twos, four suits per rank; aces map to 1 and twos to 2
	public int getFace()
		{
		int rtn;
		if(this.id % 4 == 0){
			if((this.id / 4) + 2 == 15)
				{
				rtn = 2;
				}	
			else if((this.id / 4) + 2 == 14)
				{
				rtn = 1;
				}
			else
				{
				rtn = (this.id / 4) + 2;
				}	
			}
			else
				{
					if(((this.id - (this.id % 4)) / 4) + 3 == 14)
						rtn = 1;
					else if(((this.id - (this.id % 4)) / 4) + 3 == 15)
					 	rtn = 2;
					else
						rtn = ((this.id - (this.id % 4)) / 4) + 3;
				}
		
		return rtn;
		}
		
	}
