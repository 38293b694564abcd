/*
 * Gives DataBaseManager and Controllo the application context when the process starts, before any
 * activity can use them.
 */
package it.taldetia.gpstrip;

import android.app.Application;

/**
 * All'avvio passa il contesto dell'app al database e ai controlli.
 */
public class Applicazione extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		DataBaseManager.init(this);
		Controllo.init(this);
	}

}
