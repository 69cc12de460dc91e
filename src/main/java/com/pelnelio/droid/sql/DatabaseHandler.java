/*
 * Stores betting entries ("apuestas") in one SQLite table through Android's SQLiteOpenHelper,
 * which creates the table on first use and drops and recreates it when the schema version rises.
 * Each public method opens its own database handle, runs one insert, query, update or delete with
 * values bound as "?" arguments, and closes the handle in a finally block, so no connection is
 * held between calls. Read methods map each cursor row to an Apuesta by column position, which
 * relies on the column order fixed in onCreate. Exceptions are caught and only logged when debug
 * is on, so callers get null, an empty or partial list, or 0 instead.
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

public class DatabaseHandler extends SQLiteOpenHelper {

	/**
	 * Gates every Log.d call in this class; with false nothing is logged, including the caught
	 * exceptions.
	 */
	private boolean debug = false;
    private static final String TAG = "DatabaseHandler";

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 2;

	// Database Name
	private static final String DATABASE_NAME = "apuestasManager";

	// Apuestas table name
	private static final String TABLE_APUESTAS = "apuestas";

	// Apuestas Table Columns names
    private static final String KEY_ID  = "id";
    /**
     * Game id, stored as INTEGER; getApuestasByJuego filters on it and getAllApuestas sorts by it
     * first.
     */
    private static final String KEY_JUEGO = "idjuego";
	private static final String KEY_NOMBRE = "nombre";
	/**
	 * valores, reintegros and joker are stored as plain TEXT as the Apuesta getters return them;
	 * no parsing of their contents happens here.
	 */
	private static final String KEY_VALORES = "valores";
    private static final String KEY_REINTEGROS = "reintegros";
    private static final String KEY_JOKER = "joker";

	public DatabaseHandler(Context context) {
		// Passing DATABASE_VERSION makes the helper call onUpgrade whenever the database on the
		// device has a lower version; since onUpgrade drops the table, raising this number erases
		// all saved rows.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	//Se crean las tablas necesarias
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order here fixes the indexes used by the readers: 0 id, 1 idjuego, 2 nombre, 3
		// valores, 4 reintegros, 5 joker. Because id is INTEGER PRIMARY KEY it aliases SQLite's
		// rowid, so an insert without an id gets the next free number.
		String CREATE_APUESTAS_TABLE = "CREATE TABLE " + TABLE_APUESTAS + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
				+ KEY_JUEGO + " INTEGER ,"
                + KEY_NOMBRE + " TEXT,"
				+ KEY_VALORES + " TEXT,"
				+ KEY_REINTEGROS + " TEXT,"
				+ KEY_JOKER + " TEXT)";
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

	// Adding new Apuesta, or updating it if the insert fails
	public void addApuesta(Apuesta apuesta) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
                // id is not put, so a new row gets a database-assigned id rather than
                // apuesta.getID(), and the passed object is not given that new id.
                ContentValues values = new ContentValues();
                values.put(KEY_JUEGO, apuesta.getIDJuego());
                values.put(KEY_NOMBRE, apuesta.getNombre());
                values.put(KEY_VALORES, apuesta.getValores());
                values.put(KEY_REINTEGROS, apuesta.getReintegros());
                values.put(KEY_JOKER, apuesta.getJoker());
                // Inserting Row
                long resultado = db.insert(TABLE_APUESTAS, null, values);
                if(debug) Log.d(TAG, "resultado addApuesta::" + resultado);
                // insert returns -1 on failure instead of throwing; the fallback then updates the
                // row whose id equals apuesta.getID(), and the outcome is only logged, so the
                // caller cannot tell insert, update or no change apart.
                if(resultado == -1){
                    //Actualizamos
                    if(updateApuesta(apuesta)>0) {
                        if(debug)Log.d(TAG, "Fila modificada");
                    }else{
                        if(debug)Log.d(TAG,"Fila NO modificada");
                    }
                }else{
                    if(debug)Log.d(TAG, "FILA INSERTADA");
                }
        } catch (Exception e) {
            if(debug) Log.d(TAG, "Excepcion::" + e.toString());
        }finally{
            db.close(); // Closing database connection
        }
	}

	// Getting single Apuesta
	Apuesta getApuesta(int id) {
        SQLiteDatabase db = null;
        Apuesta apuesta = null;
        try {
            db = this.getReadableDatabase();

            // Matches on id alone, so at most one row can come back.
            Cursor cursor = db.query(TABLE_APUESTAS, new String[] { KEY_ID,KEY_JUEGO,KEY_NOMBRE, KEY_VALORES,KEY_REINTEGROS,KEY_JOKER }, KEY_ID + "=?",
                    new String[] { String.valueOf(id) }, null, null, null, null);
            // If no row matches, moveToFirst leaves the cursor before the first row and getString
            // throws; the catch turns that into a null return.
            if (cursor != null)
                cursor.moveToFirst();

            // Uses the five-value constructor, so column 5 (joker) is not read here, unlike
            // getApuestaByName.
            apuesta = new Apuesta(Integer.parseInt(cursor.getString(0)),Integer.parseInt(cursor.getString(1)),cursor.getString(2),cursor.getString(3),cursor.getString(4));
        } catch (Exception e) {
            if(debug) Log.d(TAG, "Excepcion::" + e.toString());
        }finally{
            db.close(); // Closing database connection

        }
        return apuesta;
	}

    public Apuesta getApuestaByName(String nombre, String key) {
        SQLiteDatabase db = null;
        Apuesta apuesta = null;
        try {
            db = this.getReadableDatabase();

            // Both nombre and the id passed as key must match; key is a string bound against the
            // INTEGER id, e.g. nombre "Semana" with key "7" finds row 7 only if its name is
            // "Semana".
            Cursor cursor = db.query(TABLE_APUESTAS, new String[] { KEY_ID,KEY_JUEGO,KEY_NOMBRE, KEY_VALORES,KEY_REINTEGROS,KEY_JOKER}, KEY_NOMBRE + "=? AND "+KEY_ID+" = ?",
                    new String[] { nombre, key }, null, null, null, null);
            if (cursor != null)
                cursor.moveToFirst();

            // Same null-on-no-match behaviour as getApuesta, through the caught cursor exception.
            apuesta = new Apuesta(Integer.parseInt(cursor.getString(0)), Integer.parseInt(cursor.getString(1)),cursor.getString(2), cursor.getString(3),cursor.getString(4),cursor.getString(5));
        } catch (Exception e) {
            if(debug) Log.d(TAG, "Excepcion::" + e.toString());
        }finally{
            db.close(); // Closing database connection

        }
        return apuesta;
    }

	// Getting All Apuestas
	public List<Apuesta> getAllApuestas() {
		List<Apuesta> apuestaList = new ArrayList<Apuesta>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_APUESTAS+" ORDER BY "+KEY_JUEGO+","+KEY_NOMBRE;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Apuesta apuesta = new Apuesta();
                    // Integer.parseInt throws on a null or non-numeric value; the catch then ends
                    // the loop and the rows already added are returned.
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
            if(debug) Log.d(TAG, "Excepcion::" + e.toString());
        }finally{
            db.close(); // Closing database connection
        }

		return apuestaList;
	}


	// Getting apuestas by juego
	public List<Apuesta> getApuestasByJuego(String idJuego,String campo) {
		List<Apuesta> apuestaList = new ArrayList<Apuesta>();

		SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
			// idJuego arrives as text; SQLite applies the column's INTEGER affinity when
			// comparing, so "3" matches rows stored with 3. There is no ORDER BY, so row order is
			// whatever SQLite returns.
			Cursor cursor = db.query(TABLE_APUESTAS, new String[] { KEY_ID,KEY_JUEGO,KEY_NOMBRE, KEY_VALORES,KEY_REINTEGROS,KEY_JOKER}, KEY_JUEGO + " = ?",
					new String[] { idJuego }, null, null, null,null);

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
            if(debug) Log.d(TAG, "Excepcion::" + e.toString());
        }finally{
            db.close(); // Closing database connection
        }
		return apuestaList;
	}

	// Updating single Apuesta
	public int updateApuesta(Apuesta apuesta) {
        // Stays 0 when the update fails or no row has the given id; otherwise it is the number of
        // rows changed, at most 1 since id is the key.
        int resultado = 0;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            // idjuego is not written, so an update never moves an entry to another game.
            values.put(KEY_NOMBRE, apuesta.getNombre());
            values.put(KEY_VALORES, apuesta.getValores());
            values.put(KEY_REINTEGROS, apuesta.getReintegros());
            values.put(KEY_JOKER, apuesta.getJoker());

            // updating row
            resultado = db.update(TABLE_APUESTAS, values, KEY_ID + " = ?",
                    new String[] { String.valueOf(apuesta.getID()) });
        } catch (Exception e) {
            if(debug) Log.d(TAG, "Excepcion::" + e.toString());
        }finally{
            db.close(); // Closing database connection
        }
        return resultado;
	}

    public void deleteApuesta(Apuesta apuesta) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            // Deletes by id only; the other fields of the passed Apuesta are ignored.
            db.delete(TABLE_APUESTAS, KEY_ID + " = ?",
                    new String[] { String.valueOf(apuesta.getID()) });
        } catch (Exception e) {
            if(debug) Log.d(TAG, "Excepcion::" + e.toString());
        }finally{
            db.close(); // Closing database connection
        }

    }

    public void deleteApuestaByNombre(String nombre) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            // Removes every row with this name, across all games, not just one.
            db.delete(TABLE_APUESTAS, KEY_NOMBRE + " = ?",
                    new String[] { nombre });
            db.close();
        } catch (Exception e) {
            if(debug) Log.d(TAG, "Excepcion::" + e.toString());
        }finally{
            db.close(); // Closing database connection
        }
    }

    // Apuesta name and key
    public int deleteApuestaByNombreAndKey(String nombre, String key) {
        int resultado = 0;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            // Returns rows deleted: 0 or 1, since the id is unique; also 0 when an exception is
            // caught.
            resultado = db.delete(TABLE_APUESTAS, KEY_NOMBRE + " = ? AND "+ KEY_ID +" = ?",
                    new String[] { nombre, key });
            db.close();

        } catch (Exception e) {
            if(debug) Log.d(TAG, "Excepcion::" + e.toString());
        }finally{
            db.close(); // Closing database connection
        }
        return resultado;
    }

    // Getting Apuestas Count
    public int getContactsCount() {
        SQLiteDatabase db = null;
        int resultado=0;
        try {
            db = this.getReadableDatabase();
            // The count comes from cursor.getCount over a full SELECT *, so it is the total number
            // of rows in the table.
            String countQuery = "SELECT  * FROM " + TABLE_APUESTAS;
            Cursor cursor = db.rawQuery(countQuery, null);

            // return count
            resultado = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            if(debug) Log.d(TAG, "Excepcion::" + e.toString());
        }finally{
            db.close(); // Closing database connection
        }
        return resultado;
    }

    public int deleteApuestas(){
        SQLiteDatabase db = null;
        int resultado=0;
        try {
            db = this.getWritableDatabase();
            // A null where clause deletes every row, and the return value is how many were
            // removed; the table itself remains.
            resultado = db.delete(TABLE_APUESTAS, null,null);
            db.close();
        } catch (Exception e) {
            if(debug) Log.d(TAG, "Excepcion::" + e.toString());
        }finally{
            db.close(); // Closing database connection
        }

        return resultado;
    }

}
