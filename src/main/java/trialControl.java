/*
 * Keeps two RMS stores of ints, each written with writeInt as its own record: PlayCount holds one
 * count at record 1, and past holds nine values at records 1 to 9. The constructor opens both and
 * seeds them with zeros when they are empty; otherwise it loads the nine values into ret, which
 * havepast inspects. The read and write methods use those fixed record ids, and exit closes both
 * stores. Every exception is swallowed, so failed reads return 0.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class trialControl{


    /**
     * Filled only at construction; save does not update it, so havepast reflects what was stored
     * when this object was built.
     */
    int ret[]={0,0,0,0,0,0,0,0,0};
    private RecordStore playCountStore;
    private RecordStore pastStore = null;
    RecordEnumeration enumeration;
    RecordEnumeration enumeration2 = null;
    public trialControl(){
	try{  
	    playCountStore = RecordStore.openRecordStore("PlayCount", true);
	    enumeration = playCountStore.enumerateRecords(null, null, true);
	    if(!enumeration.hasNextElement()){//if empty
			// The added record is the first in a new store and gets id 1, the id that setValue
			// mode 1 and getValue use.
			setValue(0,0);
	    }
	    pastStore = RecordStore.openRecordStore("past",true);
	    enumeration2 = pastStore.enumerateRecords(null,null,true);
	    if(!enumeration2.hasNextElement()){//if empty
		setupPast();
	    }else{
		ret = getPast();
	    }
	}catch(Exception e){}
    }
	
    // Creates the nine zeroed records of the "past" store
    private void setupPast(){
	try	{			
		for(int i=0;i<9;i++){
	    ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
	    DataOutputStream stringOut = new DataOutputStream(byteOutStream);
		stringOut.writeInt(0);
	    byte[] record = byteOutStream.toByteArray();
	    pastStore.addRecord(record, 0, record.length);
	    byteOutStream.close();
	    stringOut.flush();
		}
	}catch(Exception e){}
    }
    public boolean havepast(){
	if(ret[0]!=0) return true;
	else return false;
    }

    /**
     * values needs at least nine entries; a shorter array throws after the earlier records are
     * written, and the exception is swallowed.
     */
    public void save(int values[]){
	try	{			
		for(int i=0;i<9;i++){
	    ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
	    DataOutputStream stringOut = new DataOutputStream(byteOutStream);
		stringOut.writeInt(values[i]);
	    byte[] record = byteOutStream.toByteArray();
	    pastStore.setRecord(1+i, record, 0, record.length);
	    byteOutStream.close();
	    stringOut.flush();
		}
	}catch(Exception e){}
    }
    public int[] getPast(){
	int values[] = {0,0,0,0,0,0,0,0,0};
	try{
 	    for(int i=0;i<9;i++){
	    // A missing or unreadable record ends the loop and leaves the remaining slots at 0.
	    ByteArrayInputStream n = new ByteArrayInputStream(pastStore.getRecord(1+i));
	    DataInputStream strReader = new DataInputStream( n );
		values[i]= strReader.readInt();
	    }
	}catch( Exception e)
	{
	}
	return values;
	
    }
    // mode 0 adds the play count record, mode 1 overwrites it
    public void setValue(int count,int mode){	
	try
	    {			
		ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
		DataOutputStream stringOut = new DataOutputStream(byteOutStream);
		stringOut.writeInt(count);
		byte[] record = byteOutStream.toByteArray();
		switch(mode){
		case 0:			
		    playCountStore.addRecord(record, 0, record.length);
		    break;
		case 1:
		    playCountStore.setRecord(1, record, 0, record.length);
		    break;
		default:
		    break;
		}
		
		byteOutStream.close();
		stringOut.flush();			
	    }	
	catch(Exception e){}		
    }

    public int getValue()
    {
	int Countvalue=0;
	try
	    {
		ByteArrayInputStream n = new ByteArrayInputStream( playCountStore.getRecord(1));
		
		DataInputStream strReader = new DataInputStream( n );
		Countvalue=  strReader.readInt();
	    }
	catch( Exception e)
	    {
	    }
	return Countvalue;
    }
	
	
    public void exit () {
	try {
		// If this close throws, the catch skips closing past.
		playCountStore.closeRecordStore();
		pastStore.closeRecordStore();
	} catch ( Exception e ) {}
    }
}
