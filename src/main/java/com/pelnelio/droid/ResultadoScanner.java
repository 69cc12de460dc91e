/*
 * Decodes a scanned QR string of semicolon-separated KEY=value items into a BetTicket and compares
 * its bets with a product's latest results. onCreate sorts each item by its key; the item keyed
 * ".1=" triggers a second pass over every item starting with ".", and that pass turns bets into
 * HashMaps in maps holding "Pronosticos" and sometimes "Otro" or "Pleno15". It then sends a Volley
 * XML request for the product's results, handled by ScannerResponseListener. showResults reads
 * qrData and the first entry of scanResults, so it needs both filled first, and it fills the hit
 * counts and two ListViews.
 */
package com.pelnelio.droid;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callbacks.BetTicket;
import app.callbacks.ErrorNullCheckListener;
import app.callbacks.LotteryUtils;
import app.callbacks.ResultsAdapter;
import app.callbacks.ScannerResponseListener;
import app.callbacks.XmlRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.lottery.GameResult;
import app.lottery.ResultEntry;

public class ResultadoScanner extends AppCompatActivity {

	/**
	 * contentText shows the raw QR text and resultText the per-bet hit counts built by
	 * showResults.
	 */
	public TextView contentText;
	public TextView resultText;

	/**
	 * showResults reads only the element at index 0, so this must hold at least one GameResult
	 * before it runs.
	 */
	public ArrayList<GameResult> scanResults;
	
	public
	BetTicket qrData;
	

	/**
	 * For each bet, counts how many numbers in its first group equal a "numero" result entry,
	 * ignoring case. Example: bet 01 05 12 against results 05, 12 and 33 gives "pronosticos:2".
	 * Matching is by string, so "5" does not match "05".
	 */
	public static void showResults(ResultadoScanner activity) {
		StringBuffer stringBuffer = new StringBuffer();
		Integer aciertos=0;
		for (HashMap<String, Object> qr : activity.qrData.maps) {
			ArrayList<ArrayList<String>> numAp = (ArrayList<ArrayList<String>>) qr
					.get("Pronosticos");
			aciertos=0;
			for (String numero : numAp.get(0)) {
				// Each pairing is counted separately, so a value repeated among the results counts
				// once per copy.
				for (ResultEntry re : activity.scanResults.get(0).results) {
					if (re.meaning.equalsIgnoreCase("numero")) {
						if (numero.equalsIgnoreCase(re.value)) {
							aciertos++;
						}
					}
				}
				
			}
			stringBuffer.append("pronosticos:" + aciertos + "\n");
		}
		
		
		activity.resultText.setText("Aciertos:\n" + stringBuffer.toString());

		ListView listView1 = (ListView) activity
				.findViewById(R.id.listaPronosticos);
		ListView listView2 = (ListView) activity
				.findViewById(R.id.listaResultados);
		
		// The results list has a single row: main numbers in one string, E1/E2 stars in a second,
		// and a fixed icon.
		String[] resultados = new String[] { "Resultados" };
		
		String[] string_result = new String[1];
		StringBuffer sbf = new StringBuffer();
		String [] string_result2 = new String[1];
		StringBuffer sbf2 = new StringBuffer();
		Integer[] estrellas=new Integer[]{R.drawable.euromillones_30};
		for (ResultEntry re : activity.scanResults.get(0).results) {
			if (re.meaning.equalsIgnoreCase("Numero")) {
				sbf.append(re.value);
				sbf.append(" ");
			}
			if (re.meaning.equalsIgnoreCase("E1") || re.meaning.equalsIgnoreCase("E2")) {
				sbf2.append(re.value);
				sbf2.append(" ");
			}
		}
		
		string_result[0]=sbf.toString();
		string_result2[0]=sbf2.toString();
		
		listView2.setAdapter(new ResultsAdapter(activity,resultados, string_result,string_result2,estrellas));		
		
		
		
		// Rows are labelled from 1, so the first bet shows as "Apuesta 1".
		String[] juegos = new String[activity.qrData.maps.size()];
		for (int i=0; i < activity.qrData.maps.size();i++) {
			juegos[i] = "Apuesta " +(i+1);
		}
		
		String[] string_pronosticos = new String[activity.qrData.maps.size()];
		StringBuffer sbfPronosticos = new StringBuffer();
		for (int i=0; i < activity.qrData.maps.size(); i++) {
			// Each number of bet i is bolded when it equals any "Numero" result.
			ArrayList<String> valp = (ArrayList<String>)((ArrayList<ArrayList<String>>)activity.qrData.maps.get(i).get("Pronosticos")).get(0);
			for (int j=0; j < valp.size(); j++) {
				String numero = valp.get(j);
				for (ResultEntry re : activity.scanResults.get(0).results) {
					if (re.meaning.equalsIgnoreCase("Numero") && valp.get(j).equalsIgnoreCase(re.value)) {
						numero = "<b>" + valp.get(j) + "</b>";
					}
				}
				sbfPronosticos.append(numero);
				sbfPronosticos.append(" ");
			}
			string_pronosticos[i] = sbfPronosticos.toString();
			// A fresh buffer per bet keeps each row to that bet's own numbers.
			sbfPronosticos = new StringBuffer();

		}

		String[] string_pronosticos2 = new String[activity.qrData.maps.size()];
		StringBuffer sbfPronosticos2 = new StringBuffer();
		for (int i=0; i < activity.qrData.maps.size(); i++) {
			Object cont = activity.qrData.maps.get(i).get("Otro");
			// StringBuffer.append(Object) writes "null" when a bet has no "Otro" entry, so such
			// rows read "null ".
			sbfPronosticos2.append(cont).append(" ");
			string_pronosticos2[i] = sbfPronosticos2.toString();
			sbfPronosticos2 = new StringBuffer();
		}
		
		
		// One star icon per bet keeps all four arrays the same length, so the adapter's rows line
		// up.
		Integer[] estrellas2=new Integer[activity.qrData.maps.size()];
		for (int i=0; i < activity.qrData.maps.size(); i++) {
			estrellas2[i]=R.drawable.estrella;
		}
		listView1.setAdapter(new ResultsAdapter(activity, juegos,string_pronosticos,string_pronosticos2,estrellas2));	

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_resultado_scanner);

