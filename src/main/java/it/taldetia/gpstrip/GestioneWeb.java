/*
 * Picks a help-page address from the text returned by Controllo.getLingua, starting from the first
 * address. Checks for italiano, français, português and español run in that order, so the last
 * match wins.
 */
package it.taldetia.gpstrip;

public class GestioneWeb {
	
	public static String indirizzoWeb(){
		
		String indirizzo="https://docs.example/guida_inglese";
		
		if ( Controllo.getLingua().contains("italiano") ){
			indirizzo="https://docs.example/guida_italiano";
        }
        if ( Controllo.getLingua().contains("français") ){
        	indirizzo="http://docs.example/guida_francese";
        }
        if ( Controllo.getLingua().contains("português") ){
        	indirizzo="http://docs.example/guida_portoghese";
        }
        if ( Controllo.getLingua().contains("español") ){
        	indirizzo="http://docs.example/guida_spagnolo";
        }
		
		return indirizzo;
		
	}

}
