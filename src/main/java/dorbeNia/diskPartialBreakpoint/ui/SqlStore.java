/*
 * Keeps one static SQLite connection and table name shared by every method, so
 * infrastructureIntegrate must succeed before any query or write does useful work. Each operation
 * builds its SQL by joining decoded fragments around tableName, runs it on the shared database,
 * and binds keys and values as arguments. Exceptions are logged under TAG and swallowed, so
 * callers see default results instead of errors.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.LogUtil;

public class SqlStore{
	final static int DB_VERSION = 1;
	/**
	 * Both stay null until infrastructureIntegrate finds a context, and every later call goes
	 * through them.
	 */
	private static DatabaseHelper helper;
	private static SQLiteDatabase database;
	private static String databaseName = "";
	final static String TAG = "dorbeNia.diskPartialBreakpoint.imLi.concreteLocaFull";
	/**
	 * Spliced straight into each SQL string rather than bound as an argument.
	 */
	static String tableName = "";
	
	/**
	 * Binds key as the only argument; a null database before setup throws inside the try and is
	 * only logged.
	 */
	public static void commonTaskMec(String key){
		try{	
			String sql = StringDecoder.decode(new byte[]{}, (byte) 100, new byte[]{}) + tableName + StringDecoder.decode((byte) 100, new byte[]{}, new byte[]{});	
			database.execSQL(sql, new Object[] {key});
		}catch(Exception e){
			LogUtil.error(TAG, e.getMessage());
		}
	}
	
	/**
	 * Binds key then value, in that order, to the statement's placeholders.
	 */
	public static void communicationAsso(String key, String value){
		try{	
			String sql = StringDecoder.decode(new byte[]{}, (byte) 100, new byte[]{}) + tableName + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 100);	
			database.execSQL(sql, new Object[] {key, value});
		}catch(Exception e){
			LogUtil.error(TAG, e.getMessage());
		}
	}
	
	/**
	 * The null check lets this run before setup without throwing.
	 */
	public static void incRobustnessInfinite(){
		if(database != null)
			database.close();
	}
	
	/**
	 * Without a host context, nothing is changed and false is returned; otherwise the name and
	 * table are recorded before the helper opens a writable database.
	 */
	public static boolean infrastructureIntegrate(String name, String table){
		if(HostActivity.getContext() != null){
			databaseName = name;
			tableName = table;
			helper = new DatabaseHelper(HostActivity.getContext());
			database = helper.getWritableDatabase();
			return true;
		}
		return false;
	}
	
	/**
	 * Only the first row is read, so an empty result or any failure leaves the default of 0.
	 */
	public static int invTextPare(){
		int res = 0;
		try{
			String sql = StringDecoder.decode((byte) 100, new byte[]{}, new byte[]{}) + tableName;;
			Cursor eventCursor = database.rawQuery(sql, null);
		    if (eventCursor.moveToNext()) 
		    	res = eventCursor.getInt(eventCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, (byte) 100, new byte[]{})));
		    eventCursor.close();
		}catch(Exception e){
			LogUtil.error(TAG, e.getMessage());
		}
		return res;
	}
	
	/**
	 * An index outside zero to count minus one skips the walk and returns null. For index 2 over
	 * five rows, rows 0 and 1 are passed and row 2 is read.
	 */
	public static String laMenu(int index){
		String res = null;
		try{
			String sql = StringDecoder.decode(new byte[]{}, (byte) 100, new byte[]{}) + tableName + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 100);;
			Cursor eventCursor = database.rawQuery(sql, null);
			if(index >= 0 && index < eventCursor.getCount()){
				int i = 0;
			    while (eventCursor.moveToNext()){
			    	if(i == index){
				    	res = eventCursor.getString(eventCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, (byte) 100, new byte[]{})));
				    	break;
				    }
			    	i++;
			    }
			}
			eventCursor.close();
		}catch(Exception e){
			LogUtil.error(TAG, e.getMessage());
		}
		return res;
	}
	
	/**
	 * At most one row is expected; if a second appears, an error is logged and the first value is
	 * kept. A miss or a failure returns an empty string, never null.
	 */
	public static String precedenceCommand(String key){
		String res = null;
		try{
			String sql = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 100) + tableName + StringDecoder.decode((byte) 100, new byte[]{}, new byte[]{});
			Cursor eventCursor = database.rawQuery(sql, new String[] { key });
			while(eventCursor.moveToNext()){
				if(res != null){
					LogUtil.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 100));
					break;
				}
		    	res = eventCursor.getString(eventCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 100)));
		    }
			eventCursor.close();
		}catch(Exception e){
			LogUtil.error(TAG, e.getMessage());
		}
		return res == null ? "" : res;
	}
	
	/**
	 * Runs a statement on the table with no bound arguments.
	 */
	public static void teFiSlot(){
		try{	
			String sql = StringDecoder.decode(new byte[]{}, (byte) 100, new byte[]{}) + tableName;	
			database.execSQL(sql);
		}catch(Exception e){
			LogUtil.error(TAG, e.getMessage());
		}
	}
	
	/**
	 * Gives back the name from the last successful setup, or the empty string before one.
	 */
	static String getDatabaseName(){
		return databaseName;
	}
}