		com.pelnelio.droid.widget.ActionBar actionBar = (com.pelnelio.droid.widget.ActionBar) findViewById(R.id.actionbar_barr);

		Intent intent = LotteryUtils.newTableIntent(this);

		actionBar.setHomeAction(new com.pelnelio.droid.widget.ActionBar.IntentAction(ResultadoScanner.this, intent, R.drawable.ic_title_home_default));

		final Bundle bundle = getIntent().getExtras();
		// A missing key yields an empty string rather than null.
		final String qrScan = bundle.getString("qrScaneado","");
		
		contentText = (TextView) findViewById(R.id.textContent);
		final TextView formatText = (TextView) findViewById(R.id.textFormat);
		resultText = (TextView) findViewById(R.id.textResultado);
		
		contentText.setText(qrScan);
		Log.d("CodigoQr", qrScan);
		
		BetTicket scannedTicket = new BetTicket ();
		
		String[] splittedQr = qrScan.split(";");
		for (String item : splittedQr) {
			// Items without "=" are ignored.
			if (item.contains("=")) {
				// The key keeps its "=", so "SE=12" gives "SE=" and does not collide with "S=".
				// N=, SE=, F=, T=, W=, J=, RI= and A= store the whole item with its prefix, while
				// S= and P= drop two characters: "P=7" stores "7".
				String pattern = item.substring(0, item.indexOf("=") + 1);

				switch (pattern) {
				case "N=":
					scannedTicket.numeroLnac = item;
					break;
				case "SE=":
					scannedTicket.serie = item;
					break;
				case "S=":
					scannedTicket.sorteo = item.substring(2);
					break;
				case "P=":
					scannedTicket.producto = item.substring(2);
					break;
				// Only the ".1=" key matches a case; ".2=" and later items are read by this pass,
				// which scans every item starting with ".". The branch depends on producto, so
				// "P=" must come earlier in the QR.
				case ".1=":
					String texto = "";

					for (String linea : splittedQr) {
						// Product 3: each bet is split on ",", and each entry adds its part before
						// ":" to the numbers. version ends as the last non-empty piece of the last
						// entry. Example: "1,X,2:M" gives numbers [1, X, 2] and Pleno15 "M".
						if (scannedTicket.producto.equalsIgnoreCase("3")) {
							if (linea.startsWith(".")) {
								texto += linea;
								// Splitting on "." followed by a digit and "=" turns ".1=a.2=b"
								// into "", "a", "b". The leading empty piece adds no bet.
								Pattern patternSeparadorPronostcos = Pattern
										.compile("[.]\\d=");
								Matcher matcherSeparadorPronosticos = patternSeparadorPronostcos
										.matcher(linea);
								String[] splitterPronosticos = patternSeparadorPronostcos
										.split(linea);

								for (String s : splitterPronosticos) {
									scannedTicket.fields = new HashMap<String, Object>();
									scannedTicket.numbers = new ArrayList<String>();
									scannedTicket.groups = new ArrayList<ArrayList<String>>();
									scannedTicket.groups.add(scannedTicket.numbers);

									String[] splitterSplits = s.split(",");
									for (String split : splitterSplits) {
										System.out.println(split);
										if (!split.isEmpty()) {
											String[] pieces = split.split(":");
											if (pieces.length > 0) {
												// Each bet gets its own numbers list.
												scannedTicket.numbers
														.add(pieces[0]);
												for (String piece : pieces) {
													System.out.println(piece);
													if (!piece.isEmpty()) {
														scannedTicket.version = piece;
													}
												}
												scannedTicket.fields.put(
														"Pleno15",
														scannedTicket.version);
												scannedTicket.fields.put(
														"Pronosticos",
														scannedTicket.groups);
											} else
											{
												scannedTicket.numbers
														.add(split);
												scannedTicket.fields.put(
														"Pronosticos",
														scannedTicket.groups);
											}

										}
									}

									// The empty leading piece is skipped, so a line ".1=a.2=b"
									// adds two bets.
									if (!s.isEmpty())
										scannedTicket.maps.add(scannedTicket.fields);

								}

							}

						} else if (scannedTicket.producto.equalsIgnoreCase("6")) {
							boolean cond3 = linea.startsWith(".");
							
							if ( cond3) {
								texto += linea;
								Pattern patternSeparadorPronostcos = Pattern
										.compile("[.]\\d=");
								Matcher matcherSeparadorPronosticos = patternSeparadorPronostcos
										.matcher(linea);
								String[] splitterPronosticos = patternSeparadorPronostcos
										.split(linea);

								for (String s : splitterPronosticos) {
									scannedTicket.fields = new HashMap<String, Object>();
									scannedTicket.numbers = new ArrayList<String>();
									scannedTicket.groups = new ArrayList<ArrayList<String>>();
									scannedTicket.groups.add(scannedTicket.numbers);
									String[] splits = s.split(":");
									if (splits.length > 0
											&& splits[0].trim().length() > 0) {
										for (String split : splits) {
											System.out.println(split);
											if (!split.isEmpty()) {
												String[] pairValues = split
														.split("-");
												scannedTicket.numbers
														.add(split);

												scannedTicket.fields.put(
														"Pronosticos",
														scannedTicket.groups);

											}
										}
									}else {
										Pattern patternSeparadorPronostcos2 = Pattern.compile("-");
										Matcher matcherSeparadorPronosticos2 = patternSeparadorPronostcos2.matcher(linea);
										String[] splitterPronosticos2 = patternSeparadorPronostcos2.split(linea);
										
										for (String s2 : splitterPronosticos2) {
											scannedTicket.fields = new HashMap<String, Object>();
											scannedTicket.numbers.add(s2);
											scannedTicket.fields.put("Pronosticos", scannedTicket.groups);
										}											
									}
									scannedTicket.maps.add(scannedTicket.fields);
								}
							}

						} else {

							boolean cond2 = linea.startsWith("R=");

							if (linea.startsWith(".")) {
								texto += linea;
								Pattern patternSeparadorPronostcos = Pattern
										.compile("[.]\\d=");
								Matcher matcherSeparadorPronosticos = patternSeparadorPronostcos
										.matcher(linea);
								String[] splitterPronosticos = patternSeparadorPronostcos
										.split(linea);

								for (String s : splitterPronosticos) {
									scannedTicket.fields = new HashMap<String, Object>();

									System.out.println(s);
									if (!s.isEmpty()) {
										// Products 7 and 4 expect "main:other" in every bet; the
										// part after ":" goes to "Otro" and the part before to
										// "Pronosticos", both through BetTicket.splitPairs.
										if (scannedTicket.producto
												.equalsIgnoreCase("7")
												|| scannedTicket.producto
														.equalsIgnoreCase("4")) {
											String[] spl = s.split(":");
											scannedTicket.lists = new ArrayList<ArrayList<String>>();											
											scannedTicket.groups = new ArrayList<ArrayList<String>>();
											scannedTicket.lists.add(BetTicket.splitPairs(spl[1]));											
											scannedTicket.groups.add(BetTicket.splitPairs(spl[0]));
											scannedTicket.fields.put("Pronosticos", scannedTicket.groups);
											scannedTicket.fields.put("Otro", scannedTicket.lists);
										} else {
											scannedTicket.groups = new ArrayList<ArrayList<String>>();
											scannedTicket.groups.add(BetTicket.splitPairs(s));
											scannedTicket.fields.put(
													"Pronosticos",
													scannedTicket.groups);

										}

										scannedTicket.maps
												.add(scannedTicket.fields);

									}
								}

							}
							if (cond2) {
								Pattern patternSeparadorResults = Pattern
										.compile("R=");
								Matcher matcherSeparadorResult = patternSeparadorResults
										.matcher(linea);
								String[] splitterResultS = patternSeparadorResults
										.split(linea);

								for (String s : splitterResultS) {
								}
							}

							boolean cond = linea.startsWith("J=");
							// Splitting "J=1234567" on "J=" gives "" and "1234567"; joker keeps
							// the last piece. A "J=" item met later in the outer loop replaces it
							// with the full prefixed item.
							if (cond) {
								Pattern patternSeparadorResults = Pattern
										.compile("J=");
								Matcher matcherSeparadorResult = patternSeparadorResults
										.matcher(linea);
								String[] splitterResultS = patternSeparadorResults
										.split(linea);

								for (String s : splitterResultS) {
									scannedTicket.joker = s;
								}
							}

						}
					}

					
					
					// texto joins every "."-line in order, so ".1=a" and ".2=b" become ".1=a.2=b".
					scannedTicket.pronosticos = texto;
					break;
				case "F=":
					scannedTicket.numeroDecimos = item;
					break;
				case "T=":
					scannedTicket.terminal = item;
					break;
				case "W=":
					scannedTicket.abono = item;
					break;
				case "J=":
					scannedTicket.joker = item;
					break;
				case "RI=":
					// rifas collects every RI= item, so several raffles are kept in QR order.
					scannedTicket.rifas.add(item);
					break;
				case "A=":
					scannedTicket.idApuesta = item;
					break;
				}

			}

		}

		qrData=scannedTicket;

		Log.d("ResultadoScanner", qrData.producto);
		Log.d("ResultadoScanner", qrData.sorteo);
		Log.d("ResultadoScanner", qrData.pronosticos);
		Log.d("ResultadoScanner", qrData.maps.toString());

		
		// The product code selects both the results file and the parsing done by
		// ScannerResponseListener.
		final String juego = qrData.producto;

		// The URL is the product code under the configured base, the latest draw's results. For
		// example, producto "7" requests ".../7.xml".
		final String url = getResources().getString(R.string.url_amazon) + juego + ".xml";
		Request<?> xmlRequest = new XmlRequest(url, new ScannerResponseListener(
				ResultadoScanner.this, juego), new ErrorNullCheckListener());
		// Instantiate the RequestQueue.
		RequestQueue queue = Volley.newRequestQueue( this);
		
		// Add the request to the RequestQueue.
		xmlRequest.setRetryPolicy(new DefaultRetryPolicy(2500, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		queue.add(xmlRequest);

	}
}
