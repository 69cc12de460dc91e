package com.pelnelio.droid;

import android.util.Log;

class CodigoQr {
	
	public 	CodigoQr(){
		
	}
	
	/**
	 * Splits the QR text on ';' and fills a ValorResguardo from each key=value field; fields
	 * without '=' and unknown keys are ignored.
	 */
	public ValorResguardo tratarQr(String codigo){
		
		
		Log.d("CodigoQr", codigo);
	   String[] 	campos;
	   String 		campoAux;
	   String 		valorAux;
	   ValorResguardo valorResguardo = new ValorResguardo();
	   /**@brief valors
	   A= Identificador de la apuesta
	   C= Tipo y número de documento identificativo del cliente
	   F= Número de fracciones
	   J= Número Joker
	   N= Número de Lotería Nacional
	   P= Número Producto
	   R= Reintegro
	   S= Número Sorteo
	   T= Número identificativo de la terminal de juego que generó el resguardo
	   W= Abono
	   
	   .1=          Pronosticos
	   RI=          Número de rifas Emillones
	   SE=          Número Serie
	   */
	   campos= codigo.split(";");
	   int i = 0;
	   int pos = 0 ; 
	   int pos1 = 0 ; 
	   
	   for( i = 0; i < campos.length; i++){
		   if( campos[i].contains("=") ){
			    pos = campos[i].indexOf("=");
		   		// The key keeps its trailing '=', e.g. "S=12345" gives "S=", matching the case
		   		// labels below.
		   		campoAux = campos[i].substring(0, pos+1);
		   		// Most setters receive the whole field including its key, e.g. "N=12345"; only S=
		   		// and P= strip the key first.
		   		valorAux = campos[i];
		   		
		   		switch(campoAux){
		   			case "N=":
		   				valorResguardo.setNumeroLnac(valorAux);
		   			break;
			   		
		   			case "T=":
		   				valorResguardo.setTerminal(valorAux);
		   			break;
			   			
			   		case "S=":
			   			// Strips the key, so "S=12345" stores "12345".
			   			pos1 = valorAux.indexOf("=");
		   				valorAux = valorAux.substring(pos1+1);
		   				valorResguardo.setSorteo(valorAux);
			   		break;
			   		
			   		case "A=":
			   			valorResguardo.setIdApuesta(valorAux);
			   		break;
			   		
			   		case "P=":
			   			pos1 = valorAux.indexOf("=");
		   				valorAux = valorAux.substring(pos1+1);
		   				valorResguardo.setProducto(valorAux);
			   		break;
			   		
			   		case "RI=":
		   				valorResguardo.setRifas(valorAux);
			   		break;
			   		
			   		case "SE=":
			   			valorResguardo.setSerie(valorAux);
		   			break;
		   		
			   		
			   		case ".1=":
			   			// Los pronosticos reciben el codigo completo
			   			valorResguardo.setPronosticos(codigo);
			   		break;
					
			   		case "R=":
			   			valorResguardo.setReintegro(valorAux);
			   		break;
			   		
			   		case "W=":
			   			valorResguardo.setAbono(valorAux);
			   		break;
			   		
			   		case "F=":
			   			valorResguardo.setNumeroDecimos(valorAux);
					break;
					
			   		case "J=":
			   			valorResguardo.setJoker(valorAux);
		   			break;
			   		
			   		
			   	}
		   }
	   }
	   
	return valorResguardo;
	}
}
