/*
 * Keeps a separate SQLite table of bets, one row per Apuesta, with insert, lookup, listing, update
 * and delete operations. Each data method opens a connection from the helper, runs its statement
 * and closes the connection in a finally block. Exceptions are caught and logged only when D is
 * true, so a failure shows up as null, an empty list or zero where a value is returned. addApuesta
 * writes the reformatted text from Apuesta's getters and falls back to updateApuesta when the
 * insert fails. A version change drops and recreates the table, discarding every stored row.
 */
package com.pelnelio.droid.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DatabaseBackupHandler extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 2;

	// Database Name
	private static final String DATABASE_NAME = "apuestasBackupManager";

	// Apuestas table name
	private static final String TABLE_APUESTAS = "apuestas";

	// Apuestas Table Columns names
	private static final String KEY_ID = "id";
	private static final String KEY_JUEGO = "idjuego";
	private static final String KEY_NOMBRE = "nombre";
	private static final String KEY_VALORES = "valores";
	private static final String KEY_REINTEGROS = "reintegros";
	private static final String KEY_JOKER = "joker";

	/**
	 * When true, each caught exception and each insert outcome is written to the debug log; false
	 * silences them.
	 */
	private boolean D = false;
	private static final String TAG = "DatabaseHandler";

	public DatabaseBackupHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {

		// id is INTEGER PRIMARY KEY, so SQLite assigns it as the rowid whenever an insert leaves
		// it out, as addApuesta does.
		String CREATE_APUESTAS_TABLE = "CREATE TABLE " + TABLE_APUESTAS + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_JUEGO + " INTEGER ,"+ KEY_NOMBRE + " TEXT,"
				+ KEY_VALORES + " TEXT," + KEY_REINTEGROS + " TEXT," + KEY_JOKER + " TEXT" + ")";
		db.execSQL(CREATE_APUESTAS_TABLE);
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_APUESTAS);

		// Create tables again
		onCreate(db);
	}

	/**
	 * All CRUD(Create, Read, Update, Delete) Operations
	 */

	// Adding new apuesta
	public void addApuesta(Apuesta apuesta) {

		SQLiteDatabase db =null;
		try {
			db = this.getWritableDatabase();

			ContentValues values = new ContentValues();
			// The id is not put, so each successful insert gets a new rowid; elmillon has no
			// column and is never stored.
			values.put(KEY_JUEGO, apuesta.getIDJuego()); // IDtipo de Juego
			values.put(KEY_NOMBRE, apuesta.getNombre()); // Apuesta Nombre
			// getValores and getReintegros return sorted text for most game ids, so the sorted
			// form is what gets persisted.
			values.put(KEY_VALORES, apuesta.getValores()); // Apuesta Valores
			values.put(KEY_REINTEGROS, apuesta.getReintegros()); // Apuesta Reintegros
			values.put(KEY_JOKER, apuesta.getJoker()); // Apuesta Joker

			// Inserting Row
			long resultado = db.insert(TABLE_APUESTAS, null, values);

			if(D)Log.d(TAG, "resultado addApuesta::"+resultado);

			// insert returns -1 on failure instead of throwing; the row is then updated by the
			// bet's id, which only changes anything if that id is already stored.
			if(resultado==-1){
				//UPDATE
				int fila_afectadas = updateApuesta(apuesta);

				if (fila_afectadas>0) {
					if(D)Log.d(TAG, "Fila modificada");
				} else {
					
					if(D)Log.d(TAG, "Fila NO modificada");;
				}



			}else{
				if(D)Log.d(TAG, "FILA INSERTADA");
			}
		}catch(Exception e){

			if(D)Log.d(TAG, "Excepcion::"+e.toString());
		}finally{

			db.close(); // Closing database connection
		}
	}

	// Getting single apuesta

	Apuesta getApuesta(int id) {
		SQLiteDatabase db =null;
		Apuesta apuesta=null;
		try{
			db = this.getReadableDatabase();

			// If no row has this id, moveToFirst leaves the cursor off any row, getString throws,
			// and the catch leaves apuesta null.
			Cursor cursor = db.query(TABLE_APUESTAS, new String[] { KEY_ID,
					KEY_JUEGO,KEY_NOMBRE, KEY_VALORES, KEY_REINTEGROS ,KEY_JOKER}, KEY_ID + "=?",
					new String[] { String.valueOf(id) }, null, null, null, null);
			if (cursor != null)
				cursor.moveToFirst();

			// The five-argument constructor is used, so the joker column fetched at index 5 is
			// ignored and joker comes back empty.
			apuesta = new Apuesta(Integer.parseInt(cursor
					.getString(0)),Integer.parseInt(cursor
					.getString(1)), cursor.getString(2),cursor.getString(3),cursor
					.getString(4));


		}catch(Exception e){

			if(D)Log.d(TAG, "Excepcion::"+e.toString());

		}finally{

			db.close(); // Closing database connection
		}

		// return apuesta
		return apuesta;
	}

	// Getting apuesta by name and id

	public Apuesta getApuestaByName(String name,String key) {
		Apuesta apuesta=null;
		SQLiteDatabase db =null;
		try {

			db = this.getReadableDatabase();

			// The key is matched against the id column.
			Cursor cursor = db.query(TABLE_APUESTAS, new String[] { KEY_ID,
					KEY_JUEGO,KEY_NOMBRE, KEY_VALORES, KEY_REINTEGROS, KEY_JOKER }, KEY_NOMBRE+ "=?"
					+ " AND " + KEY_ID + " = ?",
					new String[] { name,key }, 
					null, null, null, null);
			if (cursor != null)
				cursor.moveToFirst();

			// Unlike getApuesta, this passes column 5, so the stored joker is kept; elmillon stays
			// null.
			apuesta = new Apuesta(Integer.parseInt(cursor
					.getString(0)),Integer.parseInt(cursor
					.getString(1)), cursor.getString(2),cursor.getString(3),cursor
					.getString(4),cursor.getString(5));

		}catch(Exception e){

			if(D)Log.d(TAG, "Excepcion::"+e.toString());

		} finally {

			db.close(); // Closing database connection
		}
		return apuesta;
	}

	// Getting All Apuestas
	public List<Apuesta> getAllApuestas() {

		List<Apuesta> apuestaList = new ArrayList<Apuesta>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_APUESTAS + " ORDER BY " + KEY_JUEGO + "," +KEY_NOMBRE;
		SQLiteDatabase db =null;

		try {

			db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Apuesta apuesta = new Apuesta();
					// The setters store the raw column text; sorting is applied again only when
					// the getters are called.
					apuesta.setID(Integer.parseInt(cursor.getString(0)));
					apuesta.setIDJuego(Integer.parseInt(cursor.getString(1)));
					apuesta.setNombre(cursor.getString(2));
					apuesta.setValores(cursor.getString(3));	                	
					apuesta.setReintegros(cursor.getString(4));	                	
					apuesta.setJoker(cursor.getString(5));
					// Adding apuesta to list
					apuestaList.add(apuesta);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {

			if (D)
				Log.d(TAG, "Excepcion::" + e.toString());

		} finally {

			db.close(); // Closing database connection
		}
		// return apuesta list
		return apuestaList;
	}

	public List<Apuesta> getApuestasByJuego(String idJuego, String boton) {

		List<Apuesta> apuestaList = new ArrayList<Apuesta>();
		SQLiteDatabase db =null;
		try {

			db = this.getReadableDatabase();	          

			// No ORDER BY is given, so this query does not fix the order of the returned list.
			Cursor cursor= db.query(TABLE_APUESTAS, new String[] { KEY_ID,
					KEY_JUEGO,KEY_NOMBRE, KEY_VALORES, KEY_REINTEGROS, KEY_JOKER }, KEY_JUEGO
					+ " = ?",
					new String[] { idJuego }, 
					null, null, null, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Apuesta apuesta = new Apuesta();
					apuesta.setID(Integer.parseInt(cursor.getString(0)));
					apuesta.setIDJuego(Integer.parseInt(cursor.getString(1)));
					apuesta.setNombre(cursor.getString(2));
					apuesta.setValores(cursor.getString(3));	                	
					apuesta.setReintegros(cursor.getString(4));	     
					apuesta.setJoker(cursor.getString(5));
					// Adding apuesta to list
					apuestaList.add(apuesta);
				} while (cursor.moveToNext());
			}           

		} catch (Exception e) {

			if (D)
				Log.d(TAG, "Excepcion::" + e.toString());

		} finally {

			db.close(); // Closing database connection
		}

		return apuestaList;
	}

	// Updating single apuesta
	public int updateApuesta(Apuesta apuesta) {

		SQLiteDatabase db =null;
		int count=0;
		try {

			db = this.getWritableDatabase();

			ContentValues values = new ContentValues();
			// The game id is not written, so a bet cannot move to another game through this
			// method; the row is chosen by getID.
			values.put(KEY_NOMBRE, apuesta.getNombre()); // Apuesta Nombre
			values.put(KEY_VALORES, apuesta.getValores()); // Apuesta Valores
			values.put(KEY_REINTEGROS, apuesta.getReintegros()); // Apuesta Reintegros
			values.put(KEY_JOKER, apuesta.getJoker()); // Apuesta Joker


			// updating row
			count = db.update(TABLE_APUESTAS, values, KEY_ID + " = ?",
					new String[] { String.valueOf(apuesta.getID()) });

		}catch(Exception e){

			if(D)Log.d(TAG, "Excepcion::"+e.toString());

		}finally{

			db.close(); // Closing database connection
		}

		// This is the number of rows changed: zero when the id matches nothing or an exception was
		// caught.
		return count;
	}

	// Deleting single apuesta
	public void deleteApuesta(Apuesta apuesta) {


		SQLiteDatabase db =null;
		try {

			db = this.getWritableDatabase();


			db.delete(TABLE_APUESTAS, KEY_ID + " = ?",
					new String[] { String.valueOf(apuesta.getID()) });
		}catch(Exception e){

			if(D)Log.d(TAG, "Excepcion::"+e.toString());
		}finally{

			db.close(); // Closing database connection
		}

	}

	// Deleting apuestas with the given name
	public void deleteApuestaByNombre(String nombre) {

		SQLiteDatabase db =null;
		try {

			db = this.getWritableDatabase();


			// Removes every row with this name, whatever its id or game.
			db.delete(TABLE_APUESTAS, KEY_NOMBRE + " = ?",
					new String[] { nombre });
			db.close(); // Closing database connection

		} catch (Exception e) {

			if (D)
				Log.d(TAG, "Excepcion::" + e.toString());
		} finally {

			db.close(); // Closing database connection

		}
	}


	// Getting apuestas Count
	public int getContactsCount() {

		SQLiteDatabase db =null;
		int rowCount=0;
		try {
			// Counts by loading all rows and reading the cursor's size rather than running a COUNT
			// query.
			String countQuery = "SELECT  * FROM " + TABLE_APUESTAS;

			db = this.getReadableDatabase();

			Cursor cursor = db.rawQuery(countQuery, null);

			rowCount=cursor.getCount();

			cursor.close();


		}catch(Exception e){
			if(D)Log.d(TAG, "Excepcion::"+e.toString());
		}finally{

			db.close(); // Closing database connection
		}


		// return count
		return rowCount;
	}



	public int deleteApuestaByNombreAndKey(String nombre, String key) {

		SQLiteDatabase db =null;
		int affectedRow=0;
		try {

			db = this.getWritableDatabase();


			// Both name and id must match, and id is the primary key, so the result is 0 or 1.
			affectedRow = db.delete(TABLE_APUESTAS, KEY_NOMBRE + " = ?" + " AND " + KEY_ID + " = ?",
					new String[] { nombre,key });
			db.close(); // Closing database connection

		} catch (Exception e) {

			if (D)
				Log.d(TAG, "Excepcion::" + e.toString());
		} finally {

			db.close(); // Closing database connection

		}
		return affectedRow;

	}

	public int deleteApuestas() {

		SQLiteDatabase db =null;
		int affectedRow=0;
		try {

			db = this.getWritableDatabase();


			// A null where clause applies the delete to every row in the table.
			affectedRow = db.delete(TABLE_APUESTAS, null, null);
			db.close(); // Closing database connection

		} catch (Exception e) {

			if (D)
				Log.d(TAG, "Excepcion::" + e.toString());
		} finally {

			db.close(); // Closing database connection

		}
		return affectedRow;

	}
}
